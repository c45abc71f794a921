/*
 * Checks reloads driven by the client's reload key: magazines for the MP40, a stripper clip or
 * loose rounds for the kar98, and reload sounds reaching the client. inventory lays the stacks out
 * with the first one in hand. reload presses the key once, waits, and then checks that the client
 * has stopped reloading. The tests then read the ammo in the gun's tag and what is left in the
 * slots.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.audio.ISound;

import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.handlers.KeyBindings;

public class GunReloadTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-gunreload"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/**
	 * The player's inventory holds only these stacks, the first one in hand.
	 */
	private ItemStack[] inventory(ItemStack... stacks)
	{
		ItemStack[] inventory = Host.player().field_71071_by.field_70462_a;
		Arrays.fill(inventory, null);
		// Stacks are copied into the slots in order, and slot 0 is then selected.
		System.arraycopy(stacks, 0, inventory, 0, stacks.length);
		Host.player().field_71071_by.field_70461_c = 0;
		Host.tick(2);
		return inventory;
	}

	/**
	 * Presses the reload key, then lets the reload run for so many ticks.
	 */
	private void reload(int ticks)
	{
		// The key code is read from the reload binding, so a changed binding is still pressed.
		Keyboard.setKeyDown(KeyBindings.reload.func_151463_i(), true);
		Host.tick(1);
		Keyboard.setKeyDown(KeyBindings.reload.func_151463_i(), false);
		Host.tick(ticks);
		// This fails if the reload is still running after the wait.
		assertFalse(WWIIClientTicker.reloading);
	}

	@Test
	public void anMp40TakesAFullMagazineAndGivesBackThePartUsedOne()
	{
		ItemStack[] inventory = inventory(new ItemStack(WWII.mp40), new ItemStack(WWII.mp40Mag), new ItemStack(WWII.mp40Mag));
		reload(60);
		// The first reload empties slot 1 to fill the gun to 32.
		assertEquals(32, inventory[0].field_77990_d.func_74762_e("ammo"));
		assertNull(inventory[1]);
		// twelve rounds fired
		inventory[0].field_77990_d.func_74768_a("ammo", 20);
		// The second reload takes the full magazine from slot 2 and gives back the part-used
		// magazine, holding the 20 rounds left in the gun.
		reload(60);
		assertEquals(32, inventory[0].field_77990_d.func_74762_e("ammo"));
		assertNull(inventory[2]);
		// The returned magazine turns up in the last slot of the array, which inventory left
		// empty.
		ItemStack back = inventory[inventory.length - 1];
		assertEquals(WWII.mp40Mag, back.func_77973_b());
		assertEquals(20, ((ItemAmmo) WWII.mp40Mag).getAmmo(back));
	}

	@Test
	public void aKar98LoadsAStripperClipWholeAndKeepsTheEmptyClip()
	{
		ItemStack[] inventory = inventory(new ItemStack(WWII.kar98), new ItemStack(WWII.kClip), new ItemStack(WWII.kBullet, 10));
		// The clip's five rounds load at once. The clip stays in slot 1 holding 0, and the ten
		// loose rounds are untouched.
		reload(60);
		assertEquals(5, inventory[0].field_77990_d.func_74762_e("ammo"));
		assertEquals(WWII.kClip, inventory[1].func_77973_b());
		assertEquals(0, ((ItemAmmo) WWII.kClip).getAmmo(inventory[1]));
		assertEquals(10, inventory[2].field_77994_a);
	}

	@Test
	public void aKar98WithoutAClipLoadsRoundByRound()
	{
		ItemStack[] inventory = inventory(new ItemStack(WWII.kar98), new ItemStack(WWII.kBullet, 6));
		// 150 ticks leave time for five single loads, so the six loose rounds drop to one.
		reload(150);
		assertEquals(5, inventory[0].field_77990_d.func_74762_e("ammo"));
		assertEquals(1, inventory[1].field_77994_a);
	}

	@Test
	public void theReloadSoundsPlayedOnTheServerAreHeardOnTheClient()
	{
		inventory(new ItemStack(WWII.mp40), new ItemStack(WWII.mp40Mag));
		List<String> heard = new ArrayList<String>();
		Keyboard.setKeyDown(KeyBindings.reload.func_151463_i(), true);
		// The key is released after the first tick, and sounds are gathered on each of the 60
		// ticks.
		for (int i = 0; i < 60; i++)
		{
			Host.tick(1);
			Keyboard.setKeyDown(KeyBindings.reload.func_151463_i(), false);
			for (ISound sound : Host.client().func_147118_V().played)
				heard.add(sound.func_147650_b().toString());
		}
		assertTrue(heard.toString(), heard.contains(((ItemGun) WWII.mp40).reloadSound));
	}
}
