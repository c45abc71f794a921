// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted around the drawing of a living entity. Cancelling Pre skips the entity.
 */
public class RenderLivingEvent extends Event
{
	public final EntityLivingBase entity;
	public final RendererLivingEntity renderer;

	public RenderLivingEvent(EntityLivingBase entity, RendererLivingEntity renderer)
	{
		this.entity = entity;
		this.renderer = renderer;
	}

	@Cancelable
	public static class Pre extends RenderLivingEvent
	{
		public Pre(EntityLivingBase entity, RendererLivingEntity renderer)
		{
			super(entity, renderer);
		}
	}

	public static class Post extends RenderLivingEvent
	{
		public Post(EntityLivingBase entity, RendererLivingEntity renderer)
		{
			super(entity, renderer);
		}
	}
}
