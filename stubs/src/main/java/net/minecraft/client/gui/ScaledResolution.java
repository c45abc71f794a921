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
	private final double scaledWidthD;
	private final double scaledHeightD;
	private int scaleFactor;

	public ScaledResolution(Minecraft mc, int width, int height)
	{
		int limit = mc.field_71474_y.field_74335_Z;
		if (limit == 0)
			limit = 1000;
		scaleFactor = 1;
		while (scaleFactor < limit && width / (scaleFactor + 1) >= 320 && height / (scaleFactor + 1) >= 240)
			scaleFactor++;
		scaledWidthD = (double) width / (double) scaleFactor;
		scaledHeightD = (double) height / (double) scaleFactor;
		scaledWidth = (int) Math.ceil(scaledWidthD);
		scaledHeight = (int) Math.ceil(scaledHeightD);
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

	/** getScaledWidth_double */
	public double func_78327_c()
	{
		return scaledWidthD;
	}

	/** getScaledHeight_double */
	public double func_78324_d()
	{
		return scaledHeightD;
	}

	/** getScaleFactor */
	public int func_78325_e()
	{
		return scaleFactor;
	}
}
