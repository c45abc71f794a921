// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * GL names and buffers.
 */
public class GLAllocation
{
	/** generateDisplayLists: the first of range new display list names */
	public static int func_74526_a(int range)
	{
		return GL11.glGenLists(range);
	}
}
