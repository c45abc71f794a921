// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * The shared part of chat components: the style.
 */
public abstract class ChatComponentStyle implements IChatComponent
{
	private ChatStyle field_150263_b;

	/** setChatStyle */
	public IChatComponent func_150255_a(ChatStyle style)
	{
		field_150263_b = style;
		return this;
	}

	/** getChatStyle */
	public ChatStyle func_150256_b()
	{
		if (field_150263_b == null)
		{
			field_150263_b = new ChatStyle();
		}
		return field_150263_b;
	}

	@Override
	public final String func_150260_c()
	{
		// Own text only: this stub keeps no siblings, unlike Minecraft, which appends the text of
		// every sibling.
		return func_150261_e();
	}

	@Override
	public final String func_150254_d()
	{
		return func_150256_b().func_150218_j() + func_150261_e() + EnumChatFormatting.RESET;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof ChatComponentStyle))
		{
			return false;
		}
		ChatComponentStyle other = (ChatComponentStyle)o;
		return func_150256_b().func_150218_j().equals(other.func_150256_b().func_150218_j());
	}

	@Override
	public int hashCode()
	{
		return func_150256_b().func_150218_j().hashCode();
	}
}
