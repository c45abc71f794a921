// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A number of one item, with a damage (or subtype) value and an optional tag.
 */
public final class ItemStack
{
	/** stackSize */
	public int field_77994_a;
	/** animationsToGo: ticks of the pick-up animation left */
	public int field_77992_b;
	/** stackTagCompound */
	public NBTTagCompound field_77990_d;
	private Item item;
	private int itemDamage;

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		field_77994_a = size;
		itemDamage = damage < 0 ? 0 : damage;
	}

	/** loadItemStackFromNBT: null when the tag names no item */
	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		Item item = Item.func_150899_d(tag.func_74762_e("id"));
		if (item == null)
		{
			return null;
		}
		ItemStack stack = new ItemStack(item, tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
		if (tag.func_74764_b("tag"))
		{
			stack.field_77990_d = tag.func_74775_l("tag");
		}
		return stack;
	}

	/** writeToNBT */
	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		// Id, count and damage are all written as ints here, while vanilla writes a short, a byte
		// and a short.
		tag.func_74768_a("id", Item.func_150891_b(item));
		tag.func_74768_a("Count", field_77994_a);
		tag.func_74768_a("Damage", itemDamage);
		if (field_77990_d != null)
		{
			tag.func_74782_a("tag", field_77990_d);
		}
		return tag;
	}

	/** getItem */
	public Item func_77973_b()
	{
		return item;
	}

	/** getItemDamage */
	public int func_77960_j()
	{
		return itemDamage;
	}

	/** getItemDamage (as shown) */
	public int func_77952_i()
	{
		return itemDamage;
	}

	/** setItemDamage */
	public void func_77964_b(int damage)
	{
		itemDamage = damage < 0 ? 0 : damage;
	}

	/** isItemStackDamageable */
	public boolean func_77984_f()
	{
		return item.func_77612_l() > 0;
	}

	/** isItemDamaged */
	public boolean func_77951_h()
	{
		return func_77984_f() && itemDamage > 0;
	}

	/** getMaxStackSize */
	public int func_77976_d()
	{
		return item.getItemStackLimit(this);
	}

	/** isStackable */
	public boolean func_77985_e()
	{
		return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
	}

	/** getHasSubtypes */
	public boolean func_77981_g()
	{
		return item.func_77614_k();
	}

	/** hasTagCompound */
	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	/** setTagCompound */
	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	/** copy: a new stack with a copy of the tag */
	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
		if (field_77990_d != null)
		{
			copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		return copy;
	}

	/** splitStack: takes count items off into a new stack */
	public ItemStack func_77979_a(int count)
	{
		ItemStack taken = new ItemStack(item, count, itemDamage);
		if (field_77990_d != null)
		{
			taken.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		field_77994_a -= count;
		return taken;
	}

	/** getAttributeModifiers: the item's, attribute name to modifier */
	public Multimap func_111283_C()
	{
		// Only the item's modifiers are returned here. Vanilla first uses an "AttributeModifiers"
		// list in the stack's tag when one is present.
		return item.func_111205_h();
	}

	/** copyItemStack: null stays null */
	public static ItemStack func_77944_b(ItemStack stack)
	{
		return stack == null ? null : stack.func_77946_l();
	}

	/** areItemStackTagsEqual */
	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
		{
			return a == b;
		}
		if (a.field_77990_d == null)
		{
			return b.field_77990_d == null;
		}
		return a.field_77990_d.equals(b.field_77990_d);
	}

	/** areItemStacksEqual: item, size, damage and tag */
	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
		{
			return a == b;
		}
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	/** isItemEqual: same item and damage */
	public boolean func_77969_a(ItemStack other)
	{
		return other != null && item == other.item && itemDamage == other.itemDamage;
	}

	/** getDisplayName: the custom name in the tag's "display" compound, else the item's name for the stack */
	public String func_82833_r()
	{
		String name = item.func_77653_i(this);
		if (field_77990_d != null && field_77990_d.func_74764_b("display"))
		{
			NBTTagCompound display = field_77990_d.func_74775_l("display");
			if (display.func_74764_b("Name"))
			{
				name = display.func_74779_i("Name");
			}
		}
		return name;
	}

	/** setStackDisplayName */
	public ItemStack func_151001_c(String name)
	{
		if (field_77990_d == null)
		{
			field_77990_d = new NBTTagCompound();
		}
		if (!field_77990_d.func_74764_b("display"))
		{
			field_77990_d.func_74782_a("display", new NBTTagCompound());
		}
		field_77990_d.func_74775_l("display").func_74778_a("Name", name);
		return this;
	}

	@Override
	public String toString()
	{
		return field_77994_a + "x" + item.func_77667_c(this) + "@" + itemDamage;
	}
}
