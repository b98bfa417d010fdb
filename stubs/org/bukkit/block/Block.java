// Stand-in for the Minecraft server's API, not the real one: a block with its legacy data value.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final Material type;
    private final byte data;

    public Block(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public byte getData() {
        return data;
    }
}
