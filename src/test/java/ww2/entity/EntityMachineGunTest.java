package ww2.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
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
	 * An mg42 with 50 rounds is placed a block ahead of the player, facing +z, and the player
	 * right-clicks it: the host calls its interaction on the client's copy and on the server's.
	 */
	static EntityMachineGun man()
	{
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.func_70634_a(0.5D, 4.0D, 0.5D);
		EntityMachineGun mg = new EntityMachineGun(world, 0.5D, 4.0D, 1.5D, 0, WWII.mg42, 50);
		world.func_72838_d(mg);
		Host.tick(3);
		for (Object o : Host.client().field_71441_e.field_72996_f)
			if (o instanceof EntityMachineGun && ((EntityMachineGun) o).func_145782_y() == mg.func_145782_y())
				((EntityMachineGun) o).func_130002_c(Host.client().field_71439_g);
		assertTrue(mg.func_130002_c(p));
		Host.tick(5);
		assertTrue(p.func_71045_bC().field_77990_d.func_74767_n("mgItem"));
		return mg;
	}

	static void click(int button, int ticks)
	{
		Mouse.setButtonDown(button, true);
		Host.tick(ticks);
		Mouse.setButtonDown(button, false);
		Host.tick(3);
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
		ItemGun gun = (ItemGun) WWII.mg42;
		int inaccuracy = gun.inaccuracy;
		gun.inaccuracy = 0;
		try
		{
			click(0, 10);
		}
		finally
		{
			gun.inaccuracy = inaccuracy;
		}
		assertTrue(zombie.func_110143_aJ() < 20.0F);
		int left = Host.player().func_71045_bC().field_77990_d.func_74762_e("ammo");
		assertTrue(left < 50);
		click(1, 1);
		assertEquals(null, Host.player().func_71045_bC());
		assertEquals(null, mg.gunner);
		assertEquals(left, mg.ammo);
		mg.func_70106_y();
	}

	@Test
	public void aGunnerWhoWalksAwayLeavesTheGunAndItsRounds()
	{
		EntityMachineGun mg = man();
		Host.player().func_70634_a(6.5D, 4.0D, 0.5D);
		Host.tick(2);
		assertEquals(null, mg.gunner);
		assertEquals(null, Host.player().func_71045_bC());
		assertEquals(50, mg.ammo);
		mg.func_70106_y();
	}
}
