// Stand-in for the Minecraft server's API, not the real one: a command handed to its executor.
package org.bukkit.command;

public class Command {
}
