// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Moves an entity straight towards a point (or an entity) at a multiple of its movement speed, jumping when a
 * block is in the way; gives up when it makes no progress for 60 ticks.
 */
public class PathNavigate
{
	private final EntityLiving theEntity;
	private boolean hasTarget;
	private Entity targetEntity;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double speed;
	private int ticks;
	private int lastProgressTick;
	private double lastDistanceSq;

	/**
	 * The world is ignored; Minecraft's PathNavigate keeps it to find paths through its blocks.
	 */
	public PathNavigate(EntityLiving entity, World world)
	{
		theEntity = entity;
	}

	/** tryMoveToXYZ */
	public boolean func_75492_a(double x, double y, double z, double speed)
	{
		targetEntity = null;
		return start(x, y, z, speed);
	}

	/** tryMoveToEntityLiving */
	public boolean func_75497_a(Entity entity, double speed)
	{
		if (entity == null || entity.field_70128_L)
		{
			return false;
		}
		targetEntity = entity;
		return start(entity.field_70165_t, entity.field_70121_D.field_72338_b, entity.field_70161_v, speed);
	}

	private boolean start(double x, double y, double z, double speed)
	{
		targetX = x;
		targetY = y;
		targetZ = z;
		this.speed = speed;
		hasTarget = true;
		lastProgressTick = ticks;
		lastDistanceSq = Double.MAX_VALUE;
		// Always true here; Minecraft's tryMoveToXYZ and tryMoveToEntityLiving return false when
		// no path is found.
		return true;
	}

	/** noPath */
	public boolean func_75500_f()
	{
		return !hasTarget;
	}

	/** clearPathEntity */
	public void func_75499_g()
	{
		hasTarget = false;
		targetEntity = null;
	}

	/** onUpdateNavigation: one step towards the target */
	public void func_75501_e()
	{
		ticks++;
		if (!hasTarget)
		{
			return;
		}
		if (targetEntity != null)
		{
			if (targetEntity.field_70128_L)
			{
				func_75499_g();
				return;
			}
			targetX = targetEntity.field_70165_t;
			targetY = targetEntity.field_70121_D.field_72338_b;
			targetZ = targetEntity.field_70161_v;
		}
		double dx = targetX - theEntity.field_70165_t;
		double dz = targetZ - theEntity.field_70161_v;
		double distSq = dx * dx + dz * dz;
		double reach = Math.max(0.5D, theEntity.field_70130_N / 2.0D);
		if (distSq < reach * reach)
		{
			func_75499_g();
			theEntity.func_70657_f(0.0F);
			return;
		}
		if (distSq < lastDistanceSq - 0.01D)
		{
			lastDistanceSq = distSq;
			lastProgressTick = ticks;
		}
		else if (ticks - lastProgressTick > 60)
		{
			func_75499_g();
			theEntity.func_70657_f(0.0F);
			return;
		}
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float turn = MathHelper.func_76142_g(yaw - theEntity.field_70177_z);
		turn = MathHelper.func_76131_a(turn, -30.0F, 30.0F);
		theEntity.field_70177_z += turn;
		theEntity.field_70759_as = theEntity.field_70177_z;
		float moveSpeed = (float)(speed * theEntity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		theEntity.func_70659_e(moveSpeed);
		theEntity.func_70657_f(moveSpeed);
		if (theEntity.field_70123_F && theEntity.field_70122_E || targetY > theEntity.field_70121_D.field_72338_b + 0.5D && distSq < 2.0D)
		{
			theEntity.func_70637_d(true);
		}
	}
}
