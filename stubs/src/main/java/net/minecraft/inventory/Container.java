// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The slots a player works with while a container screen is open (a block's inventory plus the player's).
 */
public abstract class Container
{
	/** inventoryItemStacks: the stacks as last seen, per slot */
	public List field_75153_a = new ArrayList();
	/** inventorySlots */
	public List field_75151_b = new ArrayList();
	/** windowId */
	public int field_75152_c;

	/** addSlotToContainer */
	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	/** getInventory: a copy of every slot's stack */
	public List func_75138_a()
	{
		List list = new ArrayList();
		for (Object o : field_75151_b)
		{
			list.add(((Slot)o).func_75211_c());
		}
		return list;
	}

	/** detectAndSendChanges: remembers the slots' stacks (there are no listeners to send them to) */
	public void func_75142_b()
	{
		for (int i = 0; i < field_75151_b.size(); i++)
		{
			ItemStack now = ((Slot)field_75151_b.get(i)).func_75211_c();
			ItemStack seen = (ItemStack)field_75153_a.get(i);
			if (!ItemStack.func_77989_b(seen, now))
			{
				field_75153_a.set(i, now == null ? null : now.func_77946_l());
			}
		}
	}

	/** getSlotFromInventory */
	public Slot func_75147_a(IInventory inventory, int index)
	{
		for (Object o : field_75151_b)
		{
			Slot slot = (Slot)o;
			if (slot.func_75217_a(inventory, index))
			{
				return slot;
			}
		}
		return null;
	}

	/** getSlot */
	public Slot func_75139_a(int index)
	{
		return (Slot)field_75151_b.get(index);
	}

	/** transferStackInSlot (shift click): moves nothing unless a container does it */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	/** onContainerClosed */
	public void func_75134_a(EntityPlayer player)
	{
	}

	/** onCraftMatrixChanged */
	public void func_75130_a(IInventory inventory)
	{
		func_75142_b();
	}

	/** putStackInSlot */
	public void func_75141_a(int index, ItemStack stack)
	{
		func_75139_a(index).func_75215_d(stack);
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * mergeItemStack: moves as much of the stack as fits into slots start (inclusive) to end (exclusive), first
	 * onto matching stacks, then into empty slots; backwards when asked. True when anything moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards)
	{
		boolean moved = false;
		if (stack.func_77985_e())
		{
			for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
			{
				Slot slot = func_75139_a(backwards ? end - 1 - n : start + n);
				ItemStack there = slot.func_75211_c();
				if (there != null && there.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == there.func_77960_j()) && ItemStack.func_77970_a(stack, there))
				{
					int room = Math.min(stack.func_77976_d(), slot.func_75219_a()) - there.field_77994_a;
					int move = Math.min(room, stack.field_77994_a);
					if (move > 0)
					{
						there.field_77994_a += move;
						stack.field_77994_a -= move;
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
		{
			Slot slot = func_75139_a(backwards ? end - 1 - n : start + n);
			if (slot.func_75211_c() == null && slot.func_75214_a(stack))
			{
				int move = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.func_75219_a()));
				ItemStack put = stack.func_77946_l();
				put.field_77994_a = move;
				stack.field_77994_a -= move;
				slot.func_75215_d(put);
				moved = true;
			}
		}
		return moved;
	}
}
