// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/**
 * What the server's player does to blocks: here the harvest of a block it has broken.
 */
public class ItemInWorldManager
{
	/** theWorld */
	public World field_73092_a;
	/** thisPlayerMP */
	public EntityPlayerMP field_73090_b;

	public ItemInWorldManager(World world)
	{
		field_73092_a = world;
	}

	/** tryHarvestBlock: Forge's BreakEvent first (cancelled, the block stays), then the block is removed */
	public boolean func_73084_b(int x, int y, int z)
	{
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, field_73092_a, field_73090_b)))
		{
			return false;
		}
		return field_73092_a.func_147468_f(x, y, z);
	}
}
