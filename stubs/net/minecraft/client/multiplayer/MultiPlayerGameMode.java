// Stand-in for Minecraft's game mode: keeps each attack's target and the item held.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public final List<Map.Entry<Entity, ItemStack>> attacks = new ArrayList<>();

    public void attack(Player player, Entity target) {
        Inventory inventory = player.getInventory();
        attacks.add(Map.entry(target, inventory.getItem(inventory.getSelectedSlot())));
    }
}
