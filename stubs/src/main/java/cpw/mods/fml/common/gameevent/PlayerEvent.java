// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

/**
 * FML's player events, posted on the FML bus.
 */
public class PlayerEvent extends Event
{
	/**
	 * Forge also has ItemCraftedEvent and ItemSmeltedEvent, which this stub lacks.
	 */
	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	/**
	 * A player picked up an item entity.
	 */
	public static class ItemPickupEvent extends PlayerEvent
	{
		public final EntityItem pickedUp;

		public ItemPickupEvent(EntityPlayer player, EntityItem pickedUp)
		{
			super(player);
			this.pickedUp = pickedUp;
		}
	}

	/**
	 * A player joined the server.
	 */
	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	/**
	 * A player left the server.
	 */
	public static class PlayerLoggedOutEvent extends PlayerEvent
	{
		public PlayerLoggedOutEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	/**
	 * A player came back after death.
	 */
	public static class PlayerRespawnEvent extends PlayerEvent
	{
		public PlayerRespawnEvent(EntityPlayer player)
		{
			super(player);
		}
	}
}
