// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

/**
 * The font. Nothing is drawn; each string drawn since the frame began is kept, in order, in drawn
 * (with its place and colour in drawnAt), so a test can read the HUD and the open screen after a
 * tick. Every character is 6 pixels wide (a space 4), formatting codes (the section sign and the
 * character after it) none.
 */
public class FontRenderer
{
	/** FONT_HEIGHT */
	public int field_78288_b = 9;
	/** Host and test side: the strings drawn this frame. */
	public final List<String> drawn = new ArrayList<String>();
	/** Host and test side: for each string in drawn, { x, y, color }. */
	public final List<int[]> drawnAt = new ArrayList<int[]>();

	public FontRenderer(GameSettings settings, ResourceLocation texture, TextureManager textures, boolean unicode)
	{
	}

	/** Host side: a new frame begins, the last frame's strings are dropped. */
	public void startFrame()
	{
		drawn.clear();
		drawnAt.clear();
	}

	/** drawStringWithShadow; returns the x after the text */
	public int func_78261_a(String text, int x, int y, int color)
	{
		return record(text, x, y, color) + 1;
	}

	/** drawString; returns the x after the text */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return record(text, x, y, color);
	}

	private int record(String text, int x, int y, int color)
	{
		// Null draws nothing and gives back x here, where Minecraft's drawString gives 0.
		if (text == null)
			return x;
		drawn.add(text);
		drawnAt.add(new int[] { x, y, color });
		return x + func_78256_a(text);
	}

	/** getStringWidth */
	public int func_78256_a(String text)
	{
		if (text == null)
			return 0;
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// The bold code adds nothing here. In Minecraft each bold character is one pixel
			// wider.
			if (c == '\u00a7' && i + 1 < text.length())
				i++;
			else
				width += func_78263_a(c);
		}
		return width;
	}

	/** getCharWidth */
	public int func_78263_a(char c)
	{
		return c == ' ' ? 4 : 6;
	}
}
