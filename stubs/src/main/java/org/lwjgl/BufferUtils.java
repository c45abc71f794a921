// Part of the host stand-in for LWJGL (see README).
package org.lwjgl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Direct buffers in native byte order, as the GL calls take them.
 */
public class BufferUtils
{
	public static ByteBuffer createByteBuffer(int size)
	{
		return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
	}
}
