// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Reads and writes a root compound as NBT: id byte 10, an empty name, then the payload; gzipped in the
 * compressed forms.
 */
public class CompressedStreamTools
{
	/** readCompressed: reads a gzipped tree and closes the stream. */
	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
		try
		{
			return func_152456_a(in, NBTSizeTracker.field_152451_a);
		}
		finally
		{
			in.close();
		}
	}

	/** writeCompressed: writes a gzipped tree and closes the stream. */
	public static void func_74799_a(NBTTagCompound tag, OutputStream stream) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
		try
		{
			func_74800_a(tag, out);
		}
		finally
		{
			out.close();
		}
	}

	/** decompress */
	public static NBTTagCompound func_152457_a(byte[] data, NBTSizeTracker tracker) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
		try
		{
			return func_152456_a(in, tracker);
		}
		finally
		{
			in.close();
		}
	}

	/** compress */
	public static byte[] func_74798_a(NBTTagCompound tag) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
		try
		{
			func_74800_a(tag, out);
		}
		finally
		{
			out.close();
		}
		return bytes.toByteArray();
	}

	/** safeWrite: writes to a temporary file first, then puts it in place. */
	public static void func_74793_a(NBTTagCompound tag, File file) throws IOException
	{
		File tmp = new File(file.getAbsolutePath() + "_tmp");
		if (tmp.exists())
		{
			tmp.delete();
		}
		func_74795_b(tag, tmp);
		if (file.exists())
		{
			file.delete();
		}
		if (file.exists())
		{
			throw new IOException("Failed to delete " + file);
		}
		tmp.renameTo(file);
	}

	/** write: uncompressed to a file. */
	public static void func_74795_b(NBTTagCompound tag, File file) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try
		{
			func_74800_a(tag, out);
		}
		finally
		{
			out.close();
		}
	}

	/** read: uncompressed from a file, null when there is no file. */
	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if (!file.exists())
		{
			return null;
		}
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try
		{
			return func_152456_a(in, NBTSizeTracker.field_152451_a);
		}
		finally
		{
			in.close();
		}
	}

	/** read */
	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException
	{
		return func_152456_a(in, NBTSizeTracker.field_152451_a);
	}

	/** read with a size limit; the root must be a compound. */
	public static NBTTagCompound func_152456_a(DataInput in, NBTSizeTracker tracker) throws IOException
	{
		byte id = in.readByte();
		if (id != 10)
		{
			throw new IOException("Root tag must be a named compound tag");
		}
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(in, 0, tracker);
		return tag;
	}

	/** write */
	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.func_74732_a());
		out.writeUTF("");
		tag.write(out);
	}
}
