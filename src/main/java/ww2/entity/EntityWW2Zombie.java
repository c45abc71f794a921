/*
 * Controls a zombie whose server update keeps it listed in WWIIServerTicker.zombies, drops a
 * target that stops being prey, and searches for prey every 10 ticks. With no target it walks to
 * its set point until within 2 blocks of it. Melee attack and the strike back at an attacker come
 * from the standard AI tasks, while its own target choice goes through isPrey and findPrey. A
 * successful bite on an uninfected player adds the WWII.zombie effect for INFECTION_TIME ticks.
 * The point and its flag are saved with the entity.
 */
package ww2.entity;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;

/**
 * A zombie that hunts players and soldiers and infects the players it bites with WWII.zombie.
 * Without a target it walks to the point given by setX/setY/setZ, if any. While alive on the
 * server it is listed in WWIIServerTicker.zombies.
 */
public class EntityWW2Zombie extends EntityMob
{
	/** Ticks an infection lasts before it takes the player. */
	public static final int INFECTION_TIME = 1000;

	/**
	 * Coordinates of the point; each setter turns hasPoint on, so setting one axis alone sends the
	 * zombie toward the other axes' old values.
	 */
	public float targetX;
	public float targetY;
	public float targetZ;
	/** True while the point above is still to be reached. */
	public boolean hasPoint = false;

	public EntityWW2Zombie(World world)
	{
		super(world);
		// Tasks cover only movement, melee and looking; targets come from findPrey and from
		// EntityAIHurtByTarget.
		field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, 1.0D, false));
		field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
		field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
		field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// The follow range of 40 is also the search radius in findPrey.
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
	}

	@Override
	protected boolean func_70650_aV()
	{
		return true;
	}

	public void setX(float x)
	{
		targetX = x;
		hasPoint = true;
	}

	public void setY(float y)
	{
		targetY = y;
		hasPoint = true;
	}

	public void setZ(float z)
	{
		targetZ = z;
		hasPoint = true;
	}

	@Override
	public void func_70636_d()
	{
		if (!field_70170_p.field_72995_K)
		{
			if (func_110143_aJ() > 0.0F && !field_70128_L)
			{
				if (!WWIIServerTicker.zombies.contains(this))
				{
					WWIIServerTicker.zombies.add(this);
				}
			}
			else
			{
				// A dead zombie takes itself off the list but still runs the rest of the update.
				WWIIServerTicker.zombies.remove(this);
			}

			// A target that turns creative, infected (side 3) or dead is dropped at once.
			if (func_70638_az() != null && !isPrey(func_70638_az()))
			{
				func_70624_b(null);
			}
			if (func_70638_az() == null && field_70173_aa % 10 == 0)
			{
				func_70624_b(findPrey());
			}
			if (func_70638_az() == null && hasPoint)
			{
				// The limit is 2 squared, so coming within 2 blocks clears the point.
				if (func_70092_e(targetX, targetY, targetZ) < 4.0D)
				{
					hasPoint = false;
				}
				else if (func_70661_as().func_75500_f())
				{
					// A path is set only when the navigator is idle, so it is not restarted every
					// tick.
					func_70661_as().func_75492_a(targetX, targetY, targetZ, 1.0D);
				}
			}
		}
		super.func_70636_d();
	}

	/**
	 * Living players that can be hurt and are not zombies themselves (side 3), and living
	 * soldiers.
	 */
	public boolean isPrey(EntityLivingBase e)
	{
		if (e == null || e.field_70128_L || e.func_110143_aJ() <= 0.0F)
		{
			return false;
		}
		if (e instanceof EntityPlayer)
		{
			return !((EntityPlayer) e).field_71075_bZ.field_75098_d && WW2Player.get((EntityPlayer) e).side != 3;
		}
		return e instanceof EntitySoldier;
	}

	/**
	 * The nearest prey within the follow range that the zombie can see, or any within 8 blocks.
	 */
	private EntityLivingBase findPrey()
	{
		double range = func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
		List list = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72314_b(range, 8.0D, range));
		EntityLivingBase best = null;
		// The search starts at range squared; the nearest prey that qualifies wins.
		double bestDist = range * range;
		for (int i = 0; i < list.size(); i++)
		{
			EntityLivingBase e = (EntityLivingBase) list.get(i);
			if (e == this || !isPrey(e))
			{
				continue;
			}
			double d = func_70068_e(e);
			// 64 is 8 squared, e.g. a player 7 blocks away behind a wall (49) qualifies, one at 9
			// blocks (81) must be in sight.
			if (d < bestDist && (d < 64.0D || func_70685_l(e)))
			{
				best = e;
				bestDist = d;
			}
		}
		return best;
	}

	/**
	 * A bitten player who is not infected yet gets the infection.
	 */
	@Override
	public boolean func_70652_k(Entity target)
	{
		boolean hit = super.func_70652_k(target);
		// An existing infection is never renewed, so its timer keeps running; with WWII.zombie
		// null no infection is given.
		if (hit && target instanceof EntityPlayer && WWII.zombie != null && !((EntityPlayer) target).func_70644_a(WWII.zombie))
		{
			((EntityPlayer) target).func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, INFECTION_TIME, 0));
		}
		return hit;
	}

	/**
	 * Zombies stay until they are killed or the game removes them.
	 */
	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		// The point is saved with its flag, so an unreached point survives a reload.
		tag.func_74757_a("HasPoint", hasPoint);
		tag.func_74776_a("PointX", targetX);
		tag.func_74776_a("PointY", targetY);
		tag.func_74776_a("PointZ", targetZ);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		hasPoint = tag.func_74767_n("HasPoint");
		targetX = tag.func_74760_g("PointX");
		targetY = tag.func_74760_g("PointY");
		targetZ = tag.func_74760_g("PointZ");
	}
}
