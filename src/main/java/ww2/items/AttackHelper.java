/*
 * A helper is built for one attack with a gun, its fields are set, and then one attack overload is
 * called. A shot moves along its falling path in pieces of at most SEGMENT blocks; each piece is
 * traced for a block first and then for entities up to that block. A hit ends the shot, and a thin
 * block takes off power and lets the shot go on past it. A melee blow uses findEntity on a
 * straight line. Both check spares before dealing damage.
 */
package ww2.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.loading.ItemLoader;

/**
 * The server's hit for a gun: a shot traced from the shooter's eye, or a melee blow with the gun.
 * A shot hits the first entity on its path and falls by dropOff over distance. Its damage is the
 * gun's drop-off table: row 0 holds the divisor of the gun's damage up close, and every later row
 * {distance, damage, divisor} takes over from its distance on. Thin blocks (ItemLoader.thickness)
 * let a bullet through with that much less of its force; glass breaks when the map allows it.
 */
public class AttackHelper
{
	/** Blocks a shot's path is traced in. */
	private static final double SEGMENT = 5.0D;
	/** A bleeding player loses blood for 4 minutes; more hits raise the rate up to level 2. */
	private static final int BLEED_TIME = 20 * 240;
	
	public ItemGun weapon;
	public boolean melee;
	/** The round's fall: it is dropOff * d * d / 100 blocks below the line at d blocks. */
	public float dropOff;
	/** A shotgun pellet: it stops at the first block. */
	public boolean shotgun = false;
	/** The damage is the gun's: its shot, or the bayonet fitted to it. Otherwise damage is used. */
	public boolean gun = true;
	/** A blow with the gun itself, which knocks the target back. */
	public boolean gunm = false;
	public float damage;
	
	public AttackHelper(ItemGun weapon)
	{
		this(weapon, false);
	}
	
	/**
	 * A melee helper starts with a bayonet's damage, for a gun whose bayonet is built in.
	 */
	public AttackHelper(ItemGun weapon, boolean melee)
	{
		this.weapon = weapon;
		this.melee = melee;
		// baseDamage follows the map's mode flags: westDamage in western mode, arcDamage in arcade
		// mode, otherwise damage.
		damage = melee ? 12.0F : baseDamage();
	}
	
	private float baseDamage()
	{
		return WWIIDataHandler.western ? weapon.westDamage : WWIIDataHandler.arcadeMode ? weapon.arcDamage : weapon.damage;
	}
	
	/**
	 * The shot's damage after the given distance.
	 */
	public float damageAt(double distance)
	{
		float[][] table = weapon.dropoff;
		// The table is written for weapon.damage, and scale carries it into the current mode.
		// Example: damage 10 with arcDamage 15 gives 1.5. A gun with zero damage gets scale 1.
		float scale = weapon.damage != 0.0F ? baseDamage() / weapon.damage : 1.0F;
		float dmg = baseDamage() / table[0][0];
		// Rows are read in order and the last one reached wins, so they must rise in distance.
		// Example: {{2}, {20, 8, 1}, {50, 6, 1}} with damage 10 gives 5 at 10 blocks, 8 at 30 and
		// 6 at 60.
		for (int i = 1; i < table.length; i++)
		{
			if (distance >= table[i][0])
				dmg = table[i][1] * scale / table[i][2];
		}
		return dmg;
	}
	
	/**
	 * A shot: the look is turned up by pitchOff and left by yawOff degrees (recoil and spread).
	 */
	public void attack(float mult, EntityPlayer p, double range, float pitchOff, float yawOff)
	{
		World world = p.field_70170_p;
		if (world.field_72995_K)
			return;
		Vec3 start = Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + p.func_70047_e(), p.field_70161_v);
		Vec3 dir = look(p.field_70177_z - yawOff, p.field_70125_A - pitchOff);
		// power is the share of force left, cut by each thin block passed.
		float power = 1.0F;
		double from = 0.0D;
		while (from < range)
		{
			// Short chords let the trace follow the curved drop. Example: a range of 12 gives
			// pieces 0 to 5, 5 to 10 and 10 to 12.
			double to = Math.min(range, from + SEGMENT);
			Vec3 a = path(start, dir, from);
			Vec3 b = path(start, dir, to);
			MovingObjectPosition block = world.func_147447_a(a, b, false, true, false);
			// Entities are only sought up to the block hit, so a wall shields what stands behind
			// it.
			Vec3 end = block != null ? block.field_72307_f : b;
			Vec3 hitVec = Vec3.func_72443_a(0, 0, 0);
			Entity target = firstEntity(world, p, a, end, hitVec);
			if (target != null)
			{
				// The distance is the piece's start plus the distance to the hit point within the
				// piece.
				double distance = from + a.func_72438_d(hitVec);
				hitByShot(p, target, damageAt(distance) * mult * power);
				// A shot damages one target at most.
				return;
			}
			if (block == null)
			{
				from = to;
				continue;
			}
			// Past a thin block the shot goes on from where it leaves the block.
			Block hitBlock = world.func_147439_a(block.field_72311_b, block.field_72312_c, block.field_72309_d);
			if (shotgun || !ItemLoader.thickness.containsKey(hitBlock))
				return;
			if (WWIIDataHandler.breakGlass && (hitBlock == Blocks.field_150359_w || hitBlock == Blocks.field_150410_aZ || hitBlock == Blocks.field_150399_cn || hitBlock == Blocks.field_150397_co))
			{
				int meta = world.func_72805_g(block.field_72311_b, block.field_72312_c, block.field_72309_d);
				// The block is recorded before it is removed, so a reset can put the glass back.
				WWIIEventHandler.saveBlock(world, block.field_72311_b, block.field_72312_c, block.field_72309_d);
				world.func_147468_f(block.field_72311_b, block.field_72312_c, block.field_72309_d);
				world.func_72926_e(2001, block.field_72311_b, block.field_72312_c, block.field_72309_d, Block.func_149682_b(hitBlock) + (meta << 12));
			}
			// Broken glass still costs its thickness: with a thickness of 0.3, power drops from
			// 1.0 to 0.7, and later damage is scaled by that.
			power -= ItemLoader.thickness.get(hitBlock);
			if (power <= 0.0F)
				return;
			double at = from + a.func_72438_d(block.field_72307_f);
			// The clamp to range ends the loop once the exit point is past the range.
			from = Math.min(range, leaveBlock(start, dir, at, block.field_72311_b, block.field_72312_c, block.field_72309_d));
		}
	}
	
	/**
	 * A melee blow reaching reach blocks along the look. A blade wounds: the target bleeds and the
	 * gun gets its blood.
	 */
	public void attack(float mult, EntityPlayer p, double reach, boolean blade)
	{
		if (p.field_70170_p.field_72995_K)
			return;
		Entity target = findEntity(p, reach);
		if (target == null)
			return;
		ItemStack stack = p.func_71045_bC();
		float dmg = damage;
		// A bayonet's damage replaces the base only when gun is set and the stack has a tag; the
		// barrel name is looked up in the ww2 registry.
		if (gun && stack != null && stack.field_77990_d != null)
		{
			Item barrel = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
			if (barrel instanceof ItemBayonet)
				dmg = ((ItemBayonet) barrel).damage;
		}
		// A spared target, or damage that is refused, ends the blow with no knock-back or blood.
		if (spares(p, target) || !target.func_70097_a(DamageSource.func_76365_a(p), dmg * mult))
			return;
		if (gunm)
			knockBack(p, target, 0.5D);
		if (blade && target instanceof EntityLivingBase)
		{
			if (target instanceof EntityPlayer)
				startBleeding((EntityPlayer) target);
			// Blood is only counted on the stack when it is this weapon, and it stops at 7; each
			// wound restarts bloodtime.
			if (stack != null && stack.func_77973_b() == weapon && stack.field_77990_d != null && stack.field_77990_d.func_74762_e("bloodamount") < 7)
			{
				stack.field_77990_d.func_74768_a("bloodamount", stack.field_77990_d.func_74762_e("bloodamount") + 1);
				stack.field_77990_d.func_74776_a("bloodtime", 0.0F);
			}
		}
	}
	
	/**
	 * A shot's hit. Like the soldiers' shots, it leaves the target open to the next one and takes
	 * no knock-back.
	 */
	private void hitByShot(EntityPlayer p, Entity target, float dmg)
	{
		// Zero or negative damage, for example after thin blocks have used up the power, does
		// nothing.
		if (dmg <= 0.0F || spares(p, target) || !target.func_70097_a(WWII.causeGunDamage(p), dmg))
			return;
		if (target instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase) target;
			living.field_70720_be++;
			living.field_70172_ad = living.field_70771_an / 2;
			if (living instanceof EntityPlayer)
				startBleeding((EntityPlayer) living);
		}
		target.field_70159_w = 0.0D;
		target.field_70181_x = 0.0D;
		target.field_70179_y = 0.0D;
	}
	
	/**
	 * Without team damage a player's hit spares a player of his own side, as a soldier is spared
	 * (GunHelper.sameSide).
	 */
	public static boolean spares(EntityPlayer p, Entity target)
	{
		if (WWIIDataHandler.teamDamage || !(target instanceof EntityPlayer))
			return false;
		int side = WW2Player.get((EntityPlayer) target).side;
		// Players on side 0 spare each other only in co-op: two side 0 players in another mode can
		// hit each other.
		return (side != 0 || WWIIDataHandler.isCoOp()) && side == WW2Player.get(p).side;
	}
	
	/**
	 * With bleeding on in the map settings, a wounded player bleeds, one level faster for every
	 * wound up to level 2.
	 */
	public static void startBleeding(EntityPlayer player)
	{
		if (!WWIIDataHandler.bleed || player.field_71075_bZ.field_75098_d || player.func_110143_aJ() <= 0.0F)
			return;
		// No effect gives level 0, level 0 gives 1, and 1 or 2 gives 2; each wound also restarts
		// the full BLEED_TIME.
		int level = player.func_70644_a(WWII.blood) ? Math.min(2, player.func_70660_b(WWII.blood).func_76458_c() + 1) : 0;
		player.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, BLEED_TIME, level));
	}
	
	public static void knockBack(EntityPlayer p, Entity target, double strength)
	{
		// Pitch 0 makes the push horizontal, with a fixed lift of 0.1 added.
		Vec3 dir = look(p.field_70177_z, 0.0F);
		target.field_70159_w += dir.field_72450_a * strength;
		target.field_70181_x += 0.1D;
		target.field_70179_y += dir.field_72449_c * strength;
	}
	
	/**
	 * The entity the player strikes: the first one within reach along the look, unless a block
	 * is nearer.
	 */
	public static Entity findEntity(EntityPlayer p, double reach)
	{
		Vec3 start = Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + p.func_70047_e(), p.field_70161_v);
		Vec3 end = line(start, look(p.field_70177_z, p.field_70125_A), reach);
		MovingObjectPosition block = p.field_70170_p.func_147447_a(start, end, false, true, false);
		// A block in the way shortens the line, so a blow cannot strike through a wall.
		if (block != null)
			end = block.field_72307_f;
		return firstEntity(p.field_70170_p, p, start, end, Vec3.func_72443_a(0, 0, 0));
	}
	
	/**
	 * The nearest entity on the line from a to b that can be hit, other than the shooter and what it
	 * rides or carries; its hit point is put in hitVec.
	 */
	private static Entity firstEntity(World world, EntityPlayer p, Vec3 a, Vec3 b, Vec3 hitVec)
	{
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(Math.min(a.field_72450_a, b.field_72450_a), Math.min(a.field_72448_b, b.field_72448_b), Math.min(a.field_72449_c, b.field_72449_c),
				Math.max(a.field_72450_a, b.field_72450_a), Math.max(a.field_72448_b, b.field_72448_b), Math.max(a.field_72449_c, b.field_72449_c)).func_72314_b(1.0D, 1.0D, 1.0D);
		List list = world.func_72839_b(p, box);
		Entity nearest = null;
		double best = Double.MAX_VALUE;
		for (int i = 0; i < list.size(); i++)
		{
			Entity e = (Entity) list.get(i);
			// Entities that cannot be collided with, and the shooter's mount or rider, are
			// skipped.
			if (!e.func_70067_L() || e == p.field_70154_o || e == p.field_70153_n)
				continue;
			float border = e.func_70111_Y();
			AxisAlignedBB ebox = e.field_70121_D.func_72314_b(border, border, border);
			Vec3 point;
			// A line that starts inside an entity's box hits it at distance 0.
			if (ebox.func_72318_a(a))
			{
				point = a;
			}
			else
			{
				MovingObjectPosition hit = ebox.func_72327_a(a, b);
				if (hit == null)
					continue;
				point = hit.field_72307_f;
			}
			double d = a.func_72438_d(point);
			if (d < best)
			{
				best = d;
				nearest = e;
				// The hit point is copied into the caller's vector, since the method returns only
				// the entity.
				hitVec.field_72450_a = point.field_72450_a;
				hitVec.field_72448_b = point.field_72448_b;
				hitVec.field_72449_c = point.field_72449_c;
			}
		}
		return nearest;
	}
	
	/**
	 * The point of the shot's path at distance d: along the line, less its fall.
	 */
	private Vec3 path(Vec3 start, Vec3 dir, double d)
	{
		Vec3 v = line(start, dir, d);
		// Example: a dropOff of 0.5 puts the path 0.5 * 400 / 100 = 2 blocks low at 20 blocks.
		v.field_72448_b -= dropOff * d * d / 100.0D;
		return v;
	}
	
	private static Vec3 line(Vec3 start, Vec3 dir, double d)
	{
		return start.func_72441_c(dir.field_72450_a * d, dir.field_72448_b * d, dir.field_72449_c * d);
	}
	
	/**
	 * The distance along the path at which it is out of the block at x, y, z.
	 */
	private double leaveBlock(Vec3 start, Vec3 dir, double at, int x, int y, int z)
	{
		double d = at;
		// Steps of 0.05 up to 40 times reach at most 2 blocks past the entry; a path still in the
		// block then resumes at that point anyway.
		for (int i = 0; i < 40; i++)
		{
			d += 0.05D;
			Vec3 v = path(start, dir, d);
			if (MathHelper.func_76128_c(v.field_72450_a) != x || MathHelper.func_76128_c(v.field_72448_b) != y || MathHelper.func_76128_c(v.field_72449_c) != z)
				break;
		}
		return d;
	}
	
	/**
	 * The unit vector for a yaw and pitch in degrees, as Entity.getLook.
	 */
	public static Vec3 look(float yaw, float pitch)
	{
		// 0.017453292 is pi / 180, turning degrees into radians.
		float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
		return Vec3.func_72443_a(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
	}
}
