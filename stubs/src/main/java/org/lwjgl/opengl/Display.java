// Part of the host stand-in for LWJGL (see README).
package org.lwjgl.opengl;

/**
 * The game window. There is none here: it has a fixed size of 854x480.
 */
public class Display
{
	public static int getWidth()
	{
		// Always 854 (and 480 for the height) in this stub, where LWJGL reports the size of the
		// real window.
		return 854;
	}

	public static int getHeight()
	{
		return 480;
	}
}
