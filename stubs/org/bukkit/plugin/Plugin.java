// Stand-in for the Minecraft server's API, not the real one: a plugin that the server loaded.
package org.bukkit.plugin;

public interface Plugin {
}
