// Stand-in for Minecraft's crosshair target.
package net.minecraft.world.phys;

public class HitResult {}
