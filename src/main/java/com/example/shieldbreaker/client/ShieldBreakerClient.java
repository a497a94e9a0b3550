/*
 * Prints a three-line banner to standard output when the Fabric client initializes, and does
 * nothing else.
 */
package com.example.shieldbreaker.client;

import net.fabricmc.api.ClientModInitializer;

public class ShieldBreakerClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        System.out.println("================================");
        System.out.println("Shield Breaker Beta 1 Loaded!");
        System.out.println("================================");

    }

}
