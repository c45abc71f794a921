/*
 * Snapshots a player's WW2Player on the server, including the off-hand gun stack, and applies it
 * to the matching player in the receiving client's world. fromBytes reads the ten fixed fields in
 * the order toBytes writes them, then the gun as an NBT compound through PacketBuffer, where a
 * null compound stands for no gun. Side, blood, money, kills and arms level always follow the
 * server, for the client's own player too.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

import ww2.WW2Player;

/**
 * Server to client: one player's WW2Player data. The receiving client keeps its own stance,
 * bipod, killing pose and dual wielding for its own player, since it decides those itself.
 */
public class PacketWW2PlayerClient implements IMessage
{
	private int pID;
	private int side;
	private int stance;
	private int bipodOut;
	private boolean killing;
	private boolean dualWield;
	private ItemStack dualWieldGun;
	private float blood;
	private int money;
	private int kills;
	private int armsLevel;
	
	public PacketWW2PlayerClient()
	{
		
	}
	
	/**
	 * The stance and player-state handlers build this to broadcast after a change. With no
	 * WW2Player, every field stays zero or false and the gun stays null.
	 */
	public PacketWW2PlayerClient(EntityPlayer thePlayer)
	{
		this.pID = thePlayer.func_145782_y();
		WW2Player wwp = WW2Player.get(thePlayer);
		if(wwp != null)
		{
			this.side = wwp.side;
			this.stance = wwp.stance;
			this.bipodOut = wwp.bipodOut;
			this.killing = wwp.killing;
			this.dualWield = wwp.dualWield;
			this.dualWieldGun = wwp.dualWieldGun;
			this.blood = wwp.blood;
			this.money = wwp.money;
			this.kills = wwp.kills;
			this.armsLevel = wwp.armsLevel;
		}
	}

	public void fromBytes(ByteBuf buf)
	{
		this.pID = buf.readInt();
		this.side = buf.readInt();
		this.stance = buf.readInt();
		this.bipodOut = buf.readInt();
		this.killing = buf.readBoolean();
		this.dualWield = buf.readBoolean();
		this.blood = buf.readFloat();
		this.money = buf.readInt();
		this.kills = buf.readInt();
		this.armsLevel = buf.readInt();
		try
		{
			NBTTagCompound tag = new PacketBuffer(buf).func_150793_b();
			// A null tag, written for a player with no off-hand gun, gives a null stack.
			this.dualWieldGun = tag == null ? null : ItemStack.func_77949_a(tag);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.pID);
		buf.writeInt(this.side);
		buf.writeInt(this.stance);
		buf.writeInt(this.bipodOut);
		buf.writeBoolean(this.killing);
		buf.writeBoolean(this.dualWield);
		buf.writeFloat(this.blood);
		buf.writeInt(this.money);
		buf.writeInt(this.kills);
		buf.writeInt(this.armsLevel);
		try
		{
			new PacketBuffer(buf).func_150786_a(this.dualWieldGun == null ? null : this.dualWieldGun.func_77955_b(new NBTTagCompound()));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public static class Handler implements IMessageHandler<PacketWW2PlayerClient, IMessage>
	{
		@Override
		public IMessage onMessage(PacketWW2PlayerClient message, MessageContext ctx)
		{
			Minecraft mc = Minecraft.func_71410_x();
			if(mc.field_71441_e == null || mc.field_71439_g == null)
				return null;
			// The local player is matched directly, and any other id is looked up among the
			// world's entities. An id that resolves to nothing or to a non-player is dropped.
			boolean own = mc.field_71439_g.func_145782_y() == message.pID;
			Entity entity = own ? mc.field_71439_g : mc.field_71441_e.func_73045_a(message.pID);
			if(!(entity instanceof EntityPlayer))
				return null;
			WW2Player wwp = WW2Player.get((EntityPlayer)entity);
			if(wwp == null)
				return null;
			wwp.side = message.side;
			wwp.blood = message.blood;
			wwp.money = message.money;
			wwp.kills = message.kills;
			wwp.armsLevel = message.armsLevel;
			if(!own)
			{
				wwp.setStance(message.stance);
				wwp.setBipod(message.bipodOut);
				wwp.killing = message.killing;
				wwp.dualWield = message.dualWield;
				wwp.dualWieldGun = message.dualWieldGun;
			}
			return null;
		}
	}
}
