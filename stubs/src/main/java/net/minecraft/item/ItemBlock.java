// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

/**
 * The item of a block; making one makes it the block's item (Item.getItemFromBlock).
 */
public class ItemBlock extends Item
{
	/** field_150939_a: the block */
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
		Item.setItemForBlock(block, this);
	}

	/** getUnlocalizedName: the block's */
	@Override
	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	/**
	 * onItemUse: the block goes into the empty cell on the clicked face, unless its box would take in a living
	 * entity; the block then hears who placed it (onBlockPlacedBy) and the stack loses one.
	 */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		x += Facing.field_71586_b[side];
		y += Facing.field_71587_c[side];
		z += Facing.field_71585_d[side];
		// Only an air cell takes the block here. Vanilla also replaces snow layers and other
		// replaceable blocks, checks build height, edit rights and canPlaceBlockOnSide, and plays
		// the place sound.
		if (stack.field_77994_a <= 0 || !world.func_147437_c(x, y, z))
		{
			return false;
		}
		AxisAlignedBB box = field_150939_a.func_149668_a(world, x, y, z);
		// Metadata is always 0 here, while vanilla takes it from the item damage and the block's
		// onBlockPlaced.
		if (box != null && !world.func_72872_a(EntityLivingBase.class, box).isEmpty() || !world.func_147465_d(x, y, z, field_150939_a, 0, 3))
		{
			return false;
		}
		field_150939_a.func_149689_a(world, x, y, z, player, stack);
		stack.field_77994_a--;
		return true;
	}
}
