// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

/**
 * What caused damage, with its kind ("generic", "player", "explosion", ...).
 */
public class DamageSource
{
	/**
	 * No fire flag is kept here, unlike Minecraft, which marks inFire and onFire as fire damage.
	 */
	public static DamageSource field_76372_a = new DamageSource("inFire");
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();
	public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
	public static DamageSource field_76367_g = new DamageSource("cactus");
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
	public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

	private boolean isUnblockable;
	private boolean isDamageAllowedInCreativeMode;
	public String field_76373_n;

	public DamageSource(String type)
	{
		field_76373_n = type;
	}

	/** causeMobDamage */
	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	/** setExplosionSource: explosion damage, blamed on whoever set it off. */
	public static DamageSource func_94539_a(Explosion explosion)
	{
		Entity placer = explosion == null ? null : explosion.func_94613_c();
		// Neither kind is marked as explosion or difficulty-scaled here, unlike Minecraft, which
		// sets both.
		return placer != null ? new EntityDamageSource("explosion.player", placer) : new DamageSource("explosion");
	}

	/** setProjectile: the stand-in does not tell projectiles apart */
	public DamageSource func_76349_b()
	{
		return this;
	}

	/** canHarmInCreative */
	public boolean func_76357_e()
	{
		return isDamageAllowedInCreativeMode;
	}

	/** getEntity: the entity to blame. */
	public Entity func_76346_g()
	{
		return null;
	}

	/** isUnblockable: the damage bypasses armour */
	public boolean func_76363_c()
	{
		return isUnblockable;
	}

	/** setDamageBypassesArmor */
	protected DamageSource func_76348_h()
	{
		isUnblockable = true;
		return this;
	}

	/** setDamageAllowedInCreativeMode */
	protected DamageSource func_76359_i()
	{
		isDamageAllowedInCreativeMode = true;
		return this;
	}

	@Override
	public String toString()
	{
		return "DamageSource(" + field_76373_n + ")";
	}
}
