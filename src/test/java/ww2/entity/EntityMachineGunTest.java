/*
 * Places an mg42 machine gun entity and checks how a player mans it, fires it and leaves it, and
 * how a sneaking player takes it down as an item. place spawns the gun and aims the player at it.
 * man then waits and clicks use, so the player becomes the gunner and holds a stack tagged mgItem.
 * The rounds move from the gun to that held stack, and back to the gun's ammo when the gunner
 * leaves. Each test kills its gun or dropped item at the end so no later test can find and man it.
 */
package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.Host;
import ww2.Controls;
import ww2.WWII;
import ww2.items.ItemGun;

public class EntityMachineGunTest
{
	static World world;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-mg"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/**
	 * An mg42 with the rounds is placed a block ahead of the player, facing +z, and the player
	 * looks at it.
	 */
	static EntityMachineGun place(int ammo)
	{
		Arrays.fill(Host.player().field_71071_by.field_70462_a, null);
		// The gun stands at x 0.5, z 1.5, one block along +z from the player's starting spot at
		// 0.5, 0.5.
		EntityMachineGun mg = new EntityMachineGun(world, 0.5D, 4.0D, 1.5D, 0, WWII.mg42, ammo);
		world.func_72838_d(mg);
		Controls.aim(0.5D, 4.0D, 0.5D, 0.5D, 4.45D, 1.5D);
		return mg;
	}

	/**
	 * An mg42 with 50 rounds is placed, and once it has stood two seconds the player mans it with a
	 * click of the use key.
	 */
	static EntityMachineGun man()
	{
		EntityMachineGun mg = place(50);
		// The 40 ticks are the two seconds the doc comment speaks of. man asserts the gunner and
		// the mgItem tag itself, so a gun that could not be manned fails here.
		Host.tick(40);
		Controls.click(1, 1);
		assertEquals(Host.player(), mg.gunner);
		assertTrue(Host.player().func_71045_bC().field_77990_d.func_74767_n("mgItem"));
		return mg;
	}

	@Test
	public void aPlacedMachineGunIsMannedFiredAndLeftWithTheRoundsLeft()
	{
		EntityWW2Zombie zombie = new EntityWW2Zombie(world);
		zombie.func_70012_b(0.5D, 4.0D, 6.5D, 180.0F, 0.0F);
		// it stands in the line of fire
		zombie.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
		world.func_72838_d(zombie);
		EntityMachineGun mg = man();
		// After 20 idle ticks the player must still be the gunner, so manning holds without
		// further input.
		Host.tick(20);
		assertEquals(Host.player(), mg.gunner);
		// the gunner looks along the gun at it
		Controls.aim(0.5D, 4.0D, 0.5D, 0.5D, 5.62D, 6.5D);
		ItemGun gun = (ItemGun) WWII.mg42;
		int inaccuracy = gun.inaccuracy;
		// inaccuracy belongs to the shared mg42 item, so it is zeroed only for the burst. The
		// finally block restores it even if the click throws, so later tests keep the normal
		// spread.
		gun.inaccuracy = 0;
		try
		{
			Controls.click(0, 10);
		}
		finally
		{
			gun.inaccuracy = inaccuracy;
		}
		assertTrue(zombie.func_110143_aJ() < 20.0F);
		// The rounds left in the held stack must later equal mg.ammo exactly, so leaving hands
		// back what was not fired.
		int left = Host.player().func_71045_bC().field_77990_d.func_74762_e("ammo");
		assertTrue(left < 50);
		// A second use click leaves the gun: the hand empties, gunner becomes null and the gun
		// keeps the rounds.
		Controls.click(1, 1);
		assertEquals(null, Host.player().func_71045_bC());
		assertEquals(null, mg.gunner);
		assertEquals(left, mg.ammo);
		mg.func_70106_y();
	}

	@Test
	public void aGunnerWhoWalksAwayLeavesTheGunAndItsRounds()
	{
		EntityMachineGun mg = man();
		// Moving the player 6 blocks along x takes him away from the gun. Two ticks later the gun
		// has no gunner and still holds all 50 rounds, since none were fired.
		Host.player().func_70634_a(6.5D, 4.0D, 0.5D);
		Host.tick(2);
		assertEquals(null, mg.gunner);
		assertEquals(null, Host.player().func_71045_bC());
		assertEquals(50, mg.ammo);
		mg.func_70106_y();
	}

	@Test
	public void aSneakingPlayerWhoHitsAFreeGunTakesItDownWithItsRounds()
	{
		int sneak = Host.client().field_71474_y.field_74311_E.func_151463_i();
		// Sneak is held on the client keyboard only across place and the attack click, then
		// released.
		Keyboard.setKeyDown(sneak, true);
		EntityMachineGun mg = place(30);
		Controls.click(0, 1);
		Keyboard.setKeyDown(sneak, false);
		assertTrue(mg.field_70128_L);
		EntityItem dropped = null;
		// The mg42 item found in the world list must carry the gun's 30 rounds in its ammo tag.
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == WWII.mg42)
				dropped = (EntityItem) o;
		assertEquals(30, dropped.func_92059_d().field_77990_d.func_74762_e("ammo"));
		// no later gunner picks it up
		dropped.func_70106_y();
	}
}
