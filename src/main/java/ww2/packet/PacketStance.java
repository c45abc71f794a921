/*
 * The client sends its chosen stance. The server applies it to the WW2Player of the connection's
 * own player, not the one the payload id names. It then broadcasts that player's whole state to
 * every client as a PacketWW2PlayerClient, so other clients see the new stance.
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
 * Client to server: the player's stance, 0 standing, 1 prone, 2 crouching; 3 resets to
 * standing. The server player's hitbox follows it in WWIIServerTicker.onPlayerTick.
 */
public class PacketStance implements IMessage
{
	private int stance;
	private EntityPlayer player;
	private int pID;
	
	public PacketStance()
	{
		
	}
	
	public PacketStance(EntityPlayer thePlayer, int stance)
	{
		player = thePlayer;
		this.stance = stance;
		this.pID = player.func_145782_y();
	}

	public void fromBytes(ByteBuf buf)
	{
		this.stance = buf.readInt();
		this.pID = buf.readInt();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.stance);
		buf.writeInt(this.pID);
	}

	public static class Handler implements IMessageHandler<PacketStance, IMessage>
	{
		@Override
		public IMessage onMessage(PacketStance message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender != null)
			{
				message.player = sender;
				WW2Player wwp = WW2Player.get(sender);
				if(wwp != null)
				{
					// Only 1 and 2 pass through unchanged, and every other value becomes 0, so 3
					// gives 0 and an unknown 5 gives 0 as well.
					wwp.setStance(message.stance == 1 || message.stance == 2 ? message.stance : 0);
					WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(sender));
				}
			}
			return null;
		}
	}
}
