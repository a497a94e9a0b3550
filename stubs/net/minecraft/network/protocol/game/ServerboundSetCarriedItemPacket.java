// Stand-in for Minecraft's held-slot packet.
package net.minecraft.network.protocol.game;

public record ServerboundSetCarriedItemPacket(int slot) {}
