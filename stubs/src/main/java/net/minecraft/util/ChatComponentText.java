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

	/** getChatComponentText_TextValue */
	public String func_150265_g()
	{
		return text;
	}

	@Override
	public String func_150261_e()
	{
		return text;
	}

	@Override
	public ChatComponentText func_150259_f()
	{
		ChatComponentText copy = new ChatComponentText(text);
		copy.func_150255_a(func_150256_b().func_150232_l());
		for (Object o : func_150253_a())
		{
			copy.func_150257_a(((IChatComponent)o).func_150259_f());
		}
		return copy;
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
		return "TextComponent{text='" + text + "', siblings=" + field_150264_a + ", style=" + func_150256_b() + '}';
	}
}
