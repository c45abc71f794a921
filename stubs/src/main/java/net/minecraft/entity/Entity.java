// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Anything that lives in a world apart from blocks: position, motion, rotation, a bounding box, riding and NBT.
 * posY is the bottom of the box plus yOffset.
 */
public abstract class Entity
{
	private static int nextEntityId;
	private int entityId;
	/** posX, posY, posZ */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** prevPosX, prevPosY, prevPosZ */
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	/** lastTickPosX, lastTickPosY, lastTickPosZ */
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	/** motionX, motionY, motionZ */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch */
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	/** boundingBox */
	public final AxisAlignedBB field_70121_D;
	/** onGround */
	public boolean field_70122_E;
	/** isCollidedHorizontally */
	public boolean field_70123_F;
	/** isDead */
	public boolean field_70128_L;
	/** yOffset */
	public float field_70129_M;
	/** width, height */
	public float field_70130_N;
	public float field_70131_O;
	/** prevDistanceWalkedModified, distanceWalkedModified, distanceWalkedOnStepModified */
	public float field_70141_P;
	public float field_70140_Q;
	public float field_82151_R;
	/** fallDistance */
	public float field_70143_R;
	/** worldObj */
	public World field_70170_p;
	/** ticksExisted */
	public int field_70173_aa;
	/** dimension */
	public int field_71093_bK;
	/** hurtResistantTime */
	public int field_70172_ad;
	/** riddenByEntity, ridingEntity */
	public Entity field_70153_n;
	public Entity field_70154_o;
	/** rand */
	protected Random field_70146_Z;
	protected UUID field_96093_i;
	private int fire;
	private boolean isInWeb;
	private boolean sprinting;
	private boolean sneaking;
	private HashMap<String, IExtendedEntityProperties> extendedProperties;

	public Entity(World world)
	{
		entityId = nextEntityId++;
		field_70146_Z = new Random();
		field_96093_i = UUID.randomUUID();
		field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		field_70130_N = 0.6F;
		field_70131_O = 1.8F;
		field_70170_p = world;
		func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null)
		{
			field_71093_bK = world.field_73011_w.field_76574_g;
		}
		func_70088_a();
		extendedProperties = new HashMap<String, IExtendedEntityProperties>();
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
		for (IExtendedEntityProperties props : extendedProperties.values())
		{
			props.init(this, world);
		}
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound tag);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound tag);

	/** getEntityId */
	public int func_145782_y()
	{
		return entityId;
	}

	/** setEntityId */
	public void func_145769_d(int id)
	{
		entityId = id;
	}

	/** getUniqueID */
	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	/** setSize */
	protected void func_70105_a(float width, float height)
	{
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** setPosition: moves the entity and its box */
	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0D;
		double minY = y - field_70129_M;
		setBox(x - half, minY, z - half, x + half, minY + field_70131_O, z + half);
	}

	private void setBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_70121_D.field_72340_a = minX;
		field_70121_D.field_72338_b = minY;
		field_70121_D.field_72339_c = minZ;
		field_70121_D.field_72336_d = maxX;
		field_70121_D.field_72337_e = maxY;
		field_70121_D.field_72334_f = maxZ;
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = field_70165_t = x;
		field_70167_r = field_70163_u = y;
		field_70166_s = field_70161_v = z;
		field_70126_B = field_70177_z = yaw;
		field_70127_C = field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70142_S = field_70169_q = x;
		field_70137_T = field_70167_r = y;
		field_70136_U = field_70166_s = z;
		field_70126_B = field_70177_z = yaw;
		field_70127_C = field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/** onUpdate */
	public void func_70071_h_()
	{
		func_70030_z();
	}

	/** onEntityUpdate: remembers the last position, rotation and distance walked */
	public void func_70030_z()
	{
		if (field_70154_o != null && field_70154_o.field_70128_L)
		{
			field_70154_o = null;
		}
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		field_70141_P = field_70140_Q;
		if (fire > 0)
		{
			if (func_70090_H())
			{
				fire = 0;
			}
			else
			{
				// No entity is immune to fire here; Minecraft makes an immune entity lose 4 ticks
				// of fire each tick instead of taking damage.
				if (fire % 20 == 0 && !field_70170_p.field_72995_K)
				{
					func_70097_a(DamageSource.field_76370_b, 1.0F);
				}
				fire--;
			}
		}
		if (field_70163_u < -64.0D)
		{
			func_70106_y();
		}
	}

	/** setFire: burns for the given seconds, taking 1 damage a second */
	public void func_70015_d(int seconds)
	{
		// The time is not shortened by Fire Protection armour here, unlike Minecraft.
		fire = Math.max(fire, seconds * 20);
	}

	/** setInWeb: the next move is slowed down, as in a cobweb */
	public void func_70110_aj()
	{
		isInWeb = true;
	}

	/** canBeCollidedWith: whether hits (such as bullets) can strike the entity */
	public boolean func_70067_L()
	{
		return false;
	}

	/** getCollisionBorderSize: how far the box grows for a hit test */
	public float func_70111_Y()
	{
		return 0.1F;
	}

	/** interactFirst: a player right-clicks the entity; true when it did something */
	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}

	/** updateRidden: the world's update for an entity that rides another */
	public void func_70098_U()
	{
		if (field_70154_o.field_70128_L)
		{
			field_70154_o = null;
			return;
		}
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		func_70071_h_();
		if (field_70154_o != null)
		{
			field_70154_o.func_70043_V();
		}
	}

	/** updateRiderPosition */
	public void func_70043_V()
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
		}
	}

	/** getYOffset: where this entity sits on a mount, relative to posY */
	public double func_70033_W()
	{
		return field_70129_M;
	}

	/** getMountedYOffset */
	public double func_70042_X()
	{
		return field_70131_O * 0.75D;
	}

	/** mountEntity: rides the entity, or dismounts when it is null */
	public void func_70078_a(Entity mount)
	{
		if (mount == null)
		{
			if (field_70154_o != null)
			{
				func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + field_70154_o.field_70131_O + field_70129_M, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
				field_70154_o.field_70153_n = null;
			}
			field_70154_o = null;
			return;
		}
		if (field_70154_o != null)
		{
			field_70154_o.field_70153_n = null;
		}
		if (mount.field_70153_n != null)
		{
			mount.field_70153_n.field_70154_o = null;
		}
		field_70154_o = mount;
		mount.field_70153_n = this;
		mount.func_70043_V();
	}

	/** setDead */
	public void func_70106_y()
	{
		field_70128_L = true;
	}

	/** isEntityAlive */
	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	/** moveEntity: moves by the offsets, stopped by the blocks' collision boxes */
	public void func_70091_d(double dx, double dy, double dz)
	{
		if (isInWeb)
		{
			isInWeb = false;
			dx *= 0.25D;
			dy *= 0.05D;
			dz *= 0.25D;
			field_70159_w = 0.0D;
			field_70181_x = 0.0D;
			field_70179_y = 0.0D;
		}
		// Here the box never steps up onto a low block, and a sneaking player is not kept from
		// walking off an edge, unlike Minecraft's moveEntity.
		double wantX = dx;
		double wantY = dy;
		double wantZ = dz;
		AxisAlignedBB b = field_70121_D;
		AxisAlignedBB sweep = AxisAlignedBB.func_72330_a(Math.min(b.field_72340_a, b.field_72340_a + dx), Math.min(b.field_72338_b, b.field_72338_b + dy), Math.min(b.field_72339_c, b.field_72339_c + dz), Math.max(b.field_72336_d, b.field_72336_d + dx), Math.max(b.field_72337_e, b.field_72337_e + dy), Math.max(b.field_72334_f, b.field_72334_f + dz));
		List boxes = field_70170_p.func_72945_a(this, sweep);
		for (Object o : boxes)
		{
			AxisAlignedBB c = (AxisAlignedBB)o;
			if (overlaps(b.field_72340_a, b.field_72336_d, c.field_72340_a, c.field_72336_d) && overlaps(b.field_72339_c, b.field_72334_f, c.field_72339_c, c.field_72334_f))
			{
				dy = clip(dy, b.field_72338_b, b.field_72337_e, c.field_72338_b, c.field_72337_e);
			}
		}
		setBox(b.field_72340_a, b.field_72338_b + dy, b.field_72339_c, b.field_72336_d, b.field_72337_e + dy, b.field_72334_f);
		for (Object o : boxes)
		{
			AxisAlignedBB c = (AxisAlignedBB)o;
			if (overlaps(b.field_72338_b, b.field_72337_e, c.field_72338_b, c.field_72337_e) && overlaps(b.field_72339_c, b.field_72334_f, c.field_72339_c, c.field_72334_f))
			{
				dx = clip(dx, b.field_72340_a, b.field_72336_d, c.field_72340_a, c.field_72336_d);
			}
		}
		setBox(b.field_72340_a + dx, b.field_72338_b, b.field_72339_c, b.field_72336_d + dx, b.field_72337_e, b.field_72334_f);
		for (Object o : boxes)
		{
			AxisAlignedBB c = (AxisAlignedBB)o;
			if (overlaps(b.field_72340_a, b.field_72336_d, c.field_72340_a, c.field_72336_d) && overlaps(b.field_72338_b, b.field_72337_e, c.field_72338_b, c.field_72337_e))
			{
				dz = clip(dz, b.field_72339_c, b.field_72334_f, c.field_72339_c, c.field_72334_f);
			}
		}
		setBox(b.field_72340_a, b.field_72338_b, b.field_72339_c + dz, b.field_72336_d, b.field_72337_e, b.field_72334_f + dz);
		field_70165_t = (b.field_72340_a + b.field_72336_d) / 2.0D;
		field_70163_u = b.field_72338_b + field_70129_M;
		field_70161_v = (b.field_72339_c + b.field_72334_f) / 2.0D;
		field_70123_F = wantX != dx || wantZ != dz;
		field_70122_E = wantY != dy && wantY < 0.0D;
		// fallDistance adds up while falling; a landing after more than 3 blocks of it hurts
		if (field_70122_E)
		{
			if (field_70143_R > 3.0F)
			{
				// Fall damage is dealt from this method here; in Minecraft moveEntity passes the
				// distance to fall, and only living entities turn it into damage, less any Jump
				// Boost.
				func_70097_a(DamageSource.field_76379_h, (float)Math.ceil(field_70143_R - 3.0F));
			}
			field_70143_R = 0.0F;
		}
		else if (dy < 0.0D)
		{
			field_70143_R -= (float)dy;
		}
		if (wantX != dx)
		{
			field_70159_w = 0.0D;
		}
		if (wantY != dy)
		{
			field_70181_x = 0.0D;
		}
		if (wantZ != dz)
		{
			field_70179_y = 0.0D;
		}
		double walked = Math.sqrt(dx * dx + dz * dz);
		field_70140_Q += (float)walked * 0.6F;
		field_82151_R += (float)Math.sqrt(walked * walked + dy * dy) * 0.6F;
	}

	private static boolean overlaps(double min, double max, double otherMin, double otherMax)
	{
		return max > otherMin && min < otherMax;
	}

	/** Shortens a move along one axis so that [min, max] does not run into [otherMin, otherMax]. */
	private static double clip(double d, double min, double max, double otherMin, double otherMax)
	{
		if (d > 0.0D && max <= otherMin)
		{
			return Math.min(d, otherMin - max);
		}
		if (d < 0.0D && min >= otherMax)
		{
			return Math.max(d, otherMax - min);
		}
		return d;
	}

	/** isInWater: any part of the box is in a water block */
	public boolean func_70090_H()
	{
		AxisAlignedBB b = field_70121_D;
		int x0 = MathHelper.func_76128_c(b.field_72340_a + 0.001D);
		int x1 = MathHelper.func_76128_c(b.field_72336_d - 0.001D);
		int y0 = MathHelper.func_76128_c(b.field_72338_b + 0.4D);
		int y1 = MathHelper.func_76128_c(b.field_72337_e - 0.4D);
		int z0 = MathHelper.func_76128_c(b.field_72339_c + 0.001D);
		int z1 = MathHelper.func_76128_c(b.field_72334_f - 0.001D);
		for (int x = x0; x <= x1; x++)
		{
			for (int y = y0; y <= Math.max(y0, y1); y++)
			{
				for (int z = z0; z <= z1; z++)
				{
					if (field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/** isEntityInsideOpaqueBlock: the eye is inside a block that blocks movement */
	public boolean func_70094_T()
	{
		// Only the block at the eye point is tested here; Minecraft tests eight points spread
		// around the eye and asks whether the block is a normal cube rather than whether its
		// material blocks movement.
		int x = MathHelper.func_76128_c(field_70165_t);
		int y = MathHelper.func_76128_c(field_70163_u + func_70047_e());
		int z = MathHelper.func_76128_c(field_70161_v);
		Block block = field_70170_p.func_147439_a(x, y, z);
		return block.func_149688_o().func_76230_c();
	}

	/** getEyeHeight, above posY */
	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	/** getLook: the unit vector of the view; partialTicks 1.0 uses the current rotation */
	public Vec3 func_70676_i(float partialTicks)
	{
		float yaw = field_70177_z;
		float pitch = field_70125_A;
		if (partialTicks != 1.0F)
		{
			yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
			pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
		}
		float yawRad = -yaw * 0.017453292F - (float)Math.PI;
		float pitchRad = -pitch * 0.017453292F;
		float cosPitch = -MathHelper.func_76134_b(pitchRad);
		return Vec3.func_72443_a(MathHelper.func_76126_a(yawRad) * cosPitch, MathHelper.func_76126_a(pitchRad), MathHelper.func_76134_b(yawRad) * cosPitch);
	}

	/** getDistanceSqToEntity */
	public double func_70068_e(Entity other)
	{
		double dx = field_70165_t - other.field_70165_t;
		double dy = field_70163_u - other.field_70163_u;
		double dz = field_70161_v - other.field_70161_v;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** attackEntityFrom: a plain entity takes no damage */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	/** isSprinting */
	public boolean func_70051_ag()
	{
		return sprinting;
	}

	/** setSprinting */
	public void func_70031_b(boolean value)
	{
		sprinting = value;
	}

	/** isSneaking */
	public boolean func_70093_af()
	{
		return sneaking;
	}

	/** setSneaking */
	public void func_70095_a(boolean value)
	{
		sneaking = value;
	}

	/** isInvisible: nothing makes an entity invisible in this stand-in */
	public boolean func_82150_aj()
	{
		return false;
	}

	/** entityDropItem: drops the stack offset above the feet; returns the item entity (null for an empty stack) */
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (stack.field_77994_a == 0 || stack.func_77973_b() == null)
		{
			return null;
		}
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		item.field_145804_b = 10;
		// Always spawned at once; Forge's Entity instead collects the item in capturedDrops while
		// captureDrops is set.
		field_70170_p.func_72838_d(item);
		return item;
	}

	/** playSound */
	public void func_85030_a(String name, float volume, float pitch)
	{
		field_70170_p.func_72956_a(this, name, volume, pitch);
	}

	/** getCommandSenderName */
	public String func_70005_c_()
	{
		// Minecraft instead translates entity.<registered name>.name, using generic when the class
		// has no registered name.
		return getClass().getSimpleName();
	}

	/** Forge: registers properties under the identifier (made unique); returns the identifier used */
	public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
	{
		if (identifier == null)
		{
			identifier = "";
		}
		String key = identifier;
		int n = 1;
		while (extendedProperties.containsKey(key))
		{
			// A taken identifier gets 1, 2 and so on added to the one given, as a1 then a2; Forge
			// adds each number to the last try, as a1 then a12.
			key = identifier + n++;
		}
		extendedProperties.put(key, properties);
		return key;
	}

	/** Forge */
	public IExtendedEntityProperties getExtendedProperties(String identifier)
	{
		return extendedProperties.get(identifier);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + func_70005_c_() + ", id " + entityId + ", " + String.format("%.2f, %.2f, %.2f", field_70165_t, field_70163_u, field_70161_v) + "]";
	}
}
