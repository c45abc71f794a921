/*
 * Wraps ItemArmor with two strings set once in the constructor: iconPath picks the inventory icon
 * and armorTexture the worn texture. Material, renderIndex and armorType go to ItemArmor
 * unchanged.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import ww2.WWII;

/**
 * A piece of uniform: a helmet or hat, tunic, trousers or boots. Each piece has its own icon and
 * its own texture for the body.
 */
public class ItemWW2Armor extends ItemArmor
{
	/** The icon, under ww2: (e.g. "us/usHelm"). */
	public String iconPath;
	/** The body texture, under ww2:textures/model/armor/ (e.g. "us/helmet"). */
	public String armorTexture;
	
	public ItemWW2Armor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType, String iconPath, String armorTexture)
	{
		super(material, renderIndex, armorType);
		this.iconPath = iconPath;
		this.armorTexture = armorTexture;
		this.func_77637_a(WWII.tabmisc);
	}
	
	/**
	 * The same texture whatever the slot or layer.
	 */
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		// For example, armorTexture us/helmet gives ww2:textures/model/armor/us/helmet.png; the
		// stack and entity do not enter the result either.
		return "ww2:textures/model/armor/" + armorTexture + ".png";
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// Unlike the other items' icons, this path is not built from func_77658_a, so each piece
		// names its own.
		field_77791_bV = register.func_94245_a("ww2:" + iconPath);
	}
}
