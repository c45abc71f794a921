// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.storage;

/**
 * A world's time and rain.
 */
public class WorldInfo
{
	private long totalTime;
	private long worldTime;
	private boolean raining;
	private int rainTime;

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
}
