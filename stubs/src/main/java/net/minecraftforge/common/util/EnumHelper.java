// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.common.util;

import net.minecraft.item.ItemArmor;

/**
 * Makes new values of vanilla's material types.
 */
public class EnumHelper
{
	/**
	 * A new armour material: durability factor, protection per slot (helmet first) and enchantability.
	 */
	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
	{
		// Forge adds the new value to the vanilla enum by reflection; this stub only calls
		// ArmorMaterial's constructor.
		return new ItemArmor.ArmorMaterial(name, durability, reductionAmounts, enchantability);
	}
}
