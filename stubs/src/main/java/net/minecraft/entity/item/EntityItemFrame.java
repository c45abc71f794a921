// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * An item frame hung on a wall.
 */
public class EntityItemFrame extends Entity
{
	public EntityItemFrame(World world)
	{
		super(world);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}
}
