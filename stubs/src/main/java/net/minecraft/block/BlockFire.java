// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Fire: no box, hurts and sets alight what stands in it, and (without spreading) ages through metadata 0-15 until it goes out.
 * It goes out at once without a solid block under it, and sooner in the rain.
 */
public class BlockFire extends Block
{
	protected BlockFire()
	{
		super(Material.field_151581_o);
		func_149675_a(true);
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
	public int func_149745_a(Random rand)
	{
		return 0;
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return null;
	}

	/** canPlaceBlockAt: on a solid block */
	private boolean func_149742_c(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y - 1, z).func_149688_o().func_76220_a();
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		if (!func_149742_c(world, x, y, z))
		{
			world.func_147468_f(x, y, z);
			return;
		}
		world.func_147464_a(x, y, z, this, 30 + world.field_73012_v.nextInt(10));
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
		if (!func_149742_c(world, x, y, z))
		{
			world.func_147468_f(x, y, z);
		}
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		if (!func_149742_c(world, x, y, z))
		{
			world.func_147468_f(x, y, z);
			return;
		}
		int age = world.func_72805_g(x, y, z);
		// Vanilla fire goes out at once where rain reaches it. Here rain only adds 3 to the age on
		// each tick.
		age += world.func_72896_J() && world.func_72937_j(x, y, z) ? 3 : 1 + rand.nextInt(2);
		if (age >= 15)
		{
			world.func_147468_f(x, y, z);
			return;
		}
		world.func_72921_c(x, y, z, age, 4);
		world.func_147464_a(x, y, z, this, 30 + rand.nextInt(10));
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		entity.func_70097_a(DamageSource.field_76372_a, 1.0F);
		entity.func_70015_d(8);
	}
}
