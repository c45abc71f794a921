/*
 * Takes a player off mounted guns on the server. For id 1 it walks every loaded entity in the
 * sender's world and dismounts each EntityMachineGun whose gunner is the sender. It then empties
 * each inventory slot holding an ItemGun tagged mgItem. For id 3 it looks up one entity by value
 * and dismounts it only if the sender mans it. pID is written, but the handler goes by the
 * connection's player.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;

/**
 * Client to server, about a mounted gun (manned by right-clicking it, EntityMachineGun). 1 = the
 * player is off every gun: the gun he mans is freed and his "mgItem" guns are taken away; 3 = he
 * leaves the gun whose entity id is value. The "mgItem" gun itself fires as any gun does
 * (PacketGunServer).
 */
public class PacketMGServer implements IMessage
{
	private int id;
	private EntityPlayer player;
	private int value;
	private int pID;
	
	public PacketMGServer()
	{
		
	}
	
	public PacketMGServer(EntityPlayer thePlayer, int msgId)
	{
		player = thePlayer;
		this.id = msgId;
		this.pID = player.func_145782_y();
	}
	
	public PacketMGServer(EntityPlayer thePlayer, int msgId, int value)
	{
		this(thePlayer, msgId);
		this.value = value;
	}

	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		// value is always on the wire, and is zero when the two-argument constructor built the
		// packet.
		this.value = buf.readInt();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeInt(this.value);
	}

	public static class Handler implements IMessageHandler<PacketMGServer, IMessage>
	{
		@Override
		public IMessage onMessage(PacketMGServer message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender == null)
				return null;
			message.player = sender;
			if(message.id == 1)
			{
				// Dismounting first puts the rounds left back into the gun.
				for(int i = 0; i < sender.field_70170_p.field_72996_f.size(); i++)
				{
					Entity e = (Entity)sender.field_70170_p.field_72996_f.get(i);
					// The gunner test means a player can never free a gun that someone else is
					// manning.
					if(e instanceof EntityMachineGun && ((EntityMachineGun)e).gunner == sender)
						((EntityMachineGun)e).dismount();
				}
				// A slot is emptied only if its stack has tag data with mgItem true; ordinary guns
				// and guns without NBT stay.
				for(int i = 0; i < sender.field_71071_by.func_70302_i_(); i++)
				{
					ItemStack s = sender.field_71071_by.func_70301_a(i);
					if(s != null && s.func_77973_b() instanceof ItemGun && s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem"))
						sender.field_71071_by.func_70299_a(i, null);
				}
			}
			else if(message.id == 3)
			{
				// An unknown id or an entity that is not a mounted gun fails the instanceof test,
				// so nothing happens.
				Entity e = sender.field_70170_p.func_73045_a(message.value);
				if(e instanceof EntityMachineGun && ((EntityMachineGun)e).gunner == sender)
					((EntityMachineGun)e).dismount();
			}
			return null;
		}
	}
}
