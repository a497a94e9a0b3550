// Stand-in for Minecraft's game mode; it records each attack.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public final List<Map.Entry<Entity, ItemStack>> attacks = new ArrayList<>();

    public void attack(Player player, Entity target) {
        // This only records the target and held stack, while Minecraft's also sends an attack
        // packet.
        attacks.add(Map.entry(target, player.getInventory().getItem(player.getInventory().getSelectedSlot())));
    }
}
