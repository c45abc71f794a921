// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A chat component's style: here only its colour is ever set.
 */
public class ChatStyle
{
	private EnumChatFormatting color;

	/** setColor */
	public ChatStyle func_150238_a(EnumChatFormatting c)
	{
		color = c;
		return this;
	}

	/** getFormattingCode: the colour's code, empty when none is set. */
	public String func_150218_j()
	{
		// Colour only; Minecraft also adds bold, italic and the rest.
		return color == null ? "" : color.toString();
	}

	@Override
	public String toString()
	{
		return "Style{color=" + color + "}";
	}
}
