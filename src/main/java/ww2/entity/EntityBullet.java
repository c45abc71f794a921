/*
 * A short-lived projectile for rockets and flame jets. The full constructor sets its start point
 * and velocity from the shooter's look. Each tick it ray-traces blocks along its motion, then, on
 * the server, finds the nearest entity whose box that path crosses. On a hit, onImpact runs on the
 * server and the projectile dies on both sides; without one it moves, slows if it is a flame, and
 * drops. Only explosive, dropAmount and life reach the client, so the client copy moves and
 * expires the same way but never deals damage.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

/**
 * The projectile of rockets (explosive) and flamethrowers (not explosive, sets fire). It flies
 * along the shooter's look with up to spread degrees of random error and falls by dropAmount each
 * tick.
 */
public class EntityBullet extends Entity implements IEntityAdditionalSpawnData
{
	public EntityPlayer shooter;
	public float speed;
	public int spread;
	public float damage;
	public int sType;
	public boolean explosive;
	public float radius;
	/** Taken off the vertical motion every tick. */
	public float dropAmount = 0.03F;
	/** Ticks left before the projectile dies on its own. */
	public int life = 6;

	public EntityBullet(World world)
	{
		super(world);
		// A box 0.25 blocks wide and high, which is also the base of the box swept in the entity
		// search.
		func_70105_a(0.25F, 0.25F);
	}

	public EntityBullet(World world, EntityPlayer shooter, float speed, int spread, float damage, int sType)
	{
		this(world, shooter, speed, spread, damage, sType, false, 0.0F);
	}

	public EntityBullet(World world, EntityPlayer shooter, float speed, int spread, float damage, int sType, boolean explosive, float radius)
	{
		this(world);
		this.shooter = shooter;
		this.speed = speed;
		this.spread = spread;
		this.damage = damage;
		this.sType = sType;
		this.explosive = explosive;
		this.radius = radius;
		// A rocket flies for up to 10 seconds; a flame burns out after 6 ticks.
		life = explosive ? 200 : 6;

		float yaw = shooter.field_70177_z;
		float pitch = shooter.field_70125_A;
		// The error is uniform within plus or minus spread degrees, for yaw and pitch each; spread
		// 3 turns the shot by up to 3 degrees either way.
		if (spread > 0)
		{
			yaw += (field_70146_Z.nextFloat() * 2.0F - 1.0F) * spread;
			pitch += (field_70146_Z.nextFloat() * 2.0F - 1.0F) * spread;
		}
		double x = shooter.field_70165_t;
		// The shot starts 0.1 below eye height.
		double y = shooter.field_70163_u + shooter.func_70047_e() - 0.1D;
		double z = shooter.field_70161_v;
		// From the hip the shot leaves the gun at the right hand; aimed, it leaves the eye line.
		if (sType != 1)
		{
			x -= MathHelper.func_76134_b(yaw / 180.0F * (float) Math.PI) * 0.16F;
			z -= MathHelper.func_76126_a(yaw / 180.0F * (float) Math.PI) * 0.16F;
		}
		func_70012_b(x, y, z, yaw, pitch);
		// The look direction as a unit vector scaled by speed, so speed is in blocks per tick. Yaw
		// 0 and pitch 0 give a motion of (0, 0, speed).
		field_70159_w = -MathHelper.func_76126_a(yaw / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(pitch / 180.0F * (float) Math.PI) * speed;
		field_70179_y = MathHelper.func_76134_b(yaw / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(pitch / 180.0F * (float) Math.PI) * speed;
		field_70181_x = -MathHelper.func_76126_a(pitch / 180.0F * (float) Math.PI) * speed;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		life--;
		// life is lowered before the check, so a life of 6 gives six moving ticks before it
		// reaches -1. A flame also dies in water; a rocket does not.
		if (life < 0 || (!explosive && func_70090_H()))
		{
			func_70106_y();
			return;
		}

		Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
		Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		// Blocks are traced first. A block hit shortens the segment used for the entity search, so
		// entities behind the block are ignored.
		MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
		from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
		if (hit != null)
		{
			to = Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
		}
		else
		{
			to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		}

		// The nearest entity on the path before any block is hit first.
		if (!field_70170_p.field_72995_K)
		{
			// Candidates are the entities in the box swept by this tick's motion, grown by one
			// block each way.
			List list = field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
			Entity nearest = null;
			Vec3 nearestVec = null;
			double best = 0.0D;
			for (int i = 0; i < list.size(); i++)
			{
				Entity e = (Entity) list.get(i);
				// Skips entities that cannot be collided with, the shooter, whatever the shooter
				// rides, and other projectiles.
				if (!e.func_70067_L() || e == shooter || (shooter != null && e == shooter.field_70154_o) || e instanceof EntityBullet)
				{
					continue;
				}
				// Each target box is grown by 0.3 blocks on every side, which makes targets easier
				// to hit.
				AxisAlignedBB box = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
				MovingObjectPosition m = box.func_72327_a(from, to);
				if (m != null)
				{
					double d = from.func_72438_d(m.field_72307_f);
					// Keeps the crossing nearest the start; crossings at 1.2 and 0.8 blocks pick
					// the one at 0.8.
					if (nearest == null || d < best)
					{
						nearest = e;
						nearestVec = m.field_72307_f;
						best = d;
					}
				}
			}
			if (nearest != null)
			{
				// An entity hit on the path replaces the block hit.
				hit = new MovingObjectPosition(nearest);
				hit.field_72307_f = nearestVec;
			}
		}

		if (hit != null)
		{
			if (!field_70170_p.field_72995_K)
			{
				onImpact(hit);
			}
			// Dies on both sides, but only the server applied the impact.
			func_70106_y();
			return;
		}

		func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		if (!explosive)
		{
			// Flames lose speed quickly: at speed 4 a jet reaches about 19 blocks.
			field_70159_w *= 0.9D;
			field_70181_x *= 0.9D;
			field_70179_y *= 0.9D;
		}
		// Gravity comes after the flame drag, every tick, for both kinds.
		field_70181_x -= dropAmount;
		float horizontal = MathHelper.func_76133_a((float) (field_70159_w * field_70159_w + field_70179_y * field_70179_y));
		field_70177_z = (float) (Math.atan2(-field_70159_w, field_70179_y) * 180.0D / Math.PI);
		field_70125_A = (float) (Math.atan2(-field_70181_x, horizontal) * 180.0D / Math.PI);
	}

	/**
	 * Server only. A hit entity takes the gun damage (and burns, for a flame); a flame that hits a
	 * block lights the face it hit when the map allows placed flames; a rocket explodes.
	 */
	protected void onImpact(MovingObjectPosition hit)
	{
		if (hit.field_72308_g != null)
		{
			// Without a shooter, the hit uses the game's generic damage source.
			hit.field_72308_g.func_70097_a(shooter != null ? WWII.causeGunDamage(shooter) : DamageSource.field_76377_j, damage);
			if (!explosive)
			{
				// Only a flame sets the hit entity on fire for 8 seconds; a rocket's damage comes
				// from this hit and the blast.
				hit.field_72308_g.func_70015_d(8);
			}
		}
		else if (!explosive && WWIIDataHandler.placeFlames)
		{
			int x = hit.field_72311_b;
			int y = hit.field_72312_c;
			int z = hit.field_72309_d;
			// Faces 0 to 5 are bottom, top, north, south, west and east. The fire goes into the
			// block just outside the face that was hit.
			switch (hit.field_72310_e)
			{
				case 0: y--; break;
				case 1: y++; break;
				case 2: z--; break;
				case 3: z++; break;
				case 4: x--; break;
				case 5: x++; break;
			}
			// Fire is placed only into an air block.
			if (field_70170_p.func_147437_c(x, y, z))
			{
				field_70170_p.func_147449_b(x, y, z, Blocks.field_150480_ab);
			}
		}
		if (explosive)
		{
			// The false argument means the blast starts no fires; whether it breaks blocks follows
			// explosionBreak.
			field_70170_p.func_72885_a(this, hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c, radius, false, WWIIDataHandler.explosionBreak);
		}
	}

	/**
	 * A projectile is not kept across a reload.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// The client needs these three values to move and expire like the server copy, and
		// readSpawnData must read them in this order.
		buffer.writeBoolean(explosive);
		buffer.writeFloat(dropAmount);
		buffer.writeInt(life);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		explosive = buffer.readBoolean();
		dropAmount = buffer.readFloat();
		life = buffer.readInt();
	}
}
