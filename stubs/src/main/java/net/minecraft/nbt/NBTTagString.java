// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	private String data;

	public NBTTagString()
	{
		data = "";
	}

	public NBTTagString(String value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("Empty string not allowed");
		}
		data = value;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeUTF(data);
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		data = in.readUTF();
		tracker.func_152450_a(16L * data.length());
	}

	@Override
	public byte func_74732_a()
	{
		return (byte)8;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagString(data);
	}

	@Override
	public String func_150285_a_()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return "\"" + data + "\"";
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && data.equals(((NBTTagString)o).data);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ data.hashCode();
	}
}
