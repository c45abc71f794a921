/*
 * Drives the mod's screens through a real client, frame by frame. click finds a label among the
 * strings the last frame drew and presses the mouse on it. The tests walk through the settings
 * screens and the lobby's side, class and spawn choices, checking what reaches the server. Client
 * and server share WWIIDataHandler's statics in this host, so a test that checks a message resets
 * the value first and then sees whether the message changed it. noGame closes any screen and
 * restores the game state after every test.
 */
package ww2.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.server.MinecraftServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;

public class ScreensTest
{
	static Minecraft mc;
	static Position lobby;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-screens"), true);
		mc = Host.client();
		// The original lobby spawn is kept so noGame can restore it after lobby replaces it.
		lobby = WWIIDataHandler.lobbySpawn;
		Host.tick(1);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@After
	public void noGame()
	{
		mc.func_147108_a(null);
		WWIIServerTicker.running = true;
		WWIIDataHandler.gameType = "None";
		WWIIDataHandler.lobbySpawn = lobby;
		WWIIDataHandler.bases.clear();
		WWIIDataHandler.classes.clear();
		WWIIDataHandler.spawnPosTDM.clear();
	}

	/**
	 * Clicks the button whose label begins with the text, where the last frame drew it.
	 */
	public static void click(String label)
	{
		Minecraft mc = Host.client();
		// drawn and drawnAt are parallel lists: each string the font drew in the last frame, and
		// where it drew it in GUI units.
		for (int i = 0; i < mc.field_71466_p.drawn.size(); i++)
		{
			if (mc.field_71466_p.drawn.get(i).startsWith(label))
			{
				int[] at = mc.field_71466_p.drawnAt.get(i);
				// Display pixels per GUI unit, by integer division: an 854-wide display with a
				// screen 427 wide gives 2.
				int scale = mc.field_71443_c / mc.field_71462_r.field_146294_l;
				// Mouse y counts up from the bottom of the display, so the GUI y is flipped. With
				// display height 480, scale 2 and a label drawn at y 10, the mouse goes to 480 -
				// 22 - 1 = 457. The + 1 on both axes puts the click just inside the label's
				// corner.
				Mouse.setPosition((at[0] + 1) * scale, mc.field_71440_d - (at[1] + 1) * scale - 1);
				Mouse.setButtonDown(0, true);
				Mouse.setButtonDown(0, false);
				// Press and release both happen before the tick, so the next frame sees a single
				// click.
				Host.tick(1);
				return;
			}
		}
		// If no drawn string starts with the label, the error lists every drawn string.
		throw new AssertionError("No button " + label + " in " + mc.field_71466_p.drawn);
	}

	/**
	 * A game of this mode with its lobby where the player stands; the player has no side yet and
	 * the lobby shows the side choice.
	 */
	static void lobby(String mode)
	{
		// running is set to false for the lobby, and noGame sets it true again.
		WWIIServerTicker.running = false;
		WWIIDataHandler.gameType = mode;
		WWIIDataHandler.lobbySpawn = new Position(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
		WW2Player.get(Host.player()).side = WW2Player.get(mc.field_71439_g).side = 0;
		// Twelve ticks let the lobby open GuiChooseTeam for the player now on side 0.
		Host.tick(12);
		assertTrue(mc.field_71462_r instanceof GuiChooseTeam);
	}

	/**
	 * Bleeding is switched on the settings screen; whether the server took it.
	 */
	static boolean bleedingSwitched()
	{
		boolean bleed = WWIIDataHandler.bleed;
		mc.func_147108_a(new GuiOptions(null, mc.field_71474_y));
		Host.tick(1);
		click("CTB");
		assertTrue(mc.field_71462_r instanceof GuiSettings);
		click("Next >");
		click("Bleeding");
		click("Done");
		// both sides share the statics here: the server's copy is set back, the message must change it
		WWIIDataHandler.bleed = bleed;
		Host.tick(1);
		boolean switched = WWIIDataHandler.bleed != bleed;
		// bleed is restored on return so every call starts from the same value.
		WWIIDataHandler.bleed = bleed;
		return switched;
	}

	@Test
	public void theOptionsButtonOpensTheSettingsAndAChangedGameSettingReachesTheServerFromTheOwnerOrAnOperator()
	{
		assertTrue(bleedingSwitched());
		MinecraftServer server = MinecraftServer.func_71276_C();
		// a guest on another player's world
		server.func_71224_l("Owner");
		try
		{
			// With the server under another name the same clicks must not change bleed. Once the
			// player's name is in ops, they must change it again.
			assertFalse(bleedingSwitched());
			server.func_71203_ab().ops.add(Host.PLAYER_NAME);
			assertTrue(bleedingSwitched());
		}
		finally
		{
			// ops is cleared and the name put back in finally, so a failed assertion can't leave
			// the player a guest for later tests.
			server.func_71203_ab().ops.clear();
			server.func_71224_l(Host.PLAYER_NAME);
		}
	}

	@Test
	public void theGameModeSteppedOnTheSettingsScreenStartsAtDoneWithNoModeOnTheWay()
	{
		WWIIDataHandler.bases.add(new WW2Base(new Position(40.5D, 4.0D, 40.5D), 1));
		WWIIDataHandler.bases.add(new WW2Base(new Position(-40.5D, 4.0D, -40.5D), 2));
		mc.func_147108_a(new GuiOptions(null, mc.field_71474_y));
		Host.tick(1);
		click("CTB");
		click("Next >");
		click("Next >");
		// None, TDM, FFA, ArmsRace, Assault, Engagement, two seconds a step
		for (int i = 0; i < 5; i++)
		{
			// Five presses of + step from None to Engagement, with 40 ticks after each. Done is
			// followed by 41 ticks before the mode is checked.
			click("+");
			Host.tick(40);
		}
		click("Done");
		Host.tick(41);
		assertEquals("Engagement", WWIIDataHandler.gameType);
		// the arms race on the way drew no weapons, and no mode was won
		assertTrue(WWIIDataHandler.armsRaceGuns.isEmpty());
		assertFalse(WWIIServerTicker.voting);
		assertEquals(null, mc.field_71462_r);
	}

	@Test
	public void theLobbyScreensSendTheSideTheClassAndTheSpawnToTheServer()
	{
		WW2Base base = new WW2Base(new Position(40.5D, 4.0D, 40.5D), 1);
		base.name = "Church";
		base.spawns.add(new Position(44.5D, 4.0D, 42.5D));
		WWIIDataHandler.bases.add(base);
		WW2Class rifleman = new WW2Class();
		rifleman.name = "Rifleman";
		WWIIDataHandler.classes.add(rifleman);
		lobby("Assault");
		// Labels match by prefix, so Allies ( matches the side button whatever follows it, and >
		// matches the first drawn string starting with >.
		click("Allies (");
		Host.tick(1);
		click("Rifleman");
		click(">");
		click("Done");
		click("Church");
		Host.tick(1);
		WW2Player wwp = WW2Player.get(Host.player());
		assertEquals(1, wwp.side);
		assertEquals(0, wwp.selClas);
		// One press of > moves the primary to index 1 of CommonProxy.primaries, and selPrim holds
		// its registry name.
		assertEquals(GuiLoadout.registryName(CommonProxy.primaries, 1), wwp.selPrim);
		// The player lands on the base's one spawn at 44.5, 42.5, not on its position at 40.5,
		// 40.5.
		assertEquals(44.5D, Host.player().field_70165_t, 0.01D);
		assertEquals(42.5D, Host.player().field_70161_v, 0.01D);
		assertEquals(null, mc.field_71462_r);
	}

	@Test
	public void theSideChoiceClosesOnceAFreeForAllMovesThePlayerOutOfTheLobby()
	{
		WWIIDataHandler.spawnPosTDM.add(new Position(-30.5D, 4.0D, 20.5D));
		lobby("FFA");
		// Auto-assign in FFA moves the player to the only TDM spawn at x -30.5, and leaving the
		// lobby closes the side choice.
		click("Auto-assign");
		Host.tick(1);
		assertEquals(-30.5D, Host.player().field_70165_t, 0.01D);
		assertEquals(null, mc.field_71462_r);
	}
}
