// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

/**
 * An entity's attributes, by name.
 */
public class BaseAttributeMap
{
	/**
	 * Keyed by the exact name, so lookups here are case-sensitive, unlike the game's map, which
	 * lowercases attribute names.
	 */
	private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

	/** getAttributeInstance */
	public IAttributeInstance func_111151_a(IAttribute attribute)
	{
		return byName.get(attribute.func_111108_a());
	}

	/** removeAttributeModifiers: attribute name to modifier */
	public void func_111148_a(Multimap modifiers)
	{
		for (Object o : modifiers.entries())
		{
			Map.Entry entry = (Map.Entry)o;
			IAttributeInstance instance = byName.get(entry.getKey());
			if (instance != null)
			{
				instance.func_111124_b((AttributeModifier)entry.getValue());
			}
		}
	}

	/** applyAttributeModifiers: attribute name to modifier */
	public void func_111147_b(Multimap modifiers)
	{
		for (Object o : modifiers.entries())
		{
			Map.Entry entry = (Map.Entry)o;
			IAttributeInstance instance = byName.get(entry.getKey());
			if (instance != null)
			{
				instance.func_111124_b((AttributeModifier)entry.getValue());
				instance.func_111121_a((AttributeModifier)entry.getValue());
			}
		}
	}

	/** registerAttribute */
	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		if (byName.containsKey(attribute.func_111108_a()))
		{
			throw new IllegalArgumentException("Attribute is already registered: " + attribute.func_111108_a());
		}
		IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
		byName.put(attribute.func_111108_a(), instance);
		return instance;
	}
}
