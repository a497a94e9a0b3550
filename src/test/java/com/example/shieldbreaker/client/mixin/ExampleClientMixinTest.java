/*
 * Drives the shield-breaker mixin through the stub client from Minecraft.example(), which has a
 * plain item in hotbar slot 0, an axe in slot 8 and a blocking player targeted. startAttack and
 * tick run the mixin's handlers. assertState then checks the selected slot, the slot of each
 * carried-item packet sent and the stack held at each attack. Hitting the blocker should select
 * the axe, and a second hit, another target or a tick over a second later should go back to slot
 * 0.
 */
package com.example.shieldbreaker.client.mixin;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.Test;

public class ExampleClientMixinTest {
    /**
     * JUnit makes a new instance for each test, so each test starts from a fresh example client.
     */
    Minecraft client = Minecraft.example();
    Inventory inventory = client.player.getInventory();
    ItemStack item = inventory.getItem(0), axe = inventory.getItem(8);

    void assertState(int slot, List<Integer> packets, ItemStack... attacks) {
        assertEquals(slot, inventory.getSelectedSlot());
        assertEquals(packets, client.getConnection().sent.stream().map(p -> p.slot()).toList());
        assertEquals(List.of(attacks), client.gameMode.attacks.stream().map(a -> a.getValue()).toList());
    }

    @Test
    public void loadsTheEntrypointFromFabricModJson() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The constructor runs the client entrypoints listed in fabric.mod.json, so their console
        // output lands in printed.
        System.setOut(new PrintStream(printed));
        new Minecraft();
        System.setOut(out);
        assertTrue(printed.toString().contains("Shield Breaker Beta 1 Loaded!"));
    }

    @Test
    public void swapsToTheAxe() {
        assertFalse(client.startAttack());
        assertState(8, List.of(8), axe);
        client.startAttack();
    }

    @Test
    public void followUpHitSwapsBack() {
        client.startAttack();
        client.startAttack();
        assertState(0, List.of(8, 0), axe, item);
    }

    @Test
    public void tickSwapsBackAfterOneSecond() throws Exception {
        client.startAttack();
        client.tick();
        assertState(8, List.of(8), axe);
        // The sleep is 1010 ms rather than 1000 so that the second tick is past the one-second
        // mark.
        Thread.sleep(1010);
        client.tick();
        assertState(0, List.of(8, 0), axe);
    }

    @Test
    public void noSwapWithAxeHeldOrNoHotbarAxeOrNoShield() {
        inventory.setSelectedSlot(8);
        client.startAttack();
        inventory.setItem(8, ItemStack.EMPTY);
        inventory.setItem(9, axe);
        // With the axe moved to slot 9, outside hotbar slots 0 to 8, the attack goes ahead with
        // the empty slot 8 held.
        assertTrue(client.startAttack());
        inventory.setItem(0, axe);
        client.hitResult = new EntityHitResult(new Player());
        client.startAttack();
        assertState(8, List.of(), axe, ItemStack.EMPTY, ItemStack.EMPTY);
    }

    @Test
    public void attackOnAnotherEntitySwapsBack() {
        client.startAttack();
        client.hitResult = new EntityHitResult(new Player());
        client.startAttack();
        assertState(0, List.of(8, 0), axe, item);
    }
}
