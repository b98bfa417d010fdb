// Stand-in for the Minecraft server's API, not the real one: what runs a plugin's command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
