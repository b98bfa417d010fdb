/*
 * Stand-in for the Minecraft server, not the real one: one world "world", the players who joined,
 * the scheduler and the plugin manager, with a typed console. main() loads the plugin that
 * plugin.yml names, enables it, plays one action a line from standard input and disables it at
 * "stop" or at the end of input.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A class in this stub that also plays a console; in Bukkit, Server is an interface that the
 * running server implements.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final World world = new World("world");
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final File folder;
    public final PrintStream out;
    private JavaPlugin plugin;

    /** A server in that working folder, printing to out; it becomes the one Bukkit serves. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new Server quietly replaces the one Bukkit serves, whereas Bukkit.setServer throws
        // once a server is already set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Creates the main class of plugin.yml, gives it plugins/<name>/ and its commands, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin start() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")),
                ((Map<String, Object>) description.get("commands")).keySet());
        // onEnable runs straight away in this stub; Bukkit calls the plugin's onLoad first.
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        // Only onDisable runs in this stub; Bukkit's disabling also cancels the plugin's scheduled
        // tasks and unregisters its listeners.
        plugin.onDisable();
    }

    public void report(String what, Throwable e) {
        out.println("[Server] " + what + ": " + e + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
    }

    /** Plays one console line; what goes wrong is reported and the server goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        try {
            if (words[0].equals("join")) {
                Player player = new Player(words[1], new Location(world, 0, 64, 0));
                players.put(words[1].toLowerCase(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("quit")) {
                Player player = players.remove(words[1].toLowerCase());
                if (player != null) {
                    pluginManager.callEvent(new PlayerQuitEvent(player));
                }
            } else if (words[0].equals("entities")) {
                for (Entity entity : world.getEntities()) {
                    out.println("[Server] " + entity);
                }
            } else if (words[0].equals("tick")) {
                scheduler.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            } else if (!players.containsKey(words[0].toLowerCase())) {
                out.println("[Server] " + words[0] + " is not online");
            } else {
                act(players.get(words[0].toLowerCase()), words);
            }
        } catch (Exception e) {
            report(line, e);
        }
    }

    private void act(Player player, String[] words) {
        Inventory open = player.getOpenInventory();
        if (words[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(words[1].substring(1));
            if (command == null) {
                out.println("[Server] Unknown command " + words[1]);
            } else if (!command.getExecutor().onCommand(player, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
                // A command that returns false gets its usage, "/<command>" when plugin.yml gives none.
                player.sendMessage("/" + words[1].substring(1));
            }
            return;
        }
        switch (words[1]) {
        case "give":
            player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]),
                    words.length > 3 ? Integer.parseInt(words[3]) : 1, words.length > 4 ? Short.parseShort(words[4]) : 0));
            break;
        case "break":
            Block block = new Block(Material.valueOf(words[2]), words.length > 3 ? Byte.parseByte(words[3]) : 0);
            pluginManager.callEvent(new BlockBreakEvent(block, player));
            break;
        case "rightclick":
            for (Entity entity : world.getEntities()) {
                if (words[2].equals(ChatColor.stripColor(entity.getCustomName()))) {
                    pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, entity));
                    return;
                }
            }
            out.println("[Server] No entity named " + words[2]);
            break;
        case "anvil":
            Inventory anvil = new Inventory(InventoryType.ANVIL, 3, "Repair");
            player.openInventory(anvil);
            out.println("[Server] Anvil " + (player.getOpenInventory() == anvil ? "opened" : "cancelled"));
            break;
        case "put":
            PlayerInventory inventory = player.getInventory();
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                ItemStack item = inventory.getItem(slot);
                if (item != null && item.getType() == Material.valueOf(words[3])) {
                    inventory.setItem(slot, null);
                    open.setItem(Integer.parseInt(words[2]), item);
                    return;
                }
            }
            out.println("[Server] " + player.getName() + " has no " + words[3]);
            break;
        case "click":
            InventoryClickEvent click = new InventoryClickEvent(open, player, Integer.parseInt(words[2]));
            pluginManager.callEvent(click);
            out.println("[Server] Click on " + words[2] + (click.isCancelled() ? " cancelled" : " not cancelled"));
            break;
        case "show":
            out.println("[Server] Tab-list: " + player.getPlayerListName() + " | Display name: " + player.getDisplayName());
            out.println("[Server] Open: " + (open == null ? "none" : open));
            out.println("[Server] " + player.getInventory());
            break;
        default:
            out.println("[Server] Unknown action " + words[1]);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }
}
