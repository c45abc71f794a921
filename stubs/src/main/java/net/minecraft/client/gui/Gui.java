// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

/**
 * The base of the HUD, screens and buttons: rectangles and textures draw nothing here, text goes
 * through the FontRenderer (which keeps it).
 */
public class Gui
{
	/** optionsBackground */
	public static final ResourceLocation field_110325_k = new ResourceLocation("textures/gui/options_background.png");
	/** icons: the crosshair, hearts and bars */
	public static final ResourceLocation field_110324_m = new ResourceLocation("textures/gui/icons.png");
	/** zLevel */
	protected float field_73735_i;

	/** drawRect: a filled rectangle in ARGB colour */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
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

	/** drawString: with a shadow */
	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x, y, color);
	}

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}
}
