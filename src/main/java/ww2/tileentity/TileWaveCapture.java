/*
 * On the server, once a second, counts attackers and defenders around the point, moves progress by
 * 5 and sets or clears captured at the ends, then saves and sends the new state when progress
 * changed. Clients get name, progress and captured through the description packet, whose tag comes
 * from the save method and is read back by the load method.
 */
package ww2.tileentity;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ww2.WW2Player;
import ww2.entity.EntityWW2Zombie;

/**
 * A point the players hold in the wave modes. Once a second, while zombies (and players turned
 * zombie) within RANGE outnumber the players there, progress rises by 5; otherwise it falls back
 * by 5. At 100 the point is lost, until the players bring progress back to 0.
 */
public class TileWaveCapture extends TileEntity
{
	public static final int RANGE = 5;

	public String name = "Base";
	/** 0 to 100. */
	public int progress = 0;
	public boolean captured = false;
	private int ticks = 0;

	@Override
	public void func_145845_h()
	{
		// Only the server counts, and only on every 20th update; the counter is incremented before
		// the test, so the first count comes on the 20th call.
		if (field_145850_b == null || field_145850_b.field_72995_K || ++ticks % 20 != 0)
		{
			return;
		}
		// The box runs from 5 blocks below the block's x and z to 6 above them, 11 blocks across,
		// and from 2 below to 3 above in height.
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_145851_c - RANGE, field_145848_d - 2, field_145849_e - RANGE, field_145851_c + RANGE + 1, field_145848_d + 3, field_145849_e + RANGE + 1);
		int attackers = field_145850_b.func_72872_a(EntityWW2Zombie.class, box).size();
		int defenders = 0;
		List players = field_145850_b.func_72872_a(EntityPlayer.class, box);
		for (int i = 0; i < players.size(); i++)
		{
			EntityPlayer player = (EntityPlayer) players.get(i);
			// Players with either of these two flags set count for neither side.
			if (player.field_70128_L || player.field_71075_bZ.field_75098_d)
			{
				continue;
			}
			// Side 3 players count with the zombies.
			if (WW2Player.get(player).side == 3)
			{
				attackers++;
			}
			else
			{
				defenders++;
			}
		}
		int prev = progress;
		// A tie favours the defenders: 2 against 2 lowers progress. Example: one attacker step
		// from 95 reaches 100 and sets captured, which then stays set through 95 down to 5 and
		// clears only at 0.
		if (attackers > defenders)
		{
			progress = Math.min(100, progress + 5);
		}
		else
		{
			progress = Math.max(0, progress - 5);
		}
		if (progress >= 100)
		{
			captured = true;
		}
		else if (progress == 0)
		{
			captured = false;
		}
		// The save and the block update run only on a change, so an idle point sends nothing.
		if (progress != prev)
		{
			func_70296_d();
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		name = tag.func_74779_i("Name");
		progress = tag.func_74762_e("Progress");
		captured = tag.func_74767_n("Captured");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74778_a("Name", name);
		tag.func_74768_a("Progress", progress);
		tag.func_74757_a("Captured", captured);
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
