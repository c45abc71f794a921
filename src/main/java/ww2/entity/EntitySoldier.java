/*
 * Drives a soldier's server-side behaviour from its living update. Each tick it keeps itself in
 * soldiers, drops a lost machine gun and rechecks its target; every 10 ticks with no target it
 * searches for one, lets GunHelper update the held gun, then fights, or on foot picks a goal every
 * 40 to 79 ticks. Manning is state shared with EntityMachineGun: manGun and leaveGun set both ends
 * of the link, and the gun's dismount() calls back into leaveGun. On death in a running game a
 * replacement is placed through tryToSpawn and getSpawns, which read the spawn lists of the game
 * mode. Spawn data sends only the side.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

/**
 * An AI soldier of a side (0 none, 1 allies, 2 axis). It hunts players and soldiers of other
 * sides and zombies, and shoots its held gun at a target it can see through GunHelper. Without a
 * target it mans a free machine gun nearby, or walks to the front in the base game modes, or
 * wanders. While alive on the server it is listed in soldiers.
 */
public class EntitySoldier extends EntityCreature implements IEntityAdditionalSpawnData
{
	/** Every living soldier on the server. */
	public static ArrayList<EntitySoldier> soldiers = new ArrayList<EntitySoldier>();

	/**
	 * Surname pools for getName: allied names serve side 1 and any side other than 2 or 0, axis
	 * names side 2.
	 */
	private static final String[] alliedNames = {"Miller", "Johnson", "Carter", "Davis", "Walker", "Brooks", "Hayes", "Turner"};
	private static final String[] axisNames = {"Becker", "Schmidt", "Weber", "Wagner", "Fischer", "Hoffmann", "Krause", "Vogel"};
	/** Half-width of the cone, either side of its axis, that a manned gun can cover. */
	public static final float MG_YAW_LIMIT = 55.0F;

	private int side = 0;
	/**
	 * Counted in fight() and carried over to the replacement soldier on death.
	 */
	private int kills = 0;
	private String name;
	/** 1 while manning a machine gun, else 0. */
	private int mounted = 0;
	/** The machine gun being manned, or null. */
	public EntityMachineGun mg;
	/** Ticks until the next choice of where to go while there is no target. */
	private int thinkTime = 0;

	public EntitySoldier(World world)
	{
		super(world);
		func_70105_a(0.6F, 1.8F);
		// Swimming is the only AI task; every other move comes straight from updateSoldier.
		field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
		// The 48 set here is the range that findTarget reads.
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(48.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	@Override
	protected boolean func_70650_aV()
	{
		return true;
	}

	public int getSide()
	{
		return side;
	}

	public void setSide(int side)
	{
		this.side = side;
	}

	public int getKills()
	{
		return kills;
	}

	/**
	 * A rank and a surname of the soldier's nation, chosen once.
	 */
	public String getName()
	{
		// A name loaded from NBT or copied to a replacement is kept; otherwise one is drawn here
		// once and reused.
		if (name == null || name.isEmpty())
		{
			boolean axis = side == 2 || (side == 0 && field_70146_Z.nextBoolean());
			String[] names = axis ? axisNames : alliedNames;
			// One soldier in four is made "Cpl.", the rest "Pvt.".
			name = (field_70146_Z.nextInt(4) == 0 ? "Cpl. " : "Pvt. ") + names[field_70146_Z.nextInt(names.length)];
		}
		return name;
	}

	public int getMounted()
	{
		return mounted;
	}

	/**
	 * Places s at a spawn of its side for the game mode. Returns false, leaving s where it was,
	 * when the map has no such spawn.
	 */
	public boolean tryToSpawn(EntitySoldier s)
	{
		ArrayList<Position> spawns = getSpawns(s.getSide());
		if (spawns.isEmpty())
		{
			return false;
		}
		// The spawn is drawn with this soldier's random; gun, target and path of s are then
		// cleared, so the moved soldier starts fresh.
		Position pos = spawns.get(field_70146_Z.nextInt(spawns.size()));
		s.leaveGun();
		s.func_70624_b(null);
		s.func_70661_as().func_75499_g();
		// Centred on the spawn's block with a random facing; fall distance is cleared so the move
		// causes no fall damage.
		s.func_70012_b(MathHelper.func_76128_c(pos.x) + 0.5D, pos.y, MathHelper.func_76128_c(pos.z) + 0.5D, field_70146_Z.nextFloat() * 360.0F, 0.0F);
		s.field_70143_R = 0.0F;
		return true;
	}

	/**
	 * TDM: the side's own spawn list. Base modes: an attacker in Assault or Escort spawns at the
	 * attackers' spawns; otherwise the side spawns at its front bases, then at any base it holds.
	 * Every other mode uses the common spawn list.
	 */
	private static ArrayList<Position> getSpawns(int side)
	{
		ArrayList<Position> spawns = new ArrayList<Position>();
		if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
		{
			// Side 0 in TDM falls back to spawnPosTDM.
			spawns.addAll(side == 1 ? WWIIDataHandler.allySpawns : side == 2 ? WWIIDataHandler.axisSpawns : WWIIDataHandler.spawnPosTDM);
		}
		else if (WWIIDataHandler.isBaseGamemode() && side != 0)
		{
			// Engagement has no attacker spawn, so its attacking side uses base spawns like a
			// defender.
			if (side == WWIIDataHandler.attackingSide && !WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
			{
				spawns.addAll(WWIIServerTicker.getAttackerSpawn());
			}
			else
			{
				for (WW2Base base : WWIIServerTicker.getNextCP(side))
				{
					spawns.addAll(base.getSpawnPos());
				}
				if (spawns.isEmpty())
				{
					for (WW2Base base : WWIIServerTicker.getFriendlyCP(side))
					{
						spawns.addAll(base.getSpawnPos());
					}
				}
				// Last resort for an attacking side that holds no front or friendly base spawn.
				if (spawns.isEmpty() && side == WWIIDataHandler.attackingSide)
				{
					spawns.addAll(WWIIDataHandler.attackSpawns);
				}
			}
		}
		else
		{
			// Also used for side 0 in the base modes.
			spawns.addAll(WWIIDataHandler.spawnPosTDM);
		}
		return spawns;
	}

	/**
	 * A new soldier without a gun gets the gun and outfit of its side; a soldier of side 0 gets
	 * those of either.
	 */
	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		data = super.func_110161_a(data);
		// Only a soldier with an empty hand is kitted; an armed one is left as it is.
		if (func_70694_bm() == null)
		{
			boolean axis = side == 2 || (side == 0 && field_70146_Z.nextBoolean());
			Item[] guns = axis ? new Item[] {WWII.kar98, WWII.mp40, WWII.gewehr, WWII.sturmgewehr, WWII.mp41, WWII.fg42}
					: new Item[] {WWII.garand, WWII.m1carbine, WWII.thompson, WWII.greasegun, WWII.springfield, WWII.bar};
			Item[] outfit = axis ? new Item[] {WWII.germanBoots, WWII.germanPants, WWII.germanShirt, WWII.germanHelm}
					: new Item[] {WWII.usBoots, WWII.usPants, WWII.usShirt, WWII.usHelm};
			// A null gun from the list leaves the hand empty; outfit entries 0..3 go to equipment
			// slots 1..4, as slot 0 is the hand.
			Item gun = guns[field_70146_Z.nextInt(guns.length)];
			if (gun != null)
			{
				func_70062_b(0, new ItemStack(gun));
			}
			for (int i = 0; i < outfit.length; i++)
			{
				if (outfit[i] != null)
				{
					func_70062_b(i + 1, new ItemStack(outfit[i]));
				}
			}
		}
		return data;
	}

	@Override
	public void func_70636_d()
	{
		// Soldier logic runs only on the server and before the base living update.
		if (!field_70170_p.field_72995_K)
		{
			updateSoldier();
		}
		super.func_70636_d();
	}

	private void updateSoldier()
	{
		// Registration is renewed every tick; a dead soldier takes itself off the list and does
		// nothing more.
		if (func_110143_aJ() > 0.0F && !field_70128_L)
		{
			if (!soldiers.contains(this))
			{
				soldiers.add(this);
			}
		}
		else
		{
			soldiers.remove(this);
			return;
		}

		// A gun that is gone, dead or manned by someone else frees the soldier.
		if (mounted == 1 && (mg == null || mg.field_70128_L || mg.gunner != this))
		{
			leaveGun();
		}

		EntityLivingBase target = func_70638_az();
		// The limit is 64 squared, so a target beyond 64 blocks, or one that can no longer be
		// fought, is dropped.
		if (target != null && (!canFight(target) || func_70068_e(target) > 64.0D * 64.0D))
		{
			target = null;
			func_70624_b(null);
		}
		// The search runs only every 10th tick to limit the entity scans.
		if (target == null && field_70173_aa % 10 == 0)
		{
			target = findTarget();
			func_70624_b(target);
		}

		ItemStack gun = func_70694_bm();
		// The gun is updated every tick, whether or not there is a target.
		if (GunHelper.isGun(gun))
		{
			GunHelper.updateGun(this, gun);
		}

		if (target != null)
		{
			fight(target, gun);
		}
		else if (mounted == 0 && --thinkTime <= 0)
		{
			thinkTime = 40 + field_70146_Z.nextInt(40);
			chooseGoal();
		}
	}

	/**
	 * Faces the target and shoots when it is in sight. On foot the soldier closes in until it sees
	 * the target within 20 blocks, then stands; on a gun it keeps to the gun's cone and leaves the
	 * gun for a target outside it.
	 */
	private void fight(EntityLivingBase target, ItemStack gun)
	{
		boolean seen = func_70685_l(target);
		// Turning toward the target comes first, so the cone check below uses the aimed yaw.
		func_70625_a(target, 30.0F, 30.0F);
		if (mounted == 1)
		{
			float axis = mg.direction * 90.0F;
			// Example: direction 1 gives an axis of 90; a yaw of 160 is 70 off, past the 55 limit,
			// so the soldier leaves the gun.
			float off = MathHelper.func_76142_g(field_70177_z - axis);
			if (Math.abs(off) > MG_YAW_LIMIT)
			{
				mg.dismount();
			}
			else
			{
				field_70759_as = field_70177_z;
			}
		}
		else if (!seen || func_70068_e(target) > 20.0D * 20.0D)
		{
			// A new path is set when the last one is done or every 20 ticks, so a moving target is
			// followed.
			if (func_70661_as().func_75500_f() || field_70173_aa % 20 == 0)
			{
				func_70661_as().func_75497_a(target, 1.0D);
			}
		}
		else
		{
			// In sight and within 20 blocks the soldier stops and shoots from where it stands.
			func_70661_as().func_75499_g();
		}

		if (seen && GunHelper.isGun(gun))
		{
			// A kill counts only when this shot takes the target from alive to dead.
			boolean alive = target.func_110143_aJ() > 0.0F;
			GunHelper.fireGun(this, gun);
			if (alive && target.func_110143_aJ() <= 0.0F)
			{
				kills++;
			}
		}
	}

	/**
	 * Where to go without a target: a free machine gun within 10 blocks (manned on arrival), else
	 * in the base modes the enemy's front bases (defenders in Assault hold their own), else now
	 * and then a random spot close by.
	 */
	private void chooseGoal()
	{
		EntityMachineGun gun = null;
		// The limit is 10 squared, so only guns within 10 blocks count, matching the box searched.
		double best = 100.0D;
		List list = field_70170_p.func_72872_a(EntityMachineGun.class, field_70121_D.func_72314_b(10.0D, 3.0D, 10.0D));
		for (int i = 0; i < list.size(); i++)
		{
			EntityMachineGun g = (EntityMachineGun) list.get(i);
			double d = func_70068_e(g);
			if (g.gunner == null && !g.field_70128_L && g.item != null && d < best)
			{
				gun = g;
				best = d;
			}
		}
		// Only an armed soldier goes to a gun; within 2 blocks of the spot behind it (4 squared)
		// it mans the gun, otherwise it walks there.
		if (gun != null && func_70694_bm() != null)
		{
			double x = gun.field_70165_t + gun.getBehindX();
			double z = gun.field_70161_v + gun.getBehindZ();
			if (func_70092_e(x, gun.field_70163_u, z) < 4.0D)
			{
				manGun(gun);
			}
			else
			{
				func_70661_as().func_75492_a(x, gun.field_70163_u, z, 1.0D);
			}
			return;
		}

		if (WWIIDataHandler.hasGame() && WWIIDataHandler.isBaseGamemode() && side != 0)
		{
			ArrayList<WW2Base> goals = new ArrayList<WW2Base>();
			// Defenders in Assault skip the enemy's next bases and go to their own.
			if (!(WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && side != WWIIDataHandler.attackingSide))
			{
				goals = WWIIServerTicker.getNextCP(side == 1 ? 2 : 1);
			}
			if (goals.isEmpty())
			{
				goals = WWIIServerTicker.getNextCP(side);
			}
			WW2Base goal = null;
			double dist = Double.MAX_VALUE;
			for (WW2Base base : goals)
			{
				double d = func_70092_e(base.position.x, base.position.y, base.position.z);
				if (d < dist)
				{
					goal = base;
					dist = d;
				}
			}
			// Within 4 blocks of the nearest goal (16 squared) the soldier falls through to
			// wandering; otherwise it walks to a random spot up to 3 blocks from the base
			// position.
			if (goal != null && dist > 16.0D)
			{
				func_70661_as().func_75492_a(goal.position.x + field_70146_Z.nextInt(7) - 3, goal.position.y, goal.position.z + field_70146_Z.nextInt(7) - 3, 1.0D);
				return;
			}
		}

		// One time in three it strolls at 0.8 speed to a spot up to 10 blocks away on x and z.
		if (field_70146_Z.nextInt(3) == 0)
		{
			func_70661_as().func_75492_a(field_70165_t + field_70146_Z.nextInt(21) - 10, field_70163_u, field_70161_v + field_70146_Z.nextInt(21) - 10, 0.8D);
		}
	}

	public void manGun(EntityMachineGun gun)
	{
		// Both ends of the link are set here, and the soldier is put behind the gun facing along
		// it; the caller must already have checked that the gun is free.
		gun.gunner = this;
		mg = gun;
		mounted = 1;
		func_70661_as().func_75499_g();
		func_70012_b(gun.field_70165_t + gun.getBehindX(), gun.field_70163_u, gun.field_70161_v + gun.getBehindZ(), gun.direction * 90.0F, 0.0F);
	}

	/**
	 * Back on foot; the gun is free again.
	 */
	public void leaveGun()
	{
		// The gun is freed only if it still names this soldier, so a gun since taken by another
		// gunner is left alone.
		if (mg != null && mg.gunner == this)
		{
			mg.gunner = null;
		}
		mg = null;
		mounted = 0;
	}

	/**
	 * Whether a target may be fought at all: alive, not a creative player, not on this side.
	 */
	public boolean canFight(EntityLivingBase e)
	{
		if (e == null || e == this || e.field_70128_L || e.func_110143_aJ() <= 0.0F)
		{
			return false;
		}
		if (e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d)
		{
			return false;
		}
		return !GunHelper.sameSide(this, e);
	}

	/**
	 * Whether the soldier goes after e unprovoked: zombies, soldiers of other sides, and players
	 * of other sides. A player of side 0 is only sought by a side 0 soldier during a game (FFA).
	 */
	public boolean isEnemy(EntityLivingBase e)
	{
		if (!canFight(e))
		{
			return false;
		}
		if (e instanceof EntityWW2Zombie || e instanceof EntitySoldier)
		{
			return true;
		}
		if (e instanceof EntityPlayer)
		{
			return WW2Player.get((EntityPlayer) e).side != 0 || (side == 0 && WWIIDataHandler.hasGame());
		}
		return false;
	}

	/**
	 * The nearest enemy in the follow range that the soldier can see; on a gun, only one in its
	 * cone.
	 */
	private EntityLivingBase findTarget()
	{
		double range = func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
		List list = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72314_b(range, 16.0D, range));
		EntityLivingBase best = null;
		// The search starts at range squared, so anything beyond the follow range is rejected;
		// after that the nearest enemy wins.
		double bestDist = range * range;
		for (int i = 0; i < list.size(); i++)
		{
			EntityLivingBase e = (EntityLivingBase) list.get(i);
			double d = func_70068_e(e);
			if (d >= bestDist || !isEnemy(e) || !func_70685_l(e))
			{
				continue;
			}
			if (mounted == 1)
			{
				// atan2 measures the angle from +x; subtracting 90 gives a yaw where 0 faces +z,
				// the frame of direction*90, e.g. a target straight along -x gives 90.
				float yaw = (float) (Math.atan2(e.field_70161_v - field_70161_v, e.field_70165_t - field_70165_t) * 180.0D / Math.PI) - 90.0F;
				if (Math.abs(MathHelper.func_76142_g(yaw - mg.direction * 90.0F)) > MG_YAW_LIMIT)
				{
					continue;
				}
			}
			best = e;
			bestDist = d;
		}
		return best;
	}

	/**
	 * Friendly fire is ignored unless the map allows team damage. Whoever hurts the soldier may
	 * become its target.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		Entity attacker = source.func_76346_g();
		// Friendly hits are refused before any damage applies.
		if (attacker != null && attacker != this && GunHelper.sameSide(this, attacker) && !WWIIDataHandler.teamDamage)
		{
			return false;
		}
		boolean hurt = super.func_70097_a(source, amount);
		// With no target the attacker is always taken; an existing target is replaced only one
		// time in three.
		if (hurt && !field_70170_p.field_72995_K && attacker instanceof EntityLivingBase && canFight((EntityLivingBase) attacker)
				&& (func_70638_az() == null || field_70146_Z.nextInt(3) == 0))
		{
			func_70624_b((EntityLivingBase) attacker);
		}
		return hurt;
	}

	/**
	 * In a running game other than the co-op modes a fallen soldier is replaced by a new one of
	 * the same name, side and kills at a spawn of its side.
	 */
	@Override
	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		leaveGun();
		if (!field_70170_p.field_72995_K && WWIIDataHandler.hasGame() && !WWIIDataHandler.isCoOp() && soldiers.contains(this))
		{
			EntitySoldier soldier = new EntitySoldier(field_70170_p);
			soldier.setSide(side);
			// getName fixes a name now if none was drawn, so the replacement shares it.
			soldier.name = getName();
			soldier.kills = kills;
			// With no spawn for the side, the replacement is never added to the world.
			if (soldier.tryToSpawn(soldier))
			{
				// Kit comes after placing, once the side is set.
				soldier.func_110161_a(null);
				field_70170_p.func_72838_d(soldier);
			}
		}
	}

	/**
	 * Soldiers stay until they are killed or the game removes them.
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
		tag.func_74768_a("Side", side);
		tag.func_74768_a("Kills", kills);
		// getName draws a name at save time if needed, so it survives a reload.
		tag.func_74778_a("Name", getName());
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		side = tag.func_74762_e("Side");
		kills = tag.func_74762_e("Kills");
		name = tag.func_74779_i("Name");
	}

	/**
	 * Clients draw the soldier by its side.
	 */
	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// Only the side is synced; name and kills stay on the server.
		buffer.writeInt(side);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		side = buffer.readInt();
	}
}
