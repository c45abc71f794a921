// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A living entity run by AI tasks (when isAIEnabled holds): target tasks, then tasks, then the navigator.
 */
public abstract class EntityLiving extends EntityLivingBase
{
	/** tasks, targetTasks */
	public EntityAITasks field_70714_bg;
	public EntityAITasks field_70715_bh;
	private EntityLivingBase attackTarget;
	private PathNavigate navigator;

	public EntityLiving(World world)
	{
		super(world);
		field_70714_bg = new EntityAITasks();
		field_70715_bh = new EntityAITasks();
		navigator = new PathNavigate(this, world);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
	}

	/** isAIEnabled: whether the tasks run */
	protected boolean func_70650_aV()
	{
		return false;
	}

	/** canDespawn: this stand-in never despawns entities, so only overrides read it */
	protected boolean func_70692_ba()
	{
		return true;
	}

	/** getNavigator */
	public PathNavigate func_70661_as()
	{
		return navigator;
	}

	/** getAttackTarget */
	public EntityLivingBase func_70638_az()
	{
		return attackTarget;
	}

	/** setAttackTarget */
	public void func_70624_b(EntityLivingBase target)
	{
		attackTarget = target;
	}

	/** setMoveForward */
	public void func_70657_f(float value)
	{
		field_70701_bs = value;
	}

	/** updateAITasks */
	@Override
	protected void func_70619_bc()
	{
		field_70703_bu = false;
		if (!func_70650_aV())
		{
			return;
		}
		// Minecraft also ages the entity, tries to despawn it, and runs the senses and the move,
		// look and jump helpers at this point. This stub runs only the two task lists and the
		// navigator.
		field_70715_bh.func_75774_a();
		field_70714_bg.func_75774_a();
		navigator.func_75501_e();
		if (navigator.func_75500_f())
		{
			field_70701_bs = 0.0F;
		}
	}

	/** faceEntity: turns yaw and pitch towards the entity, by at most the given steps */
	public void func_70625_a(Entity entity, float maxYawStep, float maxPitchStep)
	{
		double dx = entity.field_70165_t - field_70165_t;
		double dz = entity.field_70161_v - field_70161_v;
		double dy;
		if (entity instanceof EntityLivingBase)
		{
			dy = entity.field_70163_u + entity.func_70047_e() - (field_70163_u + func_70047_e());
		}
		else
		{
			dy = (entity.field_70121_D.field_72338_b + entity.field_70121_D.field_72337_e) / 2.0D - (field_70163_u + func_70047_e());
		}
		double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float)(-(Math.atan2(dy, horizontal) * 180.0D / Math.PI));
		field_70125_A = turn(field_70125_A, pitch, maxPitchStep);
		field_70177_z = turn(field_70177_z, yaw, maxYawStep);
		field_70759_as = field_70177_z;
	}

	private static float turn(float from, float to, float maxStep)
	{
		float delta = MathHelper.func_76131_a(MathHelper.func_76142_g(to - from), -maxStep, maxStep);
		return from + delta;
	}

	/** onSpawnWithEgg: first set-up of a newly spawned entity; returns the data for the next of its group */
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		// Minecraft also gives each spawned entity a small random bonus to its follow range here.
		// This stub hands the data back and changes nothing.
		return data;
	}
}
