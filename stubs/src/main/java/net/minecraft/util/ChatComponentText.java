// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A chat component holding plain text.
 */
public class ChatComponentText extends ChatComponentStyle
{
	private final String text;

	public ChatComponentText(String msg)
	{
		text = msg;
	}

	@Override
	public String func_150261_e()
	{
		return text;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ChatComponentText && text.equals(((ChatComponentText)o).text) && super.equals(o);
	}

	@Override
	public int hashCode()
	{
		return text.hashCode() * 31 + super.hashCode();
	}

	@Override
	public String toString()
	{
		return "TextComponent{text='" + text + "', style=" + func_150256_b() + '}';
	}
}
