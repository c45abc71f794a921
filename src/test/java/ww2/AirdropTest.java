/*
 * Starts a host with a world and client, then forces an airdrop two ticks away with no horde
 * target. It checks that a crate2 block lands at the player's block with a gun in slot 0, that a
 * use-click moves the gun into the player's inventory, and that the horde that follows brings
 * zombies near the player only once its countdown ends and then pushes the next airdrop far away.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.entity.EntityWW2Zombie;
import ww2.items.ItemGun;
import ww2.tileentity.TileCrate;

public class AirdropTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-airdrop"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	static int zombiesNear(EntityPlayerMP p)
	{
		int n = 0;
		// Counts live zombies within 45 blocks by comparing squared distances.
		for (Object o : Host.world().field_72996_f)
			if (o instanceof EntityWW2Zombie && !((EntityWW2Zombie) o).field_70128_L && ((EntityWW2Zombie) o).func_70068_e(p) < 45 * 45)
				n++;
		return n;
	}

	@Test
	public void anAirdropLandsAFilledCrateAtAPlayerThenAHordeComesAndEnds()
	{
		EntityPlayerMP p = Host.player();
		Host.tick(5);
		WWIIServerTicker.hordePlayer = null;
		WWIIServerTicker.timeTillNextAirdrop = 2;
		Host.tick(2);
		// The crate is looked for at the player's own block, taken from his coordinates by a cast
		// to int.
		int x = (int) p.field_70165_t, y = (int) p.field_70163_u, z = (int) p.field_70161_v;
		assertEquals(WWII.crate2, Host.world().func_147439_a(x, y, z));
		TileCrate crate = (TileCrate) Host.world().func_147438_o(x, y, z);
		Item gun = crate.func_70301_a(0).func_77973_b();
		assertTrue(gun instanceof ItemGun);
		// the player, standing in it, looks down on it and takes the loot with the use key
		Controls.aim(x + 0.5D, y, z + 0.5D, x + 0.5D, y + 1.0D, z + 0.5D);
		Controls.click(1, 1);
		assertEquals(null, crate.func_70301_a(0));
		assertTrue(p.field_71071_by.func_146028_b(gun));
		// 800 ticks give the horde time to start its countdown.
		Host.tick(800);
		// the horde has come, its zombies not yet
		assertTrue(WWIIServerTicker.hordeTime > 0);
		assertEquals(0, zombiesNear(p));
		// Waiting out the whole countdown lets the zombies arrive.
		Host.tick(WWIIServerTicker.hordeTime);
		assertTrue(zombiesNear(p) > 0);
		// it ended: the next airdrop is 20000 ticks or more away
		assertTrue(WWIIServerTicker.timeTillNextAirdrop >= 20000);
	}
}
