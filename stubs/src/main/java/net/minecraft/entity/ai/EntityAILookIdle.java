// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.MathHelper;

/**
 * Now and then looks about in a random direction for 20 to 40 ticks (turning only while not walking).
 */
public class EntityAILookIdle extends EntityAIBase
{
	private final EntityLiving idleEntity;
	private float lookYaw;
	private int idleTime;

	public EntityAILookIdle(EntityLiving entity)
	{
		idleEntity = entity;
		func_75248_a(3);
	}

	public boolean func_75250_a()
	{
		return idleEntity.func_70681_au().nextFloat() < 0.02F;
	}

	public boolean func_75253_b()
	{
		return idleTime >= 0;
	}

	public void func_75249_e()
	{
		lookYaw = idleEntity.func_70681_au().nextFloat() * 360.0F;
		idleTime = 20 + idleEntity.func_70681_au().nextInt(20);
	}

	public void func_75246_d()
	{
		idleTime--;
		// Minecraft turns only the head, through the look helper, whether walking or not. This
		// stub turns the body yaw instead, and only when there is no path.
		if (idleEntity.func_70661_as().func_75500_f())
		{
			float delta = MathHelper.func_76131_a(MathHelper.func_76142_g(lookYaw - idleEntity.field_70177_z), -10.0F, 10.0F);
			idleEntity.field_70177_z += delta;
			idleEntity.field_70759_as = idleEntity.field_70177_z;
		}
		idleEntity.field_70125_A *= 0.8F;
	}
}
