// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted around the drawing of a player (Pre, Post) and of what it holds and wears (Specials).
 * Cancelling Pre skips the player.
 */
public class RenderPlayerEvent extends Event
{
	public final EntityPlayer entityPlayer;
	public final RenderPlayer renderer;

	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer)
	{
		this.entityPlayer = player;
		this.renderer = renderer;
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent
	{
		public Pre(EntityPlayer player, RenderPlayer renderer)
		{
			super(player, renderer);
		}
	}

	public static class Post extends RenderPlayerEvent
	{
		public Post(EntityPlayer player, RenderPlayer renderer)
		{
			super(player, renderer);
		}
	}

	public static class Specials extends RenderPlayerEvent
	{
		public Specials(EntityPlayer player, RenderPlayer renderer)
		{
			super(player, renderer);
		}

		/** Cancelling it skips the held item. */
		@Cancelable
		public static class Pre extends Specials
		{
			/**
			 * Forge's Specials.Pre also carries renderHelmet, renderCape and renderItem flags and
			 * a partial tick, which this stub leaves out, so only cancelling is available.
			 */
			public Pre(EntityPlayer player, RenderPlayer renderer)
			{
				super(player, renderer);
			}
		}

		public static class Post extends Specials
		{
			public Post(EntityPlayer player, RenderPlayer renderer)
			{
				super(player, renderer);
			}
		}
	}
}
