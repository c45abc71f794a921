// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A snow layer: 1 to 8 eighths high by metadata (0-7); entities stand on one eighth less.
 */
public class BlockSnow extends Block
{
	protected BlockSnow()
	{
		super(Material.field_151597_y);
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		int layers = world.func_72805_g(x, y, z) & 7;
		return AxisAlignedBB.func_72330_a(x, y, z, x + 1.0D, y + layers * 0.125D, z + 1.0D);
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		int layers = world.func_72805_g(x, y, z) & 7;
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, (layers + 1) / 8.0F, 1.0F);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}
}
