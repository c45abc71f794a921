// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Posted when an entity is spawned in a world; cancelling keeps it out.
 */
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent
{
	public final World world;

	public EntityJoinWorldEvent(Entity entity, World world)
	{
		super(entity);
		this.world = world;
	}
}
