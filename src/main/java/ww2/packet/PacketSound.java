/*
 * A client sends a sound name, and the server relays it to every client within 16 blocks in the
 * sender's dimension as a PacketSoundClient. The server takes the source from the connection's own
 * player and never reads the id in the payload. writeString and readString are the length-prefixed
 * UTF-8 string layout that the other packets in this package reuse.
 */
package ww2.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ww2.WWII;

/**
 * Client to server: plays a named sound at the sending player for every client near enough to
 * hear it, the sender included.
 */
public class PacketSound implements IMessage
{
	static final Charset UTF8 = Charset.forName("UTF-8");
	
	private EntityPlayer player;
	private String sound = "";
	private int pID;
	
	public PacketSound()
	{
		
	}
	
	public PacketSound(String soundName, EntityPlayer thePlayer)
	{
		player = thePlayer;
		this.sound = soundName;
		this.pID = player.func_145782_y();
	}

	public void fromBytes(ByteBuf buf)
	{
		this.pID = buf.readInt();
		this.sound = readString(buf);
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.pID);
		writeString(buf, this.sound);
	}
	
	/**
	 * Writes a four-byte byte count and then the UTF-8 bytes, so "abc" takes 4 + 3 = 7 bytes. A
	 * null is sent as an empty string and reads back as "", never null.
	 */
	static void writeString(ByteBuf buf, String s)
	{
		byte[] bytes = (s == null ? "" : s).getBytes(UTF8);
		buf.writeInt(bytes.length);
		buf.writeBytes(bytes);
	}
	
	static String readString(ByteBuf buf)
	{
		byte[] bytes = new byte[buf.readInt()];
		buf.readBytes(bytes);
		return new String(bytes, UTF8);
	}

	public static class Handler implements IMessageHandler<PacketSound, IMessage>
	{
		@Override
		public IMessage onMessage(PacketSound message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender != null && message.sound != null && !message.sound.isEmpty())
			{
				message.player = sender;
				// The sender is both the source of x, y and z and the shooter. gunSound stays
				// false, so every client in range plays it at volume 1, the sender's own client
				// included.
				PacketSoundClient sound = new PacketSoundClient(message.sound, sender, sender, 0F);
				WWII.ww2Channel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(sender.field_71093_bK, sender.field_70165_t, sender.field_70163_u, sender.field_70161_v, 16.0D));
			}
			return null;
		}
	}
}
