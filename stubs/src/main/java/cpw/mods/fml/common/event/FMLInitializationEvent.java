// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

/**
 * The second lifecycle event.
 */
public class FMLInitializationEvent
{
	private final Side side;

	public FMLInitializationEvent(Side side)
	{
		this.side = side;
	}

	public Side getSide()
	{
		return side;
	}
}
