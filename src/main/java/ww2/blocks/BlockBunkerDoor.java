/*
 * A door block whose lower half carries a TileBunkerDoor. A right click on either half finds the
 * lower half and does nothing while its tile is locked. Otherwise it sets the open bit, marks both
 * halves for redraw and plays the world effect. A click never closes the door. Placing sets the
 * facing from the placer's yaw and adds the upper half, and only the lower half drops the item.
 */
package ww2.blocks;

import java.util.Random;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ww2.tileentity.TileBunkerDoor;

/**
 * A steel door two blocks high. Metadata as for doors: the lower half holds the facing in bits
 * 0-1 and +4 while open, the upper half has bit 8. The lower half holds a TileBunkerDoor, which
 * shuts the door again shortly after it is opened. A hand opens it unless the door is locked.
 */
public class BlockBunkerDoor extends BlockDoor
{
	public BlockBunkerDoor()
	{
		super(Material.field_151573_f);
		func_149711_c(10.0F);
		func_149752_b(2000.0F);
		func_149672_a(field_149777_j);
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		// Upper halves, with bit 8 set, get no tile, so the tile is always looked up on the lower
		// half.
		return (meta & 8) == 0;
	}

	@Override
	public TileEntity createTileEntity(World world, int meta)
	{
		return new TileBunkerDoor();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// Bit 8 marks the upper half, which sits one block above the lower half.
		int lowerY = (world.func_72805_g(x, y, z) & 8) != 0 ? y - 1 : y;
		int md = world.func_72805_g(x, lowerY, z);
		TileEntity tile = world.func_147438_o(x, lowerY, z);
		// Returning true still counts the click as handled, so a locked door takes the click
		// without opening.
		if (tile instanceof TileBunkerDoor && ((TileBunkerDoor) tile).locked)
		{
			return true;
		}
		// A value below 4 means the open bit is clear; an already open door is left as it is.
		if (md < 4)
		{
			world.func_72921_c(x, lowerY, z, md + 4, 2);
			world.func_147458_c(x, lowerY, z, x, lowerY + 1, z);
			world.func_72889_a(player, 1003, x, y, z, 0);
		}
		return true;
	}

	/**
	 * Placed as one block: the lower half turns to face away from the player and the upper half
	 * is added above it.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Adding 180 faces the door away from the placer, then the yaw is turned into quarter
		// turns and & 3 wraps them into 0 to 3. Yaw 0 gives floor(2 - 0.5) = 1, and yaw 90 gives
		// floor(3 - 0.5) = 2.
		int facing = MathHelper.func_76128_c((placer.field_70177_z + 180.0F) * 4.0F / 360.0F - 0.5D) & 3;
		world.func_72921_c(x, y, z, facing, 2);
		// Meta 8 only marks this block as the upper half.
		world.func_147465_d(x, y + 1, z, this, 8, 2);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		// Only the lower half drops the door item, so the two halves give at most one item.
		return (meta & 8) != 0 ? null : Item.func_150898_a(this);
	}
}
