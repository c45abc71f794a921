package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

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
		ScreensTest.click("forest");
		Host.tick(1);
		assertEquals(1, PacketVoteClient.voteTally[forest]);
		Host.tick(400);
		assertFalse(WWIIServerTicker.voting);
		assertEquals("FFA", WWIIDataHandler.gameType);
		assertEquals(7, WWIIDataHandler.ffaKillCount);
		assertFalse(mc.field_71462_r instanceof GuiVote);
	}
}
