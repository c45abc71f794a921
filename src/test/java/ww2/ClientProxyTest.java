/*
 * Drives the HUD with a live server and client in one host. The first test sets low health, a
 * bleed effect and a position outside the map bounds, checks the rectangle colour, texture and
 * text the HUD draws, and restores every static it changed. The second presses the drop key and
 * checks that the server took the gun from the slot, tossed it into the world and that the client
 * asked for a weight check.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.Host;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

public class ClientProxyTest
{
	static Minecraft mc;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-hud"), true);
		mc = Host.client();
		Host.tick(1);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@Test
	public void aHurtBleedingOrStrayingPlayerGetsItsOverlay()
	{
		EntityPlayerMP player = Host.player();
		// At 8 of 20 health the HUD draws its red tint; health goes back to 20 at once so the tint
		// does not carry into the next step.
		player.func_70606_j(8.0F);
		Host.tick(1);
		assertEquals(0x40B30000, Gui.lastRectColor);
		player.func_70606_j(20.0F);

		// The bleed setting is saved here and put back below, so later code sees it unchanged.
		boolean bleed = WWIIDataHandler.bleed;
		WWIIDataHandler.bleed = true;
		player.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 200, 0));
		Host.tick(1);
		assertEquals("ww2:textures/gui/bOverlay.png", mc.field_71446_o.lastBound.toString());
		player.func_82170_o(WWII.blood.field_76415_H);
		WWIIDataHandler.bleed = bleed;
		Host.tick(1);
		// Blood is reset on both the server and the client player.
		WW2Player.get(player).blood = WW2Player.get(mc.field_71439_g).blood = 100.0F;

		// The ticker is stopped for this setup and started again in the finally block.
		WWIIServerTicker.running = false;
		WWIIDataHandler.gameType = "Assault";
		Position lobby = WWIIDataHandler.lobbySpawn;
		// The lobby is put far away and the only base 30 blocks behind the player; with map bounds
		// of 20, the player is 30 - 20 = 10 blocks outside, the distance the warning text expects.
		WWIIDataHandler.lobbySpawn = new Position(player.field_70165_t + 500.0D, 4.0D, player.field_70161_v);
		WWIIDataHandler.bases.add(new WW2Base(new Position(player.field_70165_t - 30.0D, 4.0D, player.field_70161_v), 1));
		int bounds = WWIIDataHandler.mapBounds;
		WWIIDataHandler.mapBounds = 20;
		// The side is set on both the server's and the client's player so the two agree.
		WW2Player.get(player).side = WW2Player.get(mc.field_71439_g).side = 1;
		try
		{
			Host.tick(41);
			assertTrue(mc.field_71466_p.drawn.toString(), mc.field_71466_p.drawn.contains(EnumChatFormatting.BOLD + "Return to Battlefield! 10 block(s) away!"));
		}
		finally
		{
			WWIIServerTicker.running = true;
			WWIIDataHandler.gameType = "None";
			WWIIDataHandler.lobbySpawn = lobby;
			WWIIDataHandler.bases.clear();
			WWIIDataHandler.mapBounds = bounds;
			// The client's leaving flag is cleared too, so the warning does not carry into later
			// tests.
			WWIIClientTicker.lvngBttlfld = false;
		}
	}

	@Test
	public void aGunDroppedWithTheDropKeyIsTossedAndCallsForAWeightCheck()
	{
		EntityPlayerMP player = Host.player();
		// Both inventories select slot 0, so the drop key acts on the kar98 on both sides.
		player.field_71071_by.field_70461_c = mc.field_71439_g.field_71071_by.field_70461_c = 0;
		player.field_71071_by.field_70462_a[0] = new ItemStack(WWII.kar98);
		Host.tick(1);
		// Cleared first, so the assert below shows that the drop itself set it.
		WWIIClientTicker.weightCheck = false;
		int drop = mc.field_71474_y.field_74316_C.func_151463_i();
		Keyboard.setKeyDown(drop, true);
		Host.tick(1);
		Keyboard.setKeyDown(drop, false);
		Host.tick(1);
		assertTrue(WWIIClientTicker.weightCheck);
		assertEquals(null, player.field_71071_by.field_70462_a[0]);
		boolean tossed = false;
		for (Object o : Host.world().field_72996_f)
			tossed |= o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == WWII.kar98;
		assertTrue(tossed);
	}
}
