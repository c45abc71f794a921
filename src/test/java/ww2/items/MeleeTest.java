/*
 * Checks the melee key against targets spawned in front of the player in a client run, and reads
 * the damage back as maximum health minus health. hold() fills the server player's main inventory
 * from slot 0 and selects slot 0 on the client; Host carries both across on later ticks. strike()
 * places a target, taps V for one tick, waits for the blow, then removes the target. Every test
 * begins with hold(), so no items carry over between tests. The team test changes static state,
 * the player's side and teamDamage, and puts both back in a finally block.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;

public class MeleeTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-melee"), true);
		// Yaw 0 and pitch 0 point the player level along +z, which is where strike() places its
		// targets; Host copies this look to the server player before each server tick.
		Host.client().field_71439_g.field_70177_z = 0.0F;
		Host.client().field_71439_g.field_70125_A = 0.0F;
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	static void hold(Item... items)
	{
		ItemStack[] main = Host.player().field_71071_by.field_70462_a;
		// Clearing first removes whatever an earlier test left behind. Only the server inventory
		// is written here; Host copies the slots that changed to the client player.
		Arrays.fill(main, null);
		for (int i = 0; i < items.length; i++)
			main[i] = new ItemStack(items[i]);
		Host.client().field_71439_g.field_71071_by.field_70461_c = 0;
		// Twenty ticks give the slot sync and the item switch time to settle before a strike.
		Host.tick(20);
	}

	/** A melee-key stroke at a zombie standing that far ahead; the damage it took. */
	static float strike(double ahead)
	{
		return strike(new EntityWW2Zombie(Host.world()), ahead);
	}

	static float strike(EntityLivingBase z, double ahead)
	{
		EntityPlayer p = Host.player();
		// The target stands at the surface height of the flat world (y 4), ahead along +z. Yaw 180
		// turns it to face back toward the player.
		z.func_70012_b(p.field_70165_t, 4.0D, p.field_70161_v + ahead, 180.0F, 0.0F);
		Host.world().func_72838_d(z);
		// The key is held for exactly one tick, so the client sees a single stroke rather than a
		// held key.
		Keyboard.setKeyDown(Keyboard.KEY_V, true);
		Host.tick(1);
		Keyboard.setKeyDown(Keyboard.KEY_V, false);
		Host.tick(8);
		// The target is removed so it cannot linger into the next strike. Its health fields can
		// still be read afterwards.
		z.func_70106_y();
		Host.tick(12);
		// A target that was not hit keeps full health, so a miss reads as 0.
		return z.func_110138_aP() - z.func_110143_aJ();
	}

	@Test
	public void theMeleeKeyStrikesWithTheButtAndFartherAndHarderWithAFittedBayonet()
	{
		hold(WWII.sprinBayo, WWII.springfield);
		// With the bayonet in the selected slot 0, one right-click fits it to the gun in slot 1.
		// The asserts below check that the gun's barrelAttach tag names the bayonet and that slot
		// 0 is now empty.
		Mouse.setButtonDown(1, true);
		Host.tick(1);
		Mouse.setButtonDown(1, false);
		Host.tick(2);
		ItemStack gun = Host.player().field_71071_by.field_70462_a[1];
		assertEquals("sprinBayo", gun.field_77990_d.func_74779_i("barrelAttach"));
		assertNull(Host.player().field_71071_by.field_70462_a[0]);
		Host.client().field_71439_g.field_71071_by.field_70461_c = 1;
		Host.tick(20);
		// At 3.9 blocks the fitted bayonet reaches the target and deals the bayonet's own damage.
		// The hit also adds 1 to the gun's bloodamount tag.
		assertEquals(((ItemBayonet) WWII.sprinBayo).damage, strike(3.9D), 0.0F);
		assertEquals(1, Host.player().field_71071_by.field_70462_a[1].field_77990_d.func_74762_e("bloodamount"));
		hold(WWII.springfield);
		// A bare gun misses at 3.9 blocks, but the same gun hits for 10 at 2.5 blocks, so its
		// reach is shorter than with a bayonet.
		assertEquals(0.0F, strike(3.9D), 0.0F);
		assertEquals(10.0F, strike(2.5D), 0.0F);
	}

	@Test
	public void theKnifeHurtsWhatItStrikes()
	{
		hold(WWII.knifeUS3);
		assertEquals(((ItemMelee) WWII.knifeUS3).damage, strike(2.0D), 0.0F);
	}

	@Test
	public void withoutTeamDamageAStrikeSparesAPlayerOfTheSameSide()
	{
		hold(WWII.knifeUS3);
		// The player joins side 1, the same side as mate(). Team damage is off by default, so the
		// first strike must deal 0.
		WW2Player.get(Host.player()).side = 1;
		try
		{
			assertEquals(0.0F, strike(mate(), 2.0D), 0.0F);
			WWIIDataHandler.teamDamage = true;
			assertEquals(((ItemMelee) WWII.knifeUS3).damage, strike(mate(), 2.0D), 0.0F);
		}
		finally
		{
			// This restores the static flag and the side even when an assert fails, because later
			// tests and other classes read both.
			WWIIDataHandler.teamDamage = false;
			WW2Player.get(Host.player()).side = 0;
		}
	}

	/** Another player on side 1. */
	static EntityPlayerMP mate()
	{
		// This player is never logged in; strike() only spawns it into the world as a target.
		EntityPlayerMP mate = new EntityPlayerMP(Host.world(), "Mate");
		WW2Player.get(mate).side = 1;
		return mate;
	}

	@Test
	public void nothingIsStruckOutOfReachOrWithABayonetThatOnlyFitsAGun()
	{
		hold(WWII.etool);
		// The etool does not reach 4.4 blocks. A lone leeBayo that is held but not fitted to a gun
		// deals nothing even at 2.5 blocks.
		assertEquals(0.0F, strike(4.4D), 0.0F);
		hold(WWII.leeBayo);
		assertEquals(0.0F, strike(2.5D), 0.0F);
	}
}
