/*
 * A block that is neither opaque nor a full cube and has no collision box, so entities move into
 * it and trigger the contact callback. That callback slows them on both sides and, on the server,
 * hurts living ones; the fence kind hurts twice as much. A player holding wire cutters breaks it
 * at a fixed fast rate.
 */
package ww2.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import ww2.items.ItemWireCutters;

/**
 * Barbed wire (a coil, or a fence when fence is set). Whatever walks into it is slowed as in a
 * web and pricked. Wire cutters cut it quickly; anything else takes long.
 */
public class BlockBarbedWire extends Block
{
	/** Render type of both kinds; the client sets the id of its block renderer here. */
	public static int renderType = 1;

	public boolean fence;

	public BlockBarbedWire(boolean fence)
	{
		super(Material.field_151594_q);
		this.fence = fence;
		func_149711_c(8.0F);
		func_149752_b(5.0F);
		func_149672_a(field_149777_j);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return renderType;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// With no collision box, entities can enter the block, which the contact callback needs.
		return null;
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		// The slowing runs on both sides, so the client's movement matches the server's; the
		// damage is server only.
		entity.func_70110_aj();
		if (!world.field_72995_K && entity instanceof EntityLivingBase)
		{
			// Runs on every tick an entity is inside, so the damage repeats, limited by the
			// entity's hurt cooldown.
			entity.func_70097_a(DamageSource.field_76367_g, fence ? 2.0F : 1.0F);
		}
	}

	@Override
	public float func_149737_a(EntityPlayer player, World world, int x, int y, int z)
	{
		if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemWireCutters)
		{
			// A fixed break progress of 0.25 per tick adds up to a break in four ticks, whatever
			// the block's hardness of 8.
			return 0.25F;
		}
		return super.func_149737_a(player, world, x, y, z);
	}
}
