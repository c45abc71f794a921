/*
 * Drops the player from y 44 with a parachute in the first slot, opens it with a use click ten
 * ticks into the fall, and checks what follows. The chute must take the item, carry the player at
 * a steady fall speed and let him land with full health, after which nothing rides him.
 */
package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;

public class EntityParachuteTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-parachute"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@Test
	public void aParachuteOpenedInAFallSlowsItAndThePlayerLandsUnhurt()
	{
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.field_71071_by.field_70462_a[0] = new ItemStack(WWII.parachute);
		p.func_70634_a(0.5D, 44.0D, 0.5D);
		Host.tick(10);
		Mouse.setButtonDown(1, true);
		Host.tick(1);
		Mouse.setButtonDown(1, false);
		Host.tick(20);
		assertTrue(p.field_70153_n instanceof EntityParachute);
		assertEquals(null, p.field_71071_by.field_70462_a[0]);
		// Twenty ticks after opening, the vertical speed must be exactly -0.2 per tick, within
		// 1e-6.
		assertEquals(-0.2D, p.field_70181_x, 1.0E-6D);
		// 200 more ticks at 0.2 blocks a tick allow up to 40 blocks of further fall before the
		// landing is checked.
		Host.tick(200);
		assertTrue(p.field_70122_E);
		assertEquals(20.0F, p.func_110143_aJ(), 0.0F);
		assertEquals(null, p.field_70153_n);
	}
}
