/*
 * Copies one section of the plugin configuration into a two-level map. Each direct child key of
 * the section becomes an outer key, and it holds an immutable map of all its nested paths and
 * values. Lookups then go through getInnerValue, which takes the child key and a path within it.
 */
package me.lorrotix.thanksgivingturkey.configuration.element;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import me.lorrotix.thanksgivingturkey.configuration.section.InnerConfigurationSection;

import org.bukkit.configuration.MemorySection;
import org.bukkit.plugin.Plugin;

public class ConfigurationSection {

    private final Plugin plugin;

    private final ConfigurationElemental configurationElemental;

    private final Map<InnerConfigurationSection, Map<InnerConfigurationSection, Object>> values = new HashMap<>();

    public ConfigurationSection(final Plugin plugin, final ConfigurationElemental configurationElemental) {
        this.plugin = plugin;
        this.configurationElemental = configurationElemental;
        // getValues(true) walks the child deeply, so a child holding b.c: 1 yields both a b entry
        // holding a MemorySection and a b.c entry holding 1. The copy is taken only once here, so
        // later configuration changes are not seen.
        plugin.getConfig().getConfigurationSection(configurationElemental.getSectionKey()).getKeys(false).forEach(
                sectionKey -> this.values.put(new InnerConfigurationSection(sectionKey), ImmutableMap.copyOf(plugin.getConfig().getConfigurationSection(configurationElemental.getSectionKey() + "." + sectionKey)
                .getValues(true)
                .entrySet()
                .stream()
                .collect(Collectors.toMap(entry -> new InnerConfigurationSection(entry.getKey()), Map.Entry::getValue))))
        );
    }

    @SuppressWarnings("unchecked")
    public <T> T getInnerValue(final InnerConfigurationSection innerConfigurationSection, final InnerConfigurationSection inner, final Class<T> type) {
        final Map<InnerConfigurationSection, Object> values = this.values.get(innerConfigurationSection);

        if (values == null) return null;

        final Object object = values.get(inner);

        if (object == null) return null;

        // A nested section comes back as a deep map of its values, whatever type was requested.
        if (object instanceof MemorySection) {
            return (T) ((MemorySection) object).getValues(true);
        }

        // A value of another type makes this throw ClassCastException rather than return null.
        return type.cast(object);
    }

    @Override
    public String toString() {
        return "LEADING=" + configurationElemental.getSectionKey() + "\n" + values.toString();
    }

    public Plugin getPlugin() {
        return this.plugin;
    }

    public ConfigurationElemental getConfigurationElemental() {
        return this.configurationElemental;
    }

    public Map<InnerConfigurationSection, Map<InnerConfigurationSection, Object>> getValues() {
        return this.values;
    }
}
