/*
 * Fires real shots at zombies placed ahead of the player and measures damage as health lost, ammo
 * from the stack's tag and sound from what the client heard. hold loads the gun, zombie places a
 * target and turns the player toward it, and shoot holds the trigger while filling the shared
 * heard list. settle runs after each test to release the trigger and let the gun rest, so that the
 * next hold starts clean.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.audio.ISound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.entity.EntityWW2Zombie;

public class GunFireTest
{
	/**
	 * The list is cleared at the start of every shoot call and collects sounds over all of its
	 * ticks.
	 */
	private final List<String> heard = new ArrayList<String>();

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-gunfire"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@After
	public void settle()
	{
		Mouse.setButtonDown(0, false);
		Host.tick(30);
	}

	/**
	 * The player holds only this gun, loaded with these rounds, once it has its tag.
	 */
	private ItemStack hold(Item gun, int rounds)
	{
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.field_71071_by.field_70461_c = 0;
		p.field_71071_by.field_70462_a[0] = new ItemStack(gun);
		Host.tick(1);
		// The rounds are written after the first tick because the tag doesn't exist until then.
		p.field_71071_by.field_70462_a[0].field_77990_d.func_74768_a("ammo", rounds);
		Host.tick(20);
		return p.field_71071_by.field_70462_a[0];
	}

	/**
	 * A zombie this far ahead of the player, who looks at it (pitched down by so many degrees).
	 */
	private EntityWW2Zombie zombie(double ahead, float pitch)
	{
		EntityPlayer p = Host.player();
		Host.client().field_71439_g.field_70177_z = 0.0F;
		Host.client().field_71439_g.field_70125_A = pitch;
		EntityWW2Zombie zombie = new EntityWW2Zombie(Host.world());
		// The zombie is placed ahead along z, the direction the player faces at yaw 0, and is
		// turned back toward the player with yaw 180.
		zombie.func_70012_b(p.field_70165_t, p.field_70163_u, p.field_70161_v + ahead, 180.0F, 0.0F);
		Host.world().func_72838_d(zombie);
		return zombie;
	}

	/**
	 * Pulls the trigger for so many ticks, then lets go for two; returns the health that the zombie lost and keeps
	 * what the client heard.
	 */
	private float shoot(EntityWW2Zombie zombie, int ticks)
	{
		float health = zombie.func_110143_aJ();
		heard.clear();
		Mouse.setButtonDown(0, true);
		// The loop runs two ticks beyond the pull and releases the button when i reaches ticks.
		// Sounds are gathered on every tick, including those two.
		for (int i = 0; i < ticks + 2; i++)
		{
			if (i == ticks)
			{
				Mouse.setButtonDown(0, false);
			}
			Host.tick(1);
			for (Object sound : Host.client().func_147118_V().played)
			{
				heard.add(((ISound) sound).func_147650_b().toString());
			}
		}
		// The zombie is removed once it has been measured, so it can't block or absorb the next
		// shot.
		zombie.func_70106_y();
		// Damage is health before minus health after; for example, 20 down to 12.5 gives 7.5.
		return health - zombie.func_110143_aJ();
	}

	@Test
	public void aColtShotSpendsARoundAndHurtsLessFromFiftyBlocksOn()
	{
		ItemStack colt = hold(WWII.colt, 7);
		ItemGun gun = (ItemGun) WWII.colt;
		// no spread, so that the shot from 51 blocks lands on the zombie's 0.8 blocks
		int spread = gun.inaccuracy;
		gun.inaccuracy = 0;
		try
		{
			// the colt's table: 15 / 2 up close, 12 / 3 from 50 blocks
			assertEquals(7.5F, shoot(zombie(8.0D, 0.0F), 1), 0.001F);
			assertEquals(6, colt.field_77990_d.func_74762_e("ammo"));
			Host.tick(30);
			// From 51 blocks the damage is 12 / 3 = 4.
			assertEquals(4.0F, shoot(zombie(51.0D, 0.0F), 1), 0.001F);
			assertEquals(5, colt.field_77990_d.func_74762_e("ammo"));
		}
		finally
		{
			// inaccuracy belongs to the shared item, so it is restored even when an assertion
			// fails.
			gun.inaccuracy = spread;
		}
	}

	@Test
	public void anMp40FiresEveryThreeTicksWhileTheTriggerIsHeld()
	{
		ItemStack mp40 = hold(WWII.mp40, 32);
		// held five ticks: the server fires on the second and the fifth, 14.5 / 1.8 each
		assertEquals(2 * 14.5F / 1.8F, shoot(zombie(6.0D, 6.0F), 5), 0.001F);
		// Two shots from 32 rounds leave 30, and the firing flag is clear once the trigger is
		// released.
		assertEquals(30, mp40.field_77990_d.func_74762_e("ammo"));
		assertFalse(mp40.field_77990_d.func_74767_n("firing"));
	}

	@Test
	public void anEmptyGunOnlyClicks()
	{
		ItemStack colt = hold(WWII.colt, 0);
		// With no rounds the pull does no damage, and the only sound in the whole window is the
		// trigger pull.
		assertEquals(0.0F, shoot(zombie(8.0D, 0.0F), 1), 0.0F);
		assertEquals(Arrays.asList("ww2:triggerPull"), heard);
		assertEquals(0, colt.field_77990_d.func_74762_e("ammo"));
	}
}
