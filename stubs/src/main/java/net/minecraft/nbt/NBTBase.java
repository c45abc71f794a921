// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One tag of the tree. Ids: 0 end, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string,
 * 9 list, 10 compound, 11 int[].
 */
public abstract class NBTBase
{
	public static final String[] field_82578_b = new String[] {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]"};

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException;

	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	static NBTBase createNewByType(byte id)
	{
		switch (id)
		{
			case 0:
				return new NBTTagEnd();
			case 1:
				return new NBTTagByte();
			case 2:
				return new NBTTagShort();
			case 3:
				return new NBTTagInt();
			case 4:
				return new NBTTagLong();
			case 5:
				return new NBTTagFloat();
			case 6:
				return new NBTTagDouble();
			case 7:
				return new NBTTagByteArray();
			case 8:
				return new NBTTagString();
			case 9:
				return new NBTTagList();
			case 10:
				return new NBTTagCompound();
			case 11:
				return new NBTTagIntArray();
			default:
				return null;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTBase && ((NBTBase)o).func_74732_a() == func_74732_a();
	}

	@Override
	public int hashCode()
	{
		return func_74732_a();
	}

	/** The tag's value as text (strings unquoted), as getString-like callers expect. */
	protected String func_150285_a_()
	{
		return toString();
	}

	/** Number tags share these readers. */
	public abstract static class NBTPrimitive extends NBTBase
	{
		public abstract long func_150291_c();

		public abstract int func_150287_d();

		public abstract short func_150289_e();

		public abstract byte func_150290_f();

		public abstract double func_150286_g();

		public abstract float func_150288_h();
	}
}
