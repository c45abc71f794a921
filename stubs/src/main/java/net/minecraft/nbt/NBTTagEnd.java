// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagEnd extends NBTBase
{
	@Override
	void write(DataOutput out) throws IOException
	{
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
	}

	@Override
	public byte func_74732_a()
	{
		return 0;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagEnd();
	}

	@Override
	public String toString()
	{
		return "END";
	}
}
