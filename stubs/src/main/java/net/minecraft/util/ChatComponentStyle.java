// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The shared part of chat components: the style and the siblings.
 */
public abstract class ChatComponentStyle implements IChatComponent
{
	protected List field_150264_a = new ArrayList();
	private ChatStyle field_150263_b;

	@Override
	public IChatComponent func_150257_a(IChatComponent sibling)
	{
		sibling.func_150256_b().func_150221_a(func_150256_b());
		field_150264_a.add(sibling);
		return this;
	}

	@Override
	public List func_150253_a()
	{
		return field_150264_a;
	}

	@Override
	public IChatComponent func_150258_a(String text)
	{
		return func_150257_a(new ChatComponentText(text));
	}

	@Override
	public IChatComponent func_150255_a(ChatStyle style)
	{
		field_150263_b = style;
		for (Object o : field_150264_a)
		{
			((IChatComponent)o).func_150256_b().func_150221_a(func_150256_b());
		}
		return this;
	}

	@Override
	public ChatStyle func_150256_b()
	{
		if (field_150263_b == null)
		{
			field_150263_b = new ChatStyle();
			for (Object o : field_150264_a)
			{
				((IChatComponent)o).func_150256_b().func_150221_a(field_150263_b);
			}
		}
		return field_150263_b;
	}

	/** This component and every sibling, depth first. */
	@Override
	public Iterator iterator()
	{
		List all = new ArrayList();
		all.add(this);
		for (Object o : field_150264_a)
		{
			for (Object c : (IChatComponent)o)
			{
				all.add(c);
			}
		}
		return all.iterator();
	}

	@Override
	public final String func_150260_c()
	{
		StringBuilder sb = new StringBuilder();
		for (Object o : this)
		{
			sb.append(((IChatComponent)o).func_150261_e());
		}
		return sb.toString();
	}

	@Override
	public final String func_150254_d()
	{
		StringBuilder sb = new StringBuilder();
		for (Object o : this)
		{
			IChatComponent c = (IChatComponent)o;
			sb.append(c.func_150256_b().func_150218_j());
			sb.append(c.func_150261_e());
			sb.append(EnumChatFormatting.RESET);
		}
		return sb.toString();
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
		return field_150264_a.equals(other.field_150264_a) && func_150256_b().func_150218_j().equals(other.func_150256_b().func_150218_j());
	}

	@Override
	public int hashCode()
	{
		return field_150264_a.hashCode();
	}
}
