// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Where a message arrived: the receiving side and its connection (on the server: the sender's).
 */
public class MessageContext
{
	public final INetHandler netHandler;
	public final Side side;

	public MessageContext(INetHandler netHandler, Side side)
	{
		this.netHandler = netHandler;
		this.side = side;
	}

	/**
	 * Forge also has getClientHandler, which this stub lacks.
	 */
	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer) netHandler;
	}
}
