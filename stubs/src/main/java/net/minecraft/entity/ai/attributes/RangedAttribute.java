// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai.attributes;

/**
 * An attribute whose value is kept between a minimum and a maximum.
 */
public class RangedAttribute extends BaseAttribute
{
	private final double minimum;
	private final double maximum;

	public RangedAttribute(String name, double defaultValue, double minimum, double maximum)
	{
		super(name, defaultValue);
		// Unlike the host, the bounds and the default are not checked.
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public double func_111109_a(double value)
	{
		return Math.max(minimum, Math.min(maximum, value));
	}
}
