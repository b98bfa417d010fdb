// Stand-in for the Minecraft server's API, not the real one: a plugin's config.yml over its defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    /** Reads file where it exists, with the defaults read from the given stream (or none). */
    public FileConfiguration(File file, InputStream defaults) throws IOException {
        this.values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
        this.defaults = defaults == null ? new LinkedHashMap<>() : read(defaults);
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> map = new Yaml().load(reader);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public String getString(String path) {
        // Paths are flat keys in this stub, so a dotted path finds no nested value, unlike Bukkit,
        // where dots separate section names.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>();
        if (copyDefaults) {
            all.putAll(defaults);
        }
        all.putAll(values);
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(all, writer);
        }
    }
}
