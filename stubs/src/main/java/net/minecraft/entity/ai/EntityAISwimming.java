// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/**
 * Keeps the entity afloat: it jumps (swims up) while in water.
 */
public class EntityAISwimming extends EntityAIBase
{
	private final EntityLiving theEntity;

	public EntityAISwimming(EntityLiving entity)
	{
		theEntity = entity;
		func_75248_a(4);
	}

	public boolean func_75250_a()
	{
		// Unlike Minecraft, lava does not count here.
		return theEntity.func_70090_H();
	}

	public void func_75246_d()
	{
		if (theEntity.func_70681_au().nextFloat() < 0.8F)
		{
			theEntity.func_70637_d(true);
		}
	}
}
