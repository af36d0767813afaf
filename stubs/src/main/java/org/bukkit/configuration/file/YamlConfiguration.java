// Stand-in for Bukkit: the top-level keys of one YAML file, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.configuration.*;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class YamlConfiguration implements ConfigurationSection {
    /**
     * Keys are looked up whole, so a dotted path such as a.b never reaches a nested map, unlike in
     * Bukkit.
     */
    private Map<String, Object> map;

    public YamlConfiguration() { this(new LinkedHashMap<>()); }
    private YamlConfiguration(Map<String, Object> map) { this.map = map; }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new FileReader(file)) {
            map = (Map<String, Object>) new Yaml().load(reader);
            if (map == null) map = new LinkedHashMap<>();
        } catch (RuntimeException e) { // not YAML, or not a map
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(map, writer);
        }
    }

    public Object get(String path) { return map.get(path); }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    /**
     * A numeric string gives 0 here, where Bukkit parses it.
     */
    public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public boolean contains(String path) { return map.containsKey(path); }

    public void set(String path, Object value) {
        if (value == null) map.remove(path);
        else map.put(path, value);
    }

    public List<String> getStringList(String path) { return getList(path).stream().map(String::valueOf).collect(Collectors.toList()); }

    public List<Integer> getIntegerList(String path) {
        return getList(path).stream().filter(Number.class::isInstance).map(value -> ((Number) value).intValue()).collect(Collectors.toList());
    }

    private List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : Collections.emptyList(); }

    public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map ? new YamlConfiguration((Map<String, Object>) get(path)) : null; }
    public ConfigurationSection createSection(String path) { set(path, new LinkedHashMap<>()); return getConfigurationSection(path); }
    public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }
    /**
     * Loaded YAML never yields an ItemStack here, so this gives null, whereas Bukkit deserializes
     * stored item stacks.
     */
    public ItemStack getItemStack(String path) { return get(path) instanceof ItemStack ? (ItemStack) get(path) : null; }
}
