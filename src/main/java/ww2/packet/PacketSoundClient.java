/*
 * Carries a sound's name, position, pitch and shot details from server to client, and the handler
 * plays it in the client world at that spot. fromBytes reads the fields in exactly the order
 * toBytes writes them: the name first in PacketSound's string layout, the shooter's entity id
 * last. For gun sounds the handler skips the shooter's own client and raises the volume with
 * distance, so the shot is heard beyond the usual range.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Server to client: plays a sound at x, y, z with its pitch. A gun sound is loud enough to carry
 * to every client it was sent to; the shooter's own client has already played it.
 */
public class PacketSoundClient implements IMessage
{
	public String name = "";
	public boolean gunSound;
	public double x, y, z;
	public float pitch = 1.0F;
	public float light;
	/** The shot came from the dual-wield gun. */
	public boolean dw;
	/** Rounds left in the gun after the shot. */
	public int am;
	/**
	 * Stays -1 when no shooter is given. It is compared against the receiving client's own player
	 * id only for gun sounds.
	 */
	private int pID = -1;
	
	public PacketSoundClient()
	{
		
	}
	
	/**
	 * source, when given, sets x, y and z; shooter is the player whose client already played the
	 * sound.
	 */
	public PacketSoundClient(String soundName, Entity source, EntityPlayer shooter, float light)
	{
		this.name = soundName;
		this.light = light;
		if(source != null)
		{
			this.x = source.field_70165_t;
			this.y = source.field_70163_u;
			this.z = source.field_70161_v;
		}
		if(shooter != null)
			this.pID = shooter.func_145782_y();
	}

	public void fromBytes(ByteBuf buf)
	{
		this.name = PacketSound.readString(buf);
		this.gunSound = buf.readBoolean();
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.pitch = buf.readFloat();
		this.light = buf.readFloat();
		this.dw = buf.readBoolean();
		this.am = buf.readInt();
		this.pID = buf.readInt();
	}

	public void toBytes(ByteBuf buf)
	{
		PacketSound.writeString(buf, this.name);
		buf.writeBoolean(this.gunSound);
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		buf.writeFloat(this.pitch);
		buf.writeFloat(this.light);
		buf.writeBoolean(this.dw);
		buf.writeInt(this.am);
		buf.writeInt(this.pID);
	}

	public static class Handler implements IMessageHandler<PacketSoundClient, IMessage>
	{
		@Override
		public IMessage onMessage(PacketSoundClient message, MessageContext ctx)
		{
			Minecraft mc = Minecraft.func_71410_x();
			if(mc.field_71441_e == null || mc.field_71439_g == null || message.name == null || message.name.isEmpty())
				return null;
			if(message.gunSound && message.pID == mc.field_71439_g.func_145782_y())
				return null;
			float volume = 1.0F;
			if(message.gunSound)
			{
				// The sound fades over 16 blocks per unit of volume, so it is scaled to reach this
				// client.
				double dx = mc.field_71439_g.field_70165_t - message.x;
				double dy = mc.field_71439_g.field_70163_u - message.y;
				double dz = mc.field_71439_g.field_70161_v - message.z;
				// A shot 48 blocks away gets volume 48 / 16 + 1 = 4, and one at 0 blocks gets 1.
				// Math.max keeps the volume at least 1.
				volume = Math.max(1.0F, (float)Math.sqrt(dx * dx + dy * dy + dz * dz) / 16.0F + 1.0F);
			}
			mc.field_71441_e.func_72980_b(message.x, message.y, message.z, message.name, volume, message.pitch, false);
			return null;
		}
	}
}
