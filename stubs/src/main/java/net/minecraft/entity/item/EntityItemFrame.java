// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * An item frame hung on a wall. No world of the stand-in holds one: the mod only asks whether the crosshair is on one.
 */
public abstract class EntityItemFrame extends Entity
{
	public EntityItemFrame(World world)
	{
		super(world);
	}
}
