// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.AxisAlignedBB;

/**
 * Now and then (2% of the ticks) looks at the closest entity of a class within a distance, for 40 to 80 ticks; the body turns only
 * while the entity is not walking somewhere.
 */
public class EntityAIWatchClosest extends EntityAIBase
{
	private final EntityLiving theWatcher;
	private final Class watchedClass;
	private final float maxDistance;
	private Entity closestEntity;
	private int lookTime;

	public EntityAIWatchClosest(EntityLiving entity, Class watchedClass, float maxDistance)
	{
		theWatcher = entity;
		this.watchedClass = watchedClass;
		this.maxDistance = maxDistance;
		func_75248_a(2);
	}

	public boolean func_75250_a()
	{
		if (theWatcher.func_70681_au().nextFloat() >= 0.02F)
		{
			return false;
		}
		if (theWatcher.func_70638_az() != null)
		{
			closestEntity = theWatcher.func_70638_az();
			return true;
		}
		AxisAlignedBB b = theWatcher.field_70121_D;
		List list = theWatcher.field_70170_p.func_72872_a(watchedClass, AxisAlignedBB.func_72330_a(b.field_72340_a - maxDistance, b.field_72338_b - 3.0D, b.field_72339_c - maxDistance, b.field_72336_d + maxDistance, b.field_72337_e + 3.0D, b.field_72334_f + maxDistance));
		closestEntity = null;
		double best = maxDistance * maxDistance;
		for (Object o : list)
		{
			Entity e = (Entity)o;
			double d = theWatcher.func_70068_e(e);
			if (e != theWatcher && d <= best)
			{
				best = d;
				closestEntity = e;
			}
		}
		return closestEntity != null;
	}

	public boolean func_75253_b()
	{
		return closestEntity.func_70089_S() && theWatcher.func_70068_e(closestEntity) <= maxDistance * maxDistance && lookTime > 0;
	}

	public void func_75249_e()
	{
		lookTime = 40 + theWatcher.func_70681_au().nextInt(40);
	}

	public void func_75251_c()
	{
		closestEntity = null;
	}

	public void func_75246_d()
	{
		float yaw = theWatcher.field_70177_z;
		// Sets yaw and pitch directly through faceEntity; the host only aims the look helper,
		// which turns the head.
		theWatcher.func_70625_a(closestEntity, 10.0F, 40.0F);
		if (!theWatcher.func_70661_as().func_75500_f())
		{
			theWatcher.field_70177_z = yaw;
		}
		lookTime--;
	}
}
