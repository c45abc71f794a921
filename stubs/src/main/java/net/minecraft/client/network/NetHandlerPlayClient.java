// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/**
 * The client's end of its connection to the server. The vanilla packets it sends wait in
 * outbound until the host hands them to the server (Packet.func_148833_a with the player's
 * server connection).
 */
public class NetHandlerPlayClient implements INetHandler
{
	/** Host side: the packets sent and not yet delivered. */
	public final List<Packet> outbound = new ArrayList<Packet>();

	/** addToSendQueue */
	public void func_147297_a(Packet packet)
	{
		outbound.add(packet);
	}
}
