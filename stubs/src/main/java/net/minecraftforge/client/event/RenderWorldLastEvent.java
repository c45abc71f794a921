// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted after the world is drawn in a frame, before the held item.
 */
public class RenderWorldLastEvent extends Event
{
	public final float partialTicks;

	/**
	 * Forge's event also carries the RenderGlobal as context; this stub has only the partial tick.
	 */
	public RenderWorldLastEvent(float partialTicks)
	{
		this.partialTicks = partialTicks;
	}
}
