// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai.attributes;

/**
 * One entity's value of an attribute: a base value and the modifiers applied to it.
 */
public interface IAttributeInstance
{
	/** setBaseValue */
	void func_111128_a(double value);

	/** applyModifier */
	void func_111121_a(AttributeModifier modifier);

	/** removeModifier */
	void func_111124_b(AttributeModifier modifier);

	/** getAttributeValue: the base with every modifier applied, clamped */
	double func_111126_e();
}
