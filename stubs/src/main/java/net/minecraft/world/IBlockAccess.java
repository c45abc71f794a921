// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Read access to the blocks of a world.
 */
public interface IBlockAccess
{
	/** getBlock */
	Block func_147439_a(int x, int y, int z);

	/** getTileEntity */
	TileEntity func_147438_o(int x, int y, int z);

	/** getLightBrightnessForSkyBlocks: sky light << 20 | block light << 4 */
	int func_72802_i(int x, int y, int z, int minBlockLight);

	/** getBlockMetadata */
	int func_72805_g(int x, int y, int z);

	/** isAirBlock */
	boolean func_147437_c(int x, int y, int z);

	/** getBiomeGenForCoords */
	BiomeGenBase func_72807_a(int x, int z);

	/** getHeight */
	int func_72800_K();
}
