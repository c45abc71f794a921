// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A chat component's colour and styles; what is unset comes from the parent style.
 */
public class ChatStyle
{
	private ChatStyle parentStyle;
	private EnumChatFormatting color;
	private Boolean bold;
	private Boolean italic;
	private Boolean underlined;
	private Boolean strikethrough;
	private Boolean obfuscated;
	private static final ChatStyle ROOT = new ChatStyle()
	{
		@Override
		public EnumChatFormatting func_150215_a()
		{
			return null;
		}

		@Override
		public boolean func_150223_b()
		{
			return false;
		}

		@Override
		public boolean func_150242_c()
		{
			return false;
		}

		@Override
		public boolean func_150236_d()
		{
			return false;
		}

		@Override
		public boolean func_150234_e()
		{
			return false;
		}

		@Override
		public boolean func_150233_f()
		{
			return false;
		}

		@Override
		public ChatStyle func_150221_a(ChatStyle parent)
		{
			return this;
		}
	};

	private ChatStyle parent()
	{
		return parentStyle == null ? ROOT : parentStyle;
	}

	/** getColor */
	public EnumChatFormatting func_150215_a()
	{
		return color == null ? parent().func_150215_a() : color;
	}

	/** getBold */
	public boolean func_150223_b()
	{
		return bold == null ? parent().func_150223_b() : bold.booleanValue();
	}

	/** getItalic */
	public boolean func_150242_c()
	{
		return italic == null ? parent().func_150242_c() : italic.booleanValue();
	}

	/** getStrikethrough */
	public boolean func_150236_d()
	{
		return strikethrough == null ? parent().func_150236_d() : strikethrough.booleanValue();
	}

	/** getUnderlined */
	public boolean func_150234_e()
	{
		return underlined == null ? parent().func_150234_e() : underlined.booleanValue();
	}

	/** getObfuscated */
	public boolean func_150233_f()
	{
		return obfuscated == null ? parent().func_150233_f() : obfuscated.booleanValue();
	}

	/** isEmpty */
	public boolean func_150229_g()
	{
		return color == null && bold == null && italic == null && underlined == null && strikethrough == null && obfuscated == null;
	}

	/** setColor */
	public ChatStyle func_150238_a(EnumChatFormatting c)
	{
		color = c;
		return this;
	}

	/** setBold */
	public ChatStyle func_150227_a(Boolean b)
	{
		bold = b;
		return this;
	}

	/** setItalic */
	public ChatStyle func_150217_b(Boolean b)
	{
		italic = b;
		return this;
	}

	/** setStrikethrough */
	public ChatStyle func_150225_c(Boolean b)
	{
		strikethrough = b;
		return this;
	}

	/** setUnderlined */
	public ChatStyle func_150228_d(Boolean b)
	{
		underlined = b;
		return this;
	}

	/** setObfuscated */
	public ChatStyle func_150237_e(Boolean b)
	{
		obfuscated = b;
		return this;
	}

	/** setParentStyle */
	public ChatStyle func_150221_a(ChatStyle parent)
	{
		parentStyle = parent;
		return this;
	}

	/** getFormattingCode: the codes for this style, empty when nothing is set. */
	public String func_150218_j()
	{
		if (func_150229_g())
		{
			return parentStyle != null ? parentStyle.func_150218_j() : "";
		}
		StringBuilder sb = new StringBuilder();
		if (func_150215_a() != null)
		{
			sb.append(func_150215_a());
		}
		if (func_150223_b())
		{
			sb.append(EnumChatFormatting.BOLD);
		}
		if (func_150242_c())
		{
			sb.append(EnumChatFormatting.ITALIC);
		}
		if (func_150234_e())
		{
			sb.append(EnumChatFormatting.UNDERLINE);
		}
		if (func_150233_f())
		{
			sb.append(EnumChatFormatting.OBFUSCATED);
		}
		if (func_150236_d())
		{
			sb.append(EnumChatFormatting.STRIKETHROUGH);
		}
		return sb.toString();
	}

	/** createShallowCopy */
	public ChatStyle func_150232_l()
	{
		ChatStyle copy = new ChatStyle();
		copy.parentStyle = parentStyle;
		copy.color = color;
		copy.bold = bold;
		copy.italic = italic;
		copy.underlined = underlined;
		copy.strikethrough = strikethrough;
		copy.obfuscated = obfuscated;
		return copy;
	}

	@Override
	public String toString()
	{
		return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", obfuscated=" + obfuscated + "}";
	}
}
