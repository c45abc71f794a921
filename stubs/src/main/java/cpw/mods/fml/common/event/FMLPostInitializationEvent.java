// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

/**
 * The last loading event, once every mod is initialised.
 */
public class FMLPostInitializationEvent
{
	private final Side side;

	public FMLPostInitializationEvent(Side side)
	{
		this.side = side;
	}

	public Side getSide()
	{
		return side;
	}
}
