// Stand-in for Minecraft's inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * There are only 36 slots, so indices past 35 throw, while Minecraft's inventory also covers
     * armour and offhand.
     */
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }
    public ItemStack getItem(int slot) { return items[slot] == null ? ItemStack.EMPTY : items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
