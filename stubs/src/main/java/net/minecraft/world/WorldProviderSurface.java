// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

/**
 * The overworld.
 */
public class WorldProviderSurface extends WorldProvider
{
}
