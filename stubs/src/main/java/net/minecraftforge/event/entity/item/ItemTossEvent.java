// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.item;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;

/**
 * Posted when a player drops an item; cancelling keeps it out of the world.
 */
@Cancelable
public class ItemTossEvent extends ItemEvent
{
	/**
	 * Forge's ItemTossEvent also takes and keeps the player who dropped the item; this stub has no
	 * player.
	 */
	public ItemTossEvent(EntityItem entityItem)
	{
		super(entityItem);
	}
}
