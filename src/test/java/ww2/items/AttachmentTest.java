/*
 * Drives a running client-and-server host from JUnit to check gun attachments: a part is fitted by
 * clicking it beside the gun, and then the gun is aimed, fired or rested on its bipod. All helpers
 * work on the host's single player. hold empties the first inventory array and places items from
 * slot 0, fit builds on hold, and shot reads the recoil and the sounds heard in its one firing
 * tick. Each helper resets the selected slot and sType and ticks the host, so that client and
 * server agree before the next step.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.Controls;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;

public class AttachmentTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-attachment"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/**
	 * Every slot is cleared so that stacks from an earlier test can't be picked up. Item i goes
	 * into slot i, slot 0 is selected and any aim kept in sType is dropped. The 20 ticks let the
	 * new stacks get their tags before callers read them.
	 */
	static ItemStack[] hold(Item... items)
	{
		ItemStack[] main = Host.player().field_71071_by.field_70462_a;
		Arrays.fill(main, null);
		for (int i = 0; i < items.length; i++)
			main[i] = new ItemStack(items[i]);
		Host.client().field_71439_g.field_71071_by.field_70461_c = 0;
		WWIIClientTicker.sType = 0;
		Host.tick(20);
		return main;
	}

	/** The part used with the gun in the slot beside it; then the gun is held. */
	static ItemStack[] fit(Item part, Item gun)
	{
		ItemStack[] main = hold(part, gun);
		// The one-tick click of button 1 uses the part in slot 0 while the gun waits in slot 1;
		// only after that is slot 1 selected.
		Controls.click(1, 1);
		Host.client().field_71439_g.field_71071_by.field_70461_c = 1;
		Host.tick(20);
		return main;
	}

	/** One shot of the held gun: its kick, and the sounds heard in that tick. */
	static float shot(List<String> sounds)
	{
		// Ten rounds are written before every shot, so that an earlier shot or test can't leave
		// the gun empty.
		Host.player().func_71045_bC().field_77990_d.func_74768_a("ammo", 10);
		Host.tick(2);
		Mouse.setButtonDown(0, true);
		Host.tick(1);
		Mouse.setButtonDown(0, false);
		// Only sounds recorded during the single trigger tick are gathered; the 30 settling ticks
		// that follow add none.
		for (Object o : Host.client().func_147118_V().played)
			sounds.add(((ISound) o).func_147650_b().toString());
		// Recoil is read right after the firing tick, before the settling ticks run.
		float kick = WWIIClientTicker.recoil;
		Host.tick(30);
		return kick;
	}

	@Test
	public void aScopeFitsAGunThatListsItAndIsAimedThroughButAnotherRefusesIt()
	{
		ItemStack[] main = fit(WWII.zf42scope, WWII.kar98);
		// The gun's tag names the fitted scope and slot 0 is now empty, so fitting uses up the
		// part.
		assertEquals("zf42scope", main[1].field_77990_d.func_74779_i("sightAttach"));
		assertEquals(null, main[0]);
		Controls.click(1, 1);
		Host.tick(10);
		// The scope sets the view to 60 less its zoom rather than taking the zoom off the view
		// held before.
		assertEquals(60.0F - ((ItemAttachment) WWII.zf42scope).zoom, Host.client().field_71474_y.field_74334_X, 0.001F);
		// On a gun that doesn't accept it, the same scope leaves no sight named on the gun and
		// stays in slot 0.
		main = fit(WWII.zf42scope, WWII.springfield);
		assertEquals("", main[1].field_77990_d.func_74779_i("sightAttach"));
		assertEquals(WWII.zf42scope, main[0].func_77973_b());
	}

	@Test
	public void aSuppressorQuietsTheShot()
	{
		List<String> sounds = new ArrayList<String>();
		hold(WWII.sten);
		shot(sounds);
		assertTrue(sounds.toString(), sounds.contains("ww2:stenFire"));
		sounds.clear();
		fit(WWII.stenSupp, WWII.sten);
		shot(sounds);
		assertTrue(sounds.toString(), sounds.contains("ww2:stenFireSuppress"));
	}

	@Test
	public void aGripCutsTheKick()
	{
		List<String> sounds = new ArrayList<String>();
		hold(WWII.thompson);
		// B sets the same fire mode before both shots, so the grip is the only difference between
		// them.
		Controls.key(Keyboard.KEY_B);
		float kick = shot(sounds);
		fit(WWII.tgrip, WWII.thompson);
		Controls.key(Keyboard.KEY_B);
		// With the grip the kick is the bare kick divided by 1.1; for example, 2.2 becomes 2.0.
		assertEquals(kick / 1.1F, shot(sounds), 0.001F);
	}

	@Test
	public void theBipodKeyRestsAGunThatHasABipodAndSlowsThePlayer()
	{
		hold(WWII.thompson);
		Controls.key(Keyboard.KEY_X);
		// The thompson has no bipod, so the key leaves bipodOut at 0.
		assertEquals(0, WW2Player.get(Host.player()).bipodOut);
		hold(WWII.bar);
		// The speed is read before the bipod goes down so that it can be compared afterwards.
		double speed = Host.player().func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
		Controls.key(Keyboard.KEY_X);
		assertEquals(1, WW2Player.get(Host.player()).bipodOut);
		// Deploying the bipod also sets the client's sType to 1.
		assertEquals(1, WWIIClientTicker.sType);
		assertTrue(Host.player().func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() < speed);
		Controls.key(Keyboard.KEY_X);
		assertEquals(0, WW2Player.get(Host.player()).bipodOut);
		// Folding restores exactly the earlier speed, so the tolerance is zero.
		assertEquals(speed, Host.player().func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 0.0D);
		// rested with the head in a wall, looking along the gun's axis 10 degrees down, where the
		// bipod keeps the eye's height
		int x = (int) Math.floor(Host.player().field_70165_t);
		int z = (int) Math.floor(Host.player().field_70161_v);
		wall(x, z, Blocks.field_150348_b);
		Host.client().field_71439_g.field_70177_z = 0.0F;
		Host.client().field_71439_g.field_70125_A = 10.0F;
		Controls.key(Keyboard.KEY_X);
		assertEquals(1, WW2Player.get(Host.player()).bipodOut);
		// The wall is removed and the bipod folded, so that later tests start upright and at full
		// speed.
		wall(x, z, Blocks.field_150350_a);
		Controls.key(Keyboard.KEY_X);
		Host.client().field_71439_g.field_70125_A = 0.0F;
	}

	/** The blocks around x, z from the feet to the head. */
	static void wall(int x, int z, Block block)
	{
		for (int i = 0; i < 18; i++)
			Host.world().func_147465_d(x - 1 + i % 3, 4 + i / 9, z - 1 + i / 3 % 3, block, 0, 2);
	}
}
