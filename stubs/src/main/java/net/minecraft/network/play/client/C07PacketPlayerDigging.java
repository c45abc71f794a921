// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.client;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/**
 * What the client's player does with the attack and drop keys: status 0 starts digging the block
 * at x, y, z, 2 has dug it out, 3 drops the held stack, 4 drops one of it.
 */
public class C07PacketPlayerDigging extends Packet
{
	private final int status;
	private final int x;
	private final int y;
	private final int z;
	private final int face;

	public C07PacketPlayerDigging(int status, int x, int y, int z, int face)
	{
		this.status = status;
		this.x = x;
		this.y = y;
		this.z = z;
		this.face = face;
	}

	/** processPacket, on the server: through the sender's ItemInWorldManager, or dropOneItem */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		EntityPlayerMP player = ((NetHandlerPlayServer) handler).field_147369_b;
		// Status 1 (cancel digging) and 5 (release the used item) do nothing in this stub, unlike
		// Minecraft's server.
		if (status == 0)
			player.field_71134_c.func_73074_a(x, y, z, face);
		else if (status == 2)
			player.field_71134_c.func_73082_a(x, y, z);
		else if (status == 3 || status == 4)
			player.func_71040_bB(status == 3);
	}
}
