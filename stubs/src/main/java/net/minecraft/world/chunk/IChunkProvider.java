// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.chunk;

/**
 * Gives the chunks of a world, making them when first asked.
 */
public interface IChunkProvider
{
	/** chunkExists */
	boolean func_73149_a(int chunkX, int chunkZ);

	/** provideChunk */
	Chunk func_73154_d(int chunkX, int chunkZ);

	/** loadChunk */
	Chunk func_73158_c(int chunkX, int chunkZ);
}
