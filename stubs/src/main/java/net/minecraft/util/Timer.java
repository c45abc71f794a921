// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * The client's clock: updateTimer turns the real time since its last call, sped up or slowed by
 * timerSpeed, into whole ticks due (elapsedTicks) and the fraction of the next one
 * (renderPartialTicks). The host drives ticks itself and never calls updateTimer on
 * Minecraft's timer, so there renderPartialTicks stays as set.
 */
public class Timer
{
	private final float ticksPerSecond;
	private long lastNanos;
	private double partial;
	/** elapsedTicks */
	public int field_74280_b;
	/** renderPartialTicks */
	public float field_74281_c;
	/** timerSpeed */
	public float field_74278_d = 1.0F;

	public Timer(float ticksPerSecond)
	{
		this.ticksPerSecond = ticksPerSecond;
		lastNanos = System.nanoTime();
	}

	/** updateTimer */
	public void func_74275_a()
	{
		long now = System.nanoTime();
		double seconds = (now - lastNanos) / 1.0E9D;
		lastNanos = now;
		// A gap over a second counts as none here; Minecraft counts it as one second.
		if (seconds < 0.0D || seconds > 1.0D)
			seconds = 0.0D;
		partial += seconds * field_74278_d * ticksPerSecond;
		field_74280_b = (int) partial;
		partial -= field_74280_b;
		if (field_74280_b > 10)
			field_74280_b = 10;
		field_74281_c = (float) partial;
	}
}
