// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block that makes a tile entity for each of its positions.
 */
public interface ITileEntityProvider
{
	/** createNewTileEntity */
	TileEntity func_149915_a(World world, int meta);
}
