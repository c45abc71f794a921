// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

/**
 * A button of a screen. Its label is drawn centred (so it shows in the font's record) while it is
 * visible.
 */
public class GuiButton extends Gui
{
	/** width, height */
	protected int field_146120_f;
	protected int field_146121_g;
	/** xPosition, yPosition */
	public int field_146128_h;
	public int field_146129_i;
	/** displayString */
	public String field_146126_j;
	/** id */
	public int field_146127_k;
	/** enabled */
	public boolean field_146124_l = true;
	/** visible */
	public boolean field_146125_m = true;
	/** field_146123_n: the mouse is over it */
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** getHoverState: 0 disabled, 1 normal, 2 under the mouse */
	protected int func_146114_a(boolean mouseOver)
	{
		if (!field_146124_l)
			return 0;
		return mouseOver ? 2 : 1;
	}

	/** drawButton */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (field_146125_m)
		{
			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
			int state = func_146114_a(field_146123_n);
			// Forge's button lets a non-zero packedFGColour override this colour. This stub has no
			// such field, so the hover state alone picks the colour.
			int color = state == 0 ? 10526880 : (state == 2 ? 16777120 : 14737632);
			func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, color);
		}
	}

	/** mouseReleased */
	public void func_146118_a(int mouseX, int mouseY)
	{
	}

	/** mousePressed: whether a click here presses it */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	/** playPressSound */
	public void func_146113_a(SoundHandler handler)
	{
		handler.func_147682_a(new PositionedSoundRecord(new ResourceLocation("gui.button.press"), 1.0F));
	}
}
