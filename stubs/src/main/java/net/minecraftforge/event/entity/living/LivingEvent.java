// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * The base of the living entity events.
 */
public class LivingEvent extends EntityEvent
{
	public final EntityLivingBase entityLiving;

	public LivingEvent(EntityLivingBase entity)
	{
		super(entity);
		entityLiving = entity;
	}

	/**
	 * Posted at the start of each update of a living entity; cancelling skips the update.
	 */
	@Cancelable
	public static class LivingUpdateEvent extends LivingEvent
	{
		public LivingUpdateEvent(EntityLivingBase e)
		{
			super(e);
		}
	}
}
