// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/**
 * Walks to the attack target and hits it in melee reach once every 20 ticks. Without longMemory it gives up when
 * the way to the target ends.
 */
public class EntityAIAttackOnCollide extends EntityAIBase
{
	private final EntityCreature attacker;
	private final double speedTowardsTarget;
	private final boolean longMemory;
	private int attackTick;
	private int delayCounter;

	public EntityAIAttackOnCollide(EntityCreature attacker, double speed, boolean longMemory)
	{
		this.attacker = attacker;
		speedTowardsTarget = speed;
		this.longMemory = longMemory;
		func_75248_a(3);
	}

	public boolean func_75250_a()
	{
		EntityLivingBase target = attacker.func_70638_az();
		if (target == null || !target.func_70089_S())
		{
			return false;
		}
		// This stub already starts walking the path here. Minecraft only computes the path in this
		// check and sets it in startExecuting.
		return attacker.func_70661_as().func_75497_a(target, speedTowardsTarget);
	}

	public boolean func_75253_b()
	{
		EntityLivingBase target = attacker.func_70638_az();
		if (target == null || !target.func_70089_S())
		{
			return false;
		}
		return longMemory || !attacker.func_70661_as().func_75500_f();
	}

	public void func_75249_e()
	{
		attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speedTowardsTarget);
		delayCounter = 0;
	}

	public void func_75251_c()
	{
		attacker.func_70661_as().func_75499_g();
	}

	public void func_75246_d()
	{
		EntityLivingBase target = attacker.func_70638_az();
		attacker.func_70625_a(target, 30.0F, 30.0F);
		// Keeps walking at the target, taking a fresh line to it every half second.
		if (++delayCounter >= 10)
		{
			delayCounter = 0;
			attacker.func_70661_as().func_75497_a(target, speedTowardsTarget);
		}
		if (attackTick > 0)
		{
			attackTick--;
		}
		// In reach when the two bodies are within half a block of touching.
		double reach = (attacker.field_70130_N + target.field_70130_N) / 2.0D + 0.5D;
		if (attackTick == 0 && attacker.func_70092_e(target.field_70165_t, target.field_70163_u, target.field_70161_v) <= reach * reach + 1.0D)
		{
			attackTick = 20;
			attacker.func_70652_k(target);
		}
	}
}
