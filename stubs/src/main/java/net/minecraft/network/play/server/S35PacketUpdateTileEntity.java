// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/**
 * A tile entity's data for the client: its position, an action code and NBT.
 */
public class S35PacketUpdateTileEntity extends Packet
{
	private final int x;
	private final int y;
	private final int z;
	private final NBTTagCompound nbt;

	/**
	 * The action code is dropped, so this stub has no getter for it, unlike Minecraft's packet.
	 */
	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.nbt = nbt;
	}

	/** processPacket, on the client: handleUpdateTileEntity */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		((NetHandlerPlayClient) handler).func_147273_a(this);
	}

	/** the x, y and z of the tile entity */
	public int func_148856_c()
	{
		return x;
	}

	public int func_148855_d()
	{
		return y;
	}

	public int func_148854_e()
	{
		return z;
	}

	/** getNbtCompound */
	public NBTTagCompound func_148857_g()
	{
		return nbt;
	}
}
