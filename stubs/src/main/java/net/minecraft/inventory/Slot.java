// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * One slot of a container: a slot of an inventory shown at a position of the screen.
 */
public class Slot
{
	private final int field_75225_a;
	/** inventory */
	public final IInventory field_75224_c;
	/** slotNumber: the index in the container */
	public int field_75222_d;
	/** xDisplayPosition, yDisplayPosition */
	public int field_75223_e;
	public int field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		field_75224_c = inventory;
		field_75225_a = index;
		field_75223_e = x;
		field_75221_f = y;
	}

	/** onPickupFromSlot */
	public void func_82870_a(EntityPlayer player, ItemStack stack)
	{
		func_75218_e();
	}

	/** isItemValid */
	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	/** getStack */
	public ItemStack func_75211_c()
	{
		return field_75224_c.func_70301_a(field_75225_a);
	}

	/** getHasStack */
	public boolean func_75216_d()
	{
		return func_75211_c() != null;
	}

	/** putStack */
	public void func_75215_d(ItemStack stack)
	{
		field_75224_c.func_70299_a(field_75225_a, stack);
		func_75218_e();
	}

	/** onSlotChanged */
	public void func_75218_e()
	{
		field_75224_c.func_70296_d();
	}

	/** getSlotStackLimit */
	public int func_75219_a()
	{
		return field_75224_c.func_70297_j_();
	}

	/** decrStackSize */
	public ItemStack func_75209_a(int count)
	{
		return field_75224_c.func_70298_a(field_75225_a, count);
	}

	/** isSlotInInventory */
	public boolean func_75217_a(IInventory inventory, int index)
	{
		return inventory == field_75224_c && index == field_75225_a;
	}

	/** canTakeStack */
	public boolean func_82869_a(EntityPlayer player)
	{
		return true;
	}

	/** Forge: the slot's index in its inventory */
	public int getSlotIndex()
	{
		return field_75225_a;
	}
}
