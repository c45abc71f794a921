// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.biome;

/**
 * A biome: its id, name and weather (whether it rains or snows there).
 */
public class BiomeGenBase
{
	private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
	public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76735_a("Plains").func_76732_a(0.8F, 0.4F);

	public final int field_76756_M;
	public String field_76791_y;
	public float field_76750_F;
	public float field_76751_G;
	private boolean enableSnow;
	private boolean enableRain = true;

	public BiomeGenBase(int id)
	{
		field_76756_M = id;
		biomeList[id] = this;
	}

	/** getBiome */
	public static BiomeGenBase func_150568_d(int id)
	{
		return id >= 0 && id < biomeList.length ? biomeList[id] : null;
	}

	/** setBiomeName */
	protected BiomeGenBase func_76735_a(String name)
	{
		field_76791_y = name;
		return this;
	}

	/** setTemperatureRainfall */
	protected BiomeGenBase func_76732_a(float temperature, float rainfall)
	{
		field_76750_F = temperature;
		field_76751_G = rainfall;
		return this;
	}

	/** setDisableRain */
	protected BiomeGenBase func_76745_m()
	{
		enableRain = false;
		return this;
	}

	/** setEnableSnow */
	protected BiomeGenBase func_76742_b()
	{
		enableSnow = true;
		return this;
	}

	/** getEnableSnow */
	public boolean func_76746_c()
	{
		return enableSnow;
	}

	/** canSpawnLightningBolt: it rains here (and does not snow) */
	public boolean func_76738_d()
	{
		return enableSnow ? false : enableRain;
	}

	/** isHighHumidity */
	public boolean func_76736_e()
	{
		return field_76751_G > 0.85F;
	}

	@Override
	public String toString()
	{
		return field_76791_y;
	}
}
