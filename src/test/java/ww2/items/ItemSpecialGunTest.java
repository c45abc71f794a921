/*
 * Checks that a restricted gun is taken from every slot of a player who is not listed, while other
 * guns are left alone.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;

import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.WWII;

public class ItemSpecialGunTest
{
	static ItemStack[] main;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-specialgun"), false);
		main = Host.player().field_71071_by.field_70462_a;
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@Before
	public void empty()
	{
		// main is the player's live slot array, so clearing it empties the inventory before each
		// test.
		Arrays.fill(main, null);
	}

	@Test
	public void aPlayerWhoIsNotListedLosesTheGun()
	{
		main[0] = new ItemStack(WWII.reising);
		main[5] = new ItemStack(WWII.reising);
		main[6] = new ItemStack(WWII.thompson);
		// A single tick removes the reising from slots 0 and 5, and the thompson in slot 6 stays.
		Host.tick(1);
		assertNull(main[0]);
		assertNull(main[5]);
		assertEquals(WWII.thompson, main[6].func_77973_b());
	}
}
