// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

/**
 * A 16 x 256 x 16 column of blocks with their metadata. Storage for each 16-high section is made on the first
 * block set in it; an untouched section is air. A height map keeps, per column, one above the highest block
 * that stops light.
 */
public class Chunk
{
	public final int field_76635_g;
	public final int field_76647_h;
	private final Block[][] blocks = new Block[16][];
	private final byte[][] metadata = new byte[16][];
	private final int[] heightMap = new int[256];

	public Chunk(int chunkX, int chunkZ)
	{
		field_76635_g = chunkX;
		field_76647_h = chunkZ;
	}

	private static int index(int x, int y, int z)
	{
		return (y & 15) << 8 | z << 4 | x;
	}

	/** getBlock, local coordinates */
	public Block func_150810_a(int x, int y, int z)
	{
		if (y < 0 || y >= 256)
		{
			return Blocks.field_150350_a;
		}
		Block[] section = blocks[y >> 4];
		Block block = section == null ? null : section[index(x, y, z)];
		return block == null ? Blocks.field_150350_a : block;
	}

	/** getBlockMetadata, local coordinates */
	public int func_76628_c(int x, int y, int z)
	{
		if (y < 0 || y >= 256)
		{
			return 0;
		}
		byte[] section = metadata[y >> 4];
		return section == null ? 0 : section[index(x, y, z)];
	}

	/** Stores a block and metadata; false when both were already there. The world does the rest. */
	public boolean func_150807_a(int x, int y, int z, Block block, int meta)
	{
		if (y < 0 || y >= 256)
		{
			return false;
		}
		// Only stores; Minecraft's chunk also runs break and add callbacks, tile entities and
		// lighting here.
		if (func_150810_a(x, y, z) == block && func_76628_c(x, y, z) == meta)
		{
			return false;
		}
		int s = y >> 4;
		if (blocks[s] == null)
		{
			if (block == Blocks.field_150350_a && meta == 0)
			{
				return false;
			}
			blocks[s] = new Block[4096];
			metadata[s] = new byte[4096];
		}
		blocks[s][index(x, y, z)] = block;
		metadata[s][index(x, y, z)] = (byte)(meta & 15);
		updateHeight(x, y, z, block);
		return true;
	}

	/** setBlockMetadata, local coordinates; false when unchanged */
	public boolean func_76589_b(int x, int y, int z, int meta)
	{
		if (y < 0 || y >= 256 || func_76628_c(x, y, z) == (meta & 15))
		{
			return false;
		}
		int s = y >> 4;
		// Missing storage is made here, so metadata on air sticks; Minecraft returns false for a
		// missing section.
		if (metadata[s] == null)
		{
			blocks[s] = new Block[4096];
			metadata[s] = new byte[4096];
		}
		metadata[s][index(x, y, z)] = (byte)(meta & 15);
		return true;
	}

	private void updateHeight(int x, int y, int z, Block block)
	{
		int column = z << 4 | x;
		if (block.func_149717_k() != 0)
		{
			if (y + 1 > heightMap[column])
			{
				heightMap[column] = y + 1;
			}
		}
		else if (y + 1 == heightMap[column])
		{
			int h = y;
			while (h > 0 && func_150810_a(x, h - 1, z).func_149717_k() == 0)
			{
				h--;
			}
			heightMap[column] = h;
		}
	}

	/** getAreLevelsEmpty: no block is stored in the sections from startY to endY */
	public boolean func_76606_c(int startY, int endY)
	{
		// A section once allocated counts as non-empty even after returning to air; Minecraft
		// counts its blocks.
		for (int s = Math.max(0, startY >> 4); s <= Math.min(15, endY >> 4); s++)
		{
			if (blocks[s] != null)
			{
				return false;
			}
		}
		return true;
	}

	/** canBlockSeeTheSky, local coordinates */
	public boolean func_76619_d(int x, int y, int z)
	{
		return y >= heightMap[z << 4 | x];
	}
}
