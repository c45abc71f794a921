/*
 * Removes WWII.barbedWire and WWII.barbedWireFence blocks on use, and any other block returns
 * false with nothing changed. When world.field_72995_K is unset, the wire's meta is read, the
 * block is saved through WWIIEventHandler and removed, and world event 2001 is sent with block id
 * and meta. Otherwise only true comes back.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.WWIIEventHandler;

/**
 * Cuts barbed wire: using it on a wire block removes the block. During a game the block is
 * recorded, so the map reset puts it back.
 */
public class ItemWireCutters extends Item
{
	public ItemWireCutters()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ)
	{
		Block block = world.func_147439_a(x, y, z);
		if (block == null || (block != WWII.barbedWire && block != WWII.barbedWireFence))
			return false;
		if (!world.field_72995_K)
		{
			int meta = world.func_72805_g(x, y, z);
			// Called while the wire is still in place, before the removal on the next line.
			WWIIEventHandler.saveBlock(world, x, y, z);
			world.func_147468_f(x, y, z);
			// Meta goes above the low 12 bits: id 5 with meta 3 gives 5 + 3 × 4096 = 12293.
			world.func_72926_e(2001, x, y, z, Block.func_149682_b(block) + (meta << 12));
		}
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
