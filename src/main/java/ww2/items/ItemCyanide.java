/*
 * Defines a single cyanide capsule that, when used on the server by a player who is not in
 * creative mode, is spent and then deals the largest float damage through its own damage source,
 * which kills the player.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import ww2.WWII;

/**
 * A cyanide capsule: taking it kills at once, through any armour.
 */
public class ItemCyanide extends Item
{
	/**
	 * One source is shared by every capsule.
	 */
	public static DamageSource cyanide = new WWII.WW2DamageSource("cyanide", true);
	
	public ItemCyanide()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Creative players are neither hurt nor charged.
		if (world.field_72995_K || player.field_71075_bZ.field_75098_d)
			return stack;
		// The capsule is spent before the damage, so it is gone even if the hit is refused.
		stack.field_77994_a--;
		// Float.MAX_VALUE is above any health value, so a hit that lands is always fatal.
		player.func_70097_a(cyanide, Float.MAX_VALUE);
		return stack;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
