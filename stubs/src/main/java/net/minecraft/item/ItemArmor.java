// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.item;

/**
 * A piece of armour for one slot (armorType 0 helmet, 1 chestplate, 2 leggings, 3 boots) of a material.
 */
public class ItemArmor extends Item
{
	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		func_77656_e(material.func_78046_a(armorType));
		func_77625_d(1);
	}

	/**
	 * An armour material: its name and durability factor (its protection and enchantability are kept by no one
	 * here). Forge's EnumHelper.addArmorMaterial makes new ones.
	 */
	public static final class ArmorMaterial
	{
		private final String name;
		private final int maxDamageFactor;

		public ArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
		{
			this.name = name;
			maxDamageFactor = durability;
		}

		/** getDurability: the max damage of the piece for the slot */
		public int func_78046_a(int armorType)
		{
			return maxDamageFactor * 15;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
