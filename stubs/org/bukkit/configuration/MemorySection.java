package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

// Stand-in for Bukkit's MemorySection: values by dotted path, nested maps as sections (empty ones too)
public class MemorySection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    protected void load(Map<?, ?> map) {
        this.values.clear();
        map.forEach((key, value) -> {
            if (value instanceof Map) {
                MemorySection section = new MemorySection();
                section.load((Map<?, ?>) value);
                this.values.put(key.toString(), section);
            } else if (value != null) {
                this.values.put(key.toString(), value);
            }
        });
    }

    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        this.values.forEach((key, value) -> map.put(key, value instanceof MemorySection ? ((MemorySection) value).toMap() : value));
        return map;
    }

    public Set<String> getKeys(boolean deep) {
        return this.getValues(deep).keySet();
    }

    // Deep: every path below this section, sections included
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> map = new LinkedHashMap<>();
        this.values.forEach((key, value) -> {
            map.put(key, value);
            if (deep && value instanceof MemorySection) {
                ((MemorySection) value).getValues(true).forEach((path, inner) -> map.put(key + "." + path, inner));
            }
        });
        return map;
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return this.values.get(path);
        Object section = this.values.get(path.substring(0, dot));
        return section instanceof MemorySection ? ((MemorySection) section).get(path.substring(dot + 1)) : null;
    }

    public MemorySection getConfigurationSection(String path) {
        Object value = this.get(path);
        return value instanceof MemorySection ? (MemorySection) value : null;
    }

    public String getString(String path) {
        Object value = this.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        Object value = this.get(path);
        if (!(value instanceof List)) return new ArrayList<>();
        // Keeps every non-null element as text, while Bukkit keeps only strings and primitive
        // wrappers and skips other elements.
        return ((List<?>) value).stream().filter(java.util.Objects::nonNull).map(String::valueOf).collect(Collectors.toList());
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(this.get(path));
    }

    public int getInt(String path) {
        Object value = this.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = this.get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

}
