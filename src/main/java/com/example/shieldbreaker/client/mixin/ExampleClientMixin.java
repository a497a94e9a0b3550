/*
 * Hooks the client's attack start so that hitting a blocking player first swaps to a hotbar axe,
 * tells the server about the swap, and attacks with it. It then opens a one-second window. A
 * second attack on the same entity within that window swaps back to the earlier slot and attacks
 * again. Any other click, or the tick check after the window ends, restores the slot and clears
 * the state. The static fields carry this combo state between the attack and tick hooks.
 */
package com.example.shieldbreaker.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class ExampleClientMixin {

    /**
     * While true, oldSlot, shieldTarget and comboStartTime describe the open combo.
     */
    private static boolean waitingForSecondClick = false;
    /**
     * Set around each invoker call so the re-entered HEAD hook returns at once and the real attack
     * runs.
     */
    private static boolean shieldBreakerBusy = false;

    private static int oldSlot = -1;
    private static Entity shieldTarget = null;
    private static long comboStartTime = 0;

    /**
     * Calls the target's own startAttack, which re-enters the HEAD injection, so callers must set
     * shieldBreakerBusy first.
     */
    @Invoker("startAttack")
    public abstract boolean shieldBreaker$invokeStartAttack();

    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void shieldBreaker$attack(CallbackInfoReturnable<Boolean> cir) {

        // skip our own re-entrant startAttack calls
        if (shieldBreakerBusy) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player == null || client.gameMode == null) return;

        if (waitingForSecondClick) {

            // With a start at 5000 ms, a click at 6000 ms ends the combo, and the uncancelled
            // attack then proceeds normally on the restored slot.
            if (System.currentTimeMillis() - comboStartTime >= 1000) {
                restoreOldSlot(client);
                reset();
                return;
            }

            if (client.hitResult instanceof EntityHitResult hit) {

                if (hit.getEntity() == shieldTarget) {

                    // Copied because the fields are cleared before the slot change and the nested
                    // attack.
                    int slotToRestore = oldSlot;
                    waitingForSecondClick = false;
                    shieldTarget = null;
                    oldSlot = -1;
                    comboStartTime = 0;

                    if (slotToRestore >= 0 && slotToRestore < 9) {
                        selectSlot(client, slotToRestore);
                    }

                    shieldBreakerBusy = true;
                    shieldBreaker$invokeStartAttack();
                    shieldBreakerBusy = false;

                    // The nested call already swung, so the outer attack is cancelled to keep one
                    // swing per click.
                    cir.setReturnValue(false);
                    return;
                }
            }

            // A click on anything other than the same target ends the combo and lets the normal
            // attack run with the old slot.
            restoreOldSlot(client);
            reset();
            return;
        }

        if (client.hitResult instanceof EntityHitResult hit) {

            Entity target = hit.getEntity();

            if (target instanceof Player targetPlayer) {

                if (!targetPlayer.isBlocking()) return;

                int axeSlot = findAxe(client.player);
                if (axeSlot == -1) return;

                int currentSlot = client.player.getInventory().getSelectedSlot();
                // If the axe is already held there is nothing to swap, so the normal attack
                // proceeds.
                if (currentSlot == axeSlot) return;

                oldSlot = currentSlot;
                shieldTarget = target;
                comboStartTime = System.currentTimeMillis();
                waitingForSecondClick = true;

                selectSlot(client, axeSlot);

                // Cancelling makes the outer startAttack skip its body after this method returns,
                // while the nested call performs the axe hit.
                cir.setReturnValue(false);

                shieldBreakerBusy = true;
                shieldBreaker$invokeStartAttack();
                shieldBreakerBusy = false;

                return;
            }
        }
    }

    /**
     * Runs every tick, so the slot is restored even if no second click ever comes.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void shieldBreaker$tick(CallbackInfo ci) {

        if (!waitingForSecondClick) return;

        if (System.currentTimeMillis() - comboStartTime >= 1000) {

            Minecraft client = Minecraft.getInstance();

            if (client.player != null) {
                restoreOldSlot(client);
            }

            reset();
        }
    }

    /**
     * Only hotbar slots 0 to 8 are accepted. The packet keeps the server's held item in step with
     * the local selection before the attack is sent.
     */
    private static void selectSlot(Minecraft client, int slot) {

        if (client.player == null) return;
        if (slot < 0 || slot >= 9) return;

        // меняем слот
        client.player.getInventory().setSelectedSlot(slot);

        // 🔥 ВАЖНО: синхронизация с сервером
        if (client.getConnection() != null) {
            client.getConnection().send(new ServerboundSetCarriedItemPacket(slot));
        }
    }

    private static void restoreOldSlot(Minecraft client) {

        if (oldSlot >= 0 && oldSlot < 9) {
            selectSlot(client, oldSlot);
        }
    }

    private static int findAxe(Player player) {

        // Returns the leftmost axe in the hotbar, or -1 when none is found.
        for (int i = 0; i < 9; i++) {

            ItemStack stack = player.getInventory().getItem(i);

            if (!stack.isEmpty() && stack.getItem() instanceof AxeItem) {
                return i;
            }
        }

        return -1;
    }

    private static void reset() {
        waitingForSecondClick = false;
        shieldTarget = null;
        oldSlot = -1;
        comboStartTime = 0;
        // Also clears the busy flag, so a reset from the tick hook leaves no stale guard.
        shieldBreakerBusy = false;
    }
}
