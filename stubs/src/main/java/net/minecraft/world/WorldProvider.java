// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderFlat;

/**
 * What makes a dimension: its id, biomes and chunk generator.
 */
public abstract class WorldProvider
{
	/** worldObj */
	public World field_76579_a;
	/** worldChunkMgr */
	public WorldChunkManager field_76578_c;
	/** hasNoSky */
	public boolean field_76576_e;
	/** dimensionId */
	public int field_76574_g;

	/** registerWorld */
	public final void func_76558_a(World world)
	{
		field_76579_a = world;
		func_76572_b();
	}

	/** registerWorldChunkManager */
	protected void func_76572_b()
	{
		field_76578_c = new WorldChunkManager();
	}

	/** createChunkGenerator */
	public IChunkProvider func_76555_c()
	{
		return new ChunkProviderFlat(field_76579_a);
	}

	/** getDimensionName */
	public abstract String func_80007_l();

	/** getProviderForDimension */
	public static WorldProvider func_76570_a(int dimension)
	{
		WorldProvider provider = new WorldProviderSurface();
		provider.field_76574_g = dimension;
		return provider;
	}
}
