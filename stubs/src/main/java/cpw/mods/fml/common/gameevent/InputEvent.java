// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Client input, posted on the FML bus.
 */
public class InputEvent extends Event
{
	/**
	 * A key was pressed or released.
	 */
	public static class KeyInputEvent extends InputEvent
	{
	}

	/**
	 * A mouse button was pressed or released.
	 */
	public static class MouseInputEvent extends InputEvent
	{
	}
}
