/*
 * Saves two maps' settings through the event handler into the run's maps folder, starts a vote and
 * drives it through the client screen. The vote must list both maps with their modes, count a
 * click, and when time runs out load the winning map's mode and kill count. The second test leaves
 * only an unreadable settings file and checks that the vote ends at once without a screen.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.gui.GuiVote;
import ww2.gui.ScreensTest;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.packet.PacketVoteClient;

public class MapVoteTest
{
	static Minecraft mc;

	/**
	 * The folder where saved maps land; it is emptied before the host starts so an earlier run's
	 * maps do not join the vote.
	 */
	static File maps = new File("target/run-mapvote/saves/world/ctb/maps");

	static void deleteMaps()
	{
		File[] old = maps.listFiles();
		// listFiles gives null while the folder does not exist, which the loop guard allows for.
		for (int i = 0; old != null && i < old.length; i++)
			old[i].delete();
	}

	@BeforeClass
	public static void start()
	{
		deleteMaps();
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
		// Defaults first, so no field from an earlier save carries into this map.
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.mapName = name;
		WWIIDataHandler.gameType = type;
		WWIIDataHandler.ffaKillCount = killCount;
		WWIIEventHandler.writeData();
	}

	@Test
	public void theVoteOffersTheSavedMapsAndLoadsTheOneMostVotedForWhenItsTimeRunsOut()
	{
		saveMap("desert", "TDM", 30);
		saveMap("forest", "FFA", 7);
		// Reset again so the current settings are not forest's, which lets the asserts see the
		// load.
		WWIIDataHandler.setDefaultValues();
		WWIIServerTicker.startVote();
		Host.tick(2);
		assertTrue(mc.field_71462_r instanceof GuiVote);
		int forest = PacketVoteClient.voteMaps.indexOf("forest");
		assertEquals("FFA", PacketVoteClient.voteModes.get(forest));
		// The 400-tick wait below covers 20 seconds at 20 ticks a second.
		assertEquals(20, PacketVoteClient.voteTime);
		ScreensTest.click("forest");
		Host.tick(1);
		assertEquals(1, PacketVoteClient.voteTally[forest]);
		Host.tick(400);
		assertFalse(WWIIServerTicker.voting);
		assertEquals("FFA", WWIIDataHandler.gameType);
		assertEquals(7, WWIIDataHandler.ffaKillCount);
		assertFalse(mc.field_71462_r instanceof GuiVote);
	}

	/**
	 * The timeout turns a vote that never ends into a failure instead of a hang.
	 */
	@Test(timeout = 20000)
	public void aVoteAmongOnlyUnreadableMapsResetsTheGameInstead() throws IOException
	{
		deleteMaps();
		// The file holds plain text, so it cannot be read as a map.
		FileOutputStream out = new FileOutputStream(new File(maps, "broken_settings.dat"));
		out.write("not a map".getBytes());
		out.close();
		WWIIServerTicker.startVote();
		Host.tick(2);
		assertFalse(WWIIServerTicker.voting);
		assertFalse(mc.field_71462_r instanceof GuiVote);
		// Cleared so the broken file does not reach later runs.
		deleteMaps();
	}
}
