// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompressedStreamTools;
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
	 * writeNBTTagCompoundToBuffer: the tag's compressed bytes after their count; -1 for null.
	 */
	public void func_150786_a(NBTTagCompound tag) throws IOException
	{
		if (tag == null)
		{
			buf.writeInt(-1);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CompressedStreamTools.func_74799_a(tag, bytes);
		// The byte count is written as an int here, where Minecraft 1.7.10 writes it as a short.
		buf.writeInt(bytes.size());
		buf.writeBytes(bytes.toByteArray());
	}

	/**
	 * readNBTTagCompoundFromBuffer: the tag written by func_150786_a, or null.
	 */
	public NBTTagCompound func_150793_b() throws IOException
	{
		int length = buf.readInt();
		if (length < 0)
		{
			return null;
		}
		byte[] data = new byte[length];
		buf.readBytes(data);
		return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(data));
	}
}
