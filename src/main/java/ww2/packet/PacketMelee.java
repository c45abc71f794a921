/*
 * Routes a client's melee input to the server-side item logic for the stack the sender holds. The
 * packet carries only id and pID. The handler ignores pID, reads func_71124_b(0) of the
 * connection's player, and stops when that stack is null.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;

/**
 * Client to server, about the held item. 1 = a melee stroke lands: a gun's bayonet or butt
 * strike, or the melee weapon's blow; 2 = fit the held bayonet to the gun beside it, or take it
 * off.
 */
public class PacketMelee implements IMessage
{
	private int id;
	private EntityPlayer player;
	private int pID;
	
	public PacketMelee()
	{
		
	}
	
	public PacketMelee(EntityPlayer thePlayer, int msgId)
	{
		player = thePlayer;
		this.id = msgId;
		this.pID = player.func_145782_y();
	}

	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
	}

	public static class Handler implements IMessageHandler<PacketMelee, IMessage>
	{
		@Override
		public IMessage onMessage(PacketMelee message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender == null)
				return null;
			message.player = sender;
			ItemStack stack = sender.func_71124_b(0);
			if(stack == null)
				return null;
			if(message.id == 1)
			{
				// A gun with no tag data never reaches bayonet; that stack gets strike only if its
				// item is also an ItemMelee.
				if(stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
					((ItemGun)stack.func_77973_b()).bayonet(sender, stack);
				else if(stack.func_77973_b() instanceof ItemMelee)
					((ItemMelee)stack.func_77973_b()).strike(sender, stack);
			}
			else if(message.id == 2)
			{
				// Items other than an ItemBayonet ignore id 2, and ids other than 1 and 2 do
				// nothing.
				if(stack.func_77973_b() instanceof ItemBayonet)
					((ItemBayonet)stack.func_77973_b()).fit(sender, stack);
			}
			return null;
		}
	}
}
