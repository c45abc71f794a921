/*
 * Checks that the map settings a client sets reach the server, are saved in the world's ctb/maps
 * folder, and come back through WWIIServerTicker.loadMap or a server restart. It also checks that
 * a game puts back blocks broken during it. setMap fills the statics the way the settings screen
 * would, assertMap samples each kind of value, and clear returns to the defaults. Saved files from
 * earlier runs are deleted before the host starts, so a stale file can't satisfy a test.
 */
package ww2.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.WWIIServerTicker;

public class MapSettingsTest
{
	@BeforeClass
	public static void start()
	{
		// On a first run the folder does not exist, so listFiles returns null and the loop deletes
		// nothing.
		File[] old = new File("target/run-mapsettings/saves/world/ctb/maps").listFiles();
		for (int i = 0; old != null && i < old.length; i++)
			old[i].delete();
		Host.start(new File("target/run-mapsettings"), true);
	}

	@AfterClass
	public static void stop()
	{
		clear();
		Host.stop();
	}

	/**
	 * What a map maker set, as the settings screen leaves it.
	 */
	static void setMap()
	{
		WWIIDataHandler.setDefaultValues();
		// allySpawns is emptied so the one spawn added below sits at index 0, where assertMap
		// reads it.
		WWIIDataHandler.allySpawns.clear();
		WWIIDataHandler.mapName = "beach";
		WWIIDataHandler.gameType = "Assault";
		WWIIDataHandler.ffaKillCount = 12;
		WWIIDataHandler.allySpawns.add(new Position(3, 4, 5));
		WW2Base base = new WW2Base(new Position(7, 4, 9), 2);
		base.name = "Bridge";
		base.layer = 1;
		base.spawns.add(new Position(8, 4, 8));
		WWIIDataHandler.bases.add(base);
		WW2Class clas = new WW2Class();
		clas.name = "Medic";
		clas.type = ClassType.medic;
		// assertMap reads index 0 of bases and classes, so these entries must be the first after
		// the reset.
		WWIIDataHandler.classes.add(clas);
	}

	static void clear()
	{
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.allySpawns.clear();
	}

	static void assertMap()
	{
		assertEquals("Assault", WWIIDataHandler.gameType);
		assertEquals(12, WWIIDataHandler.ffaKillCount);
		assertEquals(5.0D, WWIIDataHandler.allySpawns.get(0).z, 0.0D);
		WW2Base base = WWIIDataHandler.bases.get(0);
		assertEquals("Bridge", base.name);
		assertEquals(1, base.layer);
		assertEquals(9.0D, base.position.z, 0.0D);
		assertEquals(8.0D, base.spawns.get(0).x, 0.0D);
		assertEquals(ClassType.medic, WWIIDataHandler.classes.get(0).type);
	}

	@Test
	public void settingsSentFromTheClientAreStoredAndSavedByTheServerAndLoadMapReadsThemBack()
	{
		setMap();
		// The constructor call with true must come before clear, which wipes the values it reads.
		new WWIIDataHandler(true);
		// both sides share the statics here: the server's copy is cleared, the messages must set it
		clear();
		Host.tick(1);
		assertMap();
		// The server names the file after the map, so beach gives beach_settings.dat.
		assertTrue(new File("target/run-mapsettings/saves/world/ctb/maps/beach_settings.dat").exists());
		clear();
		// loadMap must restore everything assertMap checks from that file alone, since clear
		// emptied the statics first.
		WWIIServerTicker.loadMap("beach");
		assertMap();
	}

	@Test
	public void aServerStartsWithTheDefaultsAndThenTheSettingsSavedWithoutAMapName()
	{
		// a new game's numbers, before anything set them, and what the last world's map set
		WWIIDataHandler.allyLives = WWIIDataHandler.axisLives = 0;
		WWIIDataHandler.allySpawns.add(new Position(3, 4, 5));
		WWIIDataHandler.bleed = true;
		Host.stop();
		Host.start(new File("target/run-mapsettings"), true);
		// After the restart the leftover spawn must be gone and bleed false again.
		assertTrue(WWIIDataHandler.allySpawns.isEmpty());
		assertFalse(WWIIDataHandler.bleed);
		WWIIDataHandler.gameType = "TDM";
		WWIIServerTicker.winner = 0;
		// 41 ticks in TDM must leave winner at 0, so the restarted game is not decided at once by
		// zero lives.
		Host.tick(41);
		assertEquals(0, WWIIServerTicker.winner);
		clear();
		WWIIDataHandler.ffaKillCount = 12;
		// ffaKillCount 12 is sent after clear with no map name, then set to 0 locally. Reading 12
		// after the next restart shows settings saved without a map name are loaded at start.
		new WWIIDataHandler(true);
		Host.tick(1);
		WWIIDataHandler.ffaKillCount = 0;
		Host.stop();
		Host.start(new File("target/run-mapsettings"), true);
		assertEquals(12, WWIIDataHandler.ffaKillCount);
	}

	@Test
	public void aBlockBrokenInAGameIsPutBackByTheNextGameButNotOneBrokenInCreative()
	{
		World world = Host.world();
		EntityPlayerMP p = Host.player();
		clear();
		WWIIDataHandler.gameType = "TDM";
		world.func_147465_d(5, 4, 5, Blocks.field_150348_b, 0, 2);
		world.func_147465_d(6, 4, 5, Blocks.field_150344_f, 3, 2);
		// The block at x 6 is broken in survival and the stone at x 5 in creative. resetGame must
		// put back only the first, metadata 3 included.
		p.field_71134_c.func_73084_b(6, 4, 5);
		p.field_71075_bZ.field_75098_d = true;
		p.field_71134_c.func_73084_b(5, 4, 5);
		p.field_71075_bZ.field_75098_d = false;
		assertEquals(Blocks.field_150350_a, world.func_147439_a(6, 4, 5));
		WWIIServerTicker.resetGame(world);
		assertEquals(Blocks.field_150344_f, world.func_147439_a(6, 4, 5));
		assertEquals(3, world.func_72805_g(6, 4, 5));
		assertEquals(Blocks.field_150350_a, world.func_147439_a(5, 4, 5));
	}
}
