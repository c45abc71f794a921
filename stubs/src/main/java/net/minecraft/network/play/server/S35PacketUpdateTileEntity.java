// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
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

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.nbt = nbt;
	}

	/** getNbtCompound */
	public NBTTagCompound func_148857_g()
	{
		return nbt;
	}
}
