// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.server;

import net.minecraft.block.Block;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

/**
 * The block and metadata at one position of the server's world, for the client's copy.
 */
public class S23PacketBlockChange extends Packet
{
	private final int x;
	private final int y;
	private final int z;
	private final Block block;
	private final int meta;

	public S23PacketBlockChange(int x, int y, int z, World world)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		block = world.func_147439_a(x, y, z);
		meta = world.func_72805_g(x, y, z);
	}

	/** processPacket, on the client: handleBlockChange */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		((NetHandlerPlayClient) handler).func_147234_a(this);
	}

	/** the x, y and z of the block */
	public int func_148879_d()
	{
		return x;
	}

	public int func_148878_e()
	{
		return y;
	}

	public int func_148877_f()
	{
		return z;
	}

	/** the block */
	public Block func_148880_c()
	{
		return block;
	}

	/** its metadata */
	public int func_148881_g()
	{
		return meta;
	}
}
