// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The base of the tasks that choose an attack target: the target is kept while it lives, is within the follow
 * range and (when sight is checked) has not been out of sight for 60 ticks.
 */
public abstract class EntityAITarget extends EntityAIBase
{
	/** taskOwner */
	protected EntityCreature field_75299_d;
	/** shouldCheckSight */
	protected boolean field_75297_f;
	private int targetUnseenTicks;

	public EntityAITarget(EntityCreature owner, boolean checkSight)
	{
		field_75299_d = owner;
		field_75297_f = checkSight;
	}

	public boolean func_75253_b()
	{
		EntityLivingBase target = field_75299_d.func_70638_az();
		if (target == null || !target.func_70089_S())
		{
			return false;
		}
		double range = func_111175_f();
		if (field_75299_d.func_70068_e(target) > range * range)
		{
			return false;
		}
		if (field_75297_f)
		{
			if (field_75299_d.func_70685_l(target))
			{
				targetUnseenTicks = 0;
			}
			else if (++targetUnseenTicks > 60)
			{
				return false;
			}
		}
		return !(target instanceof EntityPlayer) || !((EntityPlayer)target).field_71075_bZ.field_75098_d;
	}

	/** getTargetDistance: the follow range */
	protected double func_111175_f()
	{
		IAttributeInstance range = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
		return range == null ? 16.0D : range.func_111126_e();
	}

	public void func_75249_e()
	{
		targetUnseenTicks = 0;
	}

	public void func_75251_c()
	{
		field_75299_d.func_70624_b(null);
	}

	/** isSuitableTarget: alive, not the owner, not a creative player (unless allowed), seen when checked */
	protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles)
	{
		if (target == null || target == field_75299_d || !target.func_70089_S())
		{
			return false;
		}
		if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer)target).field_71075_bZ.field_75098_d)
		{
			return false;
		}
		// Minecraft also rejects targets on the owner's team, the owner of a tamed owner, classes
		// the owner cannot attack, and targets outside its home area. This stub makes none of
		// these checks.
		return !field_75297_f || field_75299_d.func_70685_l(target);
	}
}
