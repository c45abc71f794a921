/*
 * Throws or holds the mod's grenades and checks their fuses in ticks. A frag grenade thrown at the
 * feet lies until its fuse ends and then hurts the thrower. A satchel charge thrown ahead stays
 * where it landed until a longer fuse ends. A frag grenade held too long goes off in the hand.
 * Each test starts from hold, and timings are counted through use and Host.tick.
 */
package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;

public class EntityGrenadeTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-grenade"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/** The player, at full health, holds two of item and looks down by pitch. */
	static EntityPlayer hold(Item item, float pitch)
	{
		// Leftover grenades are removed first, because grenade() returns the first one it finds in
		// the entity list.
		for (Object o : world.field_72996_f)
			if (o instanceof EntityGrenade)
				((EntityGrenade) o).func_70106_y();
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.field_71071_by.field_70461_c = 0;
		// Two items are given so that, once one is used, the remaining stack of 1 can be checked.
		p.field_71071_by.field_70462_a[0] = new ItemStack(item, 2);
		p.func_70606_j(20.0F);
		p.field_70177_z = Host.client().field_71439_g.field_70177_z = 0.0F;
		p.field_70125_A = Host.client().field_71439_g.field_70125_A = pitch;
		Host.tick(2);
		return p;
	}

	/** A click of the use button. */
	static void use()
	{
		// Each use takes two ticks. The first press already takes one item from the stack, as the
		// held-too-long test shows, and a second press ten ticks later lets it go.
		Mouse.setButtonDown(1, true);
		Host.tick(1);
		Mouse.setButtonDown(1, false);
		Host.tick(1);
	}

	static EntityGrenade grenade()
	{
		for (Object o : world.field_72996_f)
			if (o instanceof EntityGrenade)
				return (EntityGrenade) o;
		return null;
	}

	@Test
	public void aGrenadeThrownExplodesAfterItsFuseAndHurtsWhatStandsNear()
	{
		// Pitch 90 aims straight down, so the grenade lands at the player's feet within reach of
		// its blast.
		EntityPlayer p = hold(WWII.fragGrenade, 90.0F);
		use();
		Host.tick(10);
		use();
		assertEquals(1, p.field_71071_by.field_70462_a[0].field_77994_a);
		// Counted from the first press (2 + 10 + 2 + 80), the grenade must still lie unexploded
		// about 94 ticks in, with the player unhurt. By about 124 ticks it must be gone and the
		// player hurt.
		Host.tick(80);
		assertTrue(grenade() != null);
		assertEquals(20.0F, p.func_110143_aJ(), 0.0F);
		Host.tick(30);
		assertTrue(grenade() == null);
		assertTrue(p.func_110143_aJ() < 20.0F);
	}

	@Test
	public void aSatchelChargeStaysWhereItLandsUntilItsLongFuseEnds()
	{
		EntityPlayer p = hold(WWII.satchelCharge, 0.0F);
		use();
		Host.tick(10);
		use();
		Host.tick(20);
		EntityGrenade charge = grenade();
		// The charge's z is taken once it has landed and must not change over the next 150 ticks.
		// It must be more than half a block ahead of the player along +z.
		double z = charge.field_70161_v;
		// The charge must still be whole at about 184 ticks after the first press (2 + 10 + 2 + 20
		// + 150) and dead by about 214.
		Host.tick(150);
		assertEquals(z, charge.field_70161_v, 0.0D);
		assertTrue(z > p.field_70161_v + 0.5D);
		assertEquals(20.0F, p.func_110143_aJ(), 0.0F);
		Host.tick(30);
		assertTrue(charge.field_70128_L);
		assertTrue(p.func_110143_aJ() < 20.0F);
	}

	@Test
	public void aGrenadeHeldPastItsFuseGoesOffInTheHand()
	{
		EntityPlayer p = hold(WWII.fragGrenade, 0.0F);
		use();
		// After one press and 115 ticks with no release throw, the stack still shows 1 because the
		// press took one, and the blast has hurt the player.
		Host.tick(115);
		assertEquals(1, p.field_71071_by.field_70462_a[0].field_77994_a);
		assertTrue(p.func_110143_aJ() < 20.0F);
	}
}
