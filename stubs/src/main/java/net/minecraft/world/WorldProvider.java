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
	/** worldChunkMgr */
	public WorldChunkManager field_76578_c = new WorldChunkManager();
	/** dimensionId */
	public int field_76574_g;

	/** createChunkGenerator */
	public IChunkProvider func_76555_c()
	{
		return new ChunkProviderFlat();
	}

	/** getProviderForDimension */
	public static WorldProvider func_76570_a(int dimension)
	{
		// Any id gets the overworld here, unlike Minecraft's Nether (-1) and End (1).
		WorldProvider provider = new WorldProviderSurface();
		provider.field_76574_g = dimension;
		return provider;
	}
}
