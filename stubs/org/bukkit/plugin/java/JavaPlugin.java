// Stand-in for the Minecraft server's API, not the real one: the base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server before onEnable: the data folder and the commands of plugin.yml. */
    public final void init(Server server, File dataFolder, Iterable<String> commandNames) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        for (String name : commandNames) {
            commands.put(name, new PluginCommand());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** config.yml of the data folder, over the defaults of the plugin's own config.yml. */
    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
