/*
 * Fires the mod's guns from a player in a shared world and checks what the shots do. A bazooka
 * rocket's blast hurts and pushes a zombie standing beside where it hits. A flamethrower's fire
 * keeps damaging its target and lights the ground only while WWIIDataHandler.placeFlames is on.
 * Before each test every non-player entity is removed and a box in front of the player is emptied,
 * so walls, zombies and fires from one test can't reach the next. hold sets the gun, ammo and aim,
 * and fire holds the left button for a number of ticks.
 */
package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

public class EntityBulletTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-bullet"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		// placeFlames is static and one test turns it on, so it is turned off here before anything
		// run after this class.
		WWIIDataHandler.placeFlames = false;
		Host.stop();
	}

	@Before
	public void clear()
	{
		for (Object o : world.field_72996_f)
			if (!(o instanceof EntityPlayer))
				((Entity) o).func_70106_y();
		// The emptied box runs x -3..3, y 4..9, z 1..13 and covers every wall, zombie and fire
		// position the tests use.
		for (int x = -3; x <= 3; x++)
			for (int y = 4; y < 10; y++)
				for (int z = 1; z < 14; z++)
					world.func_147449_b(x, y, z, Blocks.field_150350_a);
	}

	/** The player holds gun with ammo rounds, looking straight along +z. */
	static void hold(Item gun, int ammo)
	{
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.field_71071_by.field_70461_c = 0;
		p.field_71071_by.field_70462_a[0] = new ItemStack(gun);
		Host.tick(1);
		// The ammo count is written only after a tick, into the stack's field_77990_d, which this
		// line expects to exist by then.
		p.field_71071_by.field_70462_a[0].field_77990_d.func_74768_a("ammo", ammo);
		Host.tick(20);
		// Yaw and pitch are set on both the server and the client player so both sides fire
		// straight along +z.
		p.field_70177_z = Host.client().field_71439_g.field_70177_z = 0.0F;
		p.field_70125_A = Host.client().field_71439_g.field_70125_A = 0.0F;
	}

	static void wall(int z, Block block)
	{
		for (int x = -3; x <= 3; x++)
			for (int y = 4; y < 10; y++)
				world.func_147449_b(x, y, z, block);
	}

	static EntityWW2Zombie zombie(double x, double z)
	{
		EntityWW2Zombie zombie = new EntityWW2Zombie(world);
		zombie.func_70012_b(x, 4.0D, z, 180.0F, 0.0F);
		world.func_72838_d(zombie);
		return zombie;
	}

	static void fire(int ticks)
	{
		// Button 0 is held for the given ticks, then three released ticks let the last shot land
		// before the caller checks.
		Mouse.setButtonDown(0, true);
		Host.tick(ticks);
		Mouse.setButtonDown(0, false);
		Host.tick(3);
	}

	@Test
	public void aRocketExplodesWhereItHitsAndHurtsWhatStandsBeside()
	{
		wall(12, Blocks.field_150348_b);
		hold(WWII.bazookaA1, 1);
		// The zombie stands at x 3, z 11, one block short of the stone wall at z 12 and off to the
		// side. Being thrown away is checked as +x and -z speed, away from a point nearer the wall
		// and nearer x 0.
		EntityWW2Zombie zombie = zombie(3.0D, 11.0D);
		fire(2);
		assertEquals(0, Host.player().func_71045_bC().field_77990_d.func_74762_e("ammo"));
		assertTrue(zombie.func_110143_aJ() < 10.0F);
		assertTrue("thrown away from the blast", zombie.field_70159_w > 0.0D && zombie.field_70179_y < 0.0D);
	}

	@Test
	public void aFlameSetsWhatItHitsOnFire()
	{
		hold(WWII.flamethrower, 100);
		EntityWW2Zombie zombie = zombie(0.5D, 3.5D);
		fire(2);
		// Health is read right after the burst and again 40 ticks later; a further drop with no
		// more firing shows the zombie kept burning.
		float hit = zombie.func_110143_aJ();
		Host.tick(40);
		assertTrue(hit < 20.0F);
		assertTrue("burns on", zombie.func_110143_aJ() < hit);
	}

	@Test
	public void aFlameLightsTheGroundItHitsOnlyWhereTheMapAllowsIt()
	{
		hold(WWII.flamethrower, 100);
		// Pitch 30 tilts the aim down so the flame reaches the y 4 layer that fires counts.
		Host.player().field_70125_A = Host.client().field_71439_g.field_70125_A = 30.0F;
		WWIIDataHandler.placeFlames = false;
		fire(3);
		// The burst with placeFlames off must leave no fire, and the burst after it is turned on
		// must leave some.
		assertEquals(0, fires());
		WWIIDataHandler.placeFlames = true;
		fire(3);
		assertTrue(fires() > 0);
	}

	/**
	 * Counts Blocks.field_150480_ab at y 4 over x -3..3 and z 1..13, the same area clear empties.
	 */
	static int fires()
	{
		int n = 0;
		for (int x = -3; x <= 3; x++)
			for (int z = 1; z < 14; z++)
				if (world.func_147439_a(x, 4, z) == Blocks.field_150480_ab)
					n++;
		return n;
	}
}
