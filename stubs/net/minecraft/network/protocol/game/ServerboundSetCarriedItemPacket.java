// Stand-in for Minecraft's packet that tells the server the held slot.
package net.minecraft.network.protocol.game;

public class ServerboundSetCarriedItemPacket {
    private final int slot;

    public ServerboundSetCarriedItemPacket(int slot) { this.slot = slot; }
    public int getSlot() { return slot; }
}
