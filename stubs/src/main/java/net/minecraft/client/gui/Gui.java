// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

/**
 * The base of the HUD, screens and buttons: rectangles and textures draw nothing here (the last
 * rectangle's colour is kept), text goes through the FontRenderer (which keeps it).
 */
public class Gui
{
	/** icons: the crosshair, hearts and bars */
	public static final ResourceLocation field_110324_m = new ResourceLocation("textures/gui/icons.png");

	/** Host and test side: the colour of the rectangle drawn last (0 before any). */
	public static int lastRectColor;

	/** drawRect: a filled rectangle in ARGB colour; only its colour is kept */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
		lastRectColor = color;
	}

	/** drawGradientRect */
	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor)
	{
	}

	/** drawCenteredString: with a shadow, centred on x */
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
	}
}
