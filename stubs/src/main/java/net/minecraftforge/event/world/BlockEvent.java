// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Events about one block of a world.
 */
public class BlockEvent extends Event
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;

	public BlockEvent(int x, int y, int z, World world)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
	}

	/**
	 * A player is about to break the block; cancelling keeps it.
	 */
	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		private final EntityPlayer player;

		/**
		 * Forge's BlockEvent also carries the block and its metadata, and BreakEvent an experience
		 * value; this stub has only position, world and player.
		 */
		public BreakEvent(int x, int y, int z, World world, EntityPlayer player)
		{
			super(x, y, z, world);
			this.player = player;
		}

		public EntityPlayer getPlayer()
		{
			return player;
		}
	}
}
