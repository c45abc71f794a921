/*
 * Saves map settings to disk, balances the sides, and applies the match rules to server events.
 * The handlers return early on a client world and, for most, when hasGame is false. They share the
 * static state of WWIIDataHandler (broken blocks, lives, arms race lists) and
 * WWIIServerTicker.sendPlayers. A death first costs lives, then credits a player killer with kills
 * and money, then checks the FFA and arms race win conditions, which reset the game.
 */
package ww2.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.world.BlockEvent;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.blocks.BlockBunkerDoor;
import ww2.entity.EntitySoldier;
import ww2.items.ItemGun;
import ww2.packet.PacketWW2PlayerClient;

/**
 * Server-side game events: blocks broken during a match (put back by
 * WWIIServerTicker.resetBlocks), deaths (lives, kills, arms race levels, money), and players
 * joining, respawning and leaving. Registered on the Forge bus and the FML bus.
 */
public class WWIIEventHandler
{
	/**
	 * One shared Random picks the arms race weapons and their ammo types.
	 */
	static Random rand = new Random();
	
	/**
	 * Saves the map settings where WWIIServerTicker.loadMap reads them, keeping the last file as
	 * .dat_old.
	 */
	public static void writeData()
	{
		MinecraftServer srv = MinecraftServer.func_71276_C();
		if(srv == null)
			return;
		// A null or empty map name is saved as "default".
		String name = WWIIDataHandler.mapName == null || WWIIDataHandler.mapName.isEmpty() ? "default" : WWIIDataHandler.mapName;
		File folder = null;
		File file = null;
		// Cauldron servers keep maps under mcDir with a _ctbsettings suffix, and other servers
		// keep them under the world's save folder; both paths are keyed by srv.func_71270_I().
		if(WWII.cauldron)
		{
			folder = new File(WWII.mcDir, "Call to Battle/" + srv.func_71270_I() + "_maps/");
			file = new File(folder, name + "_ctbsettings.dat");
		}
		else
		{
			folder = new File(WWII.saves, srv.func_71270_I() + "/ctb/maps/");
			file = new File(folder, name + "_settings.dat");
		}
		folder.mkdirs();
		NBTTagCompound compound = new NBTTagCompound();
		WWIIDataHandler.writeFile(compound);
		try
		{
			// The earlier backup is deleted and the current file becomes the backup before
			// writing, so a failed write still leaves the last settings in the _old file.
			File old = new File(folder, file.getName() + "_old");
			if(file.exists())
			{
				old.delete();
				file.renameTo(old);
			}
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				CompressedStreamTools.func_74799_a(compound, out);
			}
			finally
			{
				// Closing in finally releases the file even when writing throws.
				out.close();
			}
		}
		catch(Exception e)
		{
			// Failures are only printed; callers carry on as if the save worked.
			e.printStackTrace();
		}
	}
	
	/**
	 * The team side with fewer players, leaving p out; 1 on a tie.
	 */
	public static int pickSide(EntityPlayer p)
	{
		int allies = 0;
		int axis = 0;
		MinecraftServer srv = MinecraftServer.func_71276_C();
		// Players on side 0 are not counted. Example: 3 allies and 2 axis gives 2; 2 and 2 gives
		// 1.
		for(int i = 0; i < srv.func_71203_ab().field_72404_b.size(); i++)
		{
			EntityPlayer player = (EntityPlayer)srv.func_71203_ab().field_72404_b.get(i);
			if(player != p)
			{
				int side = WW2Player.get(player).side;
				if(side == 1)
					allies++;
				else if(side == 2)
					axis++;
			}
		}
		return axis < allies ? 2 : 1;
	}
	
	/**
	 * Sends the player to the lobby. With assign set, a player without a side in TDM or a base
	 * game mode joins the side with fewer players.
	 */
	public static void setSpawnLob(EntityPlayer p, WWIIDataHandler data, boolean assign)
	{
		WW2Player wwp = WW2Player.get(p);
		if(assign && wwp.side == 0 && (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.isBaseGamemode()))
		{
			wwp.side = pickSide(p);
			// Sending to every client lets all of them see the new side.
			WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
		}
		Position lob = WWIIDataHandler.lobbySpawn;
		// A lobby at 0, 0, 0 counts as unset, and the player is not moved.
		if(lob != null && (lob.x != 0 || lob.y != 0 || lob.z != 0))
			p.func_70634_a(lob.x, lob.y, lob.z);
	}
	
	/**
	 * Fills the arms race list up to armsRaceAmount: indexes into CommonProxy.weapons, each with
	 * the index of the ammo type it comes with.
	 */
	public static void addArmsRaceWeapons(WWIIDataHandler data)
	{
		ArrayList<Item> weapons = CommonProxy.weapons;
		if(weapons.isEmpty())
			return;
		// Entries are only added until the list reaches armsRaceAmount; a longer list is kept as
		// it is.
		while(WWIIDataHandler.armsRaceGuns.size() < WWIIDataHandler.armsRaceAmount)
		{
			int index = rand.nextInt(weapons.size());
			// Repeats only once every weapon is in the list.
			for(int tries = 0; tries < weapons.size() && WWIIDataHandler.armsRaceGuns.contains(index); tries++)
				index = (index + 1) % weapons.size();
			// Example: with 4 weapons and 1 and 2 already listed, a pick of 1 steps to 2, then to
			// 3. A non-gun item still takes a level, with ammo index 0.
			ItemGun gun = weapons.get(index) instanceof ItemGun ? (ItemGun)weapons.get(index) : null;
			WWIIDataHandler.armsRaceGuns.add(index);
			// armsRaceAmmo stays parallel to armsRaceGuns: the same index is the same level.
			WWIIDataHandler.armsRaceAmmo.add(gun != null && gun.ammos.length > 0 ? rand.nextInt(gun.ammos.length) : 0);
		}
	}
	
	/**
	 * In Arms Race, replaces the inventory with the weapon of the player's level, full, and a
	 * stack of its ammo.
	 */
	public static void setArmsRaceWeapon(EntityPlayer p)
	{
		if(!WWIIDataHandler.gameType.equalsIgnoreCase("ArmsRace"))
			return;
		// The parameter is not read by addArmsRaceWeapons, so null is passed.
		if(WWIIDataHandler.armsRaceGuns.isEmpty())
			addArmsRaceWeapons(null);
		int size = WWIIDataHandler.armsRaceGuns.size();
		if(size == 0)
			return;
		WW2Player wwp = WW2Player.get(p);
		// The level is clamped to the list: armsLevel 7 with 5 guns gives 4.
		int level = Math.max(0, Math.min(wwp.armsLevel, size - 1));
		int index = WWIIDataHandler.armsRaceGuns.get(level);
		// A bad index leaves the inventory untouched rather than clearing it.
		if(index < 0 || index >= CommonProxy.weapons.size() || !(CommonProxy.weapons.get(index) instanceof ItemGun))
			return;
		// The inventory is cleared first, so the player holds only this level's gear.
		p.field_71071_by.func_146027_a(null, -1);
		ItemStack stack = new ItemStack(CommonProxy.weapons.get(index));
		ItemGun gun = (ItemGun)stack.func_77973_b();
		gun.createNBTData(stack);
		if(gun.ammos.length > 0)
		{
			int ammo = level < WWIIDataHandler.armsRaceAmmo.size() ? WWIIDataHandler.armsRaceAmmo.get(level) : 0;
			if(ammo < 0 || ammo >= gun.ammos.length)
				ammo = 0;
			gun.setCurrentAmmo(stack, ammo);
			int full = stack.field_77990_d.func_74762_e("bulletCount");
			// The gun starts full: bulletCount when positive, otherwise the ammo type's maxAmmo.
			stack.field_77990_d.func_74768_a("ammo", full > 0 ? full : gun.ammos[ammo].maxAmmo);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[ammo]);
			// The spare ammo is given as one stack at its item's maximum size.
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		}
		else
			p.field_71071_by.func_70441_a(stack);
	}
	
	/**
	 * Records the block at x, y, z for resetBlocks, once per position, while a game runs.
	 */
	public static void saveBlock(World world, int x, int y, int z)
	{
		if(world.field_72995_K || !WWIIDataHandler.hasGame())
			return;
		// Only the first break at a position is recorded, so a reset puts back the block that
		// stood there before the match changed it.
		for(SavedBlock saved : WWIIDataHandler.brokenBlocks)
			if((int)saved.pos.x == x && (int)saved.pos.y == y && (int)saved.pos.z == z)
				return;
		Block block = world.func_147439_a(x, y, z);
		SavedBlock saved = new SavedBlock();
		saved.blockType = block;
		saved.meta = world.func_72805_g(x, y, z);
		saved.pos = new Position(x, y, z);
		// A bunker door keeps its other half's metadata: the half below a top half (bit 8), the
		// half above a bottom one.
		if(block instanceof BlockBunkerDoor)
			saved.sec = world.func_72805_g(x, y + ((saved.meta & 8) != 0 ? -1 : 1), z);
		WWIIDataHandler.brokenBlocks.add(saved);
	}
	
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event)
	{
		// Breaks by creative-mode players are not recorded.
		if(event.getPlayer() != null && event.getPlayer().field_71075_bZ.field_75098_d)
			return;
		saveBlock(event.world, event.x, event.y, event.z);
	}
	
	@SubscribeEvent
	public void onDeath(LivingDeathEvent event)
	{
		EntityLivingBase dead = event.entityLiving;
		if(dead.field_70170_p.field_72995_K || !WWIIDataHandler.hasGame())
			return;
		int deadSide = 0;
		if(dead instanceof EntityPlayer)
			deadSide = WW2Player.get((EntityPlayer)dead).side;
		else if(dead instanceof EntitySoldier)
			deadSide = ((EntitySoldier)dead).getSide();
		// Lives: every player death and, with countBotDeaths, every soldier death costs its side one.
		if(WWIIDataHandler.hasLives() && (dead instanceof EntityPlayer || (dead instanceof EntitySoldier && WWIIDataHandler.countBotDeaths)))
		{
			if(deadSide == 1)
				WWIIDataHandler.allyLives--;
			else if(deadSide == 2)
				WWIIDataHandler.axisLives--;
			if(deadSide == 1 || deadSide == 2)
				new DataRecieveClient(true, null, 0);
		}
		Entity source = event.source.func_76346_g();
		// Suicides and deaths without a player source stop here, after the lives are counted.
		if(!(source instanceof EntityPlayer) || source == dead)
			return;
		EntityPlayer killer = (EntityPlayer)source;
		WW2Player wwk = WW2Player.get(killer);
		// Killing someone of one's own side earns nothing, but a killer on side 0 is credited for
		// any kill.
		if(wwk.side != 0 && wwk.side == deadSide)
			return;
		wwk.kills++;
		if(WWIIDataHandler.giveMoney)
			wwk.money += 10;
		WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(killer));
		World world = MinecraftServer.func_71276_C().func_130014_f_();
		// The win needs kills above ffaKillCount: with 10, the 11th kill wins.
		if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA") && wwk.kills > WWIIDataHandler.ffaKillCount)
		{
			WWIIServerTicker.sendMessage(EnumChatFormatting.GOLD + killer.func_70005_c_() + " wins!");
			WWIIServerTicker.resetGame(world);
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("ArmsRace"))
		{
			wwk.armsLevel++;
			// Example: with 5 guns, going from level 4 to 5 wins; otherwise the killer gets the
			// new level's weapon at once.
			if(wwk.armsLevel >= WWIIDataHandler.armsRaceGuns.size())
			{
				WWIIServerTicker.sendMessage(EnumChatFormatting.GOLD + killer.func_70005_c_() + " wins the arms race!");
				WWIIServerTicker.resetGame(world);
			}
			else
				setArmsRaceWeapon(killer);
		}
	}
	
	/**
	 * Every player in the overworld needs an entry in WWIIServerTicker.sendPlayers, so each
	 * player entity that joins a server world (log in, respawn, new dimension) gets one; at 1 the
	 * other players' data goes to this one. Entries of dead player entities are dropped.
	 */
	@SubscribeEvent
	public void onJoinWorld(EntityJoinWorldEvent event)
	{
		if(!(event.entity instanceof EntityPlayer) || event.world.field_72995_K)
			return;
		// Entries for dead entities are removed first, because a respawn makes a new player entity
		// while the old one stays a key.
		Iterator<EntityPlayer> it = WWIIServerTicker.sendPlayers.keySet().iterator();
		while(it.hasNext())
			if(it.next().field_70128_L)
				it.remove();
		WWIIServerTicker.sendPlayers.put((EntityPlayer)event.entity, 20);
		WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient((EntityPlayer)event.entity));
	}
	
	@SubscribeEvent
	public void onLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		if(event.player.field_70170_p.field_72995_K)
			return;
		// The data is sent on every login, whether or not a game runs.
		new DataRecieveClient(true, event.player);
		if(WWIIDataHandler.hasGame())
			setSpawnLob(event.player, new WWIIDataHandler(), false);
	}
	
	/**
	 * A respawned player is a new entity: he keeps his side, lives, kills and choices.
	 */
	@SubscribeEvent
	public void onClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
	{
		NBTTagCompound tag = new NBTTagCompound();
		// The copy goes through NBT, so only what saveNBTData writes carries over to the new
		// entity.
		WW2Player.get(event.original).saveNBTData(tag);
		WW2Player.get(event.entityPlayer).loadNBTData(tag);
	}
	
	@SubscribeEvent
	public void onRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		if(event.player.field_70170_p.field_72995_K || !WWIIDataHandler.hasGame())
			return;
		WW2Player wwp = WW2Player.get(event.player);
		// TDM players with a side go through resetTDM; everyone else goes to the lobby.
		if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") && (wwp.side == 1 || wwp.side == 2))
			WWIIServerTicker.resetTDM(event.player);
		else
			setSpawnLob(event.player, new WWIIDataHandler(), false);
	}
	
	@SubscribeEvent
	public void onLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		// Logging out drops the entry at once; onJoinWorld's sweep only catches dead entities.
		WWIIServerTicker.sendPlayers.remove(event.player);
	}
}
