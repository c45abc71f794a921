// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

/**
 * Item lighting; nothing happens here.
 */
public class RenderHelper
{
	/** enableStandardItemLighting */
	public static void func_74519_b()
	{
	}
}
