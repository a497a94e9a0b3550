// Stand-in for Minecraft's client, the host program that cannot be had here.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.*;

public class Minecraft {
    private static Minecraft instance;
    public Player player;
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public HitResult hitResult;
    private final ClientPacketListener connection = new ClientPacketListener();

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }

    public boolean startAttack() {
        if (!(hitResult instanceof EntityHitResult hit)) return false;
        gameMode.attack(player, hit.getEntity());
        return true;
    }

    public void tick() {}
}
