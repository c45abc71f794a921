// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.client;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

/**
 * The client used its held item on the face (direction) of the block at x, y, z, hit at hitX,
 * hitY, hitZ inside it, or on no block (direction 255).
 */
public class C08PacketPlayerBlockPlacement extends Packet
{
	private final int x;
	private final int y;
	private final int z;
	/** direction: the face clicked, 255 for none */
	private final int field_149579_d;
	private final float hitX;
	private final float hitY;
	private final float hitZ;

	/**
	 * The stack argument is dropped; Minecraft's packet carries a copy, though its server also
	 * uses the held stack.
	 */
	public C08PacketPlayerBlockPlacement(int x, int y, int z, int direction, ItemStack stack, float hitX, float hitY, float hitZ)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		field_149579_d = direction;
		this.hitX = hitX;
		this.hitY = hitY;
		this.hitZ = hitZ;
	}

	/**
	 * processPacket, on the server: a use on a block goes through the sender's ItemInWorldManager
	 * (activateBlockOrUseItem), a stack used up leaves the held slot, and the client is sent that
	 * block and the one on its clicked face again, in case it guessed them wrong. Otherwise the
	 * held item is used there too (onItemRightClick), and what it gives back takes the held slot
	 * (an empty stack leaves it empty).
	 */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		EntityPlayerMP player = ((NetHandlerPlayServer) handler).field_147369_b;
		ItemStack stack = player.field_71071_by.func_70448_g();
		if (field_149579_d != 255)
		{
			World world = player.field_70170_p;
			// Minecraft's server checks reach and spawn protection first; this stub does not.
			ItemInWorldManager.func_73078_a(player, world, stack, x, y, z, field_149579_d, hitX, hitY, hitZ);
			// Both blocks are marked for update here, not sent to this client as S23 packets as
			// Minecraft does.
			world.func_147471_g(x, y, z);
			world.func_147471_g(x + Facing.field_71586_b[field_149579_d], y + Facing.field_71587_c[field_149579_d], z + Facing.field_71585_d[field_149579_d]);
			return;
		}
		if (stack == null)
			return;
		ItemInWorldManager.func_73085_a(player, player.field_70170_p, stack);
	}
}
