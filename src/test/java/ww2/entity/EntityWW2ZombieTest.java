/*
 * Spawns mod zombies near the player and checks the infection they spread. A zombie that reaches a
 * player hurts him and gives him the WWII.zombie effect. Creative and side-3 players are left
 * alone. An infection that runs out kills the player, unless the game type is ZombieSurv, where he
 * becomes side 3. A full German uniform cuts a bite's damage. Each test starts from reset.
 */
package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.Controls;
import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

public class EntityWW2ZombieTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-zombie"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		// gameType is static and one test sets ZombieSurv, so it is set back before anything run
		// after this class.
		WWIIDataHandler.gameType = "None";
		Host.stop();
	}

	/** No zombie, and the player at full health, uninfected and of no side, where he started. */
	@Before
	public void reset()
	{
		for (Object o : world.field_72996_f)
			if (o instanceof EntityWW2Zombie)
				((EntityWW2Zombie) o).func_70106_y();
		WWIIDataHandler.gameType = "None";
		Host.tick(1);
		EntityPlayer p = Host.player();
		p.func_70634_a(0.5D, 4.0D, 0.5D);
		p.func_70606_j(20.0F);
		p.func_70674_bp();
		p.field_71075_bZ.field_75098_d = false;
		WW2Player.get(p).side = 0;
	}

	static EntityWW2Zombie zombie(double x, double z)
	{
		EntityWW2Zombie zombie = new EntityWW2Zombie(world);
		zombie.func_70012_b(x, 4.0D, z, 0.0F, 0.0F);
		world.func_72838_d(zombie);
		return zombie;
	}

	@Test
	public void aZombieThatReachesAPlayerHurtsAndInfectsHim()
	{
		EntityPlayer p = Host.player();
		EntityWW2Zombie zombie = zombie(4.5D, 4.5D);
		// The zombie starts 4 blocks off on both x and z and gets 100 ticks to close in and bite.
		Host.tick(100);
		assertTrue(zombie.func_70068_e(p) < 4.0D);
		assertTrue(p.func_110143_aJ() < 20.0F);
		assertTrue(p.func_70644_a(WWII.zombie));
	}

	@Test
	public void aZombieLeavesCreativePlayersAndZombiePlayersAlone()
	{
		EntityPlayer p = Host.player();
		EntityWW2Zombie zombie = zombie(2.5D, 2.5D);
		p.field_71075_bZ.field_75098_d = true;
		// Each case gets 60 ticks with the zombie 2 blocks off on both axes. Its target must stay
		// null, and the side-3 player must not become infected.
		Host.tick(60);
		assertEquals(null, zombie.func_70638_az());
		p.field_71075_bZ.field_75098_d = false;
		WW2Player.get(p).side = 3;
		Host.tick(60);
		assertEquals(null, zombie.func_70638_az());
		assertFalse(p.func_70644_a(WWII.zombie));
	}

	@Test
	public void anInfectionThatRunsOutKillsOrInZombieSurvivalTurnsThePlayer()
	{
		EntityPlayer p = Host.player();
		// An infection lasting 20 ticks is applied directly; 30 ticks later it has run out and
		// health must be at or below 0.
		p.func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 20, 0));
		Host.tick(30);
		assertTrue(p.func_110143_aJ() <= 0.0F);
		Host.tick(30);
		// p is fetched again after the death, so the ZombieSurv part checks whatever player
		// Host.player() now returns.
		p = Host.player();
		WWIIDataHandler.gameType = "ZombieSurv";
		p.func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 20, 0));
		Host.tick(30);
		// In ZombieSurv the same run-out must leave health at 20 and put the player on side 3
		// instead of killing him.
		assertEquals(20.0F, p.func_110143_aJ(), 0.0F);
		assertEquals(3, WW2Player.get(p).side);
	}

	@Test
	public void aGermanUniformPutOnFromTheHandTakesSixTwentyFifthsOffABite()
	{
		EntityPlayer p = Host.player();
		for (Item piece : new Item[] { WWII.germanHelm, WWII.germanShirt, WWII.germanPants, WWII.germanBoots })
		{
			// Each piece goes into the selected slot and is used with a click; the empty hand
			// afterwards shows it was put on.
			p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = new ItemStack(piece);
			Host.tick(1);
			Controls.click(1, 1);
			assertEquals(null, p.func_71045_bC());
		}
		zombie(2.5D, 0.5D);
		// Ticks one at a time, up to 100, and stops at the first loss of health, so exactly one
		// bite is measured.
		for (int i = 0; i < 100 && p.func_110143_aJ() == 20.0F; i++)
			Host.tick(1);
		// Armor slots are emptied before the assert so the next test starts without the uniform
		// even if this one fails.
		Arrays.fill(p.field_71071_by.field_70460_b, null);
		// A bite of 4 with six twenty-fifths taken off does 4 × 19 / 25 = 3.04, leaving 16.96,
		// checked within 0.001.
		assertEquals(20.0F - 4.0F * 19.0F / 25.0F, p.func_110143_aJ(), 0.001F);
	}
}
