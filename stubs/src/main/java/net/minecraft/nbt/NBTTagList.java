// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tags in order, all of one id.
 */
public class NBTTagList extends NBTBase
{
	private List<NBTBase> tags = new ArrayList<NBTBase>();

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	byte elementId()
	{
		return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags)
			copy.tags.add(tag.func_74737_b());
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(elementId());
		out.writeInt(tags.size());
		for (NBTBase tag : tags)
			tag.write(out);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		byte id = in.readByte();
		tags.clear();
		for (int i = in.readInt(); i > 0; i--)
		{
			NBTBase tag = create(id);
			tag.read(in);
			tags.add(tag);
		}
	}

	/** appendTag */
	public void func_74742_a(NBTBase tag)
	{
		// Any tag is appended here. Vanilla drops a tag whose id differs from the list's, with a
		// warning, so mixed lists can arise only in this stub, and elementId reports just the
		// first element's id.
		tags.add(tag);
	}

	/** getCompoundTagAt */
	public NBTTagCompound func_150305_b(int index)
	{
		NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** tagCount */
	public int func_74745_c()
	{
		return tags.size();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}
}
