// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.RenderGlobal;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted after the world is drawn in a frame, before the held item.
 */
public class RenderWorldLastEvent extends Event
{
	public final RenderGlobal context;
	public final float partialTicks;

	public RenderWorldLastEvent(RenderGlobal context, float partialTicks)
	{
		this.context = context;
		this.partialTicks = partialTicks;
	}
}
