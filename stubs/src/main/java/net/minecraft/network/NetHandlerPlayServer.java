// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * The server's end of a player's connection. The vanilla packets it sends wait in outbound until
 * the host hands them to the client (Packet.func_148833_a with the client's connection).
 */
public class NetHandlerPlayServer implements INetHandler
{
	/** playerEntity */
	public EntityPlayerMP field_147369_b;
	/** Host side: the packets sent and not yet delivered. */
	public final List<Packet> outbound = new ArrayList<Packet>();

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player)
	{
		field_147369_b = player;
		player.field_71135_a = this;
	}

	/** sendPacket */
	public void func_147359_a(Packet packet)
	{
		outbound.add(packet);
	}
}
