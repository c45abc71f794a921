/*
 * Adds a price to the shown-item stand and stores it under "Price" beside the stand's own data;
 * calling the superclass first keeps the item and rotation in the same tag.
 */
package ww2.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A station where a player buys the item it shows with the money he has earned.
 */
public class TileBuy extends TileItemS
{
	public int price = 0;

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		price = tag.func_74762_e("Price");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("Price", price);
	}
}
