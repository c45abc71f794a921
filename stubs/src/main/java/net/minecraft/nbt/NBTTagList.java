// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of tags that all have the same id.
 */
public class NBTTagList extends NBTBase
{
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	@Override
	void write(DataOutput out) throws IOException
	{
		tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
		out.writeByte(tagType);
		out.writeInt(tagList.size());
		for (NBTBase tag : tagList)
		{
			tag.write(out);
		}
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		if (depth > 512)
		{
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		}
		tracker.func_152450_a(8L);
		tagType = in.readByte();
		int count = in.readInt();
		tagList = new ArrayList<NBTBase>();
		for (int i = 0; i < count; i++)
		{
			NBTBase tag = NBTBase.createNewByType(tagType);
			if (tag == null)
			{
				throw new IOException("Unknown tag type " + tagType + " in list");
			}
			tag.read(in, depth + 1, tracker);
			tagList.add(tag);
		}
	}

	@Override
	public byte func_74732_a()
	{
		return (byte)9;
	}

	/** appendTag: a tag whose id differs from the list's is ignored. */
	public void func_74742_a(NBTBase tag)
	{
		if (tagType == 0)
		{
			tagType = tag.func_74732_a();
		}
		else if (tagType != tag.func_74732_a())
		{
			System.err.println("WARNING: Adding mismatching tag types to tag list");
			return;
		}
		tagList.add(tag);
	}

	/** Replaces the tag at index. */
	public void func_150304_a(int index, NBTBase tag)
	{
		if (index >= 0 && index < tagList.size())
		{
			if (tagType == 0)
			{
				tagType = tag.func_74732_a();
			}
			else if (tagType != tag.func_74732_a())
			{
				System.err.println("WARNING: Adding mismatching tag types to tag list");
				return;
			}
			tagList.set(index, tag);
		}
	}

	/** removeTag */
	public NBTBase func_74744_a(int index)
	{
		return tagList.remove(index);
	}

	/** getCompoundTagAt: an empty compound when out of range or not a compound. */
	public NBTTagCompound func_150305_b(int index)
	{
		if (index >= 0 && index < tagList.size())
		{
			NBTBase tag = tagList.get(index);
			if (tag.func_74732_a() == 10)
			{
				return (NBTTagCompound)tag;
			}
		}
		return new NBTTagCompound();
	}

	public int[] func_150306_c(int index)
	{
		if (index >= 0 && index < tagList.size())
		{
			NBTBase tag = tagList.get(index);
			if (tag.func_74732_a() == 11)
			{
				return ((NBTTagIntArray)tag).func_150302_c();
			}
		}
		return new int[0];
	}

	public double func_150309_d(int index)
	{
		if (index >= 0 && index < tagList.size())
		{
			NBTBase tag = tagList.get(index);
			if (tag.func_74732_a() == 6)
			{
				return ((NBTTagDouble)tag).func_150286_g();
			}
		}
		return 0.0D;
	}

	public float func_150308_e(int index)
	{
		if (index >= 0 && index < tagList.size())
		{
			NBTBase tag = tagList.get(index);
			if (tag.func_74732_a() == 5)
			{
				return ((NBTTagFloat)tag).func_150288_h();
			}
		}
		return 0.0F;
	}

	/** getStringTagAt */
	public String func_150307_f(int index)
	{
		if (index >= 0 && index < tagList.size())
		{
			return tagList.get(index).func_150285_a_();
		}
		return "";
	}

	/** tagCount */
	public int func_74745_c()
	{
		return tagList.size();
	}

	/** The id of the list's elements. */
	public int func_150303_d()
	{
		return tagType;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase tag : tagList)
		{
			copy.tagList.add(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < tagList.size(); i++)
		{
			sb.append(i).append(':').append(tagList.get(i)).append(',');
		}
		return sb.append(']').toString();
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && tagType == ((NBTTagList)o).tagType && tagList.equals(((NBTTagList)o).tagList);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ tagList.hashCode();
	}
}
