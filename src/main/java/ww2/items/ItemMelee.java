/*
 * Defines melee weapons, whose work is split between client and server. On the client,
 * onUpdateClient sets WWIIClientTicker.hitTime to 12 when fire or melee is pressed with no stroke
 * running, no cooldown and no screen open. When hitTime reaches 7, it sends the swing sound and
 * PacketMelee mode 1 and starts the swingTime cooldown. On the server, strike finds the entity
 * faced within range through AttackHelper and damages it. It then halves the target's
 * hurt-resistance time, starts bleeding on players, and knocks the target back for two-handed
 * weapons. The attribute override slows the holder by weight.
 */
package ww2.items;

import com.google.common.collect.Multimap;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.loading.Settings;
import ww2.models.ModelGunBase;
import ww2.packet.PacketMelee;
import ww2.packet.PacketSound;

/**
 * A knife, bayonet, sword or entrenching tool. While one is held the vanilla attack key is
 * unbound: the fire or melee key swings it (WWIIClientTicker.hitTime runs the stroke, as for a
 * gun's melee), and when the stroke lands the server strikes what the player faces within reach.
 * A struck player bleeds.
 */
public class ItemMelee extends Item
{
	/**
	 * A fixed UUID is shared by every melee item, so the speed modifier has the same identity each
	 * time it is built.
	 */
	private static final UUID WEIGHT_UUID = UUID.fromString("5D6F0BA2-1186-46AC-B896-C61C5CEE99CC");
	public ModelGunBase model;
	public float damage;
	/** Ticks after a stroke lands before the next can start. */
	public int swingTime;
	/** Blocks reached from the eye. */
	public float range;
	/** The share of walking speed lost while it is held. */
	public float weight;
	/** Swung with both hands: the blow knocks the target back. */
	public boolean twoHanded;
	
	public ItemMelee(ModelGunBase model, int damage, int swingTime, float range, float weight, boolean twoHanded)
	{
		super();
		this.model = model;
		// The damage is given as an int and kept as a float for the damage call.
		this.damage = damage;
		this.swingTime = swingTime;
		this.range = range;
		this.weight = weight;
		this.twoHanded = twoHanded;
		this.func_77625_d(1);
		this.func_77637_a(WWII.guntab);
	}
	
	/**
	 * Whether it can be swung on its own; a bayonet that only fits a gun cannot.
	 */
	public boolean isUsable()
	{
		return true;
	}
	
	public String getSwingSound()
	{
		return "ww2:melee";
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		// Only the stack actually in the player's hand runs the client logic, and only if it is
		// usable.
		if (world.field_72995_K && entity instanceof EntityPlayer && ((EntityPlayer) entity).func_71124_b(0) == stack && isUsable())
			onUpdateClient(stack, (EntityPlayer) entity);
	}
	
	/**
	 * Starts a stroke on the fire or melee key; at hitTime 7 it lands and the server is told.
	 */
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack stack, EntityPlayer player)
	{
		if (WWIIClientTicker.hitTime <= 0 && WWIIClientTicker.delay <= 0 && FMLClientHandler.instance().getClient().field_71462_r == null
				&& (Settings.firePressed() || Settings.meleePressed()))
		{
			WWIIClientTicker.hitTime = 12;
		}
		// This is checked on every tick, so the blow is sent on the tick where hitTime equals 7;
		// the cooldown starts here, when the stroke lands, not when it begins.
		if (WWIIClientTicker.hitTime == 7)
		{
			WWII.ww2Channel.sendToServer(new PacketSound(getSwingSound(), player));
			WWII.ww2Channel.sendToServer(new PacketMelee(player, 1));
			WWIIClientTicker.delay = swingTime;
		}
	}
	
	/**
	 * The server's blow, when the stroke lands.
	 */
	public void strike(EntityPlayer player, ItemStack stack)
	{
		if (player.field_70170_p.field_72995_K || !isUsable())
			return;
		// Targets are looked up only up to range blocks.
		Entity target = AttackHelper.findEntity(player, range);
		// Bleeding and knockback are skipped when there is no target, when AttackHelper spares it,
		// or when the damage call reports that no damage was done.
		if (target == null || AttackHelper.spares(player, target) || !target.func_70097_a(DamageSource.func_76365_a(player), damage))
			return;
		if (target instanceof EntityLivingBase)
		{
			// A quicker weapon may strike again before the usual hurt time is over.
			EntityLivingBase living = (EntityLivingBase) target;
			// The target's hurt-resistance time is set to half its maximum; for example, 20
			// becomes 10.
			living.field_70172_ad = living.field_70771_an / 2;
			if (living instanceof EntityPlayer)
				AttackHelper.startBleeding((EntityPlayer) living);
		}
		if (twoHanded)
			AttackHelper.knockBack(player, target, 0.5D);
	}
	
	/**
	 * The blow is the mod's own, so the vanilla hit is cancelled.
	 */
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		// A bayonet that is not usable returns false here, so the vanilla hit still happens with
		// it.
		return isUsable();
	}
	
	@Override
	public Multimap func_111205_h()
	{
		Multimap map = super.func_111205_h();
		// Operation 1 scales the base speed; for example, a weight of 0.2 takes 20% off it, so 0.1
		// becomes 0.08. A weight of zero or less adds no modifier.
		if (weight > 0.0F)
			map.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), new AttributeModifier(WEIGHT_UUID, "Weapon weight", -weight, 1));
		return map;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		if (isUsable())
			list.add(EnumChatFormatting.GRAY + "Damage: " + damage);
		// The weight is shown as a percentage; for example, 0.1 shows "Weight: 10.0".
		if (weight != 0.0F)
			list.add("Weight: " + weight * 100.0F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// substring(5) drops the "item." prefix, so the icon is looked up under ww2:melee/ by the
		// item's name.
		field_77791_bV = register.func_94245_a("ww2:melee/" + func_77658_a().substring(5));
	}
}
