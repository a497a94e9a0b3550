// Stand-in for Minecraft's client, Fabric Loader and Mixin.
package net.minecraft.client;

import com.example.shieldbreaker.client.mixin.ExampleClientMixin;
import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import net.fabricmc.api.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public class Minecraft extends ExampleClientMixin {
    private static Minecraft instance;
    public Player player = new Player();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Object hitResult;
    private final ClientPacketListener connection = new ClientPacketListener();

    public Minecraft() {
        instance = this;
        JsonObject mod = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        try {
            // In the real game Fabric Loader runs these entrypoints, not the client constructor.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }

    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }

    public boolean startAttack() {
        var cir = new CallbackInfoReturnable<Boolean>("startAttack", true);
        inject("startAttack@HEAD", cir);
        if (cir.isCancelled()) return cir.getReturnValue();
        // Any other hit returns false here, while Minecraft would also start breaking a targeted
        // block.
        if (!(hitResult instanceof EntityHitResult hit)) return false;
        gameMode.attack(player, hit.getEntity());
        return true;
    }

    public void tick() { inject("tick@TAIL", new CallbackInfo("tick", false)); }

    @Override
    public boolean shieldBreaker$invokeStartAttack() { return startAttack(); }

    private void inject(String methodAt, CallbackInfo ci) {
        for (Method handler : ExampleClientMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject == null || !methodAt.equals(inject.method()[0] + "@" + inject.at()[0].value())) continue;
            handler.setAccessible(true);
            try { handler.invoke(this, ci); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }
    }

    public static Minecraft example() {
        Minecraft client = new Minecraft();
        client.player.getInventory().setItem(0, new ItemStack(new Item()));
        client.player.getInventory().setItem(8, new ItemStack(new AxeItem()));
        Player target = new Player();
        target.blocking = true;
        client.hitResult = new EntityHitResult(target);
        return client;
    }

    public static void main(String[] args) {
        Minecraft client = example();
        for (int i = 0; i < 2; i++) {
            client.startAttack();
            System.out.println("slot " + client.player.getInventory().getSelectedSlot()
                    + ", packets " + client.connection.sent + ", attacks " + client.gameMode.attacks);
        }
    }
}
