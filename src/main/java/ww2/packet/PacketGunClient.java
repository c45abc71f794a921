/*
 * Carries one gun event from the server to the client it concerns, as four ints: id, pID, value
 * and value2. The handler ignores pID and acts on the local player and the stack returned by
 * func_71124_b(0). It either starts the client ticker's reload steps, sets the gun's fire mode, or
 * jolts the player's view.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.WWIIClientTicker;
import ww2.items.ItemGun;

/**
 * Server to client, about the receiving player's gun.
 * 0 = the reload was accepted, 1 = the fire mode is now value, 2 = a soldier's shot just missed.
 */
public class PacketGunClient implements IMessage
{
	private int id;
	/**
	 * Only id 1 reads value; value2 goes on the wire, but no case reads it.
	 */
	private int value, value2;
	private int pID;
	
	public PacketGunClient()
	{
		
	}
	
	/**
	 * Leaves value and value2 at zero, and they are still sent, because toBytes always writes all
	 * four ints.
	 */
	public PacketGunClient(EntityPlayer thePlayer, int msgId)
	{
		this.id = msgId;
		this.pID = thePlayer.func_145782_y();
	}
	
	public PacketGunClient(EntityPlayer thePlayer, int msgId, int value, int value2)
	{
		this(thePlayer, msgId);
		this.value = value;
		this.value2 = value2;
	}

	/**
	 * Reads in exactly the order toBytes writes, so changing one side without the other shifts
	 * every field.
	 */
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.value = buf.readInt();
		this.value2 = buf.readInt();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeInt(this.value);
		buf.writeInt(this.value2);
	}

	public static class Handler implements IMessageHandler<PacketGunClient, IMessage>
	{
		private static Random rand = new Random();
		
		@Override
		public IMessage onMessage(PacketGunClient message, MessageContext ctx)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if(player == null)
				return null;
			ItemStack stack = player.func_71124_b(0);
			if(message.id == 0)
			{
				// The server has started the reload on its copy of the gun; the ticker's reload
				// steps run while reloading is set.
				if(stack != null && stack.func_77973_b() instanceof ItemGun)
					WWIIClientTicker.reloading = true;
			}
			else if(message.id == 1)
			{
				// A gun with no tag data is skipped, so setMode never runs on a stack whose NBT is
				// not set up yet.
				if(stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
					((ItemGun)stack.func_77973_b()).setMode(stack, message.value);
			}
			else if(message.id == 2)
			{
				// A near miss makes the player flinch.
				player.field_70177_z += (rand.nextFloat() - 0.5F) * 3.0F;
				// nextFloat is in [0, 1), so each of the two fields moves by an amount in [-1.5,
				// 1.5).
				player.field_70125_A += (rand.nextFloat() - 0.5F) * 3.0F;
			}
			return null;
		}
	}
}
