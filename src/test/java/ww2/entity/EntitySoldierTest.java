/*
 * Spawns mod soldiers with a spawner item and checks whom they shoot. A side-2 soldier must fire
 * at a side-1 player it can see. It must spare a side-2 friend, ignore an enemy it cannot see, and
 * leave alone players of its own side or of side 0. spawn places the soldier on the block at x, z
 * and returns the newest entity. Walls built for a test are removed before its assertions, so a
 * failing assertion can't leave them for the next test.
 */
package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.Controls;
import ww2.WW2Player;
import ww2.WWII;

public class EntitySoldierTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-soldier"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/** No soldier, and the player of side 1 at full health where he started. */
	@Before
	public void reset()
	{
		for (Object o : world.field_72996_f)
			if (o instanceof EntitySoldier)
				((EntitySoldier) o).func_70106_y();
		// One tick lets the removals take effect before the player is moved and healed.
		Host.tick(1);
		EntityPlayer p = Host.player();
		p.func_70634_a(0.5D, 4.0D, 0.5D);
		p.func_70606_j(20.0F);
		WW2Player.get(p).side = 1;
	}

	/**
	 * The player, two blocks short of it, uses the spawner on the ground at x, z, then goes back
	 * where he started.
	 */
	static EntitySoldier spawn(Item spawner, int x, int z)
	{
		EntityPlayer p = Host.player();
		ItemStack stack = new ItemStack(spawner, 2);
		p.field_71071_by.field_70462_a[0] = stack;
		// The selected slot is set to 0 on both the server and the client inventory so the click
		// uses the spawner on both sides.
		p.field_71071_by.field_70461_c = Host.client().field_71439_g.field_71071_by.field_70461_c = 0;
		// The player stands at z - 1.5 and looks at z + 0.5; for x 0, z 12 that is from (0.5,
		// 10.5) to (0.5, 12.5).
		Controls.aim(x + 0.5D, 4.0D, z - 1.5D, x + 0.5D, 4.0D, z + 0.5D);
		Controls.click(1, 1);
		p.func_70634_a(0.5D, 4.0D, 0.5D);
		// The stack of 2 dropping to 1 shows exactly one soldier was spawned.
		assertEquals(1, stack.field_77994_a);
		// The soldier is taken as the last entity in the world list, so nothing else may be added
		// between the click and this line.
		EntitySoldier s = (EntitySoldier) world.field_72996_f.get(world.field_72996_f.size() - 1);
		// spawned on the block clicked, it may have stepped since
		assertEquals(x + 0.5D, s.field_70165_t, 0.25D);
		return s;
	}

	@Test
	public void aSpawnedSoldierShootsAnEnemyInSightAndNotAFriend()
	{
		// A geSold spawner gives side 2, a kar98 or gewehr in hand and a germanHelm in slot 4.
		EntitySoldier soldier = spawn(WWII.geSold, 0, 12);
		assertEquals(2, soldier.getSide());
		assertTrue(soldier.func_70694_bm().func_77973_b() == WWII.kar98 || soldier.func_70694_bm().func_77973_b() == WWII.gewehr);
		assertEquals(WWII.germanHelm, soldier.func_71124_b(4).func_77973_b());
		EntityPlayer p = Host.player();
		EntitySoldier friend = new EntitySoldier(world);
		friend.setSide(2);
		// The friend at x 3.5, z 9.5 stands between the soldier at z 12 and the player at z 0.5
		// along z. It must keep full health over 100 ticks while the player is shot.
		friend.func_70012_b(3.5D, 4.0D, 9.5D, 0.0F, 0.0F);
		world.func_72838_d(friend);
		Host.tick(100);
		assertEquals(20.0F, friend.func_110143_aJ(), 0.0F);
		assertTrue(p.func_110143_aJ() < 20.0F);
	}

	static void wall(Block block, int x1, int z1, int x2, int z2)
	{
		for (int x = x1; x <= x2; x++)
			for (int z = z1; z <= z2; z++)
				for (int y = 4; y < 8; y++)
					world.func_147449_b(x, y, z, block);
	}

	@Test
	public void anEnemyBehindAWallIsNotShot()
	{
		// A stone wall across x -20..20 at z 4, y 4..7 cuts the sight line from the soldier at z
		// 12 to the player at z 0.5.
		wall(Blocks.field_150348_b, -20, 4, 20, 4);
		EntitySoldier soldier = spawn(WWII.geSold, 0, 12);
		Host.tick(100);
		wall(Blocks.field_150350_a, -20, 4, 20, 4);
		assertEquals(20.0F, Host.player().func_110143_aJ(), 0.0F);
		assertEquals(null, soldier.func_70638_az());
	}

	@Test
	public void aShotDrawsNoEnemyThatCannotSeeTheShooter()
	{
		// This wall runs along z at x 5. It separates the soldier near x 0.5 from the hidden
		// side-1 soldier at x 10.5, while the player still stands on the shooter's side. The
		// player must be shot, yet the hidden soldier must not take the shooter as its target.
		wall(Blocks.field_150348_b, 5, -8, 5, 32);
		EntityPlayer p = Host.player();
		EntitySoldier soldier = spawn(WWII.geSold, 0, 12);
		EntitySoldier hidden = new EntitySoldier(world);
		hidden.setSide(1);
		hidden.func_70012_b(10.5D, 4.0D, 12.5D, 0.0F, 0.0F);
		world.func_72838_d(hidden);
		Host.tick(100);
		wall(Blocks.field_150350_a, 5, -8, 5, 32);
		assertTrue(p.func_110143_aJ() < 20.0F);
		assertEquals(null, hidden.func_70638_az());
	}

	@Test
	public void aPlayerOfItsSideOrOfNoSideOutsideAGameIsNotShot()
	{
		EntityPlayer p = Host.player();
		EntitySoldier soldier = spawn(WWII.geSold, 0, 12);
		// Side 2 is the soldier's own side, and side 0 is then checked for another 100 ticks.
		// After both, the player must be unhurt and the soldier without a target.
		WW2Player.get(p).side = 2;
		Host.tick(100);
		WW2Player.get(p).side = 0;
		Host.tick(100);
		assertEquals(20.0F, p.func_110143_aJ(), 0.0F);
		assertEquals(null, soldier.func_70638_az());
	}
}
