package ww2.items;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.WWIIDataHandler;

public class ItemWireCuttersTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-wirecutters"), false);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		WWIIDataHandler.gameType = "None";
		WWIIDataHandler.brokenBlocks.clear();
		Host.stop();
	}

	/** The player uses wire cutters on the block at x, 4, 2 (the host's use of an item on a block). */
	static boolean cut(int x)
	{
		EntityPlayer p = Host.player();
		ItemStack cutters = new ItemStack(WWII.wirecutters);
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = cutters;
		return cutters.func_77973_b().func_77648_a(cutters, p, world, x, 4, 2, 2, 0.5F, 0.5F, 0.0F);
	}

	@Test
	public void wireCuttersCutBarbedWireAndNothingElse()
	{
		world.func_147449_b(1, 4, 2, WWII.barbedWire);
		world.func_147449_b(2, 4, 2, WWII.barbedWireFence);
		world.func_147449_b(3, 4, 2, Blocks.field_150348_b);
		cut(1);
		cut(2);
		assertEquals(false, cut(3));
		assertEquals(Blocks.field_150350_a, world.func_147439_a(1, 4, 2));
		assertEquals(Blocks.field_150350_a, world.func_147439_a(2, 4, 2));
		assertEquals(Blocks.field_150348_b, world.func_147439_a(3, 4, 2));
	}

	@Test
	public void wireCutDuringAGameIsPutBackWhenTheMapResets()
	{
		WWIIDataHandler.gameType = "TDM";
		world.func_147465_d(5, 4, 2, WWII.barbedWire, 3, 2);
		cut(5);
		assertEquals(Blocks.field_150350_a, world.func_147439_a(5, 4, 2));
		WWIIServerTicker.resetBlocks();
		WWIIDataHandler.gameType = "None";
		assertEquals(WWII.barbedWire, world.func_147439_a(5, 4, 2));
		assertEquals(3, world.func_72805_g(5, 4, 2));
	}
}
