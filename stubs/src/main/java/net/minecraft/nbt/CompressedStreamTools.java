// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A compound tag as a gzip stream: the root's id, its (empty) name, then the tree.
 */
public class CompressedStreamTools
{
	/** readCompressed; closes the stream */
	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException
	{
		DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
		try
		{
			if (in.readByte() != 10)
				throw new IOException("The root tag must be a compound");
			in.readUTF();
			NBTTagCompound tag = new NBTTagCompound();
			tag.read(in);
			return tag;
		}
		finally
		{
			in.close();
		}
	}

	/** writeCompressed; closes the stream */
	public static void func_74799_a(NBTTagCompound tag, OutputStream stream) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream));
		try
		{
			out.writeByte(10);
			out.writeUTF("");
			tag.write(out);
		}
		finally
		{
			out.close();
		}
	}
}
