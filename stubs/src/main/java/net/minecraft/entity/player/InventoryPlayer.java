// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A player's 36 main slots (0..8 the hotbar) and 4 armour slots; as an inventory the armour follows the main
 * slots (36..39, boots first).
 */
public class InventoryPlayer implements IInventory
{
	/** mainInventory */
	public ItemStack[] field_70462_a = new ItemStack[36];
	/** armorInventory */
	public ItemStack[] field_70460_b = new ItemStack[4];
	/** currentItem: the held hotbar slot */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player)
	{
		field_70458_d = player;
	}

	/** getCurrentItem */
	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
	}

	public int func_70302_i_()
	{
		return field_70462_a.length + field_70460_b.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		if (slot >= field_70462_a.length)
		{
			return field_70460_b[slot - field_70462_a.length];
		}
		return field_70462_a[slot];
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		if (slot >= field_70462_a.length)
		{
			field_70460_b[slot - field_70462_a.length] = stack;
		}
		else
		{
			field_70462_a[slot] = stack;
		}
	}

	/** decrStackSize: takes up to count from the slot and returns what was taken */
	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack stack = func_70301_a(slot);
		if (stack == null)
		{
			return null;
		}
		if (stack.field_77994_a <= count)
		{
			func_70299_a(slot, null);
			return stack;
		}
		ItemStack taken = stack.func_77946_l();
		taken.field_77994_a = count;
		stack.field_77994_a -= count;
		return taken;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	/** getStackInSlotOnClosing: takes the stack out */
	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = func_70301_a(slot);
		func_70299_a(slot, null);
		return stack;
	}

	/** getInventoryName */
	public String func_145825_b()
	{
		return "container.inventory";
	}

	/** hasCustomInventoryName */
	public boolean func_145818_k_()
	{
		return false;
	}

	/** isUseableByPlayer */
	public boolean func_70300_a(EntityPlayer player)
	{
		return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
	}

	/** openInventory */
	public void func_70295_k_()
	{
	}

	/** closeInventory */
	public void func_70305_f()
	{
	}

	/** isItemValidForSlot */
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	/** getFirstEmptyStack: the first empty main slot, or -1 */
	public int func_70447_i()
	{
		for (int i = 0; i < field_70462_a.length; i++)
		{
			if (field_70462_a[i] == null)
			{
				return i;
			}
		}
		return -1;
	}

	/** The first main slot whose stack the given one can be merged into, or -1. */
	private int storeItemStack(ItemStack stack)
	{
		for (int i = 0; i < field_70462_a.length; i++)
		{
			ItemStack s = field_70462_a[i];
			if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e() && s.field_77994_a < s.func_77976_d() && s.field_77994_a < func_70297_j_() && (!s.func_77981_g() || s.func_77952_i() == stack.func_77952_i()) && ItemStack.func_77970_a(s, stack))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * addItemStackToInventory: merges the stack into the slots (a damaged stack goes whole into an empty slot);
	 * its size drops by what was stored. True when something was stored; in creative mode the rest is dropped.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null)
		{
			return false;
		}
		if (stack.func_77951_h())
		{
			int slot = func_70447_i();
			if (slot >= 0)
			{
				field_70462_a[slot] = ItemStack.func_77944_b(stack);
				field_70462_a[slot].field_77992_b = 5;
				stack.field_77994_a = 0;
				return true;
			}
			if (field_70458_d.field_71075_bZ.field_75098_d)
			{
				stack.field_77994_a = 0;
				return true;
			}
			return false;
		}
		int before = stack.field_77994_a;
		while (stack.field_77994_a > 0)
		{
			int slot = storeItemStack(stack);
			if (slot >= 0)
			{
				ItemStack s = field_70462_a[slot];
				int room = Math.min(s.func_77976_d(), func_70297_j_()) - s.field_77994_a;
				int moved = Math.min(room, stack.field_77994_a);
				s.field_77994_a += moved;
				s.field_77992_b = 5;
				stack.field_77994_a -= moved;
				continue;
			}
			slot = func_70447_i();
			if (slot < 0)
			{
				break;
			}
			ItemStack s = ItemStack.func_77944_b(stack);
			s.field_77994_a = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), func_70297_j_()));
			s.field_77992_b = 5;
			field_70462_a[slot] = s;
			stack.field_77994_a -= s.field_77994_a;
		}
		if (stack.field_77994_a > 0 && field_70458_d.field_71075_bZ.field_75098_d)
		{
			stack.field_77994_a = 0;
			return true;
		}
		return stack.field_77994_a < before;
	}

	/** hasItem */
	public boolean func_146028_b(Item item)
	{
		for (ItemStack s : field_70462_a)
		{
			if (s != null && s.func_77973_b() == item)
			{
				return true;
			}
		}
		return false;
	}

	/** consumeInventoryItem: takes one of the item from the first main slot that holds it */
	public boolean func_146026_a(Item item)
	{
		for (int i = 0; i < field_70462_a.length; i++)
		{
			ItemStack s = field_70462_a[i];
			if (s != null && s.func_77973_b() == item)
			{
				if (--s.field_77994_a <= 0)
				{
					field_70462_a[i] = null;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * clearInventory: empties the main and armour slots holding the item (null = any) with the damage (-1 = any);
	 * returns the number of items removed.
	 */
	public int func_146027_a(Item item, int damage)
	{
		return clear(field_70462_a, item, damage) + clear(field_70460_b, item, damage);
	}

	private static int clear(ItemStack[] slots, Item item, int damage)
	{
		int count = 0;
		for (int i = 0; i < slots.length; i++)
		{
			ItemStack s = slots[i];
			if (s != null && (item == null || s.func_77973_b() == item) && (damage < 0 || s.func_77952_i() == damage))
			{
				count += s.field_77994_a;
				slots[i] = null;
			}
		}
		return count;
	}

	/** decrementAnimations: each main stack's onUpdate, as the host runs it each tick */
	public void func_70429_k()
	{
		// Only main slots tick here; Forge's host also calls each armour item's onArmorTick.
		for (int i = 0; i < field_70462_a.length; i++)
		{
			ItemStack s = field_70462_a[i];
			if (s != null)
			{
				if (s.field_77992_b > 0)
				{
					s.field_77992_b--;
				}
				s.func_77973_b().func_77663_a(s, field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
			}
		}
	}

	/** dropAllItems: every stack is dropped as an item entity at the player */
	public void func_70436_m()
	{
		for (int i = 0; i < func_70302_i_(); i++)
		{
			ItemStack s = func_70301_a(i);
			if (s != null)
			{
				EntityItem item = field_70458_d.func_70099_a(s, 0.3F);
				if (item != null)
				{
					item.field_145804_b = 40;
				}
				func_70299_a(i, null);
			}
		}
	}
}
