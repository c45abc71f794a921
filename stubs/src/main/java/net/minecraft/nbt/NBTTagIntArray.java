// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] data;

	NBTTagIntArray()
	{
	}

	public NBTTagIntArray(int[] value)
	{
		data = value;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for (int i = 0; i < data.length; i++)
		{
			out.writeInt(data[i]);
		}
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		int length = in.readInt();
		tracker.func_152450_a(32L * length);
		data = new int[length];
		for (int i = 0; i < length; i++)
		{
			data[i] = in.readInt();
		}
	}

	@Override
	public byte func_74732_a()
	{
		return (byte)11;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagIntArray(data.clone());
	}

	public int[] func_150302_c()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return Arrays.toString(data);
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && Arrays.equals(data, ((NBTTagIntArray)o).data);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(data);
	}
}
