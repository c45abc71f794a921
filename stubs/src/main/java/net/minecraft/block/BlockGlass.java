// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;

/**
 * Glass and ice: see-through full blocks that drop nothing.
 */
public class BlockGlass extends Block
{
	protected BlockGlass(Material material)
	{
		super(material);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public int func_149745_a(Random rand)
	{
		return 0;
	}
}
