package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says
public final class PluginDescriptionFile {

    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream stream) {
        this.values = new Yaml().load(stream);
    }

    public String getName() {
        // Missing keys give the text "null"; Bukkit rejects plugin.yml lacking name, version or
        // main.
        return String.valueOf(this.values.get("name"));
    }

    public String getVersion() {
        return String.valueOf(this.values.get("version"));
    }

    public String getMain() {
        return String.valueOf(this.values.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands() {
        return (Map<String, Object>) this.values.getOrDefault("commands", Collections.emptyMap());
    }

}
