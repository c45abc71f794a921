// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.biome;

/**
 * Says which biome is where: one biome for the whole world.
 */
public class WorldChunkManager
{
	/** getBiomeGenAt */
	public BiomeGenBase func_76935_a(int x, int z)
	{
		// Plains everywhere, unlike Minecraft.
		return BiomeGenBase.field_76772_c;
	}
}
