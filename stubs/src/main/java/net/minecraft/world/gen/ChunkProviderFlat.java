// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Keeps a world's chunks in memory and makes each one when first asked: a flat floor of bedrock (y 0), dirt
 * (y 1-2) and grass (y 3) under air, so the ground surface is y 4. Loading is only this.
 */
public class ChunkProviderFlat implements IChunkProvider
{
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();

	private static Long key(int chunkX, int chunkZ)
	{
		return Long.valueOf((long)chunkX & 0xffffffffL | ((long)chunkZ & 0xffffffffL) << 32);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return true;
	}

	@Override
	public Chunk func_73154_d(int chunkX, int chunkZ)
	{
		Long k = key(chunkX, chunkZ);
		// Chunks are cached here; Minecraft's flat generator builds a new one each call and leaves
		// keeping them to ChunkProviderServer.
		Chunk chunk = chunks.get(k);
		if (chunk == null)
		{
			chunk = new Chunk(chunkX, chunkZ);
			for (int x = 0; x < 16; x++)
			{
				for (int z = 0; z < 16; z++)
				{
					chunk.func_150807_a(x, 0, z, Blocks.field_150357_h, 0);
					chunk.func_150807_a(x, 1, z, Blocks.field_150346_d, 0);
					chunk.func_150807_a(x, 2, z, Blocks.field_150346_d, 0);
					chunk.func_150807_a(x, 3, z, Blocks.field_150349_c, 0);
				}
			}
			chunks.put(k, chunk);
		}
		return chunk;
	}

	@Override
	public Chunk func_73158_c(int chunkX, int chunkZ)
	{
		return func_73154_d(chunkX, chunkZ);
	}
}
