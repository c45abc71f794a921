// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A texture area in an atlas.
 */
public interface IIcon
{
}
