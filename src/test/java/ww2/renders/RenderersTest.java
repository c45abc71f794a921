/*
 * Wraps the client's TextureManager so every texture bound is recorded, and swaps in a
 * RenderBlocks that logs each cube or cross block it draws. The tests then run ticks and check
 * which resources the mod's renderers used for a held gun, the prone player model, soldiers and
 * zombies, and blocks set on the server. frame() clears the record and runs one tick, so each
 * assertion sees only the bindings of that frame. firstPerson() runs after every test because some
 * tests switch to third person.
 */
package ww2.renders;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.models.ModelWW2Player;

public class RenderersTest
{
	static Minecraft mc;
	/** The textures bound since the last frame() */
	static final List<String> bound = new ArrayList<String>();

	@BeforeClass
	public static void start()
	{
		// made once a game; an earlier run in this JVM left one that draws that run's client
		RenderGlobalWW2.instance = null;
		Host.start(new File("target/run-renderers"), true);
		mc = Host.client();
		// The manager is replaced once the client exists. The override calls super, so textures
		// are still loaded and drawn, not only recorded.
		mc.field_71446_o = new TextureManager(mc.func_110442_L())
		{
			@Override
			public void func_110577_a(ResourceLocation location)
			{
				bound.add(location.toString());
				super.func_110577_a(location);
			}
		};
		Host.tick(1);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@After
	public void firstPerson()
	{
		// This resets the view to first person (0), so a test that set third person (1) does not
		// leave it for the next test.
		mc.field_71474_y.field_74320_O = 0;
	}

	/**
	 * Runs a tick; bound then holds the textures its frame was drawn with.
	 */
	static void frame()
	{
		bound.clear();
		Host.tick(1);
	}

	static boolean boundStartingWith(String prefix)
	{
		for (String s : bound)
		{
			// A prefix match is used because only the folder of the gun's textures is predictable,
			// not the file names inside it.
			if (s.startsWith(prefix))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void aHeldGunIsDrawnInFirstAndThirdPerson()
	{
		ItemGun gun = (ItemGun) WWII.kar98;
		ItemStack stack = new ItemStack(gun);
		gun.createNBTData(stack);
		EntityPlayerMP player = Host.player();
		// The server slot and the client slot are set together, so Host's sync of the held slot
		// cannot move either one.
		player.field_71071_by.field_70461_c = mc.field_71439_g.field_71071_by.field_70461_c = 0;
		player.field_71071_by.field_70462_a[0] = stack;
		// For a gtype g and a tpath t, the prefix is "ww2:textures/model/guns/gs/t/".
		String texture = "ww2:textures/model/guns/" + gun.gtype + "s/" + gun.tpath + "/";
		// the hand lowers, takes the new stack, then raises it
		Host.tick(1);
		frame();
		// When the assert fails, its message lists everything that was bound in the frame.
		assertTrue(bound.toString(), boundStartingWith(texture));
		mc.field_71474_y.field_74320_O = 1;
		frame();
		assertTrue(bound.toString(), boundStartingWith(texture));
		// The slot is emptied so later tests do not start holding the gun.
		player.field_71071_by.field_70462_a[0] = null;
	}

	@Test
	public void aPronePlayerIsDrawnWithTheModsPlayerModel()
	{
		mc.field_71474_y.field_74320_O = 1;
		// Z is tapped once here and once more at the end of the test, so the player does not stay
		// prone in the tests that follow.
		Keyboard.setKeyDown(Keyboard.KEY_Z, true);
		Host.tick(1);
		Keyboard.setKeyDown(Keyboard.KEY_Z, false);
		frame();
		// When the assert fails, the message shows which model armMod actually holds.
		assertTrue(String.valueOf(WWIIRenderPlayer.armMod), WWIIRenderPlayer.armMod instanceof ModelWW2Player);
		Keyboard.setKeyDown(Keyboard.KEY_Z, true);
		Host.tick(1);
		Keyboard.setKeyDown(Keyboard.KEY_Z, false);
	}

	@Test
	public void soldiersAndZombiesAreDrawnWithTheirSkinsAndGear()
	{
		EntityPlayerMP player = Host.player();
		EntitySoldier soldier = new EntitySoldier(Host.world());
		soldier.setSide(1);
		soldier.func_110161_a(null);
		// Both mobs stand 3 blocks ahead along +z, one to each side, within the player's view at
		// yaw 0.
		soldier.func_70012_b(player.field_70165_t + 3.0D, player.field_70163_u, player.field_70161_v + 3.0D, 0.0F, 0.0F);
		EntityWW2Zombie zombie = new EntityWW2Zombie(Host.world());
		zombie.func_70012_b(player.field_70165_t - 3.0D, player.field_70163_u, player.field_70161_v + 3.0D, 0.0F, 0.0F);
		Host.world().func_72838_d(soldier);
		Host.world().func_72838_d(zombie);
		// The first tick lets Host give the client its copies of the new entities; frame() then
		// draws them.
		Host.tick(1);
		frame();
		// A soldier on side 1 is expected to wear the allyIcon skin. Any gun texture counts as the
		// gear check.
		assertTrue(bound.toString(), bound.contains("ww2:textures/entity/soldiers/" + WWIIDataHandler.allyIcon + ".png"));
		assertTrue(bound.toString(), bound.contains("ww2:textures/entity/zombies/zombie.png"));
		assertTrue(bound.toString(), boundStartingWith("ww2:textures/model/guns/"));
		// Both mobs are removed and a tick runs, so Host drops their client copies before later
		// tests.
		soldier.func_70106_y();
		zombie.func_70106_y();
		Host.tick(1);
	}

	@Test
	public void aCrateAndWireSetOnTheServerAreDrawnNearThePlayerByTheirBlockRenderers()
	{
		final List<String> drawn = new ArrayList<String>();
		// This replaces the world renderer's RenderBlocks. The overrides call super, so blocks are
		// still drawn while being recorded.
		mc.field_71438_f.field_147592_B = new RenderBlocks()
		{
			@Override
			public boolean func_147784_q(Block block, int x, int y, int z)
			{
				// The record depends on the Block's toString giving its registered name, as the
				// expected strings below assume.
				drawn.add(block + " cube at " + x + " " + y + " " + z);
				return super.func_147784_q(block, x, y, z);
			}

			@Override
			public boolean func_147746_a(Block block, int x, int y, int z)
			{
				drawn.add(block + " cross at " + x + " " + y + " " + z);
				return super.func_147746_a(block, x, y, z);
			}
		};
		// The blocks are set on the server, at surface height on either side ahead. One tick sends
		// the block changes to the client, which then redraws them.
		Host.world().func_147449_b(3, 4, 3, WWII.crate2);
		Host.world().func_147449_b(-3, 4, 3, WWII.barbedWire);
		Host.tick(1);
		assertTrue(drawn.contains("ww2:crate2 cube at 3 4 3"));
		assertTrue(drawn.contains("ww2:barbedWire cross at -3 4 3"));
	}
}
