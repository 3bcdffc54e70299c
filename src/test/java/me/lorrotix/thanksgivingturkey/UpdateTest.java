/*
 * Checks the update notice that ops get when they join, using a local update API started for each
 * test. Also checks the update check's answers for a newer, equal, unknown or unreachable version.
 */
package me.lorrotix.thanksgivingturkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import me.lorrotix.thanksgivingturkey.updater.UpdateCheck;

import org.junit.Test;
import org.spigotmc.UpdateApi;

public class UpdateTest extends ConsoleTest {

    private HttpServer updateApi(String version) throws IOException {
        HttpServer api = UpdateApi.start("0", version);
        // Points the plug-in at the local API's port, replacing the address that start() set.
        System.setProperty("thanksgivingturkey.update-url", "http://127.0.0.1:" + api.getAddress().getPort() + "/legacy/update.php");
        return api;
    }

    @Test
    public void opsAreToldOfANewerVersion() throws Exception {
        HttpServer api = this.updateApi("62502=2.0");
        try {
            String out = this.run("join Alice op", "join Bob");
            assertTrue(out.contains("[to Alice] \u00a76You are not running the latest version! Download \u00a7ev2.0\u00a76 at\n"));
            assertFalse(out.contains("[to Bob]"));

            this.config("update-check: true", "update-check: false");
            assertEquals("", this.run("join Carol op"));
        } finally {
            api.stop(0);
        }
    }

    @Test
    public void sameVersionOrNoAnswerIsNoNews() throws Exception {
        List<String> responses = new ArrayList<>();
        HttpServer api = this.updateApi("62502=1.0.0");
        try {
            assertEquals("", this.run("join Alice op"));
            for (int resourceId : new int[] {62502, 1}) {
                // Resource 62502 gets LATEST with the API's version, while resource 1, which the
                // API was not started with, gets UNAVAILABLE.
                UpdateCheck.of(this.server.plugin).resourceId(resourceId).handleResponse((response, version) -> responses.add(response + " " + version)).check();
            }
        } finally {
            api.stop(0);
        }
        // The API has been stopped by now, so nothing answers at its port and the check reports
        // UNAVAILABLE.
        UpdateCheck.of(this.server.plugin).resourceId(62502).handleResponse((response, version) -> responses.add(response + " " + version)).check();
        // The list is read right after the checks, so this relies on each check having called back
        // by the time check() returned.
        assertEquals("[LATEST 1.0.0, UNAVAILABLE null, UNAVAILABLE null]", responses.toString());
        assertEquals("", this.run("join Bob op"));
    }

}
