// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A glass pane: a thin post with arms towards the neighbours it joins (full blocks, glass and panes); a pane
 * with no neighbour to join is a full cross.
 */
public class BlockPane extends Block
{
	protected BlockPane(Material material)
	{
		super(material);
	}

	/** canPaneConnectToBlock */
	public final boolean func_150098_a(Block block)
	{
		return block.func_149662_c() || block instanceof BlockPane || block instanceof BlockGlass;
	}

	private boolean[] joins(IBlockAccess world, int x, int y, int z)
	{
		boolean north = func_150098_a(world.func_147439_a(x, y, z - 1));
		boolean south = func_150098_a(world.func_147439_a(x, y, z + 1));
		boolean west = func_150098_a(world.func_147439_a(x - 1, y, z));
		boolean east = func_150098_a(world.func_147439_a(x + 1, y, z));
		if (!north && !south && !west && !east)
		{
			north = south = west = east = true;
		}
		return new boolean[] {north, south, west, east};
	}

	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		boolean[] j = joins(world, x, y, z);
		if (j[2] || j[3])
		{
			// A pane joined on one side only gets an arm that reaches past the centre to 0.5625
			// (or from 0.4375). In Minecraft that half arm stops at the centre, 0.5; the same
			// holds for the north and south arm below.
			add(x + (j[2] ? 0.0D : 0.4375D), y, z + 0.4375D, x + (j[3] ? 1.0D : 0.5625D), y + 1.0D, z + 0.5625D, mask, list);
		}
		if (j[0] || j[1])
		{
			add(x + 0.4375D, y, z + (j[0] ? 0.0D : 0.4375D), x + 0.5625D, y + 1.0D, z + (j[1] ? 1.0D : 0.5625D), mask, list);
		}
	}

	private static void add(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, AxisAlignedBB mask, List list)
	{
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
		if (mask.func_72326_a(box))
		{
			list.add(box);
		}
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		boolean[] j = joins(world, x, y, z);
		float minX = j[2] ? 0.0F : 0.4375F;
		float maxX = j[3] ? 1.0F : 0.5625F;
		float minZ = j[0] ? 0.0F : 0.4375F;
		float maxZ = j[1] ? 1.0F : 0.5625F;
		func_149676_a(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}
}
