// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * The base of the item entity events.
 */
public class ItemEvent extends EntityEvent
{
	public final EntityItem entityItem;

	public ItemEvent(EntityItem itemEntity)
	{
		super(itemEntity);
		entityItem = itemEntity;
	}
}
