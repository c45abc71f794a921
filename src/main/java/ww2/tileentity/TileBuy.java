package ww2.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ww2.WW2Player;

/**
 * A station where a player buys the item it shows with the money he has earned.
 */
public class TileBuy extends TileItemS
{
	public int price = 0;

	/**
	 * Server side. Takes the price from the player's money and gives him a copy of the item;
	 * false, changing nothing, when he cannot pay or nothing is for sale.
	 */
	public boolean buy(EntityPlayer player)
	{
		WW2Player wwp = WW2Player.get(player);
		if (item == null || wwp.getMoney() < price)
		{
			return false;
		}
		wwp.setMoney(wwp.getMoney() - price);
		ItemStack bought = item.func_77946_l();
		if (!player.field_71071_by.func_70441_a(bought) && bought.field_77994_a > 0)
		{
			player.func_70099_a(bought, 0.5F);
		}
		return true;
	}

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
