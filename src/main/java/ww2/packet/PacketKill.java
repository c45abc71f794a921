/*
 * Lets a client tell the server about its own player's death or killing pose. The handler always
 * acts on the connection's player, not on pID. Every death goes through kill, which does nothing
 * when the player is already dead or has no health left. Only id 1 carries an extra boolean, so
 * fromBytes and toBytes must branch the same way.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;

/**
 * Client to server: the player's deaths that the client decides on.
 * 0 = the self-kill shot, 1 = the killing pose flag (flag), 2 = the zombie infection ran out or a
 * zombie killed the player, 4 = bled out while dying, 5 = too far outside the battlefield.
 */
public class PacketKill implements IMessage
{
	private int id;
	/**
	 * Set by the sending constructor and by the handler on the server, but never serialised.
	 */
	private EntityPlayer player;
	private boolean flag;
	private int pID;
	
	public PacketKill()
	{
		
	}
	
	public PacketKill(EntityPlayer thePlayer, int msgId)
	{
		player = thePlayer;
		this.id = msgId;
		this.pID = player.func_145782_y();
	}
	
	public PacketKill(EntityPlayer thePlayer, int msgId, boolean flag)
	{
		this(thePlayer, msgId);
		this.flag = flag;
	}

	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		// The flag is read only for id 1, mirroring toBytes; any other id ends after two ints.
		if(this.id == 1)
		{
			this.flag = buf.readBoolean();
		}
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		if(this.id == 1)
		{
			buf.writeBoolean(this.flag);
		}
	}

	public static class Handler implements IMessageHandler<PacketKill, IMessage>
	{
		private void kill(EntityPlayer player, DamageSource source)
		{
			if(!player.field_70128_L && player.func_110143_aJ() > 0.0F)
			{
				// field_70172_ad is zeroed before the 1000-point hit, so the kill does not depend
				// on what it held before.
				player.field_70172_ad = 0;
				player.func_70097_a(source, 1000.0F);
			}
		}
		
		@Override
		public IMessage onMessage(PacketKill message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender == null)
				return null;
			message.player = sender;
			WW2Player wwp = WW2Player.get(sender);
			if(message.id == 0)
			{
				// The client already spent the round; creative players never send this.
				if(wwp != null)
					wwp.killing = false;
				kill(sender, DamageSource.field_76377_j);
			}
			else if(message.id == 1)
			{
				if(wwp != null)
					wwp.killing = message.flag;
				ItemStack stack = sender.func_71124_b(0);
				if(stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
					stack.field_77990_d.func_74757_a("killing", message.flag);
				// Every client gets the sender's new state so the pose change shows for everyone.
				WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(sender));
			}
			else if(message.id == 2)
			{
				// In Zombie Survival an infected player is out (side 3); anywhere else the
				// infection kills.
				if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
				{
					// The side check makes a repeat infection packet change nothing and send
					// nothing.
					if(wwp != null && wwp.side != 3)
					{
						wwp.side = 3;
						WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(sender));
					}
				}
				else
					kill(sender, DamageSource.field_76377_j);
			}
			else if(message.id == 4)
			{
				kill(sender, WWII.bled);
			}
			else if(message.id == 5)
			{
				// Skipped when field_75098_d of the sender's field_71075_bZ is set; id 3 and any
				// other unlisted id do nothing.
				if(!sender.field_71075_bZ.field_75098_d)
					kill(sender, DamageSource.field_76380_i);
			}
			return null;
		}
	}
}
