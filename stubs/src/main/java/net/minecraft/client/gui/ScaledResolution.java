// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * The GUI size: the display divided by the largest scale factor (up to the guiScale setting, 0
 * meaning no limit) that leaves at least 320x240. 854x480 gives factor 2, 427x240.
 */
public class ScaledResolution
{
	private final int scaledWidth;
	private final int scaledHeight;

	public ScaledResolution(Minecraft mc, int width, int height)
	{
		int limit = mc.field_71474_y.field_74335_Z;
		if (limit == 0)
			limit = 1000;
		int scaleFactor = 1;
		// There is no odd-factor step down for the Unicode font, which Minecraft makes here.
		while (scaleFactor < limit && width / (scaleFactor + 1) >= 320 && height / (scaleFactor + 1) >= 240)
			scaleFactor++;
		scaledWidth = (int) Math.ceil((double) width / (double) scaleFactor);
		scaledHeight = (int) Math.ceil((double) height / (double) scaleFactor);
	}

	/** getScaledWidth */
	public int func_78326_a()
	{
		return scaledWidth;
	}

	/** getScaledHeight */
	public int func_78328_b()
	{
		return scaledHeight;
	}
}
