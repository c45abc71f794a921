// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named tags. A getter on a missing key (or a key of another kind) gives the type's zero value.
 */
public class NBTTagCompound extends NBTBase
{
	private Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			NBTBase tag = entry.getValue();
			out.writeByte(tag.func_74732_a());
			if (tag.func_74732_a() != 0)
			{
				out.writeUTF(entry.getKey());
				tag.write(out);
			}
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		if (depth > 512)
		{
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		}
		tagMap.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			tracker.func_152450_a(16L * key.length());
			NBTBase tag = NBTBase.createNewByType(id);
			if (tag == null)
			{
				throw new IOException("Unknown tag type " + id + " for key " + key);
			}
			tag.read(in, depth + 1, tracker);
			tagMap.put(key, tag);
		}
	}

	/** getKeySet */
	public Set func_150296_c()
	{
		return tagMap.keySet();
	}

	@Override
	public byte func_74732_a()
	{
		return (byte)10;
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase tag)
	{
		tagMap.put(key, tag);
	}

	/** setByte */
	public void func_74774_a(String key, byte value)
	{
		tagMap.put(key, new NBTTagByte(value));
	}

	/** setShort */
	public void func_74777_a(String key, short value)
	{
		tagMap.put(key, new NBTTagShort(value));
	}

	/** setInteger */
	public void func_74768_a(String key, int value)
	{
		tagMap.put(key, new NBTTagInt(value));
	}

	/** setLong */
	public void func_74772_a(String key, long value)
	{
		tagMap.put(key, new NBTTagLong(value));
	}

	/** setFloat */
	public void func_74776_a(String key, float value)
	{
		tagMap.put(key, new NBTTagFloat(value));
	}

	/** setDouble */
	public void func_74780_a(String key, double value)
	{
		tagMap.put(key, new NBTTagDouble(value));
	}

	/** setString */
	public void func_74778_a(String key, String value)
	{
		tagMap.put(key, new NBTTagString(value));
	}

	/** setByteArray */
	public void func_74773_a(String key, byte[] value)
	{
		tagMap.put(key, new NBTTagByteArray(value));
	}

	/** setIntArray */
	public void func_74783_a(String key, int[] value)
	{
		tagMap.put(key, new NBTTagIntArray(value));
	}

	/** setBoolean, kept as a byte */
	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte)(value ? 1 : 0));
	}

	/** getTag */
	public NBTBase func_74781_a(String key)
	{
		return tagMap.get(key);
	}

	/** The id of the tag under key, 0 when absent. */
	public byte func_150299_b(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag != null ? tag.func_74732_a() : 0;
	}

	/** hasKey */
	public boolean func_74764_b(String key)
	{
		return tagMap.containsKey(key);
	}

	/** hasKey with a tag id; 99 matches any number tag. */
	public boolean func_150297_b(String key, int id)
	{
		byte type = func_150299_b(key);
		if (type == id)
		{
			return true;
		}
		if (id != 99)
		{
			return false;
		}
		return type >= 1 && type <= 6;
	}

	private NBTBase.NBTPrimitive number(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTBase.NBTPrimitive ? (NBTBase.NBTPrimitive)tag : null;
	}

	/** getByte */
	public byte func_74771_c(String key)
	{
		NBTBase.NBTPrimitive n = number(key);
		return n != null ? n.func_150290_f() : 0;
	}

	/** getShort */
	public short func_74765_d(String key)
	{
		NBTBase.NBTPrimitive n = number(key);
		return n != null ? n.func_150289_e() : 0;
	}

	/** getInteger */
	public int func_74762_e(String key)
	{
		NBTBase.NBTPrimitive n = number(key);
		return n != null ? n.func_150287_d() : 0;
	}

	/** getLong */
	public long func_74763_f(String key)
	{
		NBTBase.NBTPrimitive n = number(key);
		return n != null ? n.func_150291_c() : 0L;
	}

	/** getFloat */
	public float func_74760_g(String key)
	{
		NBTBase.NBTPrimitive n = number(key);
		return n != null ? n.func_150288_h() : 0.0F;
	}

	/** getDouble */
	public double func_74769_h(String key)
	{
		NBTBase.NBTPrimitive n = number(key);
		return n != null ? n.func_150286_g() : 0.0D;
	}

	/** getString */
	public String func_74779_i(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagString ? tag.func_150285_a_() : "";
	}

	/** getByteArray */
	public byte[] func_74770_j(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagByteArray ? ((NBTTagByteArray)tag).func_150292_c() : new byte[0];
	}

	/** getIntArray */
	public int[] func_74759_k(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagIntArray ? ((NBTTagIntArray)tag).func_150302_c() : new int[0];
	}

	/** getCompoundTag: an empty compound (not stored) when absent. */
	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	/** getTagList: the list under key when its elements have the given id (or it is empty). */
	public NBTTagList func_150295_c(String key, int id)
	{
		NBTBase tag = tagMap.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList)tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == id)
			{
				return list;
			}
		}
		return new NBTTagList();
	}

	/** getBoolean */
	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	/** removeTag */
	public void func_82580_o(String key)
	{
		tagMap.remove(key);
	}

	/** hasNoTags */
	public boolean func_82582_d()
	{
		return tagMap.isEmpty();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			copy.tagMap.put(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			sb.append(entry.getKey()).append(':').append(entry.getValue()).append(',');
		}
		return sb.append('}').toString();
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && tagMap.equals(((NBTTagCompound)o).tagMap);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ tagMap.hashCode();
	}
}
