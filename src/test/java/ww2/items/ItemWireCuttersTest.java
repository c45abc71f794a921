/*
 * Checks wire cutters. Using them on barbed wire removes it and leaves other blocks alone. Wire
 * cut during a TDM game is put back, with its metadata, by WWIIServerTicker.resetBlocks. Attacking
 * wire with cutters breaks it within a few ticks, while a bare hand doesn't. click puts the stack
 * in the selected slot, aims at a block in row z = 2 and holds a button. stop restores gameType,
 * brokenBlocks and running, since those static fields outlive the host.
 */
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
import ww2.Controls;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.WWIIDataHandler;

public class ItemWireCuttersTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-wirecutters"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		WWIIDataHandler.gameType = "None";
		WWIIDataHandler.brokenBlocks.clear();
		WWIIServerTicker.running = true;
		Host.stop();
	}

	/**
	 * The player, with the stack in hand, stands two blocks short of the block at x, 4, 2 and
	 * holds the mouse button (0 attack, 1 use) on it for so many ticks.
	 */
	static void click(ItemStack stack, int x, int button, int ticks)
	{
		EntityPlayer p = Host.player();
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = stack;
		// The two points share the block's x centre and lie two blocks apart on z, ending at
		// height 4.5 over the block.
		Controls.aim(x + 0.5D, 4.0D, 0.5D, x + 0.5D, 4.5D, 2.5D);
		Controls.click(button, ticks);
	}

	/** The player uses wire cutters on the block at x, 4, 2. */
	static void cut(int x)
	{
		click(new ItemStack(WWII.wirecutters), x, 1, 1);
	}

	@Test
	public void wireCuttersCutBarbedWireAndNothingElse()
	{
		world.func_147449_b(1, 4, 2, WWII.barbedWire);
		world.func_147449_b(2, 4, 2, WWII.barbedWireFence);
		world.func_147449_b(3, 4, 2, Blocks.field_150348_b);
		cut(1);
		cut(2);
		cut(3);
		// Both wire blocks are gone and the non-wire block at x = 3 is unchanged.
		assertEquals(Blocks.field_150350_a, world.func_147439_a(1, 4, 2));
		assertEquals(Blocks.field_150350_a, world.func_147439_a(2, 4, 2));
		assertEquals(Blocks.field_150348_b, world.func_147439_a(3, 4, 2));
	}

	@Test
	public void wireCutDuringAGameIsPutBackWhenTheMapResets()
	{
		WWIIDataHandler.gameType = "TDM";
		// the match logic, which would send the player to the lobby and take his things, stands still
		WWIIServerTicker.running = false;
		// The wire is placed with metadata 3 so that the reset can be seen to keep it.
		world.func_147465_d(5, 4, 2, WWII.barbedWire, 3, 2);
		cut(5);
		WWIIServerTicker.running = true;
		assertEquals(Blocks.field_150350_a, world.func_147439_a(5, 4, 2));
		// resetBlocks restores the cut wire along with its metadata 3. gameType then returns to
		// None so that later tests run outside a game.
		WWIIServerTicker.resetBlocks();
		WWIIDataHandler.gameType = "None";
		assertEquals(WWII.barbedWire, world.func_147439_a(5, 4, 2));
		assertEquals(3, world.func_72805_g(5, 4, 2));
	}

	@Test
	public void cuttersDigWireOutInAFewTicksThatBareHandsTakeLongOver()
	{
		world.func_147449_b(7, 4, 2, WWII.barbedWire);
		world.func_147449_b(8, 4, 2, WWII.barbedWire);
		// Both blocks get five ticks of attack, first with cutters and then with an empty hand.
		click(new ItemStack(WWII.wirecutters), 7, 0, 5);
		click(null, 8, 0, 5);
		assertEquals(Blocks.field_150350_a, world.func_147439_a(7, 4, 2));
		assertEquals(WWII.barbedWire, world.func_147439_a(8, 4, 2));
	}
}
