// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/**
 * Forge's event bus: world, entity and client events.
 */
public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
}
