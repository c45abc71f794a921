/*
 * A container block whose TileCrate stores items. A right click on the server asks the tile to
 * hand its contents to the player. When the block is removed, each non-null slot is taken out and
 * dropped in the world before the tile entity goes.
 */
package ww2.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ww2.tileentity.TileCrate;

/**
 * A supply crate holding a TileCrate. A right click hands its contents to the player, as far as
 * they fit; breaking it spills what is left.
 */
public class BlockCrate extends BlockContainer
{
	/** Render type; the client sets the id of its block renderer here. */
	public static int renderType = 0;

	public BlockCrate()
	{
		super(Material.field_151575_d);
		func_149711_c(2.5F);
		func_149672_a(field_149766_f);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileCrate();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return renderType;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// Giving happens only on the server. The method returns true on both sides, which counts
		// the click as handled.
		if (!world.field_72995_K && tile instanceof TileCrate)
		{
			((TileCrate) tile).giveTo(player);
		}
		return true;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof TileCrate)
		{
			TileCrate crate = (TileCrate) tile;
			for (int i = 0; i < crate.func_70302_i_(); i++)
			{
				ItemStack stack = crate.func_70304_b(i);
				if (stack != null)
				{
					// Each non-empty slot spills as an item entity at the crate's position.
					func_149642_a(world, x, y, z, stack);
				}
			}
		}
		// The super call removes the tile entity, so the contents must be read and dropped before
		// it.
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
