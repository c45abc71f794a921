/*
 * Places an item stack into a player's main inventory array, filling empty slots from the last one
 * backwards rather than from the front. Stacks for which func_77951_h is true take one empty slot
 * whole; other stacks merge into the first matching stack with room, else the last empty slot, in
 * a loop that repeats while each pass moves some items. When nothing fits and the player's
 * field_75098_d capability flag is set, the stack is emptied and reported as added. Any failure
 * inside is rethrown as a crash report.
 */
package ww2.items;

import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ReportedException;

public class AddItemInv
{
	/**
	 * Scans from the highest index down, so the result is the last empty slot; -1 means every slot
	 * is occupied.
	 */
	public int getLastEmptyStack(InventoryPlayer inventory)
	{
		for (int i = inventory.field_70462_a.length - 1; i >= 0; i--)
		{
			if (inventory.field_70462_a[i] == null)
			{
				return i;
			}
		}

		return -1;
	}

	public boolean addItemStackToBackInventory(ItemStack stack, InventoryPlayer inventory)
	{
		if (stack == null)
		{
			return false;
		}
		else if (stack.field_77994_a == 0)
		{
			return false;
		}
		else
		{
			try
			{
				// These stacks are never merged: a copy takes a whole empty slot and the caller's
				// stack count is set to 0 to signal it was moved.
				if (stack.func_77951_h())
				{
					int slot = getLastEmptyStack(inventory);

					if (slot >= 0)
					{
						inventory.field_70462_a[slot] = ItemStack.func_77944_b(stack);
						inventory.field_70462_a[slot].field_77992_b = 5;
						stack.field_77994_a = 0;
						return true;
					}
					else if (inventory.field_70458_d.field_71075_bZ.field_75098_d)
					{
						stack.field_77994_a = 0;
						return true;
					}
					else
					{
						return false;
					}
				}
				else
				{
					int sizeBefore;

					// Each pass fills at most one slot, so it repeats until the stack is empty or
					// a pass moves nothing; e.g. 40 items with a matching slot holding 60 (both
					// limits 64) move 4, then the next pass puts 36 into an empty slot.
					do
					{
						sizeBefore = stack.field_77994_a;
						stack.field_77994_a = storePartialItemStack(stack, inventory);
					}
					while (stack.field_77994_a > 0 && stack.field_77994_a < sizeBefore);

					// sizeBefore holds the count at the start of the last pass, so equality means
					// that pass moved nothing; the result is true only when the last pass lowered
					// the count.
					if (stack.field_77994_a == sizeBefore && inventory.field_70458_d.field_71075_bZ.field_75098_d)
					{
						stack.field_77994_a = 0;
						return true;
					}
					else
					{
						return stack.field_77994_a < sizeBefore;
					}
				}
			}
			catch (Throwable throwable)
			{
				// Any throwable from the placement logic is wrapped in a ReportedException
				// carrying the item's id, data value and name.
				CrashReport crashreport = CrashReport.func_85055_a(throwable, "Adding item to inventory");
				CrashReportCategory crashreportcategory = crashreport.func_85058_a("Item being added");
				crashreportcategory.func_71507_a("Item ID", Item.func_150891_b(stack.func_77973_b()));
				crashreportcategory.func_71507_a("Item data", stack.func_77952_i());
				crashreportcategory.func_71500_a("Item name", new CallableItemName(inventory, stack));
				throw new ReportedException(crashreport);
			}
		}
	}

	private int storePartialItemStack(ItemStack stack, InventoryPlayer inventory)
	{
		int itemId = Item.func_150891_b(stack.func_77973_b());
		int remaining = stack.field_77994_a;

		// Stacks whose func_77976_d is 1 cannot merge, so the whole stack goes into the last empty
		// slot and 0 is returned as fully stored.
		if (stack.func_77976_d() == 1)
		{
			int slot = getLastEmptyStack(inventory);

			if (slot < 0)
			{
				return remaining;
			}
			else
			{
				if (inventory.field_70462_a[slot] == null)
				{
					inventory.field_70462_a[slot] = ItemStack.func_77944_b(stack);
				}

				return 0;
			}
		}
		else
		{
			int slot = storeItemStack(stack, inventory);

			if (slot < 0)
			{
				slot = getLastEmptyStack(inventory);
			}

			if (slot < 0)
			{
				return remaining;
			}
			else
			{
				// An empty target slot is seeded with a zero-count stack of the same item and
				// damage, with a copied tag, so the shared top-up logic below fills it.
				if (inventory.field_70462_a[slot] == null)
				{
					inventory.field_70462_a[slot] = new ItemStack(Item.func_150899_d(itemId), 0, stack.func_77952_i());

					if (stack.func_77942_o())
					{
						inventory.field_70462_a[slot].func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
					}
				}

				int moved = remaining;

				// moved is capped twice, by room under the slot stack's own limit and by room
				// under the inventory limit; e.g. 20 remaining into a slot of 50 with both limits
				// 64 moves 14 and returns 6.
				if (remaining > inventory.field_70462_a[slot].func_77976_d() - inventory.field_70462_a[slot].field_77994_a)
				{
					moved = inventory.field_70462_a[slot].func_77976_d() - inventory.field_70462_a[slot].field_77994_a;
				}

				if (moved > inventory.func_70297_j_() - inventory.field_70462_a[slot].field_77994_a)
				{
					moved = inventory.func_70297_j_() - inventory.field_70462_a[slot].field_77994_a;
				}

				// No room leaves the count unchanged, which ends the caller's loop.
				if (moved == 0)
				{
					return remaining;
				}
				else
				{
					remaining -= moved;
					inventory.field_70462_a[slot].field_77994_a += moved;
					inventory.field_70462_a[slot].field_77992_b = 5;
					return remaining;
				}
			}
		}
	}

	/**
	 * finds the first slot holding a matching stack that still has room, or -1
	 */
	private int storeItemStack(ItemStack stack, InventoryPlayer inventory)
	{
		// A slot also matches only if func_77985_e is true for it, its damage equals the stack's
		// when func_77981_g is true, and func_77970_a holds for both stacks.
		for (int i = 0; i < inventory.field_70462_a.length; ++i)
		{
			if (inventory.field_70462_a[i] != null && inventory.field_70462_a[i].func_77973_b() == stack.func_77973_b() && inventory.field_70462_a[i].func_77985_e() && inventory.field_70462_a[i].field_77994_a < inventory.field_70462_a[i].func_77976_d() && inventory.field_70462_a[i].field_77994_a < inventory.func_70297_j_() && (!inventory.field_70462_a[i].func_77981_g() || inventory.field_70462_a[i].func_77952_i() == stack.func_77952_i()) && ItemStack.func_77970_a(inventory.field_70462_a[i], stack))
			{
				return i;
			}
		}

		return -1;
	}
}
