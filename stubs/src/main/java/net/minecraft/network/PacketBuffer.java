// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A ByteBuf with Minecraft's own encodings. Reads and writes go straight to the wrapped buffer.
 */
public class PacketBuffer
{
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped)
	{
		buf = wrapped;
	}

	public ByteBuf writeInt(int value)
	{
		return buf.writeInt(value);
	}

	public int readInt()
	{
		return buf.readInt();
	}

	/**
	 * writeNBTTagCompoundToBuffer: the gzipped tag after its length as a short; -1 for null.
	 */
	public void func_150786_a(NBTTagCompound tag) throws IOException
	{
		if (tag == null)
		{
			buf.writeShort(-1);
		}
		else
		{
			byte[] data = CompressedStreamTools.func_74798_a(tag);
			if (data.length > Short.MAX_VALUE)
			{
				throw new IOException("NBT tag too big for a packet: " + data.length + " bytes");
			}
			buf.writeShort((short) data.length);
			buf.writeBytes(data);
		}
	}

	/**
	 * readNBTTagCompoundFromBuffer: the tag written by func_150786_a, or null.
	 */
	public NBTTagCompound func_150793_b() throws IOException
	{
		short length = buf.readShort();
		if (length < 0)
		{
			return null;
		}
		byte[] data = new byte[length];
		buf.readBytes(data);
		return CompressedStreamTools.func_152457_a(data, new NBTSizeTracker(2097152L));
	}
}
