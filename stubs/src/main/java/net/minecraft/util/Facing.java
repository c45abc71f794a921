// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * The step to the next block through each face of a block (0 bottom, 1 top, 2 north, 3 south,
 * 4 west, 5 east).
 */
public class Facing
{
	/** offsetsXForSide, offsetsYForSide, offsetsZForSide */
	public static final int[] field_71586_b = { 0, 0, 0, 0, -1, 1 };
	public static final int[] field_71587_c = { -1, 1, 0, 0, 0, 0 };
	public static final int[] field_71585_d = { 0, 0, -1, 1, 0, 0 };
}
