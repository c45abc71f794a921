// Part of the host stand-in for LWJGL (see README).
package org.lwjgl.opengl;

import java.nio.ByteBuffer;

/**
 * OpenGL 1.1. There is no GL context here, so every call does nothing; texture and display list
 * names are handed out in increasing order.
 */
public class GL11
{
	public static final int GL_COMPILE = 4864;
	public static final int GL_LINE_STRIP = 3;
	public static final int GL_LINES = 1;
	public static final int GL_TEXTURE_2D = 3553;
	public static final int GL_BLEND = 3042;
	public static final int GL_CULL_FACE = 2884;
	public static final int GL_DEPTH_TEST = 2929;
	public static final int GL_NORMALIZE = 2977;
	public static final int GL_ALPHA_TEST = 3008;
	public static final int GL_GREATER = 516;
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
	public static final int GL_ONE = 1;
	public static final int GL_ZERO = 0;
	public static final int GL_LIGHTING = 2896;
	public static final int GL_RGB = 6407;
	public static final int GL_UNSIGNED_BYTE = 5121;
	public static final int GL_NEAREST = 9728;
	public static final int GL_TEXTURE_MAG_FILTER = 10240;
	public static final int GL_TEXTURE_MIN_FILTER = 10241;
	public static final int GL_CURRENT_BIT = 1;
	public static final int GL_POLYGON_BIT = 8;
	public static final int GL_ENABLE_BIT = 8192;
	public static final int GL_VIEWPORT_BIT = 2048;
	public static final int GL_TEXTURE_BIT = 262144;

	private static int nextTexture = 1;
	private static int nextList = 1;

	public static int glGenTextures()
	{
		// Names start at 1 and only count up; none is ever freed or reused, unlike names from a GL
		// driver.
		return nextTexture++;
	}

	/** Reserves range consecutive display list names and returns the first. */
	public static int glGenLists(int range)
	{
		// Unlike GL, which returns 0 for a range of 0, this never returns 0: glGenLists(0) gives
		// the next name and reserves none; glGenLists(3) from 1 gives 1 and moves nextList to 4.
		int first = nextList;
		nextList += range;
		return first;
	}

	/**
	 * This and every call below does nothing in this stub, where LWJGL passes it to the current GL
	 * context.
	 */
	public static void glBindTexture(int target, int texture)
	{
	}

	public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, ByteBuffer pixels)
	{
	}

	public static void glTexParameteri(int target, int pname, int param)
	{
	}

	public static void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border)
	{
	}

	public static void glNewList(int list, int mode)
	{
	}

	public static void glEndList()
	{
	}

	public static void glCallList(int list)
	{
	}

	public static void glPushMatrix()
	{
	}

	public static void glPopMatrix()
	{
	}

	public static void glPushAttrib(int mask)
	{
	}

	public static void glPopAttrib()
	{
	}

	public static void glEnable(int cap)
	{
	}

	public static void glDisable(int cap)
	{
	}

	public static void glDepthMask(boolean flag)
	{
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
	}

	public static void glAlphaFunc(int func, float ref)
	{
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}

	public static void glNormal3f(float nx, float ny, float nz)
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glTranslated(double x, double y, double z)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}
}
