// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ReportedException;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world: blocks with metadata (in chunks made on first use, see ChunkProviderFlat), tile entities, entities,
 * time, rain and light. func_72835_b (tick) runs time, rain and scheduled block updates; func_72939_s
 * (updateEntities) updates the entities (then tells the blocks they stand in, func_149670_a), removes dead ones
 * and updates the tile entities. The world plays no sound or effect itself (a client's world plays its sounds, a
 * server's sends them to its players).
 *
 * setBlock flags: 1 tells the neighbours (server), 2 sends the change to clients (markBlockForUpdate), 4 skips a
 * re-render.
 */
public abstract class World implements IBlockAccess
{
	/** loadedEntityList */
	public List field_72996_f = new ArrayList();
	/** loadedTileEntityList */
	public List field_147482_g = new ArrayList();
	/** playerEntities */
	public List field_73010_i = new ArrayList();
	/** skylightSubtracted: how much darker than full daylight the sky is now (0-11) */
	public int field_73008_k;
	/** rand */
	public Random field_73012_v = new Random();
	/** provider */
	public final WorldProvider field_73011_w;
	/** chunkProvider */
	protected IChunkProvider field_73020_y;
	/** worldInfo */
	protected WorldInfo field_72986_A;
	/** isRemote: true for a client's world */
	public final boolean field_72995_K;
	private final Map<ChunkPosition, TileEntity> tileEntities = new HashMap<ChunkPosition, TileEntity>();
	private final Set<ChunkPosition> lightSources = new HashSet<ChunkPosition>();
	private final List<World.ScheduledUpdate> scheduledUpdates = new ArrayList<World.ScheduledUpdate>();

	public World(WorldProvider provider, boolean remote)
	{
		field_72995_K = remote;
		field_72986_A = new WorldInfo();
		field_73011_w = provider;
		field_73020_y = func_72970_h();
		func_72966_v();
	}

	/** createChunkProvider */
	protected IChunkProvider func_72970_h()
	{
		return field_73011_w.func_76555_c();
	}

	/** getChunkProvider */
	public IChunkProvider func_72863_F()
	{
		return field_73020_y;
	}

	/** getChunkFromBlockCoords */
	public Chunk func_72938_d(int x, int z)
	{
		return field_73020_y.func_73154_d(x >> 4, z >> 4);
	}

	private static boolean inside(int x, int y, int z)
	{
		return x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 && y >= 0 && y < 256;
	}

	/** blockExists: chunks are always there, so any position inside the world */
	public boolean func_72899_e(int x, int y, int z)
	{
		return inside(x, y, z) && field_73020_y.func_73149_a(x >> 4, z >> 4);
	}

	/** getWorldChunkManager */
	public WorldChunkManager func_72959_q()
	{
		return field_73011_w.field_76578_c;
	}

	// ---- blocks ----

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		if (!inside(x, y, z))
		{
			return Blocks.field_150350_a;
		}
		return func_72938_d(x, z).func_150810_a(x & 15, y, z & 15);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		if (!inside(x, y, z))
		{
			return 0;
		}
		return func_72938_d(x, z).func_76628_c(x & 15, y, z & 15);
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z).isAir(this, x, y, z);
	}

	/** setBlock with metadata and flags; false when nothing changed or the position is outside the world */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (!inside(x, y, z))
		{
			return false;
		}
		Chunk chunk = func_72938_d(x, z);
		Block oldBlock = chunk.func_150810_a(x & 15, y, z & 15);
		int oldMeta = chunk.func_76628_c(x & 15, y, z & 15);
		if (!chunk.func_150807_a(x & 15, y, z & 15, block, meta))
		{
			return false;
		}
		meta &= 15;
		ChunkPosition pos = new ChunkPosition(x, y, z);
		if (block.func_149750_m() > 0)
		{
			lightSources.add(pos);
		}
		else
		{
			lightSources.remove(pos);
		}
		boolean blockChanged = oldBlock != block;
		// onBlockPreDestroy is never called here, unlike Minecraft, whose chunk calls it on the
		// server before replacing a block.
		if (blockChanged && !field_72995_K)
		{
			oldBlock.func_149749_a(this, x, y, z, oldBlock, oldMeta);
		}
		TileEntity old = tileEntities.get(pos);
		if (old != null && old.shouldRefresh(oldBlock, block, oldMeta, meta, this, x, y, z))
		{
			func_147475_p(x, y, z);
		}
		if (blockChanged && !field_72995_K)
		{
			block.func_149726_b(this, x, y, z);
		}
		if (block.hasTileEntity(meta))
		{
			// makes the block's tile entity
			func_147438_o(x, y, z);
		}
		if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0))
		{
			func_147471_g(x, y, z);
		}
		if (!field_72995_K && (flags & 1) != 0)
		{
			func_147444_c(x, y, z, block);
		}
		return true;
	}

	/** setBlock: metadata 0, flags 3 */
	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	/** setBlockToAir */
	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	/** setBlockMetadataWithNotify; false when unchanged */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		if (!inside(x, y, z))
		{
			return false;
		}
		Chunk chunk = func_72938_d(x, z);
		if (!chunk.func_76589_b(x & 15, y, z & 15, meta))
		{
			return false;
		}
		Block block = chunk.func_150810_a(x & 15, y, z & 15);
		if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0))
		{
			func_147471_g(x, y, z);
		}
		if (!field_72995_K && (flags & 1) != 0)
		{
			func_147444_c(x, y, z, block);
		}
		return true;
	}

	/** markBlockForUpdate: the block (or its tile entity) should go to clients; nothing is sent here */
	public void func_147471_g(int x, int y, int z)
	{
	}

	/** markBlockRangeForRenderUpdate: nothing is rendered here */
	public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2)
	{
	}

	/** notifyBlocksOfNeighborChange: the six neighbours */
	public void func_147444_c(int x, int y, int z, Block block)
	{
		func_147460_e(x - 1, y, z, block);
		func_147460_e(x + 1, y, z, block);
		func_147460_e(x, y - 1, z, block);
		func_147460_e(x, y + 1, z, block);
		func_147460_e(x, y, z - 1, block);
		func_147460_e(x, y, z + 1, block);
	}

	/** notifyBlockOfNeighborChange */
	public void func_147460_e(int x, int y, int z, Block neighbor)
	{
		if (!field_72995_K && inside(x, y, z))
		{
			func_147439_a(x, y, z).func_149695_a(this, x, y, z, neighbor);
		}
	}

	/** scheduleBlockUpdate: on the server, the block's func_149674_a runs after delay ticks if it is still there */
	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		if (field_72995_K || !inside(x, y, z))
		{
			return;
		}
		for (World.ScheduledUpdate u : scheduledUpdates)
		{
			if (u.x == x && u.y == y && u.z == z && u.block == block)
			{
				return;
			}
		}
		scheduledUpdates.add(new World.ScheduledUpdate(x, y, z, block, func_82737_E() + delay));
	}

	/** tickUpdates: runs the scheduled block updates that are due */
	public boolean func_72955_a(boolean runAll)
	{
		long now = func_82737_E();
		List<World.ScheduledUpdate> due = new ArrayList<World.ScheduledUpdate>();
		for (World.ScheduledUpdate u : scheduledUpdates)
		{
			if (runAll || u.time <= now)
			{
				due.add(u);
			}
		}
		scheduledUpdates.removeAll(due);
		// All due updates run at once in the order they were scheduled; Minecraft's server world
		// sorts them by due time and runs at most 1000 a tick.
		for (World.ScheduledUpdate u : due)
		{
			if (func_147439_a(u.x, u.y, u.z) == u.block)
			{
				u.block.func_149674_a(this, u.x, u.y, u.z, field_73012_v);
			}
		}
		return !scheduledUpdates.isEmpty();
	}

	// ---- tile entities ----

	/** getTileEntity: makes one when the block has one and there is none yet */
	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		if (!inside(x, y, z))
		{
			return null;
		}
		ChunkPosition pos = new ChunkPosition(x, y, z);
		TileEntity tile = tileEntities.get(pos);
		if (tile != null && tile.func_145837_r())
		{
			tileEntities.remove(pos);
			field_147482_g.remove(tile);
			tile = null;
		}
		if (tile == null)
		{
			Block block = func_147439_a(x, y, z);
			int meta = func_72805_g(x, y, z);
			if (block.hasTileEntity(meta))
			{
				tile = block.createTileEntity(this, meta);
				if (tile != null)
				{
					func_147455_a(x, y, z, tile);
				}
			}
		}
		return tile;
	}

	/** setTileEntity: only where the block has a tile entity */
	public void func_147455_a(int x, int y, int z, TileEntity tile)
	{
		if (tile == null || tile.func_145837_r() || !inside(x, y, z))
		{
			return;
		}
		if (!func_147439_a(x, y, z).hasTileEntity(func_72805_g(x, y, z)))
		{
			return;
		}
		tile.func_145834_a(this);
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		TileEntity old = tileEntities.put(new ChunkPosition(x, y, z), tile);
		if (old != null && old != tile)
		{
			old.func_145843_s();
			field_147482_g.remove(old);
		}
		// Listed even when it cannot update (canUpdate is checked at tick time), unlike Minecraft,
		// which lists only tile entities that can.
		if (!field_147482_g.contains(tile))
		{
			field_147482_g.add(tile);
		}
		tile.func_145829_t();
	}

	/** removeTileEntity */
	public void func_147475_p(int x, int y, int z)
	{
		TileEntity tile = tileEntities.remove(new ChunkPosition(x, y, z));
		if (tile != null)
		{
			tile.func_145843_s();
			field_147482_g.remove(tile);
		}
	}

	// ---- light, time and weather ----

	/** canBlockSeeTheSky: no light-stopping block above */
	public boolean func_72937_j(int x, int y, int z)
	{
		if (y >= 256)
		{
			return true;
		}
		if (!inside(x, Math.max(y, 0), z))
		{
			return false;
		}
		return func_72938_d(x, z).func_76619_d(x & 15, y, z & 15);
	}

	/** The light of lit blocks at a position: each gives its value less the distance (walls not counted). */
	private int blockLight(int x, int y, int z)
	{
		int light = func_147439_a(x, y, z).getLightValue(this, x, y, z);
		for (ChunkPosition p : lightSources)
		{
			int d = Math.abs(p.field_151329_a - x) + Math.abs(p.field_151327_b - y) + Math.abs(p.field_151328_c - z);
			int v = func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c).func_149750_m() - d;
			if (v > light)
			{
				light = v;
			}
		}
		return Math.max(0, Math.min(15, light));
	}

	/** getBlockLightValue_do: 0-15; sky light (15 less the night's darkening where the sky is seen) or block light */
	public int func_72849_a(int x, int y, int z, boolean useNeighbors)
	{
		// useNeighbors is ignored here; in Minecraft, when it is set and the block uses neighbour
		// brightness (such as slabs and stairs), the brightest neighbour is taken, and outside the
		// world's x and z limits it gives 15.
		if (y < 0)
		{
			return 0;
		}
		if (y >= 256)
		{
			y = 255;
		}
		int sky = func_72937_j(x, y, z) ? 15 - field_73008_k : 0;
		return Math.max(sky, blockLight(x, y, z));
	}

	/** calculateInitialSkylight */
	protected void func_72966_v()
	{
		field_73008_k = func_72967_a(1.0F);
	}

	/** calculateSkylightSubtracted: 0 by day, up to 11 at night, a little more in rain */
	public int func_72967_a(float partialTicks)
	{
		float angle = func_72826_c(partialTicks);
		float daylight = 1.0F - (MathHelper.func_76134_b(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F);
		daylight = MathHelper.func_76131_a(daylight, 0.0F, 1.0F);
		int dark = (int)(daylight * 11.0F);
		// Rain adds a flat 3 at once; Minecraft multiplies the daylight by 1 - rainStrength * 5 /
		// 16 (and likewise for thunder), which also gives 3 at noon in full rain but ramps up as
		// the rain's strength grows.
		if (func_72896_J())
		{
			dark = Math.min(11, dark + 3);
		}
		return dark;
	}

	/** getCelestialAngle: 0 at noon, 0.5 at midnight */
	public float func_72826_c(float partialTicks)
	{
		int dayTime = (int)(field_72986_A.func_76073_f() % 24000L);
		float f = (dayTime + partialTicks) / 24000.0F - 0.25F;
		if (f < 0.0F)
		{
			f += 1.0F;
		}
		if (f > 1.0F)
		{
			f -= 1.0F;
		}
		// Linear in time here; Minecraft's provider eases it, returning f + ((1 - (cos(f * pi) +
		// 1) / 2) - f) / 3.
		return f;
	}

	/** getTotalWorldTime */
	public long func_82737_E()
	{
		return field_72986_A.func_82573_f();
	}

	/** isRaining */
	public boolean func_72896_J()
	{
		return field_72986_A.func_76059_o();
	}

	/** updateWeather: on the server, rain starts or stops when its countdown runs out */
	protected void func_72979_l()
	{
		// No thunder and no rain strength are kept here; Minecraft's server also counts down
		// thunder, and both sides move rain strength by 0.01 a tick.
		if (field_72995_K)
		{
			return;
		}
		int rainTime = field_72986_A.func_76083_p();
		if (rainTime <= 0)
		{
			field_72986_A.func_76080_g(weatherTime(field_72986_A.func_76059_o()));
		}
		else if (rainTime == 1)
		{
			field_72986_A.func_76084_b(!field_72986_A.func_76059_o());
			field_72986_A.func_76080_g(weatherTime(field_72986_A.func_76059_o()));
		}
		else
		{
			field_72986_A.func_76080_g(rainTime - 1);
		}
	}

	/** How long a spell of rain lasts: a short while when on, longer when off. */
	private int weatherTime(boolean on)
	{
		return on ? field_73012_v.nextInt(12000) + 12000 : field_73012_v.nextInt(168000) + 12000;
	}

	/** tick: weather, time, light and the scheduled block updates */
	public void func_72835_b()
	{
		func_72979_l();
		field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
		field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
		field_73008_k = func_72967_a(1.0F);
		// Time always advances and no random block ticks run, unlike Minecraft's server world,
		// which checks the doDaylightCycle rule and ticks random blocks in loaded chunks.
		if (!field_72995_K)
		{
			func_72955_a(false);
		}
	}

	/** getSpawnPoint: on the flat floor at the origin */
	public ChunkCoordinates func_72861_E()
	{
		// A fixed point, unlike Minecraft, which reads the spawn from the world info.
		return new ChunkCoordinates(0, 4, 0);
	}

	// ---- entities ----

	/** spawnEntityInWorld: posts EntityJoinWorldEvent (a cancel keeps a non-player out) */
	public boolean func_72838_d(Entity entity)
	{
		// A second spawn of a listed entity is refused here; Minecraft does not check and lists it
		// again.
		if (entity == null || field_72996_f.contains(entity))
		{
			return false;
		}
		boolean player = entity instanceof EntityPlayer;
		// Only players get past a cancelled event here; Minecraft also lets through entities with
		// forceSpawn set.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player)
		{
			return false;
		}
		if (player && !field_73010_i.contains(entity))
		{
			field_73010_i.add(entity);
		}
		field_72996_f.add(entity);
		return true;
	}

	/** removeEntity: dismounts and kills it; the next update takes it out of the lists */
	public void func_72900_e(Entity entity)
	{
		if (entity.field_70153_n != null)
		{
			entity.field_70153_n.func_70078_a((Entity)null);
		}
		if (entity.field_70154_o != null)
		{
			entity.func_70078_a((Entity)null);
		}
		entity.func_70106_y();
		if (entity instanceof EntityPlayer)
		{
			field_73010_i.remove(entity);
		}
	}

	/** removePlayerEntityDangerously: out of the lists at once */
	public void func_72973_f(Entity entity)
	{
		entity.func_70106_y();
		field_73010_i.remove(entity);
		field_72996_f.remove(entity);
	}

	/** getEntityByID */
	public Entity func_73045_a(int id)
	{
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (e.func_145782_y() == id)
			{
				return e;
			}
		}
		return null;
	}

	/** updateEntities: every entity (a rider right after its mount), then dead ones removed, then tile entities */
	public void func_72939_s()
	{
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (e.field_70154_o != null)
			{
				if (!e.field_70154_o.field_70128_L && e.field_70154_o.field_70153_n == e && field_72996_f.contains(e.field_70154_o))
				{
					continue;
				}
				if (e.field_70154_o.field_70153_n == e)
				{
					e.field_70154_o.field_70153_n = null;
				}
				e.field_70154_o = null;
			}
			if (!e.field_70128_L)
			{
				updateEntity(e);
			}
		}
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity)o;
			if (e.field_70128_L)
			{
				if (e.field_70153_n != null && e.field_70153_n.field_70154_o == e)
				{
					e.field_70153_n.field_70154_o = null;
					e.field_70153_n = null;
				}
				field_72996_f.remove(e);
				field_73010_i.remove(e);
			}
		}
		for (Object o : new ArrayList(field_147482_g))
		{
			TileEntity tile = (TileEntity)o;
			if (!tile.func_145837_r() && tile.func_145830_o() && tile.canUpdate())
			{
				try
				{
					tile.func_145845_h();
				}
				catch (Throwable t)
				{
					CrashReport report = CrashReport.func_85055_a(t, "Ticking block entity");
					CrashReportCategory category = report.func_85058_a("Block entity being ticked");
					category.func_71507_a("Name", tile.getClass().getName());
					category.func_71507_a("Position", tile.field_145851_c + ", " + tile.field_145848_d + ", " + tile.field_145849_e);
					throw new ReportedException(report);
				}
			}
			if (tile.func_145837_r())
			{
				field_147482_g.remove(tile);
				ChunkPosition pos = new ChunkPosition(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
				if (tileEntities.get(pos) == tile)
				{
					tileEntities.remove(pos);
				}
			}
		}
	}

	/** One entity's update: last tick position, age, onUpdate (updateRidden when riding), then its rider. */
	private void updateEntity(Entity e)
	{
		e.field_70142_S = e.field_70165_t;
		e.field_70137_T = e.field_70163_u;
		e.field_70136_U = e.field_70161_v;
		e.field_70173_aa++;
		try
		{
			if (e.field_70154_o != null)
			{
				e.func_70098_U();
			}
			else
			{
				e.func_70071_h_();
			}
		}
		catch (Throwable t)
		{
			if (t instanceof ReportedException)
			{
				throw (ReportedException)t;
			}
			CrashReport report = CrashReport.func_85055_a(t, "Ticking entity");
			CrashReportCategory category = report.func_85058_a("Entity being ticked");
			category.func_71507_a("Entity", e);
			throw new ReportedException(report);
		}
		if (!e.field_70128_L)
		{
			// The world tells the blocks here after each update; in Minecraft the entity does it
			// at the end of its own move (moveEntity).
			touchBlocks(e);
		}
		Entity rider = e.field_70153_n;
		if (rider != null)
		{
			if (rider.field_70128_L || rider.field_70154_o != e)
			{
				rider.field_70154_o = null;
				e.field_70153_n = null;
			}
			else if (field_72996_f.contains(rider))
			{
				updateEntity(rider);
			}
		}
	}

	/** Tells each block inside the entity's box that the entity is in it (func_149670_a). */
	private void touchBlocks(Entity e)
	{
		AxisAlignedBB b = e.field_70121_D;
		int x0 = MathHelper.func_76128_c(b.field_72340_a + 0.001D);
		int y0 = MathHelper.func_76128_c(b.field_72338_b + 0.001D);
		int z0 = MathHelper.func_76128_c(b.field_72339_c + 0.001D);
		int x1 = MathHelper.func_76128_c(b.field_72336_d - 0.001D);
		int y1 = MathHelper.func_76128_c(b.field_72337_e - 0.001D);
		int z1 = MathHelper.func_76128_c(b.field_72334_f - 0.001D);
		for (int x = x0; x <= x1; x++)
		{
			for (int y = Math.max(0, y0); y <= Math.min(255, y1); y++)
			{
				for (int z = z0; z <= z1; z++)
				{
					Block block = func_147439_a(x, y, z);
					if (block.func_149688_o() != Material.field_151579_a)
					{
						block.func_149670_a(this, x, y, z, e);
					}
				}
			}
		}
	}

	/** getEntitiesWithinAABB: entities of the class whose box meets the box */
	public List func_72872_a(Class cls, AxisAlignedBB box)
	{
		List list = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (cls.isInstance(e) && e.field_70121_D.func_72326_a(box))
			{
				list.add(e);
			}
		}
		return list;
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List func_72839_b(Entity exclude, AxisAlignedBB box)
	{
		List list = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity)o;
			if (e != exclude && e.field_70121_D.func_72326_a(box))
			{
				list.add(e);
			}
		}
		return list;
	}

	// ---- collisions and ray traces ----

	/** getCollidingBoundingBoxes: the boxes of the blocks that meet the box */
	public List func_72945_a(Entity entity, AxisAlignedBB box)
	{
		List list = new ArrayList();
		int x0 = MathHelper.func_76128_c(box.field_72340_a);
		int x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b);
		int y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c);
		int z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		for (int x = x0; x < x1; x++)
		{
			for (int z = z0; z < z1; z++)
			{
				for (int y = y0 - 1; y < y1; y++)
				{
					if (y >= 0 && y < 256)
					{
						func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, list, entity);
					}
				}
			}
		}
		// Block boxes only: Minecraft also adds the boxes of nearby entities (such as boats) that
		// the entity collides with.
		return list;
	}

	/** isAnyLiquid */
	public boolean func_72953_d(AxisAlignedBB box)
	{
		int x0 = MathHelper.func_76128_c(box.field_72340_a);
		int x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b);
		int y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c);
		int z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
		// Minecraft starts one cell lower on any axis whose minimum is negative; this stub does
		// not.
		for (int x = x0; x < x1; x++)
		{
			for (int y = y0; y < y1; y++)
			{
				for (int z = z0; z < z1; z++)
				{
					if (func_147439_a(x, y, z).func_149688_o().func_76224_d())
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/** rayTraceBlocks */
	public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end)
	{
		return func_147447_a(start, end, false, false, false);
	}

	/**
	 * rayTraceBlocks: walks the cells along the segment and returns the first block hit, or null. With
	 * ignoreBlockWithoutBoundingBox, blocks without a collision box are passed; with returnLastUncollidableBlock a
	 * miss returns the last cell passed (as a MISS).
	 */
	public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		if (start == null || end == null || Double.isNaN(start.field_72450_a) || Double.isNaN(start.field_72448_b) || Double.isNaN(start.field_72449_c) || Double.isNaN(end.field_72450_a) || Double.isNaN(end.field_72448_b) || Double.isNaN(end.field_72449_c))
		{
			return null;
		}
		Vec3 from = Vec3.func_72443_a(start.field_72450_a, start.field_72448_b, start.field_72449_c);
		Vec3 to = Vec3.func_72443_a(end.field_72450_a, end.field_72448_b, end.field_72449_c);
		int x = MathHelper.func_76128_c(from.field_72450_a);
		int y = MathHelper.func_76128_c(from.field_72448_b);
		int z = MathHelper.func_76128_c(from.field_72449_c);
		int endX = MathHelper.func_76128_c(to.field_72450_a);
		int endY = MathHelper.func_76128_c(to.field_72448_b);
		int endZ = MathHelper.func_76128_c(to.field_72449_c);
		double dx = to.field_72450_a - from.field_72450_a;
		double dy = to.field_72448_b - from.field_72448_b;
		double dz = to.field_72449_c - from.field_72449_c;
		int stepX = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
		int stepY = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
		int stepZ = dz > 0 ? 1 : (dz < 0 ? -1 : 0);
		// t (0 at start, 1 at end) at which the segment crosses the next cell wall on each axis, and per cell
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 : x) - from.field_72450_a) / dx;
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 : y) - from.field_72448_b) / dy;
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 : z) - from.field_72449_c) / dz;
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : stepX / dx;
		double tDeltaY = stepY == 0 ? Double.MAX_VALUE : stepY / dy;
		double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / dz;
		MovingObjectPosition last = null;
		// Up to 2000 cells; Minecraft stops after about 200 steps.
		for (int steps = 0; steps < 2000; steps++)
		{
			if (y >= 0 && y < 256)
			{
				Block block = func_147439_a(x, y, z);
				int meta = func_72805_g(x, y, z);
				if ((!ignoreBlockWithoutBoundingBox || block.func_149668_a(this, x, y, z) != null) && block.func_149678_a(meta, stopOnLiquid))
				{
					MovingObjectPosition hit = block.func_149731_a(this, x, y, z, from, to);
					if (hit != null)
					{
						return hit;
					}
				}
				else if (returnLastUncollidableBlock)
				{
					// Always side 0 and the start point, unlike Minecraft, which records the face
					// crossed into the cell and where it was crossed.
					last = new MovingObjectPosition(x, y, z, 0, from, false);
				}
			}
			if (x == endX && y == endY && z == endZ)
			{
				break;
			}
			if (tMaxX < tMaxY && tMaxX < tMaxZ)
			{
				if (tMaxX > 1.0D)
				{
					break;
				}
				x += stepX;
				tMaxX += tDeltaX;
			}
			else if (tMaxY < tMaxZ)
			{
				if (tMaxY > 1.0D)
				{
					break;
				}
				y += stepY;
				tMaxY += tDeltaY;
			}
			else
			{
				if (tMaxZ > 1.0D)
				{
					break;
				}
				z += stepZ;
				tMaxZ += tDeltaZ;
			}
		}
		return returnLastUncollidableBlock ? last : null;
	}

	/** newExplosion: hurts and pushes the entities in range; breaks blocks when asked (isSmoking); lights no fires */
	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breakBlocks)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, size);
		explosion.field_82755_b = breakBlocks;
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	/** getBlockDensity: the share of points spread over the box that the position can see (its own cell not counted) */
	public float func_72842_a(Vec3 from, AxisAlignedBB box)
	{
		int fromX = MathHelper.func_76128_c(from.field_72450_a);
		int fromY = MathHelper.func_76128_c(from.field_72448_b);
		int fromZ = MathHelper.func_76128_c(from.field_72449_c);
		double stepX = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
		double stepY = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
		double stepZ = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
		int seen = 0;
		int total = 0;
		for (double fx = 0.0D; fx <= 1.0D; fx += stepX)
		{
			for (double fy = 0.0D; fy <= 1.0D; fy += stepY)
			{
				for (double fz = 0.0D; fz <= 1.0D; fz += stepZ)
				{
					double px = box.field_72340_a + (box.field_72336_d - box.field_72340_a) * fx;
					double py = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * fy;
					double pz = box.field_72339_c + (box.field_72334_f - box.field_72339_c) * fz;
					MovingObjectPosition hit = func_72933_a(Vec3.func_72443_a(px, py, pz), from);
					// Here a hit in the explosion's own cell counts as seen; Minecraft counts only
					// rays that hit nothing.
					if (hit == null || hit.field_72311_b == fromX && hit.field_72312_c == fromY && hit.field_72309_d == fromZ)
					{
						seen++;
					}
					total++;
				}
			}
		}
		return total == 0 ? 0.0F : (float)seen / (float)total;
	}

	// ---- sounds and effects: a client's world plays its sounds, a server's sends some; nothing here ----

	/** playSoundAtEntity */
	public void func_72956_a(Entity entity, String name, float volume, float pitch)
	{
	}

	/** playSound */
	public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay)
	{
	}

	/** playAuxSFX: 1003 door, 2001 block broken (data: block id + meta << 12), ... */
	public void func_72926_e(int type, int x, int y, int z, int data)
	{
	}

	/** playAuxSFXAtEntity */
	public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data)
	{
	}

	/** spawnParticle */
	public void func_72869_a(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
	}

	/** A block update waiting for its tick. */
	private static class ScheduledUpdate
	{
		final int x;
		final int y;
		final int z;
		final Block block;
		final long time;

		ScheduledUpdate(int x, int y, int z, Block block, long time)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.block = block;
			this.time = time;
		}
	}
}
