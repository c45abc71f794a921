// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive
{
	private int data;

	NBTTagInt()
	{
	}

	public NBTTagInt(int value)
	{
		data = value;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(data);
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(96L);
		data = in.readInt();
	}

	@Override
	public byte func_74732_a()
	{
		return (byte)3;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagInt(data);
	}

	@Override
	public String toString()
	{
		return "" + data + "";
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && ((NBTTagInt)o).data == data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ intHash(data);
	}

	private static int intHash(int v)
	{
		return v;
	}

	@Override
	public long func_150291_c()
	{
		return (long)data;
	}

	@Override
	public int func_150287_d()
	{
		return (int)data;
	}

	@Override
	public short func_150289_e()
	{
		return (short)data;
	}

	@Override
	public byte func_150290_f()
	{
		return (byte)data;
	}

	@Override
	public double func_150286_g()
	{
		return (double)data;
	}

	@Override
	public float func_150288_h()
	{
		return (float)data;
	}
}
