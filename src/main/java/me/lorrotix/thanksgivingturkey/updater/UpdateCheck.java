/*
 * Looks up a resource's latest version on an update endpoint and reports the result to a callback.
 * Callers set the resource id and handler with the chained setters, then call check(), which makes
 * a blocking HTTP request on the calling thread. The handler gets UNAVAILABLE with null when
 * nothing usable comes back. Otherwise it gets LATEST or FOUND_NEW with the trimmed remote
 * version.
 */
package me.lorrotix.thanksgivingturkey.updater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import org.bukkit.plugin.java.JavaPlugin;

public final class UpdateCheck {

    private static final String SPIGOT_UPDATE_URL = "https://api.spigotmc.org/legacy/update.php";

    private final JavaPlugin javaPlugin;
    private int resourceId;
    /**
     * No-op by default, so check() can run without a handler.
     */
    private BiConsumer<VersionResponse, String> versionResponse = (versionResponse, version) -> { };

    private UpdateCheck(JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;
    }

    public static UpdateCheck of(JavaPlugin javaPlugin) {
        return new UpdateCheck(javaPlugin);
    }

    public UpdateCheck resourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public UpdateCheck handleResponse(BiConsumer<VersionResponse, String> versionResponse) {
        this.versionResponse = versionResponse;
        return this;
    }

    // Asks SpigotMC (or the address in -Dthanksgivingturkey.update-url) for the resource's latest version
    public void check() {
        String version = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("thanksgivingturkey.update-url", SPIGOT_UPDATE_URL)
                    + "?resource=" + this.resourceId).openConnection();
            // Each limit is 5 s, so a dead host fails within seconds instead of hanging the
            // caller.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                // Only the first line of the reply is read.
                version = reader.readLine();
            }
        } catch (IOException exception) {
            // Unreachable, or no such resource: UNAVAILABLE below
        }

        if (version == null || version.trim().isEmpty()) {
            this.versionResponse.accept(VersionResponse.UNAVAILABLE, null);
            return;
        }
        version = version.trim();
        // This is a plain string comparison: local "1.2" against remote "1.2.0" gives FOUND_NEW,
        // as does any older remote version.
        this.versionResponse.accept(version.equals(this.javaPlugin.getDescription().getVersion()) ? VersionResponse.LATEST : VersionResponse.FOUND_NEW, version);
    }

}
