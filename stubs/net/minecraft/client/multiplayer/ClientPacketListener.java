// Stand-in for Minecraft's connection; it records the packets sent.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;

public class ClientPacketListener {
    public final List<ServerboundSetCarriedItemPacket> sent = new ArrayList<>();

    /**
     * This only records the packet, while Minecraft's listener sends it to the server.
     */
    public void send(ServerboundSetCarriedItemPacket packet) { sent.add(packet); }
}
