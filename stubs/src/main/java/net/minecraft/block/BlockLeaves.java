// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Leaves: a see-through full block.
 */
public class BlockLeaves extends Block
{
	protected BlockLeaves()
	{
		super(Material.field_151584_j);
	}

	@Override
	public boolean func_149662_c()
	{
		// Always false in this stub, unlike Minecraft, whose leaves are opaque cubes when fast
		// graphics are on.
		return false;
	}
}
