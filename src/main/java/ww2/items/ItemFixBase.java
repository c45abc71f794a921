/*
 * Defines a server-side tool that looks through WWIIDataHandler.bases for the first base whose box
 * holds the player. It resets that base, sends the updated data out through DataRecieveClient, and
 * reports the fix in chat. If no base is near, it reports a red error instead.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

/**
 * Fixes the base the player stands in (the area in which it is captured): it goes back to its
 * first side with no capture progress, and the players are told.
 */
public class ItemFixBase extends Item
{
	public ItemFixBase()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (world.field_72995_K)
			return stack;
		// Bases are checked in list order and only the first match is reset, even if boxes
		// overlap.
		for (WW2Base base : WWIIDataHandler.bases)
		{
			// The box reaches 7 blocks each way on x and z and 2 on y. For example, a player at
			// (105, 64, 98) and a base at (100, 63, 100) give 5, 2 and 1, which is inside.
			if (Math.abs(player.field_70165_t - base.position.x) <= 7 && Math.abs(player.field_70161_v - base.position.z) <= 7 && Math.abs(player.field_70163_u - base.position.y) <= 2)
			{
				base.reset();
				// The object is made only for what its constructor does and is not kept.
				new DataRecieveClient(true, null, 1);
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + base.name + " was fixed"));
				return stack;
			}
		}
		player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "There is no base here"));
		return stack;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
