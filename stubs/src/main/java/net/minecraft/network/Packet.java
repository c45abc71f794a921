// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

/**
 * A vanilla packet.
 */
public abstract class Packet
{
	/** processPacket: what the packet does where it arrives */
	public void func_148833_a(INetHandler handler)
	{
	}
}
