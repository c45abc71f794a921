// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute
{
	private final String name;
	private final double defaultValue;

	protected BaseAttribute(String name, double defaultValue)
	{
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String func_111108_a()
	{
		return name;
	}

	public double func_111110_b()
	{
		return defaultValue;
	}
}
