/*
 * Carries any subset of the three data blocks. Writing loops over kinds and, for each one, sets
 * WWIIDataHandler.type, baseCount and classCount before calling sendWW2DataPacket, then resets
 * them to 0. Reading takes only the number of blocks and keeps the rest of the buffer, which the
 * handler hands to readPacket once per block. The kind values themselves are not sent; the
 * receiver learns only how many blocks follow.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ww2.WWII;

/**
 * Server to client: the map's game data in WWIIDataHandler's blocks, 0 = the settings with the
 * lives (scores), 1 = the bases with their progress, 2 = the classes. Built with send set, it sends
 * itself at once, to target or, with no target, to every player.
 */
public class DataRecieveClient implements IMessage
{
	private int[] kinds = new int[0];
	private ByteBuf data;
	
	public DataRecieveClient()
	{
		
	}
	
	/**
	 * All three blocks.
	 */
	public DataRecieveClient(boolean send, EntityPlayer target)
	{
		this(send, target, new int[]{0, 1, 2});
	}
	
	/**
	 * One block: kind 0, 1 or 2.
	 */
	public DataRecieveClient(boolean send, EntityPlayer target, int kind)
	{
		this(send, target, new int[]{kind});
	}
	
	private DataRecieveClient(boolean send, EntityPlayer target, int[] kinds)
	{
		// kinds is set before sending, because toBytes reads it while the message is written.
		this.kinds = kinds;
		if(send)
		{
			// A target that is neither a server player nor null sends nothing.
			if(target instanceof EntityPlayerMP)
				WWII.ww2Channel.sendTo(this, (EntityPlayerMP)target);
			else if(target == null)
				WWII.ww2Channel.sendToAll(this);
		}
	}

	public void fromBytes(ByteBuf buf)
	{
		this.kinds = new int[buf.readInt()];
		// The rest of the buffer is copied into a new buffer kept for the handler.
		this.data = buf.readBytes(buf.readableBytes());
	}

	/**
	 * Each block is written by WWIIDataHandler.sendWW2DataPacket from the data as it is now.
	 */
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.kinds.length);
		for(int kind : this.kinds)
		{
			WWIIDataHandler.type = kind;
			WWIIDataHandler.baseCount = WWIIDataHandler.bases.size();
			WWIIDataHandler.classCount = WWIIDataHandler.classes.size();
			WWIIDataHandler.sendWW2DataPacket(buf);
		}
		// The statics are set back to 0 after writing, so the counts set for this message do not
		// remain in them.
		WWIIDataHandler.type = 0;
		WWIIDataHandler.baseCount = 0;
		WWIIDataHandler.classCount = 0;
	}

	public static class Handler implements IMessageHandler<DataRecieveClient, IMessage>
	{
		@Override
		public IMessage onMessage(DataRecieveClient message, MessageContext ctx)
		{
			// With the server in this process the data is already here, and an older copy must
			// not overwrite it.
			if(MinecraftServer.func_71276_C() != null || message.data == null)
				return null;
			// readPacket runs once per block sent, in the order the blocks were written.
			for(int i = 0; i < message.kinds.length; i++)
				WWIIDataHandler.readPacket(message.data);
			return null;
		}
	}
}
