// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

/**
 * What caused damage, with its kind ("generic", "player", "explosion", ...) and flags.
 */
public class DamageSource
{
	public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
	public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
	public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	public static DamageSource field_76366_f = new DamageSource("starve").func_76348_h();
	public static DamageSource field_76367_g = new DamageSource("cactus");
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
	public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
	public static DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

	private boolean isUnblockable;
	private boolean isDamageAllowedInCreativeMode;
	private boolean damageIsAbsolute;
	private float hungerDamage = 0.3F;
	private boolean fireDamage;
	private boolean projectile;
	private boolean difficultyScaled;
	private boolean magicDamage;
	private boolean explosion;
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

	/** causeThrownDamage */
	public static DamageSource func_76356_a(Entity thrown, Entity thrower)
	{
		return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b();
	}

	/** causeIndirectMagicDamage */
	public static DamageSource func_76354_b(Entity source, Entity indirect)
	{
		return new EntityDamageSourceIndirect("indirectMagic", source, indirect).func_76348_h().func_82726_p();
	}

	/** setExplosionSource: explosion damage, blamed on whoever set it off. */
	public static DamageSource func_94539_a(Explosion explosion)
	{
		Entity placer = explosion == null ? null : explosion.func_94613_c();
		return placer != null ? new EntityDamageSource("explosion.player", placer).func_76351_m().func_94540_d() : new DamageSource("explosion").func_76351_m().func_94540_d();
	}

	/** isProjectile */
	public boolean func_76352_a()
	{
		return projectile;
	}

	/** setProjectile */
	public DamageSource func_76349_b()
	{
		projectile = true;
		return this;
	}

	/** isExplosion */
	public boolean func_94541_c()
	{
		return explosion;
	}

	/** setExplosion */
	public DamageSource func_94540_d()
	{
		explosion = true;
		return this;
	}

	/** isUnblockable */
	public boolean func_76363_c()
	{
		return isUnblockable;
	}

	/** getHungerDamage */
	public float func_76345_d()
	{
		return hungerDamage;
	}

	/** canHarmInCreative */
	public boolean func_76357_e()
	{
		return isDamageAllowedInCreativeMode;
	}

	/** isDamageAbsolute */
	public boolean func_151517_h()
	{
		return damageIsAbsolute;
	}

	/** getSourceOfDamage: the entity that dealt the blow (a bullet, say). */
	public Entity func_76364_f()
	{
		return func_76346_g();
	}

	/** getEntity: the entity to blame. */
	public Entity func_76346_g()
	{
		return null;
	}

	/** setDamageBypassesArmor */
	protected DamageSource func_76348_h()
	{
		isUnblockable = true;
		hungerDamage = 0.0F;
		return this;
	}

	/** setDamageAllowedInCreativeMode */
	protected DamageSource func_76359_i()
	{
		isDamageAllowedInCreativeMode = true;
		return this;
	}

	/** setDamageIsAbsolute */
	protected DamageSource func_151518_m()
	{
		damageIsAbsolute = true;
		hungerDamage = 0.0F;
		return this;
	}

	/** setFireDamage */
	protected DamageSource func_76361_j()
	{
		fireDamage = true;
		return this;
	}

	/** getDeathMessage */
	public IChatComponent func_151519_b(EntityLivingBase victim)
	{
		return new ChatComponentText(victim.func_70005_c_() + " died (" + field_76373_n + ")");
	}

	/** isFireDamage */
	public boolean func_76347_k()
	{
		return fireDamage;
	}

	/** getDamageType */
	public String func_76355_l()
	{
		return field_76373_n;
	}

	/** setDifficultyScaled */
	public DamageSource func_76351_m()
	{
		difficultyScaled = true;
		return this;
	}

	/** isDifficultyScaled */
	public boolean func_76350_n()
	{
		return difficultyScaled;
	}

	/** isMagicDamage */
	public boolean func_82725_o()
	{
		return magicDamage;
	}

	/** setMagicDamage */
	public DamageSource func_82726_p()
	{
		magicDamage = true;
		return this;
	}

	@Override
	public String toString()
	{
		return "DamageSource(" + field_76373_n + ")";
	}
}
