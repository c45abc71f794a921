// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * The server's end of a player's connection.
 */
public class NetHandlerPlayServer implements INetHandler
{
	/** playerEntity */
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player)
	{
		field_147369_b = player;
	}
}
