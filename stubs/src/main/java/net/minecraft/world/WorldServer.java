// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.tileentity.TileEntity;

/**
 * A world of the server. What its players' clients must hear of goes to their connections: each tick the
 * blocks marked for update (with the description packets of their tile entities), and each sound played at
 * once, to the players within hearing.
 */
public class WorldServer extends World
{
	/** The blocks marked for update since the last tick, as vanilla's PlayerManager collects them. */
	private final Set<ChunkPosition> changedBlocks = new LinkedHashSet<ChunkPosition>();

	public WorldServer(int dimension)
	{
		super(WorldProvider.func_76570_a(dimension), false);
	}

	/** markBlockForUpdate: the block (and its tile entity) goes to the players with the next tick */
	@Override
	public void func_147471_g(int x, int y, int z)
	{
		changedBlocks.add(new ChunkPosition(x, y, z));
	}

	/** tick, then the changed blocks are sent */
	@Override
	public void func_72835_b()
	{
		super.func_72835_b();
		for (ChunkPosition pos : changedBlocks)
		{
			TileEntity tile = func_147438_o(pos.field_151329_a, pos.field_151327_b, pos.field_151328_c);
			Packet description = tile == null ? null : tile.func_145844_m();
			// Every player of this world gets each change, not only those watching the chunk as
			// through Minecraft's PlayerManager, and blocks always go singly.
			for (Object o : field_73010_i)
			{
				if (o instanceof EntityPlayerMP && ((EntityPlayerMP) o).field_71135_a != null)
				{
					((EntityPlayerMP) o).field_71135_a.func_147359_a(new S23PacketBlockChange(pos.field_151329_a, pos.field_151327_b, pos.field_151328_c, this));
					if (description != null)
					{
						((EntityPlayerMP) o).field_71135_a.func_147359_a(description);
					}
				}
			}
		}
		changedBlocks.clear();
	}

	/** playSoundAtEntity: heard within 16 blocks, or 16 times the volume when that is more */
	@Override
	public void func_72956_a(Entity entity, String name, float volume, float pitch)
	{
		double y = entity.field_70163_u - entity.field_70129_M;
		double range = 16.0D * Math.max(1.0F, volume);
		for (Object o : field_73010_i)
		{
			if (o instanceof EntityPlayerMP && ((EntityPlayerMP) o).field_71135_a != null && ((EntityPlayerMP) o).func_70092_e(entity.field_70165_t, y, entity.field_70161_v) < range * range)
			{
				((EntityPlayerMP) o).field_71135_a.func_147359_a(new S29PacketSoundEffect(name, entity.field_70165_t, y, entity.field_70161_v, volume, pitch));
			}
		}
	}
}
