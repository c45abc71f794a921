// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private double baseValue;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		baseValue = attribute.func_111110_b();
	}

	public void func_111128_a(double value)
	{
		baseValue = value;
	}

	public void func_111121_a(AttributeModifier modifier)
	{
		// An id that is already applied is replaced here; the host throws IllegalArgumentException
		// instead.
		modifiers.put(modifier.func_111167_a(), modifier);
	}

	public void func_111124_b(AttributeModifier modifier)
	{
		modifiers.remove(modifier.func_111167_a());
	}

	public double func_111126_e()
	{
		double value = baseValue;
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 0)
			{
				value += m.func_111164_d();
			}
		}
		double result = value;
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 1)
			{
				result += value * m.func_111164_d();
			}
		}
		for (AttributeModifier m : modifiers.values())
		{
			if (m.func_111169_c() == 2)
			{
				result *= 1.0D + m.func_111164_d();
			}
		}
		return attribute.func_111109_a(result);
	}
}
