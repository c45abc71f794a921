// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;

/**
 * The client's end of its connection to the server.
 */
public class NetHandlerPlayClient implements INetHandler
{
	/** gameController */
	private final Minecraft field_147299_f;

	public NetHandlerPlayClient(Minecraft mc)
	{
		field_147299_f = mc;
	}
}
