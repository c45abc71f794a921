// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

/**
 * GL calls that vary with the driver; nothing happens here.
 */
public class OpenGlHelper
{
	/** glBlendFunc, with separate factors for alpha */
	public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha)
	{
	}
}
