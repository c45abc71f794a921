// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Water or lava (it does not flow here): no collision box; a ray hits only a source (metadata 0) and only when
 * asked to stop on liquids.
 */
public class BlockLiquid extends Block
{
	protected BlockLiquid(Material material)
	{
		super(material);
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
	public boolean func_149678_a(int meta, boolean hitIfLiquid)
	{
		return hitIfLiquid && meta == 0;
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return null;
	}

	@Override
	public int func_149745_a(Random rand)
	{
		return 0;
	}
}
