// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * A tag of the tree: a compound (id 10), a list (9) or a value. Values keep vanilla's ids: 1 byte, 2 short,
 * 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 11 int[].
 */
public abstract class NBTBase
{
	/** getId */
	public abstract byte func_74732_a();

	/** copy */
	public abstract NBTBase func_74737_b();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	static NBTBase create(byte id)
	{
		// Any other id becomes a Value here, including vanilla's end tag 0, and that Value throws
		// IOException on read or write; vanilla makes an end tag for 0 and returns null for
		// unknown ids.
		return id == 10 ? new NBTTagCompound() : id == 9 ? new NBTTagList() : new Value(id, null);
	}

	/**
	 * A single value of one of the value ids.
	 */
	static class Value extends NBTBase
	{
		final byte id;
		Object data;

		Value(byte id, Object data)
		{
			this.id = id;
			this.data = data;
		}

		@Override
		public byte func_74732_a()
		{
			return id;
		}

		@Override
		public NBTBase func_74737_b()
		{
			Object copy = data instanceof byte[] ? ((byte[]) data).clone() : data instanceof int[] ? ((int[]) data).clone() : data;
			return new Value(id, copy);
		}

		@Override
		void write(DataOutput out) throws IOException
		{
			switch (id)
			{
				case 1: out.writeByte((Byte) data); break;
				case 2: out.writeShort((Short) data); break;
				case 3: out.writeInt((Integer) data); break;
				case 4: out.writeLong((Long) data); break;
				case 5: out.writeFloat((Float) data); break;
				case 6: out.writeDouble((Double) data); break;
				case 7: out.writeInt(((byte[]) data).length); out.write((byte[]) data); break;
				case 8: out.writeUTF((String) data); break;
				case 11:
					out.writeInt(((int[]) data).length);
					for (int i : (int[]) data)
						out.writeInt(i);
					break;
				default: throw new IOException("Unknown tag id " + id);
			}
		}

		@Override
		void read(DataInput in) throws IOException
		{
			switch (id)
			{
				case 1: data = in.readByte(); break;
				case 2: data = in.readShort(); break;
				case 3: data = in.readInt(); break;
				case 4: data = in.readLong(); break;
				case 5: data = in.readFloat(); break;
				case 6: data = in.readDouble(); break;
				case 7: byte[] bytes = new byte[in.readInt()]; in.readFully(bytes); data = bytes; break;
				case 8: data = in.readUTF(); break;
				case 11:
					int[] ints = new int[in.readInt()];
					for (int i = 0; i < ints.length; i++)
						ints[i] = in.readInt();
					data = ints;
					break;
				default: throw new IOException("Unknown tag id " + id);
			}
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof Value && ((Value) o).id == id && Arrays.deepEquals(new Object[] {data}, new Object[] {((Value) o).data});
		}

		@Override
		public int hashCode()
		{
			return Arrays.deepHashCode(new Object[] {data}) ^ id;
		}

		@Override
		public String toString()
		{
			// Values print bare here, while vanilla adds a type suffix such as "b" for bytes or
			// "L" for longs.
			return data instanceof int[] ? Arrays.toString((int[]) data) : data instanceof byte[] ? Arrays.toString((byte[]) data) : String.valueOf(data);
		}
	}
}
