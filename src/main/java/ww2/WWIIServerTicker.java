/*
 * Runs the server side of a team shooter game mode: a per-player tick handler keeps hunger topped
 * up, drains a gun's auto-fire counter and sizes the hitbox by stance, while the end phase of each
 * server tick runs sTick. sTick drives a delayed player-data sync, the map-vote countdown, a
 * random zombie-horde cycle (airdrop, then horde, then end), ZombieSurv waves, base capture and a
 * win check every 40 ticks. The static methods share static state: vote lists and counts, horde
 * timers, the zombie list and the VIP. startVote fills the map lists and sets voting, and while
 * voting is true sTick only counts down and then loads the winning map and calls resetGame. The
 * horde runs in order: timeTillNextAirdrop reaches 1, startAirdrop sets timeUntilHorde, startHorde
 * sets hordeTime, and endHorde schedules the next airdrop.
 */
package ww2;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import ww2.blocks.BlockBunkerDoor;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.Position;
import ww2.handlers.SavedBlock;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;
import ww2.misc.ReflectedFields;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGuiClient;
import ww2.packet.PacketVoteClient;
import ww2.packet.PacketWW2PlayerClient;
import ww2.tileentity.TileCrate;

public class WWIIServerTicker
{
    /**
     * Instance handler passed to addArmsRaceWeapons when the arms race list runs short; the rest
     * of this class reads WWIIDataHandler through its static members.
     */
    WWIIDataHandler data = new WWIIDataHandler();
	/**
	 * Throttle for checkReset: set to 40 when a check fires and decremented at the end of each
	 * sTick, so checks run every 40 ticks (2 s at 20 ticks per second).
	 */
	public static int rTime;
	/**
	 * When true, the next sTick rebuilds the soldier and zombie lists from the world's entity list
	 * and then clears this flag; loadMap sets it.
	 */
	public static boolean search = true;
	/**
	 * Escort player on the defending side; reaching a base wins for the defenders, while a null or
	 * dead VIP makes checkReset award the attackers.
	 */
	public static EntityPlayer vip;
	/**
	 * sTick decrements positive values and turns 0 into 1, so once the count reaches zero it rests
	 * at 1; the starting -1 is left as is by this class.
	 */
	public static int nextMatchTime = -1;
	/**
	 * ZombieSurv wave countdown in ticks; resetGame sets 300 (15 s to the first wave) and each
	 * wave restarts it at 120.
	 */
	public static int spawnTime=150;
	/**
	 * Zombies killed with heavy damage by resetGame and at the end of a vote; a size of 70 or more
	 * stops ZombieSurv waves.
	 */
	public static ArrayList<EntityWW2Zombie> zombies = new ArrayList<EntityWW2Zombie>();
	/**
	 * Shared generator for spawn picks, horde rolls and vote tie-breaks.
	 */
	static Random rand = new Random();
	//Zombie Horde random
    public static int timeTillNextAirdrop = 0;
    /**
     * Set to 800 by a successful airdrop; when it counts down to 1, startHorde runs.
     */
    public static int timeUntilHorde = 0;
    /**
     * Remaining ticks of the active horde; a zombie spawns whenever the decremented value is a
     * multiple of 40.
     */
    public static int hordeTime = 0;
    /**
     * Rolled as 1 to 4 by startAirdrop; it sets the horde length and is passed to fillCrate.
     */
    public static int hordeLevel = 0;
    /**
     * Rolled as 0 to 3; it picks which messenger's text is used for the airdrop, start and end
     * messages, and is passed to fillCrate.
     */
    public static int country = 0;
    public static EntityPlayer hordePlayer = null;//Only used on the server side. This is the random player chosen to have a horde
    //map vote
    public static int sendTime = 0;
	/**
	 * One counter per vote option: indices 0 to 5 are the listed maps, 6 restarts the current map,
	 * 7 starts a new vote and 8 loads a random listed map.
	 */
	public static int[] votes = new int[9];
	/**
	 * Side that won the last round (1 Allies, 2 Axis); sent with the vote data and reset to 0 when
	 * the vote ends.
	 */
	public static int winner = 0;
	/**
	 * While true, sTick runs only the player-data sync and the vote countdown, then returns.
	 */
	public static boolean voting = false;
	/**
	 * Map names, pictures and game modes are parallel lists: the same index describes one map, and
	 * startVote fills them with up to six entries.
	 */
	static ArrayList<String> maps = new ArrayList<String>();
    static ArrayList<String> gamemodes = new ArrayList<String>();
    static ArrayList<String> pics = new ArrayList<String>();
    
	/**
	 * The first airdrop is scheduled when the handler is constructed.
	 */
	public WWIIServerTicker()
	{
		timeTillNextAirdrop = 20000+rand.nextInt(20000);
	}
	/**
	 * Picks a random player only when none is chosen yet. If the pick has
	 * field_71075_bZ.field_75098_d set, it is dropped and hordePlayer stays null;
	 * timeTillNextAirdrop stays at 1, so the pick is retried on the next tick.
	 */
	public void setHordePlayer()
	{
		if(hordePlayer==null)
		{
			List players = MinecraftServer.func_71276_C().func_130014_f_().field_73010_i;

			if(players.size()>0)
			{
				// nextInt(size) gives an index from 0 to size-1, so each player in the list has
				// the same chance.
				hordePlayer = (EntityPlayer) players.get(rand.nextInt(players.size()));
				if(hordePlayer.field_71075_bZ.field_75098_d)
					hordePlayer = null;
			}
		}
	}
	/**
	 * Caller must ensure hordePlayer is non-null. If the player fails the field_70122_E and
	 * func_72937_j test at their block, nothing changes, the airdrop timer stays at 1, and sTick
	 * calls this again on the next tick.
	 */
	public static void startAirdrop()
	{
		if(hordePlayer.field_70122_E && hordePlayer.field_70170_p.func_72937_j((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v))
		{
			// Level 1 to 4 and messenger 0 to 3 are rolled together, so the crate contents and
			// later messages agree for this horde.
			hordeLevel = rand.nextInt(4)+1;
			country = rand.nextInt(4);
			if(country == 0)
				sendMessage("<OSS Operative>: Our Radar indicates a zombie horde is approaching "+WWIIServerTicker.hordePlayer.func_70005_c_()+"'s location. We have dropped a supply crate assist in your survival.", EnumChatFormatting.BLUE);
			else if(country == 1)
				sendMessage("<SS Agent>: A zombie horde is coming for you, "+WWIIServerTicker.hordePlayer.func_70005_c_()+". Please accept this supply crate.", EnumChatFormatting.BLUE);
			else if(country == 2)
				sendMessage("<SAS Operative>: "+WWIIServerTicker.hordePlayer.func_70005_c_()+", a massive group of Zombies is after you. This crate might help. Cheers Mate!", EnumChatFormatting.BLUE);
			else if(country == 3)
				sendMessage("<NKVD Agent>: "+WWIIServerTicker.hordePlayer.func_70005_c_()+", zombies are about overtake you. Take this crate, and preserve the motherland!", EnumChatFormatting.BLUE);
			timeUntilHorde = 800;//40 seconds
			// Zero idles the airdrop countdown until endHorde schedules the next one.
			timeTillNextAirdrop = 0;
			// Coordinates are cast to int, which truncates toward zero: a player at x = -3.5 gets
			// the crate at x = -3, not at the floor of -4.
			hordePlayer.field_70170_p.func_147449_b((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v, WWII.crate2);
			// Each of the nine identical blocks below re-reads the tile entity at the crate's spot
			// and, if it is a TileCrate, calls fillCrate again with the same level and messenger,
			// so the crate is filled nine times. Only the last block also calls func_70296_d and
			// func_145836_u.
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
							&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
			}
			if(hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v)!=null
					&&hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v) instanceof TileCrate)
			{
				TileCrate crate = (TileCrate) hordePlayer.field_70170_p.func_147438_o((int)hordePlayer.field_70165_t, (int)hordePlayer.field_70163_u, (int)hordePlayer.field_70161_v);
				crate.fillCrate(true, hordeLevel, country);
				crate.func_70296_d();
				crate.func_145836_u();
			}
		}
	}
	/**
	 * Clearing timeUntilHorde stops its countdown from firing startHorde again. The horde length
	 * scales with level, from 1000 ticks at level 1 to 4000 at level 4.
	 */
	public void startHorde()
	{
		if(country == 0)
			sendMessage("<OSS Operative>: The horde has arrived. Don't let the supply drop go to waste!", EnumChatFormatting.BLUE);
		else if(country == 1)
			sendMessage("<SS Agent>: Make each bullet count, the zombies are here.", EnumChatFormatting.BLUE);
		else if(country == 2)
			sendMessage("<SAS Operative>: Look lively lads, the horde has arrived! Try to hold them off!", EnumChatFormatting.BLUE);
		else if(country == 3)
			sendMessage("<NKVD Agent>: Comrade, the zombies have arrived!", EnumChatFormatting.BLUE);
		timeUntilHorde = 0;
        // Level 3 gives 3000 ticks, which is 150 seconds at 20 ticks per second.
        hordeTime = 1000*hordeLevel;
	}
	/**
	 * Schedules the next airdrop 20000 to 39999 ticks ahead and zeroes hordeTime; sTick clears
	 * hordePlayer right after this call so the next drop picks a new player.
	 */
	public void endHorde()
	{
		if(country == 0)
			sendMessage("<OSS Operative>: We aren't detecting any more approaching. Hopefully you survived.", EnumChatFormatting.BLUE);
		else if(country == 1)
			sendMessage("<SS Agent>: No more zombies are coming, I hope you put the crate to good use.", EnumChatFormatting.BLUE);
		else if(country == 2)
			sendMessage("<SAS Operative>: There aren't any more of those buggers coming. Hope you survived mate.", EnumChatFormatting.BLUE);
		else if(country == 3)
			sendMessage("<NKVD Agent>: Are you hanging in there comrade? No zombies are approaching.", EnumChatFormatting.BLUE);
		timeTillNextAirdrop = 20000+rand.nextInt(20000);
		hordeTime = 0;
	}

	
	/**Called every tick for the player*/
	//Controls the stance
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Only the START phase is handled, so each adjustment runs once per player tick.
		if(event.phase == TickEvent.Phase.START)
		{
			WW2Player p = WW2Player.get(event.player);
			EntityPlayer player = event.player;
			//Keeps players fed while a game is running
			if(WWIIDataHandler.hasGame() && player.func_71024_bL().func_75116_a() < 20)
				player.func_71024_bL().func_75122_a(20, 20.0F);
			//Controls the auto-fire meter on guns
			if(player.func_71124_b(0)!=null && player.func_71124_b(0).func_77973_b() instanceof ItemGun && player.func_71124_b(0).field_77990_d!=null)
			{
				ItemStack stack = player.func_71124_b(0);
				// The "firef" counter drops by one per tick and stops at 0; a stack without the
				// key reads 0 and is left alone.
				if(stack.field_77990_d.func_74762_e("firef")>0)
					stack.field_77990_d.func_74768_a("firef", stack.field_77990_d.func_74762_e("firef")-1);
			}
			//Stance code
			if(p!=null)
			{
            	// Stance 1 forces a 0.6 by 0.6 box every tick and lowers the eye height by
            	// field_70129_M/2.05 from the default; stance 2 forces 0.6 by 1.3 with the default
            	// eye height.
            	if(p.getStance()==1)
            	{
            		ReflectedFields.forceSetSize(event.player, 0.6F, 0.6F);
            		// The box top is set to its bottom plus the same height given to forceSetSize.
            		event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b+0.6F;
                    // field_70747_aH is zeroed in both low stances.
                    event.player.field_70747_aH = 0F;
                    event.player.eyeHeight = event.player.getDefaultEyeHeight()-event.player.field_70129_M/2.05F;
            	}
            	else if(p.getStance()==2)
            	{
            		ReflectedFields.forceSetSize(event.player, 0.6F, 1.3F);
            		event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b+1.3F;
                    event.player.field_70747_aH = 0F;
                    event.player.eyeHeight = event.player.getDefaultEyeHeight();
            	}
                else
                {
                	// The standing branch resizes only when the height is not already 1.8, so the
                	// box is not forced every tick after a stance change.
                	if(event.player.field_70131_O!=1.8F)
                	{
                		ReflectedFields.forceSetSize(event.player, 0.6F, 1.8F);
                		event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b+1.8F;
	                    event.player.eyeHeight = event.player.getDefaultEyeHeight();
                	}
                }
			}
		}
	}
	//Game logic and map vote
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		// Game logic runs in the END phase, after the world has ticked, so sTick sees this tick's
		// entity state.
		if(event.phase == TickEvent.Phase.END)
			sTick();
	}

	/**Resest game method
	 * TDM: SpawnSoldiers, lives
	 * FFA: SpawnSoldiers*/
	public static void resetGame(World world)
	{
		voting = false;
		// 300 ticks gives players 15 s before the first ZombieSurv wave.
		spawnTime = 300;
		for(WW2Base cp : WWIIDataHandler.bases)
			cp.reset();
		for(int i=0;i<zombies.size();i++)
		{
			EntityWW2Zombie z = zombies.get(i);
			// 10000 damage from DamageSource.field_76377_j is applied so each tracked zombie dies
			// regardless of its health.
			z.func_70097_a(DamageSource.field_76377_j, 10000.0F);
		}
		zombies.clear();
        for(EntitySoldier s : EntitySoldier.soldiers)
        {
        	// Only soldiers that are not already dead or dying (field_70128_L false,
        	// field_70725_aQ not above 0, health above 0) get func_70106_y.
        	if(!s.field_70128_L&&s.field_70725_aQ<=0&&s.func_110143_aJ()>0.0F)
        		s.func_70106_y();
        }
        EntitySoldier.soldiers.clear();
        //server side
		for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			resetPlayer((EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
		// ZombieSurv and ArmsRace share a branch: genBotCount soldiers on side 0, each player at a
		// random spawnPosTDM point, and armsLevel reset to 0 before setArmsRaceWeapon gives the
		// first weapon.
		if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")||WWIIDataHandler.gameType.equalsIgnoreCase("ArmsRace"))
		{
			for(int i=0;i<WWIIDataHandler.genBotCount;i++)
				spawnSoldier(0, world);
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				EntityPlayer p = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
				if(!WWIIDataHandler.spawnPosTDM.isEmpty())
				{
					Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
					p.func_70634_a(pos.x, pos.y, pos.z);
				}
				WW2Player wwp = WW2Player.get(p);
				wwp.armsLevel = 0;
				WWIIEventHandler.setArmsRaceWeapon(p);
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
		{
			// TDM spawns allyBotCount soldiers on side 1 and axisBotCount on side 2, then moves
			// each player to a random spawn of their side; side 0 players are not moved here.
			for(int i=0;i<WWIIDataHandler.allyBotCount;i++)
				spawnSoldier(1, world);
			for(int i=0;i<WWIIDataHandler.axisBotCount;i++)
				spawnSoldier(2, world);
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				EntityPlayer player = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
				WW2Player wwp = WW2Player.get(player);
				if(wwp.side==1)
				{
					if(!WWIIDataHandler.allySpawns.isEmpty())
					{
						Position pos = WWIIDataHandler.allySpawns.get(rand.nextInt(WWIIDataHandler.allySpawns.size()));
						player.func_70634_a(pos.x, pos.y, pos.z);
					}
				}
				else if(wwp.side==2)
				{
					if(!WWIIDataHandler.axisSpawns.isEmpty())
					{
						Position pos = WWIIDataHandler.axisSpawns.get(rand.nextInt(WWIIDataHandler.axisSpawns.size()));
						player.func_70634_a(pos.x, pos.y, pos.z);
					}
				}
			}
			// Both life pools are refilled from their configured sizes.
			WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA"))
		{
			//Spawn
			for(int i=0;i<WWIIDataHandler.genBotCount;i++)
				spawnSoldier(0, world);
			// kills is reset only inside the spawnPosTDM check, so with no FFA spawn points player
			// kill counts carry over.
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				if(!WWIIDataHandler.spawnPosTDM.isEmpty())
				{
					Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
					((EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i)).func_70634_a(pos.x, pos.y, pos.z);
	    			WW2Player wwp = WW2Player.get((EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
	    			wwp.kills = 0;
				}
			}
			WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
		}
		else
		{
			WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
			for(int i=0;i<WWIIDataHandler.allyBotCount;i++)
				spawnSoldier(1, world);
			for(int i=0;i<WWIIDataHandler.axisBotCount;i++)
				spawnSoldier(2, world);
			//Code specific to Escort
			if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort"))
			{
				// Candidates are players on the defending side who are neither dying nor dead; if
				// there are none, no VIP is set and a warning is broadcast.
				boolean found = false;
				ArrayList<EntityPlayer> plist = new ArrayList<EntityPlayer>();
				// This local Random hides the static rand for the VIP pick.
				Random rand = new Random();
				for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
				{
					EntityPlayer player = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
					WW2Player prop = WW2Player.get(player);
					if(prop.side==WWIIDataHandler.getDefendingSide()&&player.field_70725_aQ<=0&&!player.field_70128_L)
					{
						found = true;
						plist.add(player);
					}
				}
				if(!found)
					sendMessage(EnumChatFormatting.DARK_RED+"There must be a living player on the defending side to select a VIP!!!");
				else
					setVIP(plist.get(rand.nextInt(plist.size())));
			}
		}
		// Broken blocks are restored after players and bots are placed.
		resetBlocks();
        new DataRecieveClient(true, null);
	}
	/**
	 * tryToSpawn's result decides whether the soldier joins the world. The chunk at the soldier's
	 * position is loaded with func_73158_c before the entity is added, and nothing is added when
	 * field_72995_K is true.
	 */
	public static void spawnSoldier(int side, World worldObj)
	{
		EntitySoldier soldier = new EntitySoldier(worldObj);
		soldier.setSide(side);
		boolean shouldSpawn = soldier.tryToSpawn(soldier);
		Chunk chunk = worldObj.func_72938_d((int)soldier.field_70165_t, (int)soldier.field_70161_v);
    	worldObj.func_72863_F().func_73158_c(chunk.field_76635_g, chunk.field_76647_h);
    	soldier.func_110161_a(null);
		if (shouldSpawn && !worldObj.field_72995_K)
    		worldObj.func_72838_d(soldier);
	}
	/**
	 * Gives a TDM player a spawn point and kit in order: lobby if side 0, a general spawnPosTDM
	 * point, then a side spawn that overrides it. The inventory is then cleared, the default rifle
	 * or chosen loadout is given, and the side's armour is equipped.
	 */
	public static void resetTDM(EntityPlayer p)
	{
		WW2Player wwp = WW2Player.get(p);
		if(wwp.side==0)
			WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
        if(!WWIIDataHandler.spawnPosTDM.isEmpty())
        {
			Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
			p.func_70634_a(pos.x, pos.y, pos.z);
        }
		ArrayList<Position> lobbyOnly = new ArrayList<Position>();
		lobbyOnly.add(WWIIDataHandler.lobbySpawn);
		// Side 1 uses allySpawns, side 2 uses axisSpawns, and any other side, such as 0, uses a
		// one-entry list holding lobbySpawn.
		ArrayList<Position> sideSpawns = wwp.side==1?WWIIDataHandler.allySpawns:(wwp.side==2?WWIIDataHandler.axisSpawns:lobbyOnly);
		if(!sideSpawns.isEmpty())
		{
			Position pos = sideSpawns.get(rand.nextInt(sideSpawns.size()));
			p.func_70634_a(pos.x, pos.y, pos.z);
		}
		// The inventory is cleared before any kit is given, so earlier items never stay.
		p.field_71071_by.func_146027_a(null, -1);
		// The default kit is an M1917 loaded with gun.ammos[0].maxAmmo rounds plus one stack of
		// that ammo item.
		if(!WWIIDataHandler.tdmenu&&WWIIDataHandler.western)
		{
			ItemStack stack = new ItemStack(WWII.m1917);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
    		stack.field_77990_d.func_74768_a("ammo", gun.ammos[0].maxAmmo);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0], gun.ammos[0].getItemStackLimit(null));
			// Stack size is set to the value from func_77976_d, whatever getItemStackLimit(null)
			// gave.
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		}
		// Without western, the chosen primary is looked up in primaries and the secondary in
		// secondaries, with index 0 when the secondary is not there. With western, the weapons
		// list is used and secondary 0 is sent. A primary missing from its list gives no loadout.
		if(!WWIIDataHandler.western)
        {
        	if(CommonProxy.primaries.contains(GameRegistry.findItem("ww2", wwp.selPrim)))
        	{
    			// PacketMisc id 5 is handed straight to the server-side giveTDMLoadout handler
    			// instead of being sent over the network.
    			PacketMisc misc = new PacketMisc(5, p, CommonProxy.primaries.indexOf(GameRegistry.findItem("ww2", wwp.selPrim)), !CommonProxy.secondaries.contains(GameRegistry.findItem("ww2", wwp.selSeco))?0:CommonProxy.secondaries.indexOf(GameRegistry.findItem("ww2", wwp.selSeco)));
    			PacketMisc.Handler.giveTDMLoadout(misc);
        	}
        }
        else
        {
        	if(CommonProxy.weapons.contains(GameRegistry.findItem("ww2", wwp.selPrim)))
        	{
    			PacketMisc misc = new PacketMisc(5, p, CommonProxy.weapons.indexOf(GameRegistry.findItem("ww2", wwp.selPrim)), 0);
    			PacketMisc.Handler.giveTDMLoadout(misc);
        	}
        }
        // Armour goes in slots 1 to 4 (boots, pants, shirt, helmet); side 1 gets US gear and every
        // other side gets German gear.
        if(wwp.side==1)
        {
        	p.func_70062_b(1, new ItemStack(WWII.usBoots));
        	p.func_70062_b(2, new ItemStack(WWII.usPants));
        	p.func_70062_b(3, new ItemStack(WWII.usShirt));
        	p.func_70062_b(4, new ItemStack(WWII.usHelm));
        }
        else
        {
        	p.func_70062_b(1, new ItemStack(WWII.germanBoots));
        	p.func_70062_b(2, new ItemStack(WWII.germanPants));
        	p.func_70062_b(3, new ItemStack(WWII.germanShirt));
        	p.func_70062_b(4, new ItemStack(WWII.germanHelm));
        }
	}
	/**Used for completely resetting a player.*/
	public static void resetPlayer(EntityPlayer p)
	{
		WW2Player wwp = WW2Player.get(p);
		wwp.side = 0;
		wwp.blood=100;
		WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
		p.func_71024_bL().func_75122_a(100, 100.0F);
		p.func_70674_bp();
		if(!p.field_70128_L&&p.field_70725_aQ<=0)
			p.func_70606_j(20.0F);
		WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
			resetTDM(p);
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault")||WWIIDataHandler.gameType.equalsIgnoreCase("Escort"))
		{
			// Assault, Escort and Engagement call setSpawnLob again if the side is still 0 after
			// the first lobby call.
			if(wwp.side==0)
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
		{
			if(wwp.side==0)
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
			getNextCP(wwp.side);
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			// Each ZombieSurv player restarts with 10 money.
			wwp.setMoney(10);
			//Spawn
			if(!WWIIDataHandler.spawnPosTDM.isEmpty())
			{
				Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
				p.func_70634_a(pos.x, pos.y, pos.z);
			}
			p.field_71071_by.func_146027_a(null, -1);
	        if(!WWIIDataHandler.tdmenu&&WWIIDataHandler.western)
	        {
	        	ItemStack stack = new ItemStack(WWII.m1917);
	        	ItemGun gun = (ItemGun) stack.func_77973_b();
				gun.createNBTData(stack);
        		stack.field_77990_d.func_74768_a("ammo", gun.ammos[0].maxAmmo);
				p.field_71071_by.func_70441_a(stack);
        		ItemStack ammostack = new ItemStack(gun.ammos[0], gun.ammos[0].getItemStackLimit(null));
        		ammostack.field_77994_a = ammostack.func_77976_d();
    			p.field_71071_by.func_70441_a(ammostack);
	        }
		}
	}
	/**
	 * Returns the bases of a side that are open to capture. The attacker in Assault gets the
	 * highest layer it owns, and everyone else the lowest. If any base in that layer was captured
	 * (side differs from originalSide), the list is emptied at the first such base, so captured
	 * bases replace the originals. The list is empty when the side owns no base.
	 */
	public static ArrayList<WW2Base> getNextCP(final int side)
	{
		ArrayList<WW2Base> points = new ArrayList<WW2Base>();
		ArrayList<WW2Base> allyBases = new ArrayList<WW2Base>();
		ArrayList<WW2Base> enemyBases = new ArrayList<WW2Base>();

		for(int i=0;i<WWIIDataHandler.bases.size();i++)
		{
			final WW2Base cp = WWIIDataHandler.bases.get(i);
			// Neutral bases (side 0) and null entries are skipped.
			if(cp!=null&&cp.side!=0)
				if(cp.side==side)
					allyBases.add(cp);
				else
					enemyBases.add(cp);
		}

		if(side==WWIIDataHandler.attackingSide&&WWIIDataHandler.gameType.equalsIgnoreCase("Assault"))
		{
			// Descending by layer; on equal layers a captured base sorts after an original one.
			Collections.sort(allyBases, new Comparator<WW2Base>()
			{
				@Override
				public int compare(WW2Base a, WW2Base b)
				{
					if(a.layer<b.layer)
						return 1;
					else if(a.layer>b.layer)
						return -1;
					else
						return (a.side!=a.originalSide)?1:-1;
				}
			});
			// Example: the attacker owns A (layer 2, original), B (layer 2, captured) and C (layer
			// 1). Sorted [A, B, C]; A is added, B clears the list and is added, C is a lower
			// layer, so [B] is returned.
			if(!allyBases.isEmpty())
			{
				int highest = allyBases.get(0).layer;
				boolean originalsOnly = true;
				for(WW2Base base : allyBases)
				{
					if(base.layer==highest)
					{
						if(base.side!=base.originalSide)
						{
							if(originalsOnly)
							{
								points.clear();
								originalsOnly = false;
							}
						}
						points.add(base);
					}
				}
				return points;
			}
		}
		else
		{
			// Ascending by layer; on equal layers a captured base again sorts after an original
			// one, so the same emptying rule applies to the lowest layer.
			Collections.sort(allyBases, new Comparator<WW2Base>()
			{
				@Override
				public int compare(WW2Base a, WW2Base b)
				{
					if(a.layer>b.layer)
						return 1;
					else if(a.layer<b.layer)
						return -1;
					else
						return (a.side!=a.originalSide)?1:-1;
				}
			});
			if(!allyBases.isEmpty())
			{
				int lowest = allyBases.get(0).layer;
				boolean originalsOnly = true;
				for(WW2Base base : allyBases)
				{
					if(base.layer==lowest)
					{
						if(base.side!=base.originalSide)
						{
							if(originalsOnly)
							{
								points.clear();
								originalsOnly = false;
							}
						}
						points.add(base);
					}
				}
				return points;
			}
		}
		return points;
	}
	/**
	 * Every base whose side equals the argument, including neutral bases when 0 is passed.
	 */
	public static ArrayList<WW2Base> getFriendlyCP(int side)
	{
		ArrayList<WW2Base> points = new ArrayList<WW2Base>();
		if(!WWIIDataHandler.bases.isEmpty())
		for(int i=0;i<WWIIDataHandler.bases.size();i++)
		{
			WW2Base cp = WWIIDataHandler.bases.get(i);
			if(cp.side==side)
				points.add(cp);
		}
		return points;
	}
	/**
	 * Collects the spawn positions of the attacker's frontline bases from getNextCP; when they
	 * yield none, the map's attackSpawns are used.
	 */
	public static ArrayList<Position> getAttackerSpawn()
	{
		ArrayList<Position> points = new ArrayList<Position>();
		ArrayList<WW2Base> b = WWIIServerTicker.getNextCP(WWIIDataHandler.attackingSide);
		if(!b.isEmpty())
		for(WW2Base base : b)
		{
			points.addAll(base.getSpawnPos());
		}

		if(points.isEmpty())
		{
			points.addAll(WWIIDataHandler.attackSpawns);
		}
		return points;
	}
	/**
	 * A zombie is created only while hordePlayer is set. teleportNearEntity places it near the
	 * horde player and may kill it after 200 failed tries. It is then added to the world when
	 * field_72995_K is false, and setX/setY/setZ are given the horde player's position.
	 */
	private void spawnZombie()
    {
    	World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
		EntityWW2Zombie zombie = new EntityWW2Zombie(worldObj);
		//Find spawn point
		if(hordePlayer != null)
		{
			zombie.func_110161_a(null);
			teleportNearEntity(zombie);
	    	if (!worldObj.field_72995_K)
	    		worldObj.func_72838_d(zombie);
			zombie.setX((float)hordePlayer.field_70165_t);zombie.setY((float)hordePlayer.field_70163_u);zombie.setZ((float)hordePlayer.field_70161_v);
		}
    }
    /**
     * Tries a spot 15 to 29 blocks from the player on both X and Z, each with a random sign, at
     * the player's Y. Example: player x = 100, nextInt(15) = 4, sign -1 gives x = 81. It then
     * walks down to solid ground and checks for collisions. A failed try moves the zombie to 0,0,0
     * and recurses; the 201st failure kills the zombie and returns false.
     */
    protected boolean teleportTo(EntityWW2Zombie zombie, EntityPlayer player, int times)
    {
        double playerX = player.field_70165_t;
        double playerY = player.field_70163_u;
        double playerZ = player.field_70161_v;
        boolean ok = false;

        double x = playerX + (15+rand.nextInt(15)) * (rand.nextInt(2)==0?-1:1);
        double y = playerY;
        double z = playerZ + (15+rand.nextInt(15)) * (rand.nextInt(2)==0?-1:1);

        int bx = MathHelper.func_76128_c(x);
        int by = MathHelper.func_76128_c(y);
        int bz = MathHelper.func_76128_c(z);

        // func_72899_e gates the attempt; if it fails, no ground search happens and the try counts
        // as a failure.
        if (player.field_70170_p.func_72899_e(bx, by, bz)) {
            // attempt find ground
            boolean reachedGround = false;
            // Each step moves the probe one block down and lowers the zombie's field_70163_u; by >
            // 0 stops the walk at the bottom of the world, which fails the try.
            while (!reachedGround && by > 0) {
                Block block = player.field_70170_p.func_147439_a(bx, by - 1, bz);
                // Ground is the first block below the probe that is not air and whose material
                // passes func_76230_c.
                if (block != Blocks.field_150350_a && block.func_149688_o().func_76230_c()) 
                	reachedGround = true;
                else 
                { zombie.field_70163_u--;by--;}
            }

            // found ground, move to it and check surroundings
            if (!reachedGround)
				ok = false;
			else
			{
				zombie.func_70634_a(bx, by, bz);
				// The spot is accepted only if no boxes collide with the zombie and func_72953_d
				// is false for its box.
				if (zombie.field_70170_p.func_72945_a(zombie, zombie.field_70121_D).isEmpty() &&
						!player.field_70170_p.func_72953_d(zombie.field_70121_D))
					ok = true;
			}
        }

        if (!ok) {
            // didn't find a suitable place
        	zombie.func_70634_a(0,0,0);
        	// Each retry is a nested call, so the stack grows by one frame per failed try, up to
        	// 201 deep.
        	if(times<200)
        	{
        		times++;
        		return teleportTo(zombie,player,times);
        	}
        	else
        	{
        		if(!zombie.field_70170_p.field_72995_K)
        			zombie.func_70106_y();
        		return false;
        	}
        } else {
            return true;
        }
    }
    /**
     * The yaw and target values are computed but not passed on; the outcome comes only from
     * teleportTo around hordePlayer with a try count of 0, so hordePlayer must be non-null.
     */
    protected boolean teleportNearEntity(EntityWW2Zombie entity)
    {
        int yaw = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        int offsetZ = -(10+rand.nextInt(30));
        int offsetX = -(10+rand.nextInt(30));

        double targetX = entity.field_70165_t + offsetX + (rand.nextInt(40)-20);
        double targetY = entity.field_70163_u + (rand.nextInt(64)-32);
        double targetZ = entity.field_70161_v+ offsetZ + (rand.nextInt(40)-20);

        return teleportTo(entity, hordePlayer, 0);
    }
	/**
	 * Public entry; the map counts as loaded rather than changed, which only affects the chat
	 * text.
	 */
	public static void loadMap(String name)
	{
		loadMap(name,false);
	}
	/**
	 * Resets all settings to defaults first, so a failed load leaves defaults in place. With F =
	 * func_71270_I() and map "beach", the file is mcDir/"Call to
	 * Battle/F_maps/beach_ctbsettings.dat" when cauldron is set, else
	 * saves/"F/ctb/maps/beach_settings.dat". A broken primary file is deleted and ".dat_old" is
	 * read instead.
	 */
	private static void loadMap(String name, boolean changed)
	{
		MinecraftServer srv = MinecraftServer.func_71276_C();
		boolean failed = true;
		NBTTagCompound compound = null;
		WWIIDataHandler.setDefaultValues();
		String fileName = "";
        if(WWII.cauldron)
			fileName = "Call to Battle/"+srv.func_71270_I()+"_maps/"+name+"_ctbsettings";
        else
        	fileName = srv.func_71270_I()+"/ctb/maps/"+name+"_settings";
        File folder = null;
        if(WWII.cauldron)
			folder = new File(WWII.mcDir, "Call to Battle/"+srv.func_71270_I()+"_maps/");
        else
        	folder = new File(WWII.saves,srv.func_71270_I()+"/ctb/maps/");
        // The maps folder is created if missing, so startVote and later saves find it.
        folder.mkdirs();
        File datFile = new File(WWII.cauldron?WWII.mcDir:WWII.saves, fileName+".dat");
        if(datFile.exists())
        {
	        try{compound = CompressedStreamTools.func_74796_a(new FileInputStream(datFile));failed = false;}
	        catch(Exception e)
	        {
	        	failed = true;
	        	// The unreadable primary file is deleted before the backup is tried.
	        	datFile.delete();
	        	System.out.println("<<<ERROR>>> Call to Battle settings.dat failed to load. Switching to backup. It is recommended to save a copy of the backup");
	        }
        }
        else
        	failed = true;
        if(failed)
        {
	        datFile = new File(WWII.cauldron?WWII.mcDir:WWII.saves, fileName+".dat_old");
	        if(datFile.exists())
		        try{compound = CompressedStreamTools.func_74796_a(new FileInputStream(datFile));}
		        catch(Exception e){System.out.println("<<<ERROR>>> Call to Battle backup settings.dat failed to load! I hope you made your own backup.....");}
	        else
	        	sendMessage("File not found!", EnumChatFormatting.RED);
        }
		// With no compound, neither success message is sent and defaults stay.
		if(compound!=null)
		{
			if(changed)
				sendMessage("Map changed to \""+name+"\"",EnumChatFormatting.GREEN);
			else
				sendMessage("Map \""+name+"\" successfully loaded",EnumChatFormatting.GREEN);
			WWIIDataHandler.readFile(compound);
		}
		// Flags the entity lists for a rebuild on the next tick, since the loaded map may bring
		// different soldiers and zombies.
		search = true;
		WWII.ww2Channel.sendToAll(new DataRecieveClient(true, null));
	}
	//The server tick
	private void sTick()
	{
		if(!running)
			return;
		ArrayList<EntityPlayer> players = (ArrayList<EntityPlayer>) MinecraftServer.func_71276_C().func_130014_f_().field_73010_i;
		for(int playerIndex=0;playerIndex<players.size();playerIndex++)
		{
			EntityPlayer player = players.get(playerIndex);
			// Every player in the world list needs an entry in sendPlayers, since the count is
			// unboxed. Example: an entry of 3 becomes 2, then 1 (this player gets every other
			// player's data), then 0 and stops.
			if(sendPlayers.get(player)>0)
			{
				sendPlayers.put(player, sendPlayers.get(player)-1);
				if(sendPlayers.get(player)==1)
				{
					for(int i=0;i<players.size();i++)
					{
						EntityPlayer other = players.get(i);
						if(other!=player)
							WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(other), (EntityPlayerMP) player);
					}
				}
			}
		}
		if(voting)
		{
			// The vote lasts 400 ticks; every 20 ticks the remaining whole seconds are sent to all
			// clients.
			voteTime--;
			if(voteTime%20==0)
				WWII.ww2Channel.sendToAll(new PacketVoteClient(1, voteTime/20));
			if(voteTime<=0)
			{
				//Remove soldiers
				for(int i=0;i<zombies.size();i++)
				{
					EntityWW2Zombie z = zombies.get(i);
					z.func_70097_a(DamageSource.field_76377_j, 10000.0F);
				}
				zombies.clear();
		        for(EntitySoldier s : EntitySoldier.soldiers)
		        {
		        	if(!s.field_70128_L&&s.field_70725_aQ<=0&&s.func_110143_aJ()>0.0F)
		        		s.func_70106_y();
		        }
		        EntitySoldier.soldiers.clear();
				//Set map
				WWII.ww2Channel.sendToAll(new PacketOpenGuiClient(-1));
				winner = 0;
				int highest = -1;
				int num = -1;
				ArrayList<Integer> winners = new ArrayList<Integer>();
				// Finds the top count. Equal counts are gathered so a random one can win, except
				// option 8, which never joins a tie. For example, with no votes every count is
				// 0, so options 0 to 7 tie and one of them is picked at random. That can be a
				// restart or a new vote.
				for(int i=0;i<votes.length;i++)
				{
					// Example: votes {0,2,2,0,0,0,1,0,0}: index 0 sets num 0, index 1 raises num
					// to 2 and clears the ties, index 2 ties and adds 1 and 2, so winners [1, 2]
					// and one is drawn.
					if(votes[i]>num)
					{
						highest = i;
						num = votes[i];
						winners.clear();
					}
					else if(votes[i]==num&&i!=8)
					{
						if(!winners.contains(highest))
							winners.add(highest);
						winners.add(i);
					}
				}
				if(!winners.isEmpty())
					highest = winners.get(rand.nextInt(winners.size()));
				// With no listed maps, the current map restarts whatever the votes say.
				if(maps.isEmpty())
				{
					resetGame(MinecraftServer.func_71276_C().func_130014_f_());
					sendMessage("Map restarted!",EnumChatFormatting.GREEN);
					return;
				}
				// Option 7 starts a fresh vote and returns without resetGame, so the round is not
				// reset until that vote ends.
				if(highest==7)
				{
					startVote();
					return;
				}
				else if(highest==8||highest==-1)
				{
					// Option 8 picks a random index from 0 to 5 among the listed maps.
					highest = rand.nextInt(6);
					loadMap(maps.get(highest), true);
				}
				else
				{
					// Option 6 keeps the current map; only resetGame below restarts it.
					if(highest!=6)
						loadMap(maps.get(highest), true);
					else
						sendMessage("Map restarted!",EnumChatFormatting.GREEN);
				}
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
			// While voting, the rest of the tick is skipped.
			return;
		}
		//Zombie horde: each timer counts down to 1, then its step runs and clears it
		if(timeTillNextAirdrop>1)
			timeTillNextAirdrop--;
		else if(timeTillNextAirdrop==1)
		{
			setHordePlayer();
			if(hordePlayer!=null)
				startAirdrop();
		}
		if(timeUntilHorde>1)
			timeUntilHorde--;
		else if(timeUntilHorde==1)
			startHorde();
		// The value is decremented before the test. Example level 2: 2000 ticks give spawns at
		// 1960, 1920, down to 40, which is 49 zombies, and endHorde runs when the value is 1.
		if(hordeTime>1)
		{
			if(--hordeTime%40==0)
				spawnZombie();
		}
		else if(hordeTime==1)
		{
			endHorde();
			hordePlayer = null;
		}
		//Refill the arms race weapon list when it runs short
		if(WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")&&(WWIIDataHandler.armsRaceGuns.isEmpty()||WWIIDataHandler.armsRaceGuns.size()<WWIIDataHandler.armsRaceAmount))
			WWIIEventHandler.addArmsRaceWeapons(data);
		if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			// The countdown runs 120 ticks and the next tick spawns, so waves come every 121
			// ticks. Each wave adds up to five zombies at random spawnPosTDM points, and none
			// while 70 or more zombies are tracked.
			if(spawnTime>0)
				spawnTime--;
			else
			{
				spawnTime = 120;
				if(zombies.size()<70)
				for(int i=0;i<5;i++)
				{
					if(!WWIIDataHandler.spawnPosTDM.isEmpty())
					{
				    	World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
						EntityWW2Zombie zombie = new EntityWW2Zombie(worldObj);
				    	Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
						zombie.func_70107_b(pos.x, pos.y, pos.z);
						zombie.func_110161_a(null);
				    	worldObj.func_72838_d(zombie);
					}
				}
			}
		}
        boolean upBase = false;
		if(WWIIDataHandler.hasGame()&&!WWIIDataHandler.bases.isEmpty())
		{
			for(int baseIndex=0;baseIndex<WWIIDataHandler.bases.size();baseIndex++)
			{
				WW2Base base = WWIIDataHandler.bases.get(baseIndex);
				World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
				// Capture runs only for bases with a nonzero originalSide in Assault or
				// Engagement, and only on the owner's frontline from getNextCP. In Assault, bases
				// the attacker holds cannot be taken back.
				if(base.originalSide!=0&&(WWIIDataHandler.gameType.equalsIgnoreCase("Assault")||WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")))
				{
					if(!(WWIIDataHandler.gameType.equalsIgnoreCase("Assault")&&base.side==WWIIDataHandler.attackingSide)&&getNextCP(base.side).contains(base))
					{
						// The capture zone is 7 blocks each way horizontally and 2 vertically
						// around the base position.
						int crange = 7;
						int cyrange = 2;
						List plist = worldObj.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a
								(base.position.x-crange, base.position.y-cyrange, base.position.z-crange, base.position.x+crange, base.position.y+cyrange, base.position.z+crange));
						List slist = worldObj.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a
								(base.position.x-crange, base.position.y-cyrange, base.position.z-crange, base.position.x+crange, base.position.y+cyrange, base.position.z+crange));
						// Players (by WW2Player side) and soldiers (by getSide) on the base's side
						// count as friendly; any other nonzero side counts as enemy and side 0 is
						// ignored.
						int friendlys = 0;
						int enemies = 0;
						if(!plist.isEmpty())
							for(int i=0;i<plist.size();i++)
							{
								WW2Player wwp = WW2Player.get((EntityPlayer) plist.get(i));
								if(wwp.side==base.side)
									friendlys++;
								else if(wwp.side!=0)
									enemies++;
							}
						if(!slist.isEmpty())
							for(int i=0;i<slist.size();i++)
							{
								EntitySoldier soldier = (EntitySoldier) slist.get(i);
								if(soldier.getSide()==base.side)
									friendlys++;
								else if(soldier.getSide()!=0)
									enemies++;
							}
						int progressBefore = base.progress;
						// Progress rises one per tick only while enemies outnumber friends. A tie
						// with enemies present holds it, no enemies lowers it, and it is not
						// lowered once it is 0 or less.
						if((friendlys<=enemies&&enemies>0)||base.progress<=0)
						{
							if(enemies>friendlys)
							{
								base.progress++;
								// The "being captured" message goes out at progress 1 and every
								// 160 ticks (8 s), but only while progress/20 is below 25.
								if((base.progress%(8*20)==0||base.progress==1)&&(base.progress/20<25))
									sendMessage(EnumChatFormatting.GOLD+base.name+" is being captured by "+(base.side==2?"Allies":"Axis")+"!");
							}
						}
						else
							base.progress--;
						// Integer division makes progress 520 the first value where progress/20
						// exceeds 25, so a capture takes 26 s of enemy majority. The message names
						// the captor from the side before the flip.
						if(base.progress/20>25)
						{
							sendMessage(EnumChatFormatting.GOLD+base.name+" was captured by "+(base.side==2?"Allies":"Axis")+"!");
							base.progress = 0;
							// Side 1 becomes 2 and any other side becomes 1.
							base.side = base.side==1?2:1;
							// In Assault the attackers gain baseWorth lives and the defenders lose
							// it. A defender total pushed below zero is set to 50; for example 10
							// lives minus 20 gives -10, then 50.
							if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault"))
							{
								if(WWIIDataHandler.attackingSide == 1)
								{
									WWIIDataHandler.allyLives+=WWIIDataHandler.baseWorth;
									WWIIDataHandler.axisLives-=WWIIDataHandler.baseWorth;
									if(WWIIDataHandler.axisLives<0)
										WWIIDataHandler.axisLives = 50;
								}
								else
								{
									WWIIDataHandler.axisLives+=WWIIDataHandler.baseWorth;
									WWIIDataHandler.allyLives-=WWIIDataHandler.baseWorth;
									if(WWIIDataHandler.allyLives<0)
										WWIIDataHandler.allyLives = 50;
								}
							}
							else
							{
								// In Engagement the new owner gains baseWorth and the other side
								// loses it, with no floor.
								if(base.side==1)
								{
									WWIIDataHandler.allyLives+=WWIIDataHandler.baseWorth;
									WWIIDataHandler.axisLives-=WWIIDataHandler.baseWorth;
								}
								else
								{
									WWIIDataHandler.axisLives+=WWIIDataHandler.baseWorth;
									WWIIDataHandler.allyLives-=WWIIDataHandler.baseWorth;
								}
							}
							new DataRecieveClient(true, null, 0);
							// checkReset runs right after a capture, so a last base or an empty
							// life pool ends the round on this tick.
							checkReset();
					        // Chunks holding the attack spawns and every base's spawns and
					        // enSpawns are loaded by passing block X and Z to func_73158_c.
					        for(Position spawn : WWIIDataHandler.attackSpawns)
					        {worldObj.func_72863_F().func_73158_c((int)spawn.x, (int)spawn.z);}
					        for(WW2Base spawnBase : WWIIDataHandler.bases)
					        {
						        for(Position spawn : spawnBase.spawns)
						        	worldObj.func_72863_F().func_73158_c((int)spawn.x, (int)spawn.z);
						        for(Position spawn : spawnBase.enSpawns)
						        	worldObj.func_72863_F().func_73158_c((int)spawn.x, (int)spawn.z);
					        }
							for(int i=0;i<MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size();i++)
							{
								Entity e = (Entity) MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
								// Every soldier with field_70725_aQ not above 0 re-runs tryToSpawn
								// after the front line moves, and its chunk is loaded.
								if(e instanceof EntitySoldier&&((EntitySoldier)e).field_70725_aQ<=0)
								{
									((EntitySoldier)e).tryToSpawn((EntitySoldier)e);
					            	Chunk chunk = worldObj.func_72938_d((int)e.field_70165_t, (int)e.field_70161_v);
			    					worldObj.func_72863_F().func_73158_c(chunk.field_76635_g, chunk.field_76647_h);
								}
							}
						}
						// Once set, upBase stays true for the remaining bases in this tick's loop.
						if(progressBefore!=base.progress)
							upBase = true;
					}
				}
				else if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort")&&vip!=null)
				{
					// Escort win check: the VIP standing within 3 blocks on every axis of any base
					// wins for the defending side and restarts the round.
					int crange = 3;
					List plist = worldObj.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(base.position.x-crange, base.position.y-crange, base.position.z-crange, base.position.x+crange, base.position.y+crange, base.position.z+crange));
					boolean found = false;
					if(!plist.isEmpty())
						for(int i=0;i<plist.size();i++)
							if(plist.get(i)==vip)
								found = true;
					if(found)
					{
						sendMessage(EnumChatFormatting.GOLD+"The VIP has been escorted, "+(WWIIDataHandler.getDefendingSide()==1?"Allies":"Axis")+" Wins!");
						resetGame(MinecraftServer.func_71276_C().func_130014_f_());
					}
				}
				// A progress packet goes out when progress changed this tick, is a multiple of 10
				// and differs from the last sent value; prevProg records it and sendTime is set to
				// 20.
				if(upBase&&base.progress%10==0&&sendTime>=0&&base.progress!=base.prevProg)
				{
					new DataRecieveClient(true, null, 1);
					base.prevProg = base.progress;
					sendTime = 20;
				}
			}
		}
		if(sendTime>0)
			sendTime--;
		if(WWIIDataHandler.hasGame()&&!WWIIDataHandler.bases.isEmpty())
		{
			// Modes with bases are checked every 40 ticks here; this sets rTime to 40, so the next
			// block only fires for ZombieSurv, TDM and FFA without bases.
			if(rTime<=0)
			{
				rTime = 40;
				checkReset();
			}
		}
		if(WWIIDataHandler.hasGame())
		{
			if(rTime<=0&&(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")||WWIIDataHandler.gameType.equalsIgnoreCase("TDM")||WWIIDataHandler.gameType.equalsIgnoreCase("FFA")))
			{
				rTime = 40;
				checkReset();
			}
		}
        if(search)
        {
        	search = false;
        	EntitySoldier.soldiers.clear();
        	zombies.clear();
            // Rebuilding from the world's entity list puts soldiers and zombies that exist after a
            // map load into the static lists.
            for(int i=0;i<MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size();i++)
            {
                Entity e = (Entity) MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
                if(e instanceof EntitySoldier)
                    EntitySoldier.soldiers.add((EntitySoldier) e);
                else if(e instanceof EntityWW2Zombie)
                    zombies.add((EntityWW2Zombie) e);
            }
        }
		// rTime is decremented after the checks: set to 40 on a check tick and brought to 39 at
		// once, it reaches 0 forty ticks later.
		if(rTime>0)
			rTime--;
		if(nextMatchTime>0)
			nextMatchTime--;
		if(nextMatchTime==0)
			nextMatchTime = 1;
	}
	/**
	 * Announces and equips the VIP: the inventory is cleared, side 1 gets a Colt and other sides a
	 * PPK, each with one full stack of its first ammo type.
	 */
	public static void setVIP(EntityPlayer p)
	{
		sendMessage(EnumChatFormatting.GOLD+p.func_70005_c_()+" is the new VIP!");
		vip = p;
		p.field_71071_by.func_146027_a(null, -1);
		WW2Player prop = WW2Player.get(p);
		if(prop.side==1)
		{
			ItemStack stack = new ItemStack(WWII.colt);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0]);
    		ammostack.field_77994_a = ammostack.func_77976_d();
    		p.field_71071_by.func_70441_a(ammostack);
		}
		else
		{
			ItemStack stack = new ItemStack(WWII.ppk);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0]);
    		ammostack.field_77994_a = ammostack.func_77976_d();
    		p.field_71071_by.func_70441_a(ammostack);
		}
	}
	/**
	 * Tests the current mode's win condition and either starts a vote (Assault, Engagement, life
	 * pools) or restarts at once (Escort, ZombieSurv, FFA).
	 */
	public void checkReset()
	{
		if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault"))
		{
			int axisbases = 0;
			int alliedbases = 0;
			for(WW2Base cp : WWIIDataHandler.bases)
			{
				// Bases on side 1 count as allied; every other base, neutral ones included, counts
				// as axis.
				if(cp.side==1)
					alliedbases++;
				else
					axisbases++;
			}
			if(WWIIDataHandler.attackingSide==1?axisbases<=0:alliedbases<=0)
			{
				// Both arms of this expression give attackingSide, since the branch runs only when
				// the attacker holds every base.
				winner = WWIIDataHandler.attackingSide==1?(axisbases<=0?1:2):(alliedbases<=0?2:1);
				sendMessage(EnumChatFormatting.GOLD+(WWIIDataHandler.attackingSide==1?"Allies":"Axis")+" won! All bases were captured!");
				startVote();
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
		{
			int axisbases = 0;
			int alliedbases = 0;
			for(WW2Base cp : WWIIDataHandler.bases)
			{
				if(cp.side==1)
					alliedbases++;
				else
					axisbases++;
			}
			if(axisbases<=0)
			{
				winner = 1;
				sendMessage(EnumChatFormatting.GOLD+"Allies won! All bases were captured!");
				startVote();
			}
			else if(alliedbases<=0)
			{
				winner = 2;
				sendMessage(EnumChatFormatting.GOLD+"Axis won! All bases were captured!");
				startVote();
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("Escort"))
		{
			if(vip==null)
			{
				sendMessage(EnumChatFormatting.GOLD+"There is no VIP, "+(WWIIDataHandler.attackingSide==2?"Axis":"Allies")+" Wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
			else if(vip.field_70128_L||vip.field_70725_aQ>0)
			{
				sendMessage(EnumChatFormatting.GOLD+"The VIP was killed, "+(WWIIDataHandler.attackingSide==2?"Axis":"Allies")+" Wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
		{
			// Every player and every listed soldier is a participant; alive excludes side 3 and
			// soldiers that are dead, dying or at zero health.
			ArrayList<EntityLivingBase> participants = new ArrayList<EntityLivingBase>(0);
			ArrayList<EntityLivingBase> alive = new ArrayList<EntityLivingBase>(0);
			for(int i=0;i<MinecraftServer.func_71276_C().func_71233_x();i++)
			{
				EntityPlayer p = (EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
				WW2Player wwp = WW2Player.get(p);
				participants.add(p);
				if(wwp.side!=3)
					alive.add(p);
			}
	        for(int i=0;i<EntitySoldier.soldiers.size();i++)
	        {
	        	EntitySoldier soldier = EntitySoldier.soldiers.get(i);
				participants.add(soldier);
				if(soldier.getSide()!=3&&!soldier.field_70128_L&&soldier.field_70725_aQ<=0&&soldier.func_110143_aJ()>0.0F)
					alive.add(soldier);
	        }
	        // More than one participant is required, so a lone player cannot win. Example: two
	        // players with one on side 3 leave one alive, who is announced as last standing.
	        if(alive.isEmpty()&&participants.size()>1)
	        {
	        	sendMessage(EnumChatFormatting.GOLD+"No living players exist, nobody wins!");
	        	resetGame(MinecraftServer.func_71276_C().func_130014_f_());
	        }
	        else if(alive.size()==1&&participants.size()>1)
	        {
	 	       	sendMessage(EnumChatFormatting.GOLD+alive.get(0).func_70005_c_()+" was the last human standing!");
	        	resetGame(MinecraftServer.func_71276_C().func_130014_f_());
	        }
		}
		else if(WWIIDataHandler.gameType.equalsIgnoreCase("FFA"))
		{
	        for(int i=0;i<EntitySoldier.soldiers.size();i++)
	        {
	        	EntitySoldier soldier = EntitySoldier.soldiers.get(i);
				if(soldier.getSide()!=3&&!soldier.field_70128_L&&soldier.field_70725_aQ<=0&&soldier.func_110143_aJ()>0.0F)
					if(soldier.getKills()>WWIIDataHandler.ffaKillCount)
					{
						sendMessage(soldier.getName()+" wins!");
						resetGame(MinecraftServer.func_71276_C().func_130014_f_());
					}
				}
		}
		// Axis lives are checked first, so when both pools are empty the Allies are declared
		// winners.
		if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM")||WWIIDataHandler.gameType.equalsIgnoreCase("Assault")||WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))
		{
			if(WWIIDataHandler.axisLives<=0)
			{
				winner = 1;
				sendMessage(EnumChatFormatting.GOLD+"Axis has no reinforcments, Allies win!");
				startVote();
			}
			else if(WWIIDataHandler.allyLives<=0)
			{
				winner = 2;
				sendMessage(EnumChatFormatting.GOLD+"Allies have no reinforcments, Axis wins!");
				startVote();
			}
		}
	}
	/**
	 * Ticks left in the current vote; startVote sets 400.
	 */
	static int voteTime = 0;
	/**
	 * Per-player countdown used by sTick to send that player everyone else's data once, when the
	 * count drops to 1.
	 */
	public static HashMap<EntityPlayer,Integer> sendPlayers = new HashMap<EntityPlayer,Integer>();
	/**
	 * Master switch: when false, sTick returns at once and no game logic runs.
	 */
	public static boolean running = true;

	/**
	 * Writes each saved block back with flag 2. A BunkerDoor also restores its other half with
	 * block.sec as metadata: below when bit 8 of sec is clear, above when set (sec = 9 gives 9 & 8
	 * = 8, so above). The list is cleared afterwards.
	 */
	public static void resetBlocks()
	{
		for(SavedBlock block : WWIIDataHandler.brokenBlocks)
		{
			MinecraftServer.func_71276_C().func_130014_f_().func_147465_d((int)block.pos.x, (int)block.pos.y, (int)block.pos.z, block.blockType, block.meta, 2);
			if(block.blockType instanceof BlockBunkerDoor)
			{
				if((block.sec&8)==0)
					MinecraftServer.func_71276_C().func_130014_f_().func_147465_d((int)block.pos.x, (int)block.pos.y-1, (int)block.pos.z, block.blockType, block.sec, 2);
				else
					MinecraftServer.func_71276_C().func_130014_f_().func_147465_d((int)block.pos.x, (int)block.pos.y+1, (int)block.pos.z, block.blockType, block.sec, 2);
			}
		}
		WWIIDataHandler.brokenBlocks.clear();
	}
	//Starts the map voting process
	public static void startVote()
	{
		maps.clear();
		pics.clear();
		gamemodes.clear();
		//Remove soldiers
        for(int i=0;i<MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size();i++)
        {
            Entity e = (Entity) MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
            if(e instanceof EntitySoldier||e instanceof EntityWW2Zombie)
            	e.func_70106_y();
        }
        resetBlocks();
		votes = new int[9];
		MinecraftServer srv = MinecraftServer.func_71276_C();
        File folder = null;
        if(WWII.cauldron)
        	folder = new File(WWII.mcDir,"Call to Battle/"+srv.func_71270_I()+"_maps/");
        else
        	folder = new File(WWII.saves,srv.func_71270_I()+"/ctb/maps/");
        folder.mkdirs();
        File[] fls = folder.listFiles();
        if(fls!=null)
        {
	        ArrayList<File> files = new ArrayList<File>();
	        for(File f : fls)
	        {
	        	String name = f.getName();
	        	// Files count as maps when their name ends in _SETTINGS.DAT or _CTBSETTINGS.DAT,
	        	// in any letter case.
	        	if(name.toUpperCase().endsWith("_SETTINGS.DAT")||name.toUpperCase().endsWith("_CTBSETTINGS.DAT"))
	        		files.add(f);
	        }
	        if(!files.isEmpty())
	        while(maps.size()<6&&!files.isEmpty())
	        {
	        	int tries = 0;
	        	Random rand = new Random();
	        	File f = files.get(rand.nextInt(files.size()));
				// "beach_settings.dat" becomes "beach". "beach_ctbsettings.dat" does not contain
				// "_settings.dat", so it keeps its full name, passes the suffix test and becomes
				// "beach" on the second replace.
				String name = f.getName().replace("_settings.dat", "");
				if(name.toUpperCase().endsWith("_CTBSETTINGS.DAT"))
					name = f.getName().replace("_ctbsettings.dat", "");
				// A duplicate name is redrawn up to 50 times and then kept, so with fewer than six
				// distinct files the list still fills to six with repeats.
				while(containsIgnoreCase(maps, name)&&tries<50)
				{
		        	f = files.get(rand.nextInt(files.size()));
					name = f.getName().replace("_settings.dat", "");
					if(name.toUpperCase().endsWith("_CTBSETTINGS.DAT"))
						name = f.getName().replace("_ctbsettings.dat", "");
					tries++;
				}
	    		try
	    		{
	    			NBTTagCompound compound = CompressedStreamTools.func_74796_a(new FileInputStream(f));
	    			String pic = WWIIDataHandler.readPic(compound);
	    			String type = WWIIDataHandler.readType(compound);
    				maps.add(name);
    				pics.add(pic);
    				gamemodes.add(type);
    				tries = 0;
	    		}
	    		catch(Exception e){System.out.println("<<<ERROR>>> Map Voting - Failed to read map: "+f.getName());files.remove(f);}
	        }
        }
		// With no pictures read, six "f1" entries are sent so the client still has six pictures.
		if(pics.isEmpty())
		for(int i=0;i<6;i++)
			pics.add("f1");
        // With no readable maps, the round restarts at once and voting stays false.
        if(maps.isEmpty())
        {
        	resetGame(MinecraftServer.func_71276_C().func_130014_f_());
        	return;
        }
		voting = true;
		WWII.ww2Channel.sendToAll(new PacketVoteClient(winner, maps, pics, gamemodes, votes));
		// 20 s at 20 ticks per second; the first countdown packet carries 20.
		voteTime = 20*20;
		WWII.ww2Channel.sendToAll(new PacketVoteClient(1, voteTime/20));
	}
	/**
	 * Resends the current ballot and counts, for use after a vote is cast.
	 */
	public static void sendVoteData()
	{
		WWII.ww2Channel.sendToAll(new PacketVoteClient(winner, maps, pics, gamemodes, votes));
	}
	/**
	 * Linear scan comparing each entry with equalsIgnoreCase; an empty list gives false.
	 */
	public static boolean containsIgnoreCase(ArrayList<String> l, String s)
	{
		for(String s1 : l)
			if(s.equalsIgnoreCase(s1))
				return true;
		return false;
	}
    /**
     * Sends with EnumChatFormatting.RESET, so existing colour codes inside the text decide its
     * look.
     */
    public static void sendMessage(String s)
    {
    	sendMessage(s,EnumChatFormatting.RESET);
    }
	/**
	 * Builds a styled chat component and passes it to func_148539_a. Any exception is printed and
	 * swallowed, so a failed message does not stop the calling tick.
	 */
	public static void sendMessage(String s, EnumChatFormatting formatting)
	{
	        try
	        {
	            ChatComponentText text = new ChatComponentText(s);
	            ChatStyle style = new ChatStyle();
	            style.func_150238_a(formatting);
	            text.func_150255_a(style);
	            MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(text);
	        }
	        catch(Exception e){e.printStackTrace();}
	}
}
