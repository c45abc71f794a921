// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A piece of armour for one slot (armorType 0 helmet, 1 chestplate, 2 leggings, 3 boots) of a material, which
 * takes its protection for that slot from the material.
 */
public class ItemArmor extends Item
{
	/** armorType */
	public final int field_77881_a;
	/** damageReduceAmount: the armour points it gives, out of the 25 that would stop all damage */
	public final int field_77879_b;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		// The renderIndex argument is dropped here, while vanilla keeps it on the item.
		field_77881_a = armorType;
		field_77879_b = material.func_78044_b(armorType);
		func_77656_e(material.func_78046_a(armorType));
		func_77625_d(1);
	}

	/** onItemRightClick: worn at once when its slot is empty (equipment slot 4 is the helmet, 1 the boots) */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		int slot = 4 - field_77881_a;
		if (player.func_71124_b(slot) == null)
		{
			player.func_70062_b(slot, stack.func_77946_l());
			stack.field_77994_a = 0;
		}
		return stack;
	}

	/**
	 * An armour material: its name, durability factor and protection per slot (its enchantability is kept by no
	 * one here). Forge's EnumHelper.addArmorMaterial makes new ones.
	 */
	public static final class ArmorMaterial
	{
		private final String name;
		private final int maxDamageFactor;
		private final int[] damageReductionAmountArray;

		public ArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
		{
			this.name = name;
			maxDamageFactor = durability;
			damageReductionAmountArray = reductionAmounts;
		}

		/** getDurability: the max damage of the piece for the slot */
		public int func_78046_a(int armorType)
		{
			// This gives 15 times the factor for every slot, while vanilla multiplies the factor
			// by 11, 16, 15 or 13 for helmet, chestplate, leggings and boots.
			return maxDamageFactor * 15;
		}

		/** getDamageReductionAmount: the armour points of the piece for the slot */
		public int func_78044_b(int armorType)
		{
			return damageReductionAmountArray[armorType];
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
