// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    /**
     * This is a plain field here, while Minecraft works it out from the item in use.
     */
    public boolean blocking;

    public boolean isBlocking() { return blocking; }
    public Inventory getInventory() { return inventory; }
}
