/*
 * Drives the plug-in's command through console lines and checks what the console and players are
 * sent. The first test enables the plug-in, checks its command and its two default drops, then
 * stops the server. The other tests check the help and permission replies, the reload of an edited
 * config, giving spawn eggs, and the refusal of bad arguments.
 */
package me.lorrotix.thanksgivingturkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import me.lorrotix.thanksgivingturkey.commands.ThanksgivingTurkeyCommand;

import org.junit.Test;

public class CommandsTest extends ConsoleTest {

    @Test
    public void enablesFromPluginYmlAndDisables() {
        ThanksgivingTurkey plugin = (ThanksgivingTurkey) this.server.plugin;
        // start() deleted config.yml before the server was built, so the file exists only because
        // enabling the plug-in wrote it.
        assertTrue(Files.exists(CONFIG));
        assertTrue(plugin.getCommand("thanksgivingturkey").getExecutor() instanceof ThanksgivingTurkeyCommand);
        assertEquals(2, plugin.getItemDrops().size());

        // The stop line calls onDisable and makes run return false, and after that the drops must
        // be cleared.
        assertFalse(this.server.run("stop"));
        assertTrue(plugin.getItemDrops().isEmpty());
    }

    @Test
    public void helpNeedsPermission() throws Exception {
        // The console may use every command, but Bob joined without op, so only the console gets
        // the help lines.
        String out = this.run("join Bob", "/thanksgivingturkey", "Bob /thanksgivingturkey");
        assertTrue(out.contains("[console] \u00a7e/thanksgivingturkey egg <player> <amount> \u00a77- gives turkey spawn eggs\n"));
        assertTrue(out.contains("[to Bob] \u00a7cYou do not have permission to do this.\n"));
        assertFalse(out.contains("[to Bob] \u00a76\u00a7lThanksgiving Turkey"));
    }

    @Test
    public void reloadReadsTheEditedDrops() throws Exception {
        this.config("turkey-spawn-chance: 30", "turkey-spawn-chance: 100");
        this.config("drop-chance: 25", "drop-chance: 100");
        assertTrue(this.run("kill " + this.chicken("spawn")).contains("died, 5 exp"));

        // config returns what its reload printed, and that must be the reload message alone.
        String reloaded = this.config("&6Pilgrim Hat", "&6Feathered Hat");
        this.config("turkey-death-experience: 5", "turkey-death-experience: 9");
        String out = this.run("kill " + this.chicken("spawn"), "list");
        assertEquals("[console] \u00a7aThe configuration has been reloaded.\n", reloaded);
        assertTrue(out.contains("died, 9 exp"));
        // The item on the ground carries the new hat name, so the reload rebuilt the drops as well
        // as the experience.
        assertTrue(out.contains("1 x LEATHER_HELMET:0 name=\"\u00a76Feathered Hat\""));
    }

    @Test
    public void eggGivesSpawnEggs() throws Exception {
        String out = this.run("join Bob", "/thanksgivingturkey egg Bob 3", "inv Bob");
        assertTrue(out.contains("[console] \u00a7aGave \u00a7e3 \u00a7aturkey spawn eggs to \u00a7eBob\u00a7a.\n"));
        assertTrue(out.contains("0: 3 x HORSE_SPAWN_EGG:0 name=\"\u00a76Turkey Spawn Egg\" lore=[\u00a77Right-click a block to summon a turkey.]\n"));
    }

    @Test
    public void eggRefusesBadArguments() throws Exception {
        String out = this.run("join Bob", "/thanksgivingturkey egg Nobody 1", "/thanksgivingturkey egg Bob 0",
                "/thanksgivingturkey egg Bob x", "/thanksgivingturkey egg Bob", "/thanksgivingturkey hatch Bob 1",
                "Bob /thanksgivingturkey egg Bob 1", "inv Bob");
        assertTrue(out.contains("[console] \u00a7cThe player \u00a7eNobody \u00a7cwas not found.\n"));
        assertTrue(out.contains("[console] \u00a7e0 \u00a7cis not a valid amount.\n"));
        assertTrue(out.contains("[console] \u00a7ex \u00a7cis not a valid amount.\n"));
        // A split with limit -1 keeps trailing pieces, so three pieces mean exactly two lines got
        // this answer; the other failing lines have their own messages asserted above.
        assertEquals(3, out.split("\\[console] \u00a7cInvalid arguments.\n", -1).length);
        assertTrue(out.contains("[to Bob] \u00a7cYou do not have permission to do this.\n"));
        assertFalse(out.contains("HORSE_SPAWN_EGG"));
    }

}
