// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.item;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Posted when a player drops an item; cancelling keeps it out of the world.
 */
@Cancelable
public class ItemTossEvent extends ItemEvent
{
	public final EntityPlayer player;

	public ItemTossEvent(EntityItem entityItem, EntityPlayer player)
	{
		super(entityItem);
		this.player = player;
	}
}
