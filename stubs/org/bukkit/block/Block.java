package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

// Stand-in for a Bukkit block: its place only
public class Block {

    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    public Block getRelative(BlockFace face) {
        return new Block(this.world, this.x + face.modX, this.y + face.modY, this.z + face.modZ);
    }

}
