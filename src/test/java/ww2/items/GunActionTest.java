/*
 * Checks the gun actions kept in the held stack's tag: cycling the bolt or pump between shots, the
 * last-round case, the autoBolt setting, the revolver's double action and fanning, and the
 * fire-mode key. Settings.autoBolt is turned off for the whole class, so after each shot the next
 * trigger pull cycles the gun instead of firing. The one test that turns it on restores it in
 * finally. Each helper drives the trigger or key through the host and ticks long enough for the
 * server's tag to settle before tag() reads it.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.loading.Settings;

public class GunActionTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-gunaction"), true);
		Settings.autoBolt = false;
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	static void hold(Item gun, int ammo)
	{
		ItemStack[] main = Host.player().field_71071_by.field_70462_a;
		Arrays.fill(main, null);
		main[0] = new ItemStack(gun);
		// One tick passes first because the stack's tag exists only after the host has ticked. The
		// ammo count is written into it then.
		Host.tick(1);
		main[0].field_77990_d.func_74768_a("ammo", ammo);
		Host.tick(25);
	}

	/** The held gun's tag on the server. */
	static NBTTagCompound tag()
	{
		return Host.player().field_71071_by.field_70462_a[0].field_77990_d;
	}

	static void pull(int ticks)
	{
		Mouse.setButtonDown(0, true);
		Host.tick(ticks);
		Mouse.setButtonDown(0, false);
		// The 25 ticks after release let the action finish before the next pull or tag read.
		Host.tick(25);
	}

	static void fireModeKey()
	{
		Keyboard.setKeyDown(Keyboard.KEY_B, true);
		Host.tick(1);
		Keyboard.setKeyDown(Keyboard.KEY_B, false);
		Host.tick(3);
	}

	@Test
	public void aBoltRifleIsCockedBetweenShotsAndTheTrenchGunIsPumped()
	{
		for (Item gun : new Item[] { WWII.kar98, WWII.trench })
		{
			// With five rounds, the first pull fires (4 left, not bolted), the second only cycles
			// (still 4, bolted) and the third fires again (3 left).
			hold(gun, 5);
			pull(1);
			assertEquals(4, tag().func_74762_e("ammo"));
			assertFalse(tag().func_74767_n("bolted"));
			pull(1);
			assertEquals(4, tag().func_74762_e("ammo"));
			assertTrue(tag().func_74767_n("bolted"));
			pull(1);
			assertEquals(3, tag().func_74762_e("ammo"));
		}
	}

	@Test
	public void theLastRoundLeavesARifleCockedButNotAShotgunAndAutoBoltCyclesTheBolt()
	{
		// With one round, the rifle ends bolted after its last shot and the trench gun does not.
		hold(WWII.kar98, 1);
		pull(1);
		assertTrue(tag().func_74767_n("bolted"));
		hold(WWII.trench, 1);
		pull(1);
		assertFalse(tag().func_74767_n("bolted"));
		Settings.autoBolt = true;
		try
		{
			// With autoBolt on, two pulls fire both rounds and neither pull is spent on cycling.
			hold(WWII.kar98, 2);
			pull(1);
			pull(1);
			assertEquals(0, tag().func_74762_e("ammo"));
		}
		finally
		{
			Settings.autoBolt = false;
		}
	}

	@Test
	public void aRevolverFiresDoubleActionAndIsFannedOnceSwitched()
	{
		hold(WWII.m1917, 6);
		// A one-tick pull doesn't fire the revolver. The 20-tick hold that follows spends one
		// round, so double action needs the trigger held.
		pull(1);
		assertEquals(6, tag().func_74762_e("ammo"));
		pull(20);
		assertEquals(5, tag().func_74762_e("ammo"));
		// After the key the mode reads 0 and the hammer is cocked within ten ticks. A 40-tick hold
		// then spends all five remaining rounds.
		fireModeKey();
		assertEquals(0, tag().func_74762_e("mode"));
		Host.tick(10);
		assertTrue(tag().func_74767_n("bolted"));
		pull(40);
		assertEquals(0, tag().func_74762_e("ammo"));
	}

	@Test
	public void theFireModeKeySwitchesAnAutosingleGunToSingleShotsButNotASingleGun()
	{
		hold(WWII.thompson, 20);
		pull(10);
		// Ten ticks on automatic spend more than two rounds.
		assertTrue(tag().func_74762_e("ammo") < 18);
		fireModeKey();
		assertEquals(1, tag().func_74762_e("mode"));
		int ammo = tag().func_74762_e("ammo");
		pull(10);
		assertEquals(ammo - 1, tag().func_74762_e("ammo"));
		hold(WWII.kar98, 5);
		// For the kar98 the key leaves the mode at 1.
		fireModeKey();
		assertEquals(1, tag().func_74762_e("mode"));
	}
}
