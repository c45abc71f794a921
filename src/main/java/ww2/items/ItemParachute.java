/*
 * Deploys an EntityParachute tied to the player who uses the item. The use handler either returns
 * the stack untouched or builds the parachute, adds it to the world and may use up one item.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.entity.EntityParachute;

/**
 * Opens a parachute over a falling player: the canopy rides the player and slows the fall.
 */
public class ItemParachute extends Item
{
	public ItemParachute()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Any one of these four checks ends the use with no parachute made and no item spent.
		if (world.field_72995_K || player.field_70122_E || player.field_70153_n != null || player.field_70154_o != null)
			return stack;
		world.func_72838_d(new EntityParachute(world, player));
		if (!player.field_71075_bZ.field_75098_d)
			stack.field_77994_a--;
		return stack;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// The icon name drops the first five characters of the string from func_77658_a and sits
		// under ww2:misc/.
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
