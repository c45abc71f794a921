/*
 * Sends one int screen id from server to client, where the handler reads it back in the same
 * single-int layout and either clears the current screen for -1 or opens the mod's screen with
 * that id for the local player at coordinates 0, 0, 0.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

import ww2.WWII;

/**
 * Server to client: opens the mod's screen with this id (see GuiHandler); -1 closes the open
 * screen.
 */
public class PacketOpenGuiClient implements IMessage
{
	private int id;
	
	public PacketOpenGuiClient()
	{
		
	}
	
	public PacketOpenGuiClient(int guiId)
	{
		this.id = guiId;
	}

	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
	}

	public static class Handler implements IMessageHandler<PacketOpenGuiClient, IMessage>
	{
		@Override
		public IMessage onMessage(PacketOpenGuiClient message, MessageContext ctx)
		{
			Minecraft mc = Minecraft.func_71410_x();
			// -1 is tested before the player null check, so closing works even with no local
			// player.
			if(message.id == -1)
				mc.func_147108_a(null);
			else if(mc.field_71439_g != null)
				mc.field_71439_g.openGui(WWII.instance, message.id, mc.field_71439_g.field_70170_p, 0, 0, 0);
			return null;
		}
	}
}
