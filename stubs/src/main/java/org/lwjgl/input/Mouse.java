// Part of the host stand-in for LWJGL (see README).
package org.lwjgl.input;

import java.util.ArrayDeque;

/**
 * The mouse. There is no real one: a test or the host moves it with setPosition (display pixels,
 * y counted up from the bottom as LWJGL does) and presses buttons with setButtonDown (0 left,
 * 1 right, 2 middle), which changes the state at once and queues an event that Minecraft's tick
 * reads with next().
 */
public class Mouse
{
	private static final boolean[] down = new boolean[16];
	private static final ArrayDeque<int[]> events = new ArrayDeque<int[]>();
	private static int[] current;
	private static int x;
	private static int y;

	public static boolean isButtonDown(int button)
	{
		return button >= 0 && button < down.length && down[button];
	}

	/** Host and test side: press (true) or release (false) a button at the current position. */
	public static void setButtonDown(int button, boolean pressed)
	{
		if (button >= 0 && button < down.length)
			down[button] = pressed;
		events.add(new int[] { button, pressed ? 1 : 0, x, y });
	}

	/** Host and test side: move the pointer (display pixels, y from the bottom). */
	public static void setPosition(int newX, int newY)
	{
		x = newX;
		y = newY;
		events.add(new int[] { -1, 0, x, y });
	}

	/**
	 * As with Keyboard, only events queued by setButtonDown and setPosition come out; a position
	 * change is queued with button -1.
	 */
	public static boolean next()
	{
		current = events.poll();
		return current != null;
	}

	public static int getEventButton()
	{
		return current == null ? -1 : current[0];
	}

	public static boolean getEventButtonState()
	{
		return current != null && current[1] == 1;
	}

	public static int getEventX()
	{
		return current == null ? x : current[2];
	}

	public static int getEventY()
	{
		return current == null ? y : current[3];
	}

	public static int getX()
	{
		return x;
	}

	public static int getY()
	{
		return y;
	}
}
