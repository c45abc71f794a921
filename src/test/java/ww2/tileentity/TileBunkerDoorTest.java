/*
 * Places bunker doors through the client's use key and checks the metadata of both halves, then
 * the tile entity's timed close. placeAndOpen() puts the door item in the held slot, aims at the
 * floor two blocks ahead and clicks twice: the first click places the door, the second opens it.
 * Each test uses its own x, so the door from one test never stands where the other test places its
 * own.
 */
package ww2.tileentity;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.registry.GameRegistry;
import ww2.Controls;

public class TileBunkerDoorTest
{
	static World world;
	static Block door;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-door"), true);
		world = Host.world();
		door = GameRegistry.findBlock("ww2", "bunkerDoor");
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/**
	 * The player sets a bunker door from his hand on the ground two blocks ahead (at x, 4, 2),
	 * where it faces him, then opens it with the use key.
	 */
	private void placeAndOpen(int x)
	{
		EntityPlayer p = Host.player();
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = new ItemStack(Item.func_150898_a(door));
		Controls.aim(x + 0.5D, 4.0D, 0.5D, x + 0.5D, 4.0D, 2.5D);
		Controls.click(1, 1);
		assertEquals(1, world.func_72805_g(x, 4, 2));
		// After placing, the lower half holds 1 and the upper half holds 8. Opening gives the
		// lower half 5, which is 1 with the 4 bit added.
		assertEquals(8, world.func_72805_g(x, 5, 2));
		Controls.click(1, 1);
		assertEquals(5, world.func_72805_g(x, 4, 2));
	}

	@Test
	public void anOpenedDoorClosesItselfAboutASecondLater()
	{
		placeAndOpen(2);
		// The door is still open after 15 ticks and closed by tick 25. The close therefore lands
		// between 16 and 25 ticks after opening, about a second at 20 ticks a second.
		Host.tick(15);
		assertEquals(5, world.func_72805_g(2, 4, 2));
		Host.tick(10);
		assertEquals(1, world.func_72805_g(2, 4, 2));
	}

	@Test
	public void aDoorClosedBeforeThenKeepsNoPendingClose()
	{
		placeAndOpen(4);
		Host.tick(5);
		// The door is closed by hand, setting metadata 1 with flag 2 so the change is sent on. Its
		// tile entity must then drop the close it had scheduled, leaving closeTime at 0.
		world.func_72921_c(4, 4, 2, 1, 2);
		Host.tick(1);
		assertEquals(0, ((TileBunkerDoor) world.func_147438_o(4, 4, 2)).closeTime);
	}
}
