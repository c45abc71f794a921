// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named tags. A getter for a missing key, or a key holding another kind of tag, gives 0, false, "", an empty
 * array, compound or list.
 */
public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep insertion order here, so write emits them in that order; vanilla's compound uses a
	 * HashMap with no set order.
	 */
	private Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		tags.clear();
		for (byte id = in.readByte(); id != 0; id = in.readByte())
		{
			String key = in.readUTF();
			NBTBase tag = create(id);
			tag.read(in);
			tags.put(key, tag);
		}
	}

	private void set(String key, int id, Object value)
	{
		tags.put(key, new Value((byte) id, value));
	}

	private Object get(String key, int id)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).id == id ? ((Value) tag).data : null;
	}

	private Number number(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).data instanceof Number ? (Number) ((Value) tag).data : 0;
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase tag)
	{
		// This stub has no setShort, setByteArray, removeTag or typed hasKey, all of which
		// vanilla's compound offers.
		tags.put(key, tag);
	}

	/** setByte */
	public void func_74774_a(String key, byte value)
	{
		set(key, 1, value);
	}

	/** setInteger */
	public void func_74768_a(String key, int value)
	{
		set(key, 3, value);
	}

	/** setLong */
	public void func_74772_a(String key, long value)
	{
		set(key, 4, value);
	}

	/** setFloat */
	public void func_74776_a(String key, float value)
	{
		set(key, 5, value);
	}

	/** setDouble */
	public void func_74780_a(String key, double value)
	{
		set(key, 6, value);
	}

	/** setString */
	public void func_74778_a(String key, String value)
	{
		set(key, 8, value);
	}

	/** setIntArray */
	public void func_74783_a(String key, int[] value)
	{
		set(key, 11, value);
	}

	/** setBoolean, kept as a byte */
	public void func_74757_a(String key, boolean value)
	{
		set(key, 1, (byte) (value ? 1 : 0));
	}

	/** hasKey */
	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	/** getByte */
	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	/** getInteger */
	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	/** getLong */
	public long func_74763_f(String key)
	{
		return number(key).longValue();
	}

	/** getFloat */
	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	/** getDouble */
	public double func_74769_h(String key)
	{
		return number(key).doubleValue();
	}

	/** getString */
	public String func_74779_i(String key)
	{
		Object value = get(key, 8);
		return value == null ? "" : (String) value;
	}

	/** getIntArray */
	public int[] func_74759_k(String key)
	{
		Object value = get(key, 11);
		return value == null ? new int[0] : (int[]) value;
	}

	/** getCompoundTag */
	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** getTagList: the list under key if its elements have the given id */
	public NBTTagList func_150295_c(String key, int id)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).elementId() == id) ? (NBTTagList) tag : new NBTTagList();
	}

	/** getBoolean */
	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		// This prints Java's map form "{key=value, ...}", while vanilla prints "{key:value,...}".
		return tags.toString();
	}
}
