/*
 * Runs one game mode per test on a host world. Before each test a fresh map with a lobby and no
 * bots is set, and chat is caught by sending System.out to a buffer. After each test the mode, the
 * VIP and the creative flag are reset, soldiers and zombies are removed and 21 ticks pass. Each
 * test sets its mode's statics, calls resetGame, moves the player or kills bots, and reads chat,
 * statics and player state.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketKill;
import ww2.packet.PacketMisc;

public class GameModeTest
{
	static WorldServer world;
	/**
	 * Kept so end can put System.out back after each test.
	 */
	static PrintStream console = System.out;
	static ByteArrayOutputStream chat;

	@BeforeClass
	public static void start()
	{
		// the arms race draws from the weapon list: none of an earlier run's items
		CommonProxy.weapons.clear();
		CommonProxy.primaries.clear();
		CommonProxy.secondaries.clear();
		Host.start(new File("target/run-gamemodes"), true);
		world = Host.world();
	}

	@AfterClass
	public static void stop()
	{
		// The shared statics go back to defaults so later test classes start clean.
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.allySpawns.clear();
		WWIIDataHandler.axisSpawns.clear();
		Host.stop();
	}

	/**
	 * A map with a lobby and no bots, and the chat kept.
	 */
	@Before
	public void map()
	{
		WWIIDataHandler.setDefaultValues();
		WWIIDataHandler.allySpawns.clear();
		WWIIDataHandler.axisSpawns.clear();
		WWIIDataHandler.lobbySpawn = new Position(0, 4, 0);
		WWIIDataHandler.allyBotCount = 0;
		WWIIDataHandler.axisBotCount = 0;
		WWIIDataHandler.genBotCount = 0;
		chat = new ByteArrayOutputStream();
		// Autoflush puts each chat line in the buffer before a test reads it.
		System.setOut(new PrintStream(chat, true));
	}

	@After
	public void end()
	{
		System.setOut(console);
		WWIIDataHandler.gameType = "None";
		WWIIServerTicker.vip = null;
		Host.player().field_71075_bZ.field_75098_d = false;
		// Every bot and zombie is removed so no fighter carries into the next test.
		for (Object o : world.field_72996_f)
			if (o instanceof EntitySoldier || o instanceof EntityWW2Zombie)
				((Entity) o).func_70106_y();
		// a player killed in a test is back
		Host.tick(21);
	}

	static WW2Base base(String name, int at, int side)
	{
		// Bases lie on the diagonal at (at, 4, at): base("Hill", 30, 2) sits at 30,4,30, held by
		// side 2.
		WW2Base base = new WW2Base(new Position(at, 4, at), side);
		base.name = name;
		WWIIDataHandler.bases.add(base);
		return base;
	}

	static EntitySoldier soldier()
	{
		// Returns the first soldier with health above zero, skipping dying ones still in the list,
		// and fails the test when there is none.
		for (Object o : world.field_72996_f)
			if (o instanceof EntitySoldier && ((EntitySoldier) o).func_110143_aJ() > 0.0F)
				return (EntitySoldier) o;
		throw new AssertionError("No soldier");
	}

	@Test
	public void tdmPutsPlayersOnASideWithTheirSpawnAndLoadoutAndASideOutOfLivesLoses()
	{
		WWIIDataHandler.gameType = "TDM";
		WWIIDataHandler.allySpawns.add(new Position(20, 4, 0));
		WWIIDataHandler.axisSpawns.add(new Position(-20, 4, 0));
		// With a pool of 2, the first death leaves one life and the second leaves 0, so Axis wins;
		// afterwards allyLives reads 2 again.
		WWIIDataHandler.allyLifePool = 2;
		EntityPlayerMP p = Host.player();
		// the loadout the player chose
		WWII.ww2Channel.sendToServer(new PacketMisc(4, Host.client().field_71439_g, CommonProxy.primaries.indexOf(WWII.thompson), CommonProxy.secondaries.indexOf(WWII.colt)));
		Host.tick(1);
		WWIIServerTicker.resetGame(world);
		assertEquals(1, WW2Player.get(p).side);
		// Side 1 spawns at the ally spawn, 20,4,0.
		assertEquals(20.0D, p.field_70165_t, 0.0D);
		assertTrue(p.field_71071_by.func_146028_b(WWII.thompson));
		assertTrue(p.field_71071_by.func_146028_b(WWII.colt));
		assertEquals(WWII.usHelm, p.func_71124_b(4).func_77973_b());
		// killed with a life left, the respawned player is back on his side at its spawn
		p.func_70097_a(DamageSource.field_76377_j, 1000.0F);
		Host.tick(25);
		// The player is fetched again after the respawn instead of reusing the old reference.
		p = Host.player();
		assertEquals(1, WW2Player.get(p).side);
		assertEquals(20.0D, p.field_70165_t, 0.0D);
		p.func_70097_a(DamageSource.field_76377_j, 1000.0F);
		assertEquals(0, WWIIDataHandler.allyLives);
		Host.tick(41);
		assertTrue(chat.toString().contains("Allies have no reinforcments, Axis wins!"));
		assertEquals(2, WWIIServerTicker.winner);
		assertEquals(2, WWIIDataHandler.allyLives);
	}

	@Test
	public void ffaIsWonByTheBotOrPlayerWithMoreKillsThanTheKillCount()
	{
		WWIIDataHandler.gameType = "FFA";
		WWIIDataHandler.spawnPosTDM.add(new Position(10, 4, 10));
		WWIIDataHandler.genBotCount = 2;
		// With a kill count of 0, a bot wins as soon as it has a kill, which the two bots manage
		// within 400 ticks.
		WWIIDataHandler.ffaKillCount = 0;
		EntityPlayerMP p = Host.player();
		// a creative player is no target: the two bots fight
		p.field_71075_bZ.field_75098_d = true;
		WWIIServerTicker.resetGame(world);
		Host.tick(400);
		assertTrue(chat.toString().contains(" wins!"));
		// The player's gun kill on a bot brings "Player wins!", and his kills read 0 after the
		// win.
		soldier().func_70097_a(WWII.causeGunDamage(p), 1000.0F);
		assertTrue(chat.toString().contains("Player wins!"));
		assertEquals(0, WW2Player.get(p).kills);
	}

	@Test
	public void armsRaceGivesTheNextGunForEachKillAndAKillWithTheLastWins()
	{
		WWIIDataHandler.gameType = "ArmsRace";
		// With two guns, the first kill moves the player to the second gun, and a kill with that
		// last gun wins and returns him to the first.
		WWIIDataHandler.armsRaceAmount = 2;
		WWIIDataHandler.spawnPosTDM.add(new Position(10, 4, 10));
		WWIIDataHandler.genBotCount = 1;
		Host.tick(1);
		WWIIServerTicker.resetGame(world);
		Host.tick(1);
		EntityPlayerMP p = Host.player();
		assertSame(CommonProxy.weapons.get(WWIIDataHandler.armsRaceGuns.get(0)), p.func_71124_b(0).func_77973_b());
		soldier().func_70097_a(WWII.causeGunDamage(p), 1000.0F);
		assertSame(CommonProxy.weapons.get(WWIIDataHandler.armsRaceGuns.get(1)), p.func_71124_b(0).func_77973_b());
		soldier().func_70097_a(WWII.causeGunDamage(p), 1000.0F);
		assertTrue(chat.toString().contains("Player wins the arms race!"));
		assertSame(CommonProxy.weapons.get(WWIIDataHandler.armsRaceGuns.get(0)), p.func_71124_b(0).func_77973_b());
	}

	@Test
	public void zombieSurvivalEndsWithTheLastHumanAndSendsTheFirstWaveAfter300Ticks()
	{
		WWIIDataHandler.gameType = "ZombieSurv";
		WWIIDataHandler.spawnPosTDM.add(new Position(10, 4, 10));
		WWIIDataHandler.genBotCount = 1;
		WWIIServerTicker.resetGame(world);
		EntityPlayerMP p = Host.player();
		// Each player starts this mode with 10 money.
		assertEquals(10, WW2Player.get(p).money);
		Host.tick(1);
		// the player's infection ran out
		WWII.ww2Channel.sendToServer(new PacketKill(Host.client().field_71439_g, 2));
		Host.tick(41);
		assertTrue(chat.toString().contains(" was the last human standing!"));
		assertEquals(0, WW2Player.get(p).side);
		WWIIServerTicker.resetGame(world);
		// No zombies come in the first 300 ticks; two more ticks bring the first wave of five.
		Host.tick(300);
		assertEquals(0, WWIIServerTicker.zombies.size());
		Host.tick(2);
		assertEquals(5, WWIIServerTicker.zombies.size());
	}

	@Test
	public void assaultAttackersCaptureTheFrontBasesForLivesAndWinWhenNoneIsLeft()
	{
		WWIIDataHandler.gameType = "Assault";
		// Each capture moves lives by baseWorth: after the hill falls, allies read 60 and axis 40.
		WWIIDataHandler.baseWorth = 10;
		WW2Base hill = base("Hill", 30, 2);
		WW2Base farm = base("Farm", -30, 2);
		farm.layer = 1;
		WWIIServerTicker.resetGame(world);
		EntityPlayerMP p = Host.player();
		assertEquals(1, WW2Player.get(p).side);
		// the farm is behind the hill: it cannot be taken first
		p.func_70634_a(-30, 4, -30);
		// 100 ticks at the farm leave its progress at 0.
		Host.tick(100);
		assertEquals(0, farm.progress);
		p.func_70634_a(30, 4, 30);
		// 520 ticks at the hill are enough for the allies to take it.
		Host.tick(520);
		assertEquals(1, hill.side);
		assertEquals(60, WWIIDataHandler.allyLives);
		assertEquals(40, WWIIDataHandler.axisLives);
		p.func_70634_a(-30, 4, -30);
		Host.tick(521);
		assertTrue(chat.toString().contains("Allies won! All bases were captured!"));
		assertEquals(2, farm.side);
	}

	@Test
	public void engagementIsWonByTheSideThatHoldsEveryBase()
	{
		WWIIDataHandler.gameType = "Engagement";
		base("Ours", -30, 1);
		base("Theirs", 30, 2);
		WWIIServerTicker.resetGame(world);
		Host.player().func_70634_a(30, 4, 30);
		// After 260 ticks on Theirs, the HUD shows that its side still holds 48 percent; 261 more
		// ticks finish the capture.
		Host.tick(260);
		// the HUD's row B: the share of Theirs that its side still holds
		assertTrue(Host.client().field_71466_p.drawn.contains("      B: " + EnumChatFormatting.YELLOW + "%48"));
		Host.tick(261);
		assertTrue(chat.toString().contains("Theirs was captured by Allies!"));
		assertTrue(chat.toString().contains("Allies won! All bases were captured!"));
		assertEquals(1, WWIIServerTicker.winner);
	}

	@Test
	public void escortMakesADefenderTheVipWhoWinsAtABaseAndLosesWhenKilled()
	{
		WWIIDataHandler.gameType = "Escort";
		// With Axis attacking, the VIP comes from the defenders, and the lone player is picked.
		WWIIDataHandler.attackingSide = 2;
		base("Harbour", 30, 1);
		WWIIServerTicker.resetGame(world);
		EntityPlayerMP p = Host.player();
		assertSame(p, WWIIServerTicker.vip);
		assertTrue(p.field_71071_by.func_146028_b(WWII.colt));
		p.func_70634_a(30, 4, 30);
		Host.tick(1);
		assertTrue(chat.toString().contains("The VIP has been escorted, Allies Wins!"));
		// After the win the player is back at x 0, where the lobby lies.
		assertEquals(0.0D, p.field_70165_t, 0.0D);
		// Killing the VIP gives Axis the win.
		p.func_70097_a(DamageSource.field_76377_j, 1000.0F);
		Host.tick(41);
		assertTrue(chat.toString().contains("The VIP was killed, Axis Wins!"));
	}
}
