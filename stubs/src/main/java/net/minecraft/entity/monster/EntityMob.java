// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A hostile creature with an attack damage attribute.
 */
public abstract class EntityMob extends EntityCreature
{
	public EntityMob(World world)
	{
		super(world);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	}

	/** attackEntityAsMob: hurts the entity by the attack damage */
	@Override
	public boolean func_70652_k(Entity target)
	{
		// Only the attribute counts; the host adds enchantment damage, knockback and fire aspect.
		float damage = (float)func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		return target.func_70097_a(DamageSource.func_76358_a(this), damage);
	}
}
