// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/**
 * What the server's player does to blocks: uses them, digs them and harvests the ones it has broken.
 */
public class ItemInWorldManager
{
	/** theWorld */
	public World field_73092_a;
	/** thisPlayerMP */
	public EntityPlayerMP field_73090_b;
	// the block being dug, and the world time its digging started
	private int digX;
	private int digY = -1;
	private int digZ;
	private long digStart;

	public ItemInWorldManager(World world)
	{
		field_73092_a = world;
	}

	/**
	 * onBlockClicked: the player starts digging the block. A creative player breaks it at once, as does anyone
	 * whose digging takes it all in one tick.
	 */
	public void func_73074_a(int x, int y, int z, int side)
	{
		digX = x;
		digY = y;
		digZ = z;
		digStart = field_73092_a.func_82737_E();
		// Neither the block's onBlockClicked nor Forge's left-click PlayerInteractEvent is called
		// here, as Minecraft's server calls them.
		if (field_73090_b.field_71075_bZ.field_75098_d || field_73092_a.func_147439_a(x, y, z).func_149737_a(field_73090_b, field_73092_a, x, y, z) >= 1.0F)
		{
			func_73084_b(x, y, z);
		}
	}

	/**
	 * uncheckedTryHarvestBlock: the client says it has dug the block out; it breaks if the player has dug it
	 * since then for most of the time its hardness needs (a tick late or early is a client's lag).
	 */
	public void func_73082_a(int x, int y, int z)
	{
		Block block = field_73092_a.func_147439_a(x, y, z);
		// Minecraft counts one tick more, and finishes a block dug slightly too early later; this
		// stub forgets it.
		if (x == digX && y == digY && z == digZ && (field_73092_a.func_82737_E() - digStart) * block.func_149737_a(field_73090_b, field_73092_a, x, y, z) >= 0.7F)
		{
			func_73084_b(x, y, z);
		}
		digY = -1;
	}

	/**
	 * tryHarvestBlock: Forge's BreakEvent first (cancelled, the block stays), then the held item's
	 * onBlockStartBreak may keep it; else the block is removed and the held item told (onBlockDestroyed).
	 */
	public boolean func_73084_b(int x, int y, int z)
	{
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, field_73092_a, field_73090_b)))
		{
			return false;
		}
		ItemStack held = field_73090_b.func_71045_bC();
		if (held != null && held.func_77973_b().onBlockStartBreak(held, x, y, z, field_73090_b))
		{
			return false;
		}
		Block block = field_73092_a.func_147439_a(x, y, z);
		// Removal here drops nothing and plays no break effect; Minecraft's server calls the
		// block's harvestBlock and drops experience when the player can harvest.
		if (!field_73092_a.func_147468_f(x, y, z))
		{
			return false;
		}
		if (held != null)
		{
			held.func_77973_b().func_150894_a(held, field_73092_a, block, x, y, z, field_73090_b);
		}
		return true;
	}

	/**
	 * tryUseItem: the held item's onItemRightClick; what it gives back takes the held slot (an empty stack leaves
	 * it empty). True when the held stack changed. Static, as the client's controller does the same in its world.
	 */
	public static boolean func_73085_a(EntityPlayer player, World world, ItemStack stack)
	{
		int size = stack.field_77994_a;
		ItemStack result = stack.func_77973_b().func_77659_a(stack, world, player);
		if (result == stack && result.field_77994_a == size)
		{
			return false;
		}
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result != null && result.field_77994_a > 0 ? result : null;
		return true;
	}

	/**
	 * activateBlockOrUseItem: the block's onBlockActivated, unless the player sneaks with something in hand;
	 * when that does not take the use, the held item's onItemUse with the face and the hit point. A stack used up
	 * leaves the held slot. Static, as the client's controller does the same in its world.
	 */
	public static boolean func_73078_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		boolean used = (!player.func_70093_af() || stack == null) && world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ)
				|| stack != null && stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
		if (stack != null && stack.field_77994_a <= 0)
		{
			player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
		}
		return used;
	}
}
