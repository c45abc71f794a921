// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * An entity with health, attributes, potion effects, equipment and walking physics. Each update posts
 * LivingUpdateEvent first; a cancelled event skips the update.
 */
public abstract class EntityLivingBase extends Entity
{
	private BaseAttributeMap attributeMap;
	private float health;
	private final HashMap<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();
	/** equipment: 0 held, 1 boots, 2 legs, 3 chest, 4 helmet */
	private final ItemStack[] equipment = new ItemStack[5];
	/** The equipment whose attribute modifiers are applied now. */
	private final ItemStack[] previousEquipment = new ItemStack[5];
	private EntityLivingBase revengeTarget;
	private int revengeTimer;
	private float landMovementFactor;
	private int jumpTicks;
	/** deathTime: ticks since health reached 0; removed at 20 */
	public int field_70725_aQ;
	/** attackTime */
	public int field_70724_aR;
	/** arrowHitTimer */
	public int field_70720_be;
	/** maxHurtResistantTime */
	public int field_70771_an = 20;
	/** lastDamage: the damage taken at the start of the current hurt resistance */
	protected float field_110153_bc;
	/** prevCameraPitch, cameraPitch */
	public float field_70727_aS;
	public float field_70726_aT;
	/** rotationYawHead, prevRotationYawHead */
	public float field_70759_as;
	public float field_70758_at;
	/** jumpMovementFactor: acceleration in the air */
	public float field_70747_aH = 0.02F;
	/** moveForward */
	public float field_70701_bs;
	/** isJumping */
	protected boolean field_70703_bu;

	public EntityLivingBase(World world)
	{
		super(world);
		func_110147_ax();
		func_70606_j(func_110138_aP());
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** applyEntityAttributes: registers max health, knockback resistance and movement speed */
	protected void func_110147_ax()
	{
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
	}

	/** getAttributeMap */
	public BaseAttributeMap func_110140_aT()
	{
		if (attributeMap == null)
		{
			attributeMap = new BaseAttributeMap();
		}
		return attributeMap;
	}

	/** getEntityAttribute */
	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return func_110140_aT().func_111151_a(attribute);
	}

	/** getHealth */
	public float func_110143_aJ()
	{
		return health;
	}

	/** setHealth, kept between 0 and the max health */
	public void func_70606_j(float value)
	{
		health = MathHelper.func_76131_a(value, 0.0F, func_110138_aP());
	}

	/** heal */
	public void func_70691_i(float amount)
	{
		if (health > 0.0F)
		{
			func_70606_j(health + amount);
		}
	}

	/** getMaxHealth */
	public float func_110138_aP()
	{
		return (float)func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	@Override
	public boolean func_70089_S()
	{
		return !field_70128_L && health > 0.0F;
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	/** getEquipmentInSlot: 0 held, 1 boots, 2 legs, 3 chest, 4 helmet */
	public ItemStack func_71124_b(int slot)
	{
		return equipment[slot];
	}

	/** setCurrentItemOrArmor */
	public void func_70062_b(int slot, ItemStack stack)
	{
		equipment[slot] = stack;
	}

	/** getHeldItem */
	public ItemStack func_70694_bm()
	{
		return func_71124_b(0);
	}

	@Override
	public void func_70071_h_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
		{
			return;
		}
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K)
		{
			updateEquipmentModifiers();
		}
		func_70636_d();
	}

	/** The attribute modifiers of each equipment stack (Item.getItemAttributeModifiers) apply while it is worn or held. */
	private void updateEquipmentModifiers()
	{
		for (int i = 0; i < previousEquipment.length; i++)
		{
			ItemStack now = func_71124_b(i);
			ItemStack before = previousEquipment[i];
			if (!ItemStack.func_77989_b(now, before))
			{
				if (before != null)
				{
					func_110140_aT().func_111148_a(before.func_111283_C());
				}
				if (now != null)
				{
					func_110140_aT().func_111147_b(now.func_111283_C());
				}
				previousEquipment[i] = ItemStack.func_77944_b(now);
			}
		}
	}

	/** onEntityUpdate: timers, suffocation, dying and potion effects */
	@Override
	public void func_70030_z()
	{
		field_70727_aS = field_70726_aT;
		field_70758_at = field_70759_as;
		super.func_70030_z();
		// This stub has no air supply and no drowning damage. In Minecraft, an entity under water
		// loses air and then takes drowning damage in this update.
		if (func_70089_S() && func_70094_T())
		{
			func_70097_a(DamageSource.field_76368_d, 1.0F);
		}
		if (field_70724_aR > 0)
		{
			field_70724_aR--;
		}
		if (field_70172_ad > 0)
		{
			field_70172_ad--;
		}
		if (health <= 0.0F)
		{
			func_70609_aI();
		}
		if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100))
		{
			revengeTarget = null;
		}
		func_70679_bo();
	}

	/** onDeathUpdate: counts deathTime up and removes the entity at 20 */
	protected void func_70609_aI()
	{
		// At 20, Minecraft also drops experience and shows death particles. This stub only removes
		// the entity.
		field_70725_aQ++;
		if (field_70725_aQ >= 20)
		{
			func_70106_y();
		}
	}

	/** updatePotionEffects: each effect ticks; the ones that ran out are removed */
	protected void func_70679_bo()
	{
		for (Integer id : new ArrayList<Integer>(activePotionsMap.keySet()))
		{
			PotionEffect effect = activePotionsMap.get(id);
			if (effect != null && !effect.func_76455_a(this))
			{
				activePotionsMap.remove(id);
			}
		}
	}

	/** isPotionActive */
	public boolean func_70644_a(Potion potion)
	{
		return activePotionsMap.containsKey(potion.field_76415_H);
	}

	/** getActivePotionEffect */
	public PotionEffect func_70660_b(Potion potion)
	{
		return activePotionsMap.get(potion.field_76415_H);
	}

	/** getActivePotionEffects */
	public Collection func_70651_bq()
	{
		return activePotionsMap.values();
	}

	/** addPotionEffect: a second effect of the same potion is combined with the first */
	public void func_70690_d(PotionEffect effect)
	{
		// This stub never checks whether the potion can apply to the entity, and never applies the
		// potion's attribute modifiers. Minecraft does both, so here poison still hurts undead and
		// Speed leaves movement speed unchanged.
		PotionEffect old = activePotionsMap.get(effect.func_76456_a());
		if (old != null)
		{
			old.func_76452_a(effect);
		}
		else
		{
			activePotionsMap.put(effect.func_76456_a(), effect);
		}
	}

	/** removePotionEffect */
	public void func_82170_o(int id)
	{
		activePotionsMap.remove(id);
	}

	/** clearActivePotions */
	public void func_70674_bp()
	{
		activePotionsMap.clear();
	}

	/**
	 * attackEntityFrom: posts LivingAttackEvent (cancel = no damage); during hurt resistance only the part above
	 * the last damage counts. Health reaching 0 calls onDeath.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)))
		{
			return false;
		}
		// This stub has no invulnerability check, no Fire Resistance check, no hurt time, no
		// knockback and no hurt sound. Minecraft handles all of these in this method.
		if (field_70170_p.field_72995_K || health <= 0.0F)
		{
			return false;
		}
		if (field_70172_ad > field_70771_an / 2.0F)
		{
			if (amount <= field_110153_bc)
			{
				return false;
			}
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
		}
		else
		{
			field_110153_bc = amount;
			field_70172_ad = field_70771_an;
			func_70665_d(source, amount);
		}
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityLivingBase)
		{
			func_70604_c((EntityLivingBase)attacker);
		}
		if (health <= 0.0F)
		{
			func_70645_a(source);
		}
		return true;
	}

	/**
	 * damageEntity: posts LivingHurtEvent, then takes the (possibly changed) amount, less what the armour worn
	 * stops, from the health
	 */
	protected void func_70665_d(DamageSource source, float amount)
	{
		LivingHurtEvent event = new LivingHurtEvent(this, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return;
		}
		amount = event.ammount;
		if (amount <= 0.0F)
		{
			return;
		}
		// After armour, Minecraft also takes off Resistance, enchantment protection and absorption
		// health. This stub takes only the armour share off.
		amount = func_70655_b(source, amount);
		func_70606_j(health - amount);
	}

	/** applyArmorCalculations: each armour point worn stops 1/25 of the damage, unless the source bypasses armour */
	protected float func_70655_b(DamageSource source, float amount)
	{
		if (source.func_76363_c())
		{
			return amount;
		}
		return amount * (25 - func_70658_aO()) / 25.0F;
	}

	/** getTotalArmorValue: the armour points of the pieces worn */
	public int func_70658_aO()
	{
		int total = 0;
		for (int slot = 1; slot <= 4; slot++)
		{
			ItemStack stack = func_71124_b(slot);
			if (stack != null && stack.func_77973_b() instanceof ItemArmor)
			{
				total += ((ItemArmor)stack.func_77973_b()).field_77879_b;
			}
		}
		return total;
	}

	/** onDeath: posts LivingDeathEvent; dying (deathTime) counts up while the health stays at 0 */
	public void func_70645_a(DamageSource source)
	{
		// A cancelled LivingDeathEvent is ignored here and nothing drops. In Minecraft, cancelling
		// it stops the death handling, and drops go through LivingDropsEvent.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
	}

	/** attackEntityAsMob: a melee hit on the target; nothing by default */
	public boolean func_70652_k(Entity target)
	{
		return false;
	}

	/** getAITarget: the last entity that hurt this one */
	public EntityLivingBase func_70643_av()
	{
		return revengeTarget;
	}

	/** getRevengeTimer: ticksExisted when the revenge target was last set */
	public int func_142015_aE()
	{
		return revengeTimer;
	}

	/** getRNG */
	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	/** setRevengeTarget */
	public void func_70604_c(EntityLivingBase target)
	{
		revengeTarget = target;
		revengeTimer = field_70173_aa;
	}

	/** setPositionAndUpdate */
	public void func_70634_a(double x, double y, double z)
	{
		func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	/** canEntityBeSeen: no block between the two eyes */
	public boolean func_70685_l(Entity other)
	{
		return field_70170_p.func_72933_a(Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
	}

	/** getAIMoveSpeed */
	public float func_70689_ay()
	{
		return landMovementFactor;
	}

	/** setAIMoveSpeed */
	public void func_70659_e(float speed)
	{
		landMovementFactor = speed;
	}

	/** setJumping */
	public void func_70637_d(boolean value)
	{
		field_70703_bu = value;
	}

	/** jump */
	protected void func_70664_aZ()
	{
		// This stub has no Jump Boost, no sprint push and no LivingJumpEvent. Minecraft applies
		// all three when an entity jumps.
		field_70181_x = 0.42D;
	}

	/** isMovementBlocked: dead entities do not move by themselves */
	protected boolean func_70610_aX()
	{
		return health <= 0.0F;
	}

	/** updateAITick: the AI's part of a living update; nothing here */
	protected void func_70619_bc()
	{
	}

	/** onLivingUpdate: AI, jumping and walking; on a client world the host's sync moves living entities */
	public void func_70636_d()
	{
		if (field_70170_p.field_72995_K)
		{
			return;
		}
		if (jumpTicks > 0)
		{
			jumpTicks--;
		}
		if (func_70610_aX())
		{
			field_70703_bu = false;
			field_70701_bs = 0.0F;
		}
		else
		{
			func_70619_bc();
		}
		if (field_70703_bu)
		{
			// Minecraft also swims the entity up in lava. This stub counts only water.
			if (func_70090_H())
			{
				field_70181_x += 0.04D;
			}
			else if (field_70122_E && jumpTicks == 0)
			{
				func_70664_aZ();
				jumpTicks = 10;
			}
		}
		else
		{
			jumpTicks = 0;
		}
		field_70701_bs *= 0.98F;
		// Strafe is always 0 here, and nearby entities are never pushed apart. Minecraft passes
		// moveStrafing and collides with nearby entities in this update.
		func_70612_e(0.0F, field_70701_bs);
	}

	/** moveEntityWithHeading: accelerates towards the heading, moves, then applies gravity and friction */
	public void func_70612_e(float strafe, float forward)
	{
		if (func_70090_H())
		{
			// Minecraft uses 0.04 here for AI-driven entities and also has a separate lava branch.
			// This stub always uses 0.02.
			func_70060_a(strafe, forward, 0.02F);
			func_70091_d(field_70159_w, field_70181_x, field_70179_y);
			field_70159_w *= 0.8D;
			field_70181_x *= 0.8D;
			field_70179_y *= 0.8D;
			field_70181_x -= 0.02D;
			return;
		}
		// The ground friction here is fixed. Minecraft takes the slipperiness of the block
		// underneath times 0.91, and handles ladders, so ice is no different in this stub.
		float friction = field_70122_E ? 0.546F : 0.91F;
		float accel = field_70122_E ? func_70689_ay() * 0.16277136F / (friction * friction * friction) : field_70747_aH;
		func_70060_a(strafe, forward, accel);
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70181_x -= 0.08D;
		field_70181_x *= 0.98D;
		field_70159_w *= friction;
		field_70179_y *= friction;
	}

	/** moveFlying: adds motion towards the heading, relative to the yaw */
	public void func_70060_a(float strafe, float forward, float factor)
	{
		float length = strafe * strafe + forward * forward;
		if (length < 1.0E-4F)
		{
			return;
		}
		length = MathHelper.func_76129_c(length);
		if (length < 1.0F)
		{
			length = 1.0F;
		}
		length = factor / length;
		strafe *= length;
		forward *= length;
		float sin = MathHelper.func_76126_a(field_70177_z * (float)Math.PI / 180.0F);
		float cos = MathHelper.func_76134_b(field_70177_z * (float)Math.PI / 180.0F);
		field_70159_w += strafe * cos - forward * sin;
		field_70179_y += forward * cos + strafe * sin;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74776_a("HealF", health);
		tag.func_74768_a("DeathTime", field_70725_aQ);
		NBTTagList effects = new NBTTagList();
		for (PotionEffect effect : activePotionsMap.values())
		{
			NBTTagCompound e = new NBTTagCompound();
			e.func_74768_a("Id", effect.func_76456_a());
			e.func_74768_a("Duration", effect.func_76459_b());
			e.func_74768_a("Amplifier", effect.func_76458_c());
			effects.func_74742_a(e);
		}
		// This stub does not save the attributes. Minecraft writes them under "Attributes" along
		// with the other living data.
		tag.func_74782_a("ActiveEffects", effects);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < equipment.length; i++)
		{
			NBTTagCompound e = new NBTTagCompound();
			if (equipment[i] != null)
			{
				equipment[i].func_77955_b(e);
			}
			items.func_74742_a(e);
		}
		tag.func_74782_a("Equipment", items);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// Health is read without clamping to the max health, and with no fallback to an older
		// "Health" tag. Minecraft sets it through setHealth, which clamps it.
		health = tag.func_74760_g("HealF");
		field_70725_aQ = tag.func_74762_e("DeathTime");
		activePotionsMap.clear();
		NBTTagList effects = tag.func_150295_c("ActiveEffects", 10);
		for (int i = 0; i < effects.func_74745_c(); i++)
		{
			NBTTagCompound e = effects.func_150305_b(i);
			func_70690_d(new PotionEffect(e.func_74762_e("Id"), e.func_74762_e("Duration"), e.func_74762_e("Amplifier")));
		}
		NBTTagList items = tag.func_150295_c("Equipment", 10);
		for (int i = 0; i < items.func_74745_c() && i < equipment.length; i++)
		{
			equipment[i] = ItemStack.func_77949_a(items.func_150305_b(i));
		}
	}
}
