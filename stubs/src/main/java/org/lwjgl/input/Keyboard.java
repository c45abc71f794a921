// Part of the host stand-in for LWJGL (see README).
package org.lwjgl.input;

import java.util.ArrayDeque;

/**
 * The keyboard. There is no real one: a test or the host sets keys with setKeyDown (or addEvent
 * for a typed character), which changes the key state at once and queues an event that
 * Minecraft's tick reads with next().
 */
public class Keyboard
{
	public static final int KEYBOARD_SIZE = 256;
	public static final int KEY_NONE = 0;
	public static final int KEY_R = 19;
	public static final int KEY_H = 35;
	public static final int KEY_K = 37;
	public static final int KEY_G = 34;
	public static final int KEY_Z = 44;
	public static final int KEY_X = 45;
	public static final int KEY_C = 46;
	public static final int KEY_V = 47;
	public static final int KEY_B = 48;

	private static final boolean[] down = new boolean[KEYBOARD_SIZE];
	private static final ArrayDeque<int[]> events = new ArrayDeque<int[]>();
	private static int[] current;

	public static boolean isKeyDown(int key)
	{
		return key > 0 && key < KEYBOARD_SIZE && down[key];
	}

	/** Host and test side: press (true) or release (false) a key. */
	public static void setKeyDown(int key, boolean pressed)
	{
		addEvent(key, '\0', pressed);
	}

	/** Host and test side: a key event carrying a typed character. */
	public static void addEvent(int key, char character, boolean pressed)
	{
		if (key > 0 && key < KEYBOARD_SIZE)
			down[key] = pressed;
		events.add(new int[] { key, character, pressed ? 1 : 0 });
	}

	/** Moves to the next queued event; false when there is none. */
	public static boolean next()
	{
		// No device is polled, unlike LWJGL: next only drains what setKeyDown and addEvent queued,
		// so with nothing queued it returns false at once.
		current = events.poll();
		return current != null;
	}

	public static int getEventKey()
	{
		return current == null ? KEY_NONE : current[0];
	}

	public static char getEventCharacter()
	{
		return current == null ? '\0' : (char) current[1];
	}

	public static boolean getEventKeyState()
	{
		return current != null && current[2] == 1;
	}
}
