// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

/**
 * The host runtime: loads the mod as FML would, runs an integrated (or dedicated) server with one world and one
 * logged-in player and, for a client run, the client with its world and player, in one thread. Used by
 * Launch.main and by tests:
 *
 * start(runDir, client) loads the mod (its @Mod.Instance and @SidedProxy fields, then its @Mod.EventHandler
 * methods with FMLPreInitializationEvent, FMLInitializationEvent and FMLPostInitializationEvent), makes the
 * server and its overworld (a flat floor, surface at y 4), fires FMLServerStartingEvent, logs the player in
 * (PlayerLoggedInEvent) and makes the client's world and player.
 *
 * tick(n) runs n server ticks, each followed by a client tick; as in single player, the server skips its tick while
 * the client's game is paused (a pausing screen is open). A server tick: the client's held slot goes to the
 * server player, the messages to the server are delivered, then its look; ServerTickEvent START, each world's tick
 * and entity update (a player's update runs between its PlayerTickEvents and updates its inventory),
 * ServerTickEvent END, then what vanilla sends the player goes to the client player: the inventory slots that
 * changed, the held slot, position, look, health (a death is seen by the client) and potion effects, and the
 * client's world gets copies of the mod entities near the player. A dead player respawns at the next server tick.
 * A client tick: the messages sent to the client are delivered, then Minecraft.func_71407_l (runTick).
 * With the held slot the server player is told whether the client player sneaks, and the client's vanilla packets
 * (uses, attacks, digging, drops) come with its messages; each world's tick sends the blocks changed (with their tile
 * entities' data), and a client tick delivers the vanilla packets the server sent (those, and sounds) before the
 * messages.
 */
public class Host
{
	/** The mod that start() loads. */
	public static final String MOD_CLASS = "ww2.WWII";
	/** The logged-in player's name. */
	public static final String PLAYER_NAME = "Player";
	/** Registrations and dropped messages are printed while this is true (the start sets it). */
	public static boolean verbose;

	private static File runDir;
	private static Side side;
	private static Object mod;
	private static ModContainer container;
	private static MinecraftServer server;
	private static EntityPlayerMP player;
	private static NetHandlerPlayServer connection;
	private static Minecraft client;
	// What the client player was last sent: inventory slots (main, then armour) and potion effects
	private static ItemStack[] sentSlots;
	private static Map<Integer, PotionEffect> sentPotions = new HashMap<Integer, PotionEffect>();
	// The client's copies of the server's entities
	private static final Map<Entity, Entity> copies = new IdentityHashMap<Entity, Entity>();

	/**
	 * Boots the mod, the server with its player and, when client is true, the client. runDir holds config/,
	 * and the world folder (saves/world with a client, world without).
	 */
	public static void start(File runDir, boolean client)
	{
		if (server != null)
		{
			throw new IllegalStateException("The host is already running; stop() it first");
		}
		Host.runDir = runDir.getAbsoluteFile();
		Host.runDir.mkdirs();
		side = client ? Side.CLIENT : Side.SERVER;
		FMLCommonHandler.instance().side = side;
		try
		{
			if (client)
			{
				Host.client = new Minecraft(Host.runDir);
			}
			loadMod();
			new File(Host.runDir, client ? "saves/world" : "world").mkdirs();
			server = new MinecraftServer("world", !client);
			if (client)
			{
				server.func_71224_l(PLAYER_NAME);
			}
			callLifecycle(new FMLServerStartingEvent(server));
			logIn();
			if (client)
			{
				joinClient();
			}
		}
		catch (RuntimeException e)
		{
			reset();
			throw e;
		}
		catch (Error e)
		{
			reset();
			throw e;
		}
	}

	private static void loadMod()
	{
		Class<?> modClass;
		try
		{
			modClass = Class.forName(MOD_CLASS);
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException("The mod class " + MOD_CLASS + " is not on the class path", e);
		}
		Mod info = modClass.getAnnotation(Mod.class);
		if (info == null)
		{
			throw new RuntimeException(MOD_CLASS + " has no @Mod annotation");
		}
		final String modId = info.modid();
		final String name = info.name().isEmpty() ? modId : info.name();
		container = new ModContainer()
		{
			@Override
			public String getModId()
			{
				return modId;
			}

			@Override
			public String getName()
			{
				return name;
			}
		};
		Loader.instance().addMod(container);
		log("[mod] " + modId + " (" + name + " " + info.version() + ") " + modClass.getName());
		try
		{
			mod = modClass.getDeclaredConstructor().newInstance();
			for (Field f : modClass.getDeclaredFields())
			{
				Mod.Instance instance = f.getAnnotation(Mod.Instance.class);
				if (instance != null && (instance.value().isEmpty() || instance.value().equals(modId)))
				{
					f.setAccessible(true);
					f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, mod);
				}
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
				{
					String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
					Object p = Class.forName(proxyClass).getDeclaredConstructor().newInstance();
					f.setAccessible(true);
					f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, p);
					log("[proxy] " + f.getName() + " = " + proxyClass);
				}
			}
		}
		catch (InvocationTargetException e)
		{
			throw unwrap(e);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not construct the mod " + modId, e);
		}
		File configDir = new File(runDir, "config");
		configDir.mkdirs();
		// Only preInit, init and postInit are sent here, plus server starting below. FML's
		// construction, server-about-to-start and server-started events never reach the mod.
		callLifecycle(new FMLPreInitializationEvent(side, configDir));
		if (client != null)
		{
			// the client's start goes on after the mods' preInit: its world renderer is made then
			client.field_71438_f = new RenderGlobal(client);
		}
		callLifecycle(new FMLInitializationEvent());
		callLifecycle(new FMLPostInitializationEvent());
	}

	/**
	 * Calls the mod's @Mod.EventHandler methods that take this event, with the mod active.
	 */
	private static void callLifecycle(Object event)
	{
		Loader.instance().setActiveModContainer(container);
		try
		{
			for (Class<?> c = mod.getClass(); c != null && c != Object.class; c = c.getSuperclass())
			{
				for (Method m : c.getDeclaredMethods())
				{
					if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == event.getClass())
					{
						m.setAccessible(true);
						m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
					}
				}
			}
		}
		catch (InvocationTargetException e)
		{
			throw unwrap(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			Loader.instance().setActiveModContainer(null);
		}
	}

	private static RuntimeException unwrap(InvocationTargetException e)
	{
		Throwable cause = e.getCause();
		if (cause instanceof RuntimeException)
		{
			return (RuntimeException) cause;
		}
		if (cause instanceof Error)
		{
			throw (Error) cause;
		}
		return new RuntimeException(cause);
	}

	/**
	 * The player joins: at the spawn point, in the world and the player list, then PlayerLoggedInEvent.
	 */
	private static void logIn()
	{
		WorldServer world = world();
		ChunkCoordinates spawn = world.func_72861_E();
		player = new EntityPlayerMP(world, PLAYER_NAME);
		player.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
		connection = new NetHandlerPlayServer(server, new NetworkManager(), player);
		server.func_71203_ab().field_72404_b.add(player);
		world.func_72838_d(player);
		sentSlots = new ItemStack[player.field_71071_by.field_70462_a.length + player.field_71071_by.field_70460_b.length];
		sentPotions.clear();
		log("[login] " + PLAYER_NAME + " (entity " + player.func_145782_y() + ") at " + player.field_70165_t + ", " + player.field_70163_u + ", " + player.field_70161_v);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/**
	 * The client's world and player.
	 */
	private static void joinClient()
	{
		client.loadWorld(new WorldClient(0), null);
		makeClientPlayer();
		syncToClient();
	}

	/**
	 * A new client player in the client's world, with the server player's entity id, in place of the old one.
	 */
	private static void makeClientPlayer()
	{
		WorldClient world = client.field_71441_e;
		EntityClientPlayerMP old = client.field_71439_g;
		if (old != null)
		{
			world.func_72973_f(old);
		}
		EntityClientPlayerMP p = new EntityClientPlayerMP(client, world, player.func_70005_c_(), old != null ? old.field_71174_a : new NetHandlerPlayClient());
		p.func_145769_d(player.func_145782_y());
		client.loadWorld(world, p);
	}

	/**
	 * The dead player comes back, as when its respawn button is pressed: a new EntityPlayerMP (same name, entity id
	 * and connection) at the spawn point in place of the old one, a new client player, then PlayerRespawnEvent.
	 * tick() does this once the player is dead (isDead, at the end of its dying).
	 */
	public static void respawn()
	{
		EntityPlayerMP old = player;
		WorldServer world = world();
		old.field_70170_p.func_72973_f(old);
		List list = server.func_71203_ab().field_72404_b;
		int index = list.indexOf(old);
		player = new EntityPlayerMP(world, old.func_70005_c_());
		player.func_145769_d(old.func_145782_y());
		ChunkCoordinates spawn = world.func_72861_E();
		// Vanilla respawns a player at its bed when it has one; this stub always uses the world
		// spawn, at the centre of the block.
		player.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
		connection.field_147369_b = player;
		player.field_71135_a = connection;
		if (index >= 0)
		{
			list.set(index, player);
		}
		else
		{
			list.add(player);
		}
		// Vanilla's respawn also has the new player call clonePlayer on the old one, which copies
		// the ender chest (and the inventory and experience when keepInventory is on). This stub
		// only posts Clone, so nothing carries over unless a handler copies it.
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(player, old, true));
		world.func_72838_d(player);
		sentSlots = new ItemStack[sentSlots.length];
		sentPotions.clear();
		if (client != null && client.field_71441_e != null)
		{
			makeClientPlayer();
		}
		log("[respawn] " + player.func_70005_c_() + " at " + player.field_70165_t + ", " + player.field_70163_u + ", " + player.field_70161_v);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
		syncToClient();
	}

	/**
	 * Runs n ticks: a server tick, skipped while the client's game is paused, then a client tick when there is a
	 * client.
	 */
	public static void tick(int n)
	{
		if (server == null)
		{
			throw new IllegalStateException("The host is not running; start() it first");
		}
		for (int i = 0; i < n; i++)
		{
			if (client == null || !client.func_147113_T())
			{
				tickServer();
			}
			if (client != null)
			{
				tickClient();
			}
		}
	}

	private static void tickServer()
	{
		// In vanilla, a dead player waits for the client's respawn request from the death screen.
		// This stub respawns the player by itself at the start of the next server tick.
		if (player != null && player.field_70128_L)
		{
			respawn();
		}
		syncToServer();
		deliverClientPackets();
		SimpleNetworkWrapper.deliverPending(Side.SERVER);
		syncLookToServer();
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (WorldServer world : server.field_71305_c)
		{
			world.func_72835_b();
			world.func_72939_s();
		}
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		syncToClient();
		if (client == null)
		{
			// a dedicated server has no client here to receive them
			connection.outbound.clear();
		}
	}

	private static void tickClient()
	{
		// the sounds of this tick include those that its messages play
		client.func_147118_V().startTick();
		deliver(connection.outbound, client.field_71439_g.field_71174_a);
		SimpleNetworkWrapper.deliverPending(Side.CLIENT);
		client.func_71407_l();
	}

	/**
	 * The vanilla packets the client player sent (uses, attacks, digging, drops), handled on the server.
	 */
	private static void deliverClientPackets()
	{
		EntityClientPlayerMP p = client == null ? null : client.field_71439_g;
		if (p == null || connection == null)
		{
			return;
		}
		deliver(p.field_71174_a.outbound, connection);
	}

	/**
	 * Hands the packets waiting in one end's queue to the other end.
	 */
	private static void deliver(List<Packet> queue, INetHandler to)
	{
		List<Packet> packets = new ArrayList<Packet>(queue);
		queue.clear();
		for (Packet packet : packets)
		{
			packet.func_148833_a(to);
		}
	}

	/**
	 * What the client tells the server first: the held slot and whether the player sneaks.
	 */
	private static void syncToServer()
	{
		EntityClientPlayerMP p = client == null ? null : client.field_71439_g;
		if (p == null)
		{
			return;
		}
		player.field_71071_by.field_70461_c = p.field_71071_by.field_70461_c;
		player.func_70095_a(p.func_70093_af());
	}

	/**
	 * Where the player looks, which comes with the client player's motion update, after the messages that its
	 * tick sent before that update (a shot aims where the player looked, not where its recoil then turned it).
	 */
	private static void syncLookToServer()
	{
		EntityClientPlayerMP p = client == null ? null : client.field_71439_g;
		if (p == null)
		{
			return;
		}
		player.field_70177_z = p.field_70177_z;
		player.field_70125_A = p.field_70125_A;
	}

	/**
	 * What the server tells the client player: changed inventory slots, the held slot, position, look, health and
	 * potion effects.
	 */
	private static void syncToClient()
	{
		EntityClientPlayerMP p = client == null ? null : client.field_71439_g;
		if (p == null)
		{
			return;
		}
		InventoryPlayer from = player.field_71071_by;
		InventoryPlayer to = p.field_71071_by;
		int mainSize = from.field_70462_a.length;
		for (int i = 0; i < sentSlots.length; i++)
		{
			ItemStack stack = i < mainSize ? from.field_70462_a[i] : from.field_70460_b[i - mainSize];
			if (!ItemStack.func_77989_b(stack, sentSlots[i]))
			{
				sentSlots[i] = ItemStack.func_77944_b(stack);
				if (i < mainSize)
				{
					to.field_70462_a[i] = ItemStack.func_77944_b(stack);
				}
				else
				{
					to.field_70460_b[i - mainSize] = ItemStack.func_77944_b(stack);
				}
			}
		}
		to.field_70461_c = from.field_70461_c;
		// Vanilla lets the client move its own player and sends position only on teleports. This
		// stub sets the client player to the server player's position on every server tick,
		// adjusting for the two players' different yOffsets. Movement made on the client alone
		// does not reach the server and is overwritten.
		p.func_70107_b(player.field_70165_t, player.field_70163_u - player.field_70129_M + p.field_70129_M, player.field_70161_v);
		p.field_70177_z = player.field_70177_z;
		p.field_70125_A = player.field_70125_A;
		float health = player.func_110143_aJ();
		if (p.func_110143_aJ() != health)
		{
			boolean wasAlive = p.func_110143_aJ() > 0.0F;
			p.func_70606_j(health);
			if (wasAlive && health <= 0.0F)
			{
				// the client hears of the death (entity status 3) and its player dies
				p.func_70645_a(DamageSource.field_76377_j);
			}
		}
		syncPotions(p);
		syncEntities();
	}

	/**
	 * Sends the client player the potion effects that are new or renewed (a longer duration or another amplifier)
	 * and takes away the ones that ended on the server.
	 */
	private static void syncPotions(EntityClientPlayerMP p)
	{
		Map<Integer, PotionEffect> now = new HashMap<Integer, PotionEffect>();
		for (Object o : player.func_70651_bq())
		{
			PotionEffect effect = (PotionEffect) o;
			now.put(effect.func_76456_a(), new PotionEffect(effect));
		}
		for (PotionEffect effect : now.values())
		{
			PotionEffect sent = sentPotions.get(effect.func_76456_a());
			if (sent == null || sent.func_76458_c() != effect.func_76458_c() || effect.func_76459_b() >= sent.func_76459_b())
			{
				p.func_82170_o(effect.func_76456_a());
				p.func_70690_d(new PotionEffect(effect));
			}
		}
		for (Integer id : sentPotions.keySet())
		{
			if (!now.containsKey(id))
			{
				p.func_82170_o(id);
			}
		}
		sentPotions = now;
	}

	/**
	 * The client's copies of the mod entities (EntityRegistry.registerModEntity) within tracking range of the
	 * player, as vanilla's entity tracker keeps them: made with the class's (World) constructor under the same
	 * entity id, with the IEntityAdditionalSpawnData data; moved every updateFrequency ticks (with the motion when
	 * sendsVelocityUpdates); living ones get the health (and die with it) and what they hold and wear; removed
	 * when the entity is dead, gone or out of range.
	 */
	private static void syncEntities()
	{
		WorldClient clientWorld = client.field_71441_e;
		WorldServer world = server.func_71218_a(player.field_71093_bK);
		Set<Entity> present = Collections.newSetFromMap(new IdentityHashMap<Entity, Boolean>());
		for (Object o : world.field_72996_f)
		{
			Entity e = (Entity) o;
			// Vanilla's tracker sends every tracked entity. Here only classes registered as mod
			// entities get client copies, so vanilla mobs, items and projectiles never appear on
			// the client.
			EntityRegistry.Registration reg = EntityRegistry.find(e.getClass());
			if (reg == null || e.field_70128_L || !inRange(e, reg))
			{
				continue;
			}
			present.add(e);
			Entity copy = copies.get(e);
			if (copy == null)
			{
				copies.put(e, spawnCopy(e, clientWorld));
				continue;
			}
			// Vanilla's tracker counts its own ticks and skips entities that have not moved. Here
			// the entity's age picks the ticks, and the copy is set on each of them whether it
			// moved or not.
			if (e.field_70173_aa % Math.max(1, reg.updateFrequency) == 0)
			{
				copy.func_70080_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
				if (reg.sendsVelocityUpdates)
				{
					copy.field_70159_w = e.field_70159_w;
					copy.field_70181_x = e.field_70181_x;
					copy.field_70179_y = e.field_70179_y;
				}
			}
			if (e instanceof EntityLivingBase)
			{
				EntityLivingBase living = (EntityLivingBase) e;
				EntityLivingBase livingCopy = (EntityLivingBase) copy;
				if (livingCopy.func_110143_aJ() != living.func_110143_aJ())
				{
					boolean wasAlive = livingCopy.func_110143_aJ() > 0.0F;
					livingCopy.func_70606_j(living.func_110143_aJ());
					if (wasAlive && living.func_110143_aJ() <= 0.0F)
					{
						livingCopy.func_70645_a(DamageSource.field_76377_j);
					}
				}
				// what it holds (0) and wears (1 boots to 4 helmet), as vanilla's equipment packets bring it
				for (int i = 0; i < 5; i++)
				{
					if (!ItemStack.func_77989_b(living.func_71124_b(i), livingCopy.func_71124_b(i)))
					{
						livingCopy.func_70062_b(i, ItemStack.func_77944_b(living.func_71124_b(i)));
					}
				}
			}
		}
		Iterator<Map.Entry<Entity, Entity>> it = copies.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<Entity, Entity> entry = it.next();
			if (!present.contains(entry.getKey()) || entry.getValue().field_70170_p != clientWorld)
			{
				entry.getValue().field_70170_p.func_72900_e(entry.getValue());
				it.remove();
			}
		}
	}

	private static boolean inRange(Entity e, EntityRegistry.Registration reg)
	{
		// Vanilla also caps the range at the server's view distance and requires the entity's
		// chunk to be watched by the player. Here only the square of trackingRange on x and z is
		// checked, and height is ignored.
		return e.field_71093_bK == player.field_71093_bK && Math.abs(e.field_70165_t - player.field_70165_t) <= reg.trackingRange && Math.abs(e.field_70161_v - player.field_70161_v) <= reg.trackingRange;
	}

	private static Entity spawnCopy(Entity e, World clientWorld)
	{
		Entity copy;
		try
		{
			copy = e.getClass().getConstructor(World.class).newInstance(clientWorld);
		}
		catch (InvocationTargetException ex)
		{
			throw unwrap(ex);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("The client cannot make its copy of " + e.getClass().getName() + ": it needs a public (World) constructor", ex);
		}
		copy.func_145769_d(e.func_145782_y());
		copy.func_70012_b(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
		copy.field_70159_w = e.field_70159_w;
		copy.field_70181_x = e.field_70181_x;
		copy.field_70179_y = e.field_70179_y;
		if (e instanceof IEntityAdditionalSpawnData)
		{
			ByteBuf data = Unpooled.buffer();
			((IEntityAdditionalSpawnData) e).writeSpawnData(data);
			((IEntityAdditionalSpawnData) copy).readSpawnData(data);
		}
		clientWorld.func_72838_d(copy);
		return copy;
	}

	/**
	 * Logs the player out (PlayerLoggedOutEvent) and forgets the server, the client's world, the registrations,
	 * the handlers and the queued messages, so that start() may run again. The mod's own static fields stay.
	 */
	public static void stop()
	{
		if (server == null)
		{
			return;
		}
		try
		{
			FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
		}
		finally
		{
			reset();
		}
	}

	private static void reset()
	{
		if (client != null && client.field_71441_e != null)
		{
			client.loadWorld(null, null);
		}
		if (server != null)
		{
			server.stop();
		}
		copies.clear();
		SimpleNetworkWrapper.clearPending();
		MinecraftForge.EVENT_BUS.clear();
		FMLCommonHandler.instance().bus().clear();
		NetworkRegistry.INSTANCE.clear();
		GameRegistry.clear();
		EntityRegistry.clear();
		LanguageRegistry.instance().clear();
		Loader.instance().reset();
		server = null;
		player = null;
		connection = null;
		client = null;
		mod = null;
		container = null;
	}

	/** The server's overworld. */
	public static WorldServer world()
	{
		return server == null ? null : server.field_71305_c[0];
	}

	/** The logged-in player on the server. */
	public static EntityPlayerMP player()
	{
		return player;
	}

	/** The client, or null on a dedicated server. */
	public static Minecraft client()
	{
		return client;
	}

	/** The server's end of the player's connection. */
	public static NetHandlerPlayServer connection()
	{
		return connection;
	}

	/** The players on the server (a copy of its list). */
	public static List<EntityPlayer> players()
	{
		List<EntityPlayer> list = new ArrayList<EntityPlayer>();
		if (server != null)
		{
			for (Object o : server.func_71203_ab().field_72404_b)
			{
				list.add((EntityPlayer) o);
			}
		}
		return list;
	}

	/** The mod id of a mod instance (the loaded mod's, else the active mod's, else "minecraft"). */
	public static String modIdOf(Object modInstance)
	{
		if (modInstance != null && modInstance == mod)
		{
			return container.getModId();
		}
		ModContainer active = Loader.instance().activeModContainer();
		return active != null ? active.getModId() : "minecraft";
	}

	/** Prints a line when verbose. */
	public static void log(String line)
	{
		if (verbose)
		{
			System.out.println(line);
		}
	}
}
