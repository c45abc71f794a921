// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * The base of the player events.
 */
public class PlayerEvent extends LivingEvent
{
	public final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		entityPlayer = player;
	}

	/**
	 * Posted when a respawn replaces the player with a new entity, so that what mods keep on the old one can be
	 * copied to it.
	 */
	public static class Clone extends PlayerEvent
	{
		public final EntityPlayer original;
		public final boolean wasDeath;

		public Clone(EntityPlayer player, EntityPlayer original, boolean wasDeath)
		{
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}
	}
}
