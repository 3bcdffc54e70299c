package me.lorrotix.thanksgivingturkey;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.StandInServer;
import org.junit.Before;

// Starts the plug-in on the stand-in server, as the console does, with the shipped config.yml
public abstract class ConsoleTest {

    protected static final Path CONFIG = Paths.get("plugins", "ThanksgivingTurkey", "config.yml");
    protected StandInServer server;

    @Before
    public void start() throws Exception {
        // The update check goes to a loopback address in every test; UpdateTest points it at its
        // own server.
        System.setProperty("thanksgivingturkey.update-url", "http://127.0.0.1:9/legacy/update.php");
        // With the old file gone the plug-in writes the shipped config.yml again, so edits never
        // carry over between tests.
        Files.deleteIfExists(CONFIG);
        this.server = new StandInServer();
    }

    // What the console lines printed
    protected String run(String... lines) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 keeps the § colour codes intact through the round trip.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            for (String line : lines) this.server.run(line);
        } finally {
            // Put back even when a line throws, or all later output would be lost.
            System.setOut(out);
        }
        // Asserts can use \n whatever the platform's line separator is.
        return new String(printed.toByteArray(), StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    // Edits config.yml in the data folder, then reloads it through the command
    protected String config(String from, String to) throws IOException {
        String text = new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
        // The missing text is the failure message, showing which shipped default changed.
        assertTrue(from, text.contains(from));
        Files.write(CONFIG, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
        return this.run("/thanksgivingturkey reload");
    }

    // The id of the last chicken that the lines printed
    protected String chicken(String... lines) throws IOException {
        Matcher matcher = Pattern.compile("#(\\d+) CHICKEN").matcher(this.run(lines));
        // Stays null when no chicken was printed.
        String id = null;
        while (matcher.find()) id = matcher.group(1);
        return id;
    }

}
