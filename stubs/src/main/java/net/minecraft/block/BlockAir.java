// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * The empty block: no box, nothing to hit, nothing dropped.
 */
public class BlockAir extends Block
{
	/**
	 * The render type stays 0 here, while vanilla air reports -1.
	 */
	protected BlockAir()
	{
		super(Material.field_151579_a);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149703_v()
	{
		return false;
	}

	@Override
	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
	}
}
