// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.biome;

/**
 * A biome and its weather: here it rains in every biome and none has snow.
 */
public class BiomeGenBase
{
	/** plains */
	public static final BiomeGenBase field_76772_c = new BiomeGenBase();

	/** canSpawnLightningBolt: it rains here (and does not snow) */
	public boolean func_76738_d()
	{
		// Always true, unlike Minecraft's rainless biomes.
		return true;
	}
}
