// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A two-block door. Lower half metadata: bits 0-1 the facing, bit 2 (4) open. Upper half: bit 3 (8) set, bit 0
 * the hinge side. The door is a slab 3/16 thick on one side of its cell, turned by a quarter when open.
 */
public class BlockDoor extends Block
{
	protected BlockDoor(Material material)
	{
		super(material);
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	/** getFullMetadata: the lower half's bits 0-2, 8 for the upper half, 16 for the right hinge */
	public int func_150012_g(IBlockAccess world, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		boolean top = (meta & 8) != 0;
		int lower = top ? world.func_72805_g(x, y - 1, z) : meta;
		int upper = top ? meta : world.func_72805_g(x, y + 1, z);
		return (lower & 7) | (top ? 8 : 0) | ((upper & 1) != 0 ? 16 : 0);
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		setBoundsFor(func_150012_g(world, x, y, z));
	}

	private void setBoundsFor(int full)
	{
		int facing = full & 3;
		if ((full & 4) != 0)
		{
			facing = (facing + ((full & 16) != 0 ? 3 : 1)) & 3;
		}
		float t = 0.1875F;
		switch (facing)
		{
			case 0:
				func_149676_a(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F);
				break;
			case 1:
				func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t);
				break;
			case 2:
				func_149676_a(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
				break;
			default:
				func_149676_a(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F);
				break;
		}
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}

	@Override
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		func_149719_a(world, x, y, z);
		return super.func_149731_a(world, x, y, z, start, end);
	}

	/** Right click: a wooden door opens or closes; an iron one does not. */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// An iron door returns true here. Vanilla returns false, so that the item held can still
		// be used on the door.
		if (field_149764_J == Material.field_151573_f)
		{
			return true;
		}
		int full = func_150012_g(world, x, y, z);
		int lowerY = (full & 8) != 0 ? y - 1 : y;
		int lower = (full & 7) ^ 4;
		world.func_72921_c(x, lowerY, z, lower, 2);
		world.func_147458_c(x, lowerY, z, x, lowerY + 1, z);
		world.func_72889_a(player, 1003, x, y, z, 0);
		return true;
	}

	/** A half whose other half is gone goes too. */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
		// Unlike vanilla, the lower half does not break when the block under it stops being solid,
		// and redstone power never opens or closes the door here.
		int meta = world.func_72805_g(x, y, z);
		if ((meta & 8) != 0)
		{
			if (world.func_147439_a(x, y - 1, z) != this)
			{
				world.func_147468_f(x, y, z);
			}
		}
		else if (world.func_147439_a(x, y + 1, z) != this)
		{
			world.func_147468_f(x, y, z);
			func_149697_b(world, x, y, z, meta, 0);
		}
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		// The lower half drops its own ItemBlock here. Vanilla drops the wooden or iron door item.
		return (meta & 8) != 0 ? null : super.func_149650_a(meta, rand, fortune);
	}
}
