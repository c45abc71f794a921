// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityCreature
{
	public EntityAnimal(World world)
	{
		super(world);
	}
}
