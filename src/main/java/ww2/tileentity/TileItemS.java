/*
 * Holds the shown item and its rotation and saves them under "Item" and "Rotation". The
 * description packet carries a full save, and the receiving side reads it back through the load
 * method, so both sides hold the same item and facing. A subclass that extends save and load, as
 * TileBuy does, extends the packet too.
 */
package ww2.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * A stand showing an item.
 */
public class TileItemS extends TileEntity
{
	/** The item on show, or null. */
	public ItemStack item;
	/** Which way the item faces, 0 to 3 in quarter turns. */
	public int rotation = 0;

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// With no "Item" key the item becomes null, so a stand saved empty loads empty.
		item = tag.func_74764_b("Item") ? ItemStack.func_77949_a(tag.func_74775_l("Item")) : null;
		rotation = tag.func_74762_e("Rotation");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		if (item != null)
		{
			tag.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
		}
		tag.func_74768_a("Rotation", rotation);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The tag is built by the save method, so every field a subclass saves also reaches the
		// client.
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}
}
