// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * Chat colours and styles; toString gives the section sign and the code.
 */
public enum EnumChatFormatting
{
	BLACK('0', false),
	DARK_BLUE('1', false),
	DARK_GREEN('2', false),
	DARK_AQUA('3', false),
	DARK_RED('4', false),
	DARK_PURPLE('5', false),
	GOLD('6', false),
	GRAY('7', false),
	DARK_GRAY('8', false),
	BLUE('9', false),
	GREEN('a', false),
	AQUA('b', false),
	RED('c', false),
	LIGHT_PURPLE('d', false),
	YELLOW('e', false),
	WHITE('f', false),
	OBFUSCATED('k', true),
	BOLD('l', true),
	STRIKETHROUGH('m', true),
	UNDERLINE('n', true),
	ITALIC('o', true),
	RESET('r', false);

	private final char formattingCode;
	private final boolean fancyStyling;
	private final String controlString;

	private EnumChatFormatting(char code, boolean fancy)
	{
		formattingCode = code;
		fancyStyling = fancy;
		controlString = "\u00a7" + code;
	}

	/** getFormattingCode */
	public char func_96298_a()
	{
		return formattingCode;
	}

	/** isFancyStyling */
	public boolean func_96301_b()
	{
		return fancyStyling;
	}

	/** isColor */
	public boolean func_96302_c()
	{
		return !fancyStyling && this != RESET;
	}

	/** getFriendlyName */
	public String func_96297_d()
	{
		return name().toLowerCase();
	}

	@Override
	public String toString()
	{
		return controlString;
	}

	/** getTextWithoutFormattingCodes */
	public static String func_110646_a(String text)
	{
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9A-FK-OR]", "");
	}

	/** getValueByName */
	public static EnumChatFormatting func_96300_b(String name)
	{
		if (name == null)
		{
			return null;
		}
		for (EnumChatFormatting f : values())
		{
			if (f.name().equalsIgnoreCase(name))
			{
				return f;
			}
		}
		return null;
	}
}
