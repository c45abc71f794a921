// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * A living entity that walks about (the base of the mobs and animals).
 */
public abstract class EntityCreature extends EntityLiving
{
	/**
	 * No home area or path weighting here, unlike Minecraft's EntityCreature.
	 */
	public EntityCreature(World world)
	{
		super(world);
	}
}
