// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

/**
 * A tab of the creative inventory, kept in creativeTabArray under its index.
 */
public abstract class CreativeTabs
{
	/** creativeTabArray */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	private final String tabLabel;

	public CreativeTabs(int index, String label)
	{
		if (index >= field_78032_a.length)
		{
			CreativeTabs[] grown = new CreativeTabs[index + 1];
			System.arraycopy(field_78032_a, 0, grown, 0, field_78032_a.length);
			field_78032_a = grown;
		}
		tabLabel = label;
		field_78032_a[index] = this;
	}

	/** Forge: a tab at the next free index */
	public CreativeTabs(String label)
	{
		this(getNextID(), label);
	}

	/** Forge: the next free index */
	public static int getNextID()
	{
		// Starts at 0 here; in Minecraft the twelve vanilla tabs hold 0 to 11 first.
		return field_78032_a.length;
	}

	/** getTabIconItem */
	public abstract Item func_78016_d();

	@Override
	public String toString()
	{
		return "CreativeTabs[" + tabLabel + "]";
	}
}
