// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;

/**
 * The base of the entity events on MinecraftForge.EVENT_BUS.
 */
public class EntityEvent extends Event
{
	public final Entity entity;

	public EntityEvent(Entity entity)
	{
		this.entity = entity;
	}

	/**
	 * Posted by the Entity constructor; handlers register extended properties here.
	 */
	public static class EntityConstructing extends EntityEvent
	{
		public EntityConstructing(Entity entity)
		{
			super(entity);
		}
	}
}
