// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

/**
 * FML's bus and the physical side of the run.
 */
public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private final EventBus eventBus = new EventBus();
	Side side = Side.CLIENT;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return eventBus;
	}

	public Side getSide()
	{
		return side;
	}
}
