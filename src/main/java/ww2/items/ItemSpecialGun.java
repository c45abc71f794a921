/*
 * Defines a gun item meant only for the names listed in usernames. Every constructor passes null
 * to func_77637_a and, when a loaded mod is named Not Enough Items, hides the item from that mod's
 * list. Each inventory tick checks the holding player: a listed player marks the stack's tag with
 * devheldit, while an unlisted player keeps the stack only if it is already marked and otherwise
 * loses it with a chat warning. Display names are prefixed with the shared static col value.
 */
package ww2.items;

import codechicken.nei.api.API;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.loading.Sound;
import ww2.loading.SoundLoader;
import ww2.models.ModelGunBase;

public class ItemSpecialGun extends ItemMG
{
	/**
	 * Names are compared exactly and case-sensitively by contains in the tick method.
	 */
	public static String[] usernames = { "Tester01", "Tester02", "Tester03", "Tester04", "Tester05", "Tester06", "Tester07", "Tester08", "Tester09", "Tester10", "Tester11", "Tester12", "Tester13", "Tester14", "Tester15" };
	/**
	 * Static, so one value prefixes the display names of every instance of this class.
	 */
	public static EnumChatFormatting col;

	@Override
	public String func_77653_i(ItemStack itemStack)
	{
		return col + super.func_77653_i(itemStack);
	}

	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		super.func_77624_a(itemStack, player, list, advanced);
		list.add(EnumChatFormatting.RED + "For Beta-Testers Only!");
	}

	public ItemSpecialGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean specialSound, int flength, int endTime, final int pDelay, int fSound, float arcDamage, String dName)
	{
		super(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, specialSound, flength, endTime, pDelay, fSound, arcDamage, dName);
		this.func_77637_a(null);
		hideItem();
	}

	public ItemSpecialGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, final int pDelay, int fSound, float arcDamage, String dName)
	{
		super(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[] { ammoType }, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
		this.func_77637_a(null);
		hideItem();
	}

	public ItemSpecialGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, final int pDelay, int fSound, final int rT, final int eT, final float arcDamage, String dName)
	{
		// Wraps the single ammo type in a one-element array and delegates to the array
		// constructor, which also stores the two timing values and the start and end sound names.
		this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[] { ammoType }, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, rT, eT, arcDamage, dName);
	}

	/**
	 * The constructors given rT and eT store them and set the start and end sound names.
	 */
	public ItemSpecialGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, final int pDelay, int fSound, final int rT, final int eT, final float arcDamage, String dName)
	{
		super(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
		this.func_77637_a(null);
		resTimeB = rT;
		endTimeB = eT;
		// The stored names carry the ww2: domain while the registered entries below use the bare
		// name; e.g. gunSounds "abc" stores ww2:abcStart and registers abcStart at path
		// abc/abcStart.
		startSound = "ww2:" + gunSounds + "Start";
		endSound = "ww2:" + gunSounds + "End";
		// Shotguns and the gewehr and pnzrfst sound sets skip registering start and end sounds,
		// though the names above are still stored.
		if ((t != Type.shotgun) && (!gunSounds.equalsIgnoreCase("gewehr")) && (!gunSounds.equalsIgnoreCase("pnzrfst")))
		{
			SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
			SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
		}
		hideItem();
	}

	public void hideItem()
	{
		// Checks every loaded mod by its trimmed name, so the item is hidden only when that mod is
		// present.
		Iterator modsIT = Loader.instance().getModList().iterator();
		while (modsIT.hasNext())
		{
			ModContainer modc = (ModContainer) modsIT.next();
			if ("Not Enough Items".equals(modc.getName().trim()))
			{
				API.hideItem(new ItemStack(this));
			}
		}
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		// The superclass update runs first for every entity, and the restriction checks follow it.
		super.func_77663_a(stack, world, entity, slot, held);
		if ((entity instanceof EntityPlayer))
		{
			EntityPlayer p = (EntityPlayer) entity;
			// This player is exempt only for the two guns compared here and is skipped entirely,
			// neither marked nor stripped of the item.
			if ((p.func_70005_c_().equalsIgnoreCase("SampleUser")) && (((this == WWII.type14)) || (this == WWII.arisaka)))
			{
				return;
			}
			if (!Arrays.asList(usernames).contains(p.func_70005_c_()))
			{
				// stacks once held by an allowed player are marked and kept
				if ((stack.field_77990_d != null) && (stack.field_77990_d.func_74767_n("devheldit")))
					return;
				// The chat warning is sent only when field_72995_K is false, but the removal below
				// runs regardless.
				if (!world.field_72995_K)
					p.func_145747_a(new ChatComponentText(new StringBuilder().append(EnumChatFormatting.DARK_RED).append("This weapon is available to devs only.").append(EnumChatFormatting.DARK_RED).append("It it either an unfinished weapon, or a reward for all beta testers").toString()));
				// The inventory call is given this item and -1, and the stack's count is also
				// lowered by one, so an unlisted player does not keep the gun.
				p.field_71071_by.func_146027_a(this, -1);
				stack.field_77994_a -= 1;
			}
			else
			{
				// A listed player marks only stacks that already carry a tag; a stack without one
				// stays unmarked and is removed if an unlisted player later holds it.
				if (stack.field_77990_d != null)
					stack.field_77990_d.func_74757_a("devheldit", true);
			}
		}
	}
}
