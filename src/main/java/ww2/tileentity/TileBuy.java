package ww2.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import ww2.WW2Player;

/**
 * A station where a player buys an item with the money he has earned.
 */
public class TileBuy extends TileEntity
{
	/** The item for sale, or null. */
	public ItemStack item;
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
		item = tag.func_74764_b("Item") ? ItemStack.func_77949_a(tag.func_74775_l("Item")) : null;
		price = tag.func_74762_e("Price");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		if (item != null)
		{
			tag.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
		}
		tag.func_74768_a("Price", price);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}
}
