/*
 * The client fills this from its own WW2Player and sends it. The server copies the values onto the
 * connection's player, ignoring the id in the payload, then broadcasts that player's full state to
 * every client as a PacketWW2PlayerClient. The full flag, written right after the id, decides
 * whether fromBytes reads the two trailing booleans, so writer and reader always agree on the
 * layout.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ww2.WW2Player;
import ww2.WWII;

/**
 * Client to server: what the client decides about its own player. The plain form carries the
 * stance, the bipod and blood; the (player, true) form also carries the killing pose and dual
 * wielding. The server passes the result on to every client.
 */
public class PacketWW2Player implements IMessage
{
	private EntityPlayer player;
	private boolean full;
	private int stance;
	private int bipodOut;
	private float blood;
	private boolean killing;
	private boolean dualWield;
	private int pID;
	
	public PacketWW2Player()
	{
		
	}
	
	/**
	 * With no WW2Player, every value stays zero or false.
	 */
	public PacketWW2Player(EntityPlayer thePlayer)
	{
		player = thePlayer;
		this.pID = player.func_145782_y();
		WW2Player wwp = WW2Player.get(player);
		if(wwp != null)
		{
			this.stance = wwp.stance;
			this.bipodOut = wwp.bipodOut;
			this.blood = wwp.blood;
			this.killing = wwp.killing;
			this.dualWield = wwp.dualWield;
		}
	}
	
	public PacketWW2Player(EntityPlayer thePlayer, boolean full)
	{
		this(thePlayer);
		this.full = full;
	}

	public void fromBytes(ByteBuf buf)
	{
		this.pID = buf.readInt();
		this.full = buf.readBoolean();
		this.stance = buf.readInt();
		this.bipodOut = buf.readInt();
		this.blood = buf.readFloat();
		if(this.full)
		{
			this.killing = buf.readBoolean();
			this.dualWield = buf.readBoolean();
		}
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.pID);
		buf.writeBoolean(this.full);
		buf.writeInt(this.stance);
		buf.writeInt(this.bipodOut);
		buf.writeFloat(this.blood);
		if(this.full)
		{
			buf.writeBoolean(this.killing);
			buf.writeBoolean(this.dualWield);
		}
	}

	public static class Handler implements IMessageHandler<PacketWW2Player, IMessage>
	{
		@Override
		public IMessage onMessage(PacketWW2Player message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender == null)
				return null;
			message.player = sender;
			WW2Player wwp = WW2Player.get(sender);
			if(wwp == null)
				return null;
			// Unlike the PacketStance handler, this passes the stance to setStance as sent,
			// without mapping it onto 0, 1 or 2.
			wwp.setStance(message.stance);
			wwp.setBipod(message.bipodOut);
			wwp.blood = message.blood;
			if(message.full)
			{
				wwp.killing = message.killing;
				wwp.dualWield = message.dualWield;
				// The off-hand gun is the stack in the slot after the selected one.
				int slot = sender.field_71071_by.field_70461_c + 1;
				// The slot must be below the count the inventory reports. If that count is 36 and
				// slot 35 is selected, slot becomes 36 and dualWieldGun is set to null instead of
				// being read out of range. When not dual wielding it is always null.
				wwp.dualWieldGun = message.dualWield && slot < sender.field_71071_by.func_70302_i_() ? sender.field_71071_by.func_70301_a(slot) : null;
			}
			WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(sender));
			return null;
		}
	}
}
