/*
 * Checks healing items and bleeding: rag, bandage, morphine, cyanide and cure, and how bleeding
 * drains blood and lets it recover. WWIIDataHandler.bleed is turned on for the class and off again
 * in stop. hold resets health, effects and blood to 100 so that every test starts alike. effect
 * applies a potion by its id, and use clicks the use button. The tests then read health, effects
 * and the count left in slot 0.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

public class HealTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-heal"), true);
		WWIIDataHandler.bleed = true;
	}

	@AfterClass
	public static void stop()
	{
		WWIIDataHandler.bleed = false;
		Host.stop();
	}

	/** The player, with health and no effects, holds two of item in the first slot. */
	static EntityPlayer hold(Item item, float health)
	{
		Host.tick(1);
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.field_71071_by.field_70461_c = 0;
		p.field_71071_by.field_70462_a[0] = new ItemStack(item, 2);
		p.func_70674_bp();
		p.func_70606_j(health);
		// Blood is set to 100 so that earlier bleeding doesn't carry into this test.
		WW2Player.get(p).blood = 100.0F;
		Host.tick(1);
		return p;
	}

	static void effect(EntityPlayer p, Potion potion, int ticks, int level)
	{
		// The potion is applied by id for this many ticks, with level as the amplifier, 0 being
		// the lowest.
		p.func_70690_d(new PotionEffect(potion.field_76415_H, ticks, level));
	}

	/** A click of the use button. */
	static void use()
	{
		Mouse.setButtonDown(1, true);
		Host.tick(1);
		Mouse.setButtonDown(1, false);
		Host.tick(5);
	}

	static int count(EntityPlayer p)
	{
		ItemStack stack = p.field_71071_by.field_70462_a[0];
		// An empty slot counts as 0, as it is once the last item is used up.
		return stack == null ? 0 : stack.field_77994_a;
	}

	@Test
	public void aRagSlowsTheBleedingAndABandageStopsIt()
	{
		EntityPlayer p = hold(WWII.rag, 10.0F);
		effect(p, WWII.blood, 4800, 1);
		use();
		// From 10 the rag heals 2, to 12, lowers the bleed level from 1 to 0 and uses one of the
		// two rags.
		assertEquals(12.0F, p.func_110143_aJ(), 0.0F);
		assertEquals(0, p.func_70660_b(WWII.blood).func_76458_c());
		assertEquals(1, count(p));
		p.field_71071_by.field_70462_a[0] = new ItemStack(WWII.bandage);
		Host.tick(1);
		use();
		// The bandage heals 4 more, to 16, and ends the bleeding.
		assertEquals(16.0F, p.func_110143_aJ(), 0.0F);
		assertFalse(p.func_70644_a(WWII.blood));
	}

	@Test
	public void morphineHealsAndNumbsButTheBleedingGoesOn()
	{
		EntityPlayer p = hold(WWII.morphine, 5.0F);
		effect(p, WWII.blood, 4800, 0);
		use();
		// Morphine heals 10, from 5 to 15, adds numbness and leaves the bleeding in place.
		assertEquals(15.0F, p.func_110143_aJ(), 0.0F);
		assertTrue(p.func_70644_a(WWII.numb));
		assertTrue(p.func_70644_a(WWII.blood));
	}

	@Test
	public void aDressingIsKeptByAHealthyPlayerWhoIsNotBleeding()
	{
		EntityPlayer p = hold(WWII.bandage, 20.0F);
		use();
		// At full health with no bleeding, the bandage isn't used and both stay in the slot.
		assertEquals(2, count(p));
	}

	@Test
	public void bleedingDrainsBloodUntilItEndsAndBloodThenComesBack()
	{
		EntityPlayer p = hold(WWII.rag, 20.0F);
		effect(p, WWII.blood, 40, 2);
		// The 40-tick bleed ends within 50 ticks, with blood below 95 of 100; twenty ticks later
		// blood has risen again.
		Host.tick(50);
		assertFalse(p.func_70644_a(WWII.blood));
		float drained = WW2Player.get(p).blood;
		assertTrue(drained < 95.0F);
		Host.tick(20);
		assertTrue(WW2Player.get(p).blood > drained);
	}

	@Test
	public void aPlayerOutOfBloodBleedsToDeath()
	{
		EntityPlayer p = hold(WWII.rag, 20.0F);
		effect(p, WWII.blood, 4800, 0);
		// With 3 blood and a long bleed, thirty ticks take health to zero or below.
		WW2Player.get(p).blood = 3.0F;
		Host.tick(30);
		assertTrue(p.func_110143_aJ() <= 0.0F);
	}

	@Test
	public void cyanideKillsAtOnce()
	{
		EntityPlayer p = hold(WWII.cyanide, 20.0F);
		use();
		assertTrue(p.func_110143_aJ() <= 0.0F);
	}

	@Test
	public void theCureEndsTheInfectionAndIsKeptWithoutOne()
	{
		EntityPlayer p = hold(WWII.cure, 20.0F);
		use();
		// Without an infection the cure isn't used. Once infected, one cure ends the infection.
		assertEquals(2, count(p));
		effect(p, WWII.zombie, 1000, 0);
		use();
		assertFalse(p.func_70644_a(WWII.zombie));
		assertEquals(1, count(p));
	}
}
