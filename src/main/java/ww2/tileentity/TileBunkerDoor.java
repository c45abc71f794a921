/*
 * Keeps a door's health and locked flag, saving them to NBT and syncing them to clients through an
 * update packet read back by the same load method. Each tick it reads the block's metadata and
 * shuts an open door after a countdown that is never saved.
 */
package ww2.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileBunkerDoor extends TileEntity
{
	public int health = 2;
	public boolean locked = false;
	public int closeTime = 0;

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		health = tag.func_74762_e("health");
		locked = tag.func_74767_n("locked");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("health", health);
		tag.func_74757_a("locked", locked);
	}

	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 4, tag);
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		// Metadata of 8 or more is skipped, so only values 0 to 7 are timed.
		if (md >= 8)
		{
			return;
		}
		// Values 0 to 3 count as closed and 4 to 7 as open; closing subtracts 4, so 6 becomes 2.
		boolean closed = md <= 3;
		if (!closed && closeTime == 0)
		{
			closeTime = 20; // set an auto-close door after 1 second
		}

		if (closeTime > 0 && closed)
		{
			closeTime = 0;
		}

		// Starting from 20, the counter reaches 1 here on the twentieth tick after the door is
		// first seen open.
		if (closeTime == 1)
		{
			closeTime = 0;
			field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, md - 4, 2);
			field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d + 1, field_145849_e);
			field_145850_b.func_72926_e(1003, field_145851_c, field_145848_d, field_145849_e, 0);
		}

		if (closeTime > 0)
		{
			closeTime--;
		}
	}
}
