package ww2.tileentity;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.registry.GameRegistry;

public class TileBunkerDoorTest
{
	static World world;
	static Block door;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-door"), false);
		world = Host.world();
		door = GameRegistry.findBlock("ww2", "bunkerDoor");
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	private void placeAndOpen(int x)
	{
		world.func_147465_d(x, 5, 0, door, 1, 2);
		world.func_147465_d(x, 6, 0, door, 8, 2);
		door.func_149727_a(world, x, 5, 0, Host.player(), 0, 0.5F, 0.5F, 0.5F);
		assertEquals(5, world.func_72805_g(x, 5, 0));
	}

	@Test
	public void anOpenedDoorClosesItselfAboutASecondLater()
	{
		placeAndOpen(2);
		Host.tick(15);
		assertEquals(5, world.func_72805_g(2, 5, 0));
		Host.tick(10);
		assertEquals(1, world.func_72805_g(2, 5, 0));
	}

	@Test
	public void aDoorClosedBeforeThenKeepsNoPendingClose()
	{
		placeAndOpen(4);
		Host.tick(5);
		world.func_72921_c(4, 5, 0, 1, 2);
		Host.tick(1);
		assertEquals(0, ((TileBunkerDoor) world.func_147438_o(4, 5, 0)).closeTime);
	}
}
