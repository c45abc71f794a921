// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * A block with a tile entity (made by func_149915_a when the block is placed, removed when it is replaced).
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider
{
	/**
	 * There is no onBlockEventReceived override, though vanilla passes block events on to the tile
	 * entity.
	 */
	protected BlockContainer(Material material)
	{
		super(material);
		field_149758_A = true;
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		super.func_149726_b(world, x, y, z);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		super.func_149749_a(world, x, y, z, block, meta);
		world.func_147475_p(x, y, z);
	}
}
