package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
		Arrays.fill(main, null);
	}

	@Test
	public void aPlayerWhoIsNotListedLosesTheGun()
	{
		main[0] = new ItemStack(WWII.reising);
		main[5] = new ItemStack(WWII.reising);
		main[6] = new ItemStack(WWII.thompson);
		Host.tick(1);
		assertNull(main[0]);
		assertNull(main[5]);
		assertEquals(WWII.thompson, main[6].func_77973_b());
	}

	@Test
	public void aGunOnceHeldByAListedPlayerIsKept()
	{
		String[] listed = ItemSpecialGun.usernames;
		ItemSpecialGun.usernames = new String[] { Host.PLAYER_NAME };
		try
		{
			main[2] = new ItemStack(WWII.type64);
			Host.tick(2);
		}
		finally
		{
			ItemSpecialGun.usernames = listed;
		}
		assertTrue(main[2].field_77990_d.func_74767_n("devheldit"));
		Host.tick(2);
		assertEquals(WWII.type64, main[2].func_77973_b());
	}
}
