/*
 * Loads one top-level section of the plugin config, named by the elemental's section key, into
 * memory. For each direct child key it stores an immutable map from every nested path under that
 * child to its value. getInnerValue then looks a value up in two steps, first by child and then by
 * path, and casts it to the requested type. Nested sections come back as maps of their own deep
 * values. Map lookups use the equals and hashCode of InnerConfigurationSection, so keys must be
 * built from the same strings the config produced.
 */
package me.lorrotix.thanksgivingturkey.configuration.section;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;

import me.lorrotix.thanksgivingturkey.configuration.element.implementation.ConfigurationElemental;

import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigurationSection {

    private final Plugin plugin;
    private final ConfigurationElemental configurationElemental;
    /**
     * The outer key is a direct child name. The inner keys are dotted paths relative to that
     * child. For example, child "a" holding "b: {c: 1}" yields inner keys "b" (a section) and
     * "b.c" mapped to 1.
     */
    private final Map<InnerConfigurationSection, Map<InnerConfigurationSection, Object>> values = new HashMap<>();

    public ConfigurationSection(Plugin plugin, ConfigurationElemental configurationElemental) {
        this.plugin = plugin;
        this.configurationElemental = configurationElemental;

        // Each child section is flattened into an immutable map keyed by its deep paths
        FileConfiguration configuration = plugin.getConfig();
        // getKeys(false) lists only direct children, so deeper levels are reached through
        // getValues(true) below. If the section key is absent, getConfigurationSection gives null
        // and the constructor throws.
        configuration.getConfigurationSection(configurationElemental.getSectionKey())
            .getKeys(false)
            .forEach(sectionKey -> {

                // The config is read once here, so later config reloads are not reflected in this
                // object.
                this.values.put(
                        new InnerConfigurationSection(sectionKey),
                            ImmutableMap.copyOf(
                                plugin.getConfig()
                                    .getConfigurationSection(
                                        configurationElemental.getSectionKey() + "." + sectionKey)
                                        .getValues(true)
                                            .entrySet()
                                    .stream()
                                        .collect(Collectors.toMap(
                                                entry -> new InnerConfigurationSection(entry.getKey()),
                                                Entry::getValue)
                            )));
            });
    }

    /**
     * Returns null when either the child or the path is missing, rather than throwing.
     */
    public <T> T getInnerValue(InnerConfigurationSection innerConfigurationSection,
                               InnerConfigurationSection inner,
                               Class<T> type) {
        Map<InnerConfigurationSection, Object> values = this.values.get(innerConfigurationSection);

        if (values == null) {
            return null;
        }

        Object object = values.get(inner);
        if (object == null) {
            return null;
        }

        // A path that names a subsection maps to a MemorySection. It is returned as its deep value
        // map through an unchecked cast that ignores type, so T must be a Map type or a
        // ClassCastException appears where the result is used.
        if (object instanceof MemorySection) {
            return (T) ((MemorySection) object).getValues(true);
        }

        // Throws ClassCastException on a mismatch, for example asking for String where the config
        // holds an Integer.
        return type.cast(object);
    }

    @Override
    public String toString() {
        return "LEADING=" + configurationElemental.getSectionKey() + "\n" + values.toString();
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public ConfigurationElemental getConfigurationElemental() {
        return configurationElemental;
    }

    /**
     * Returns the live outer map, not a copy. Only the inner maps are immutable.
     */
    public Map<InnerConfigurationSection, Map<InnerConfigurationSection, Object>> getValues() {
        return values;
    }
}
