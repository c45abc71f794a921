package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.gui.GuiVote;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.packet.PacketVoteClient;

public class MapVoteTest
{
	static Minecraft mc;

	@BeforeClass
	public static void start()
	{
		File[] old = new File("target/run-mapvote/saves/world/ctb/maps").listFiles();
		for (int i = 0; old != null && i < old.length; i++)
			old[i].delete();
		Host.start(new File("target/run-mapvote"), true);
		mc = Host.client();
	}

	@AfterClass
	public static void stop()
	{
		WWIIDataHandler.setDefaultValues();
		Host.stop();
	}

	static void saveMap(String name, String type, int killCount)
	{
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.mapName = name;
		WWIIDataHandler.gameType = type;
		WWIIDataHandler.ffaKillCount = killCount;
		WWIIEventHandler.writeData();
	}

	/**
	 * Clicks the button whose label begins with the text, where the last frame drew it.
	 */
	static void click(String label)
	{
		for (int i = 0; i < mc.field_71466_p.drawn.size(); i++)
		{
			if (mc.field_71466_p.drawn.get(i).startsWith(label))
			{
				int[] at = mc.field_71466_p.drawnAt.get(i);
				int scale = mc.field_71443_c / mc.field_71462_r.field_146294_l;
				Mouse.setPosition((at[0] + 1) * scale, mc.field_71440_d - (at[1] + 1) * scale - 1);
				Mouse.setButtonDown(0, true);
				Mouse.setButtonDown(0, false);
				Host.tick(1);
				return;
			}
		}
		throw new AssertionError("No button " + label + " in " + mc.field_71466_p.drawn);
	}

	@Test
	public void theVoteOffersTheSavedMapsAndLoadsTheOneMostVotedForWhenItsTimeRunsOut()
	{
		saveMap("desert", "TDM", 30);
		saveMap("forest", "FFA", 7);
		WWIIDataHandler.setDefaultValues();
		WWIIServerTicker.startVote();
		Host.tick(2);
		assertTrue(mc.field_71462_r instanceof GuiVote);
		int forest = PacketVoteClient.voteMaps.indexOf("forest");
		assertEquals("FFA", PacketVoteClient.voteModes.get(forest));
		assertEquals(20, PacketVoteClient.voteTime);
		click("forest");
		Host.tick(1);
		assertEquals(1, PacketVoteClient.voteTally[forest]);
		Host.tick(400);
		assertFalse(WWIIServerTicker.voting);
		assertEquals("FFA", WWIIDataHandler.gameType);
		assertEquals(7, WWIIDataHandler.ffaKillCount);
		assertFalse(mc.field_71462_r instanceof GuiVote);
	}
}
