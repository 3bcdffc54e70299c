package org.bukkit.block;

// Stand-in for Bukkit's BlockFace: the one face the plug-in names
public enum BlockFace {

    UP(0, 1, 0);

    final int modX, modY, modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }

}
