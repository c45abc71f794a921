// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] data;

	NBTTagByteArray()
	{
	}

	public NBTTagByteArray(byte[] value)
	{
		data = value;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		out.write(data);
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		int length = in.readInt();
		tracker.func_152450_a(8L * length);
		data = new byte[length];
		in.readFully(data);
	}

	@Override
	public byte func_74732_a()
	{
		return (byte)7;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByteArray(data.clone());
	}

	public byte[] func_150292_c()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return "[" + data.length + " bytes]";
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && Arrays.equals(data, ((NBTTagByteArray)o).data);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(data);
	}
}
