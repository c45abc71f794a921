// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.storage;

/**
 * A world's name, spawn point, time and weather.
 */
public class WorldInfo
{
	private String levelName;
	private long randomSeed;
	private int spawnX;
	private int spawnY = 4;
	private int spawnZ;
	private long totalTime;
	private long worldTime;
	private boolean raining;
	private int rainTime;
	private boolean thundering;
	private int thunderTime;

	public WorldInfo(String name)
	{
		levelName = name;
	}

	/** getWorldName */
	public String func_76065_j()
	{
		return levelName;
	}

	/** setWorldName */
	public void func_76062_a(String name)
	{
		levelName = name;
	}

	/** getSeed */
	public long func_76063_b()
	{
		return randomSeed;
	}

	/** getSpawnX, getSpawnY, getSpawnZ */
	public int func_76079_c()
	{
		return spawnX;
	}

	public int func_76075_d()
	{
		return spawnY;
	}

	public int func_76074_e()
	{
		return spawnZ;
	}

	/** setSpawnPosition */
	public void func_76081_a(int x, int y, int z)
	{
		spawnX = x;
		spawnY = y;
		spawnZ = z;
	}

	/** getWorldTotalTime */
	public long func_82573_f()
	{
		return totalTime;
	}

	/** setWorldTotalTime */
	public void func_82572_b(long time)
	{
		totalTime = time;
	}

	/** getWorldTime: the time of day (24000 a day) */
	public long func_76073_f()
	{
		return worldTime;
	}

	/** setWorldTime */
	public void func_76068_b(long time)
	{
		worldTime = time;
	}

	/** isRaining */
	public boolean func_76059_o()
	{
		return raining;
	}

	/** setRaining */
	public void func_76084_b(boolean value)
	{
		raining = value;
	}

	/** getRainTime: ticks until the rain starts or stops */
	public int func_76083_p()
	{
		return rainTime;
	}

	/** setRainTime */
	public void func_76080_g(int time)
	{
		rainTime = time;
	}

	/** isThundering */
	public boolean func_76061_m()
	{
		return thundering;
	}

	/** setThundering */
	public void func_76069_a(boolean value)
	{
		thundering = value;
	}

	/** getThunderTime */
	public int func_76071_n()
	{
		return thunderTime;
	}

	/** setThunderTime */
	public void func_76090_f(int time)
	{
		thunderTime = time;
	}
}
