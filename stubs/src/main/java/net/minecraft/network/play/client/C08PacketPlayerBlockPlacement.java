// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/**
 * The client used its held item (direction 255: not on a block). Only that use is handled here.
 */
public class C08PacketPlayerBlockPlacement extends Packet
{
	/** direction: the face clicked, 255 for none */
	private final int field_149579_d;

	public C08PacketPlayerBlockPlacement(int x, int y, int z, int direction, ItemStack stack, float hitX, float hitY, float hitZ)
	{
		field_149579_d = direction;
	}

	/**
	 * processPacket, on the server: the sender's held item is used there too (onItemRightClick),
	 * and what it gives back takes the held slot (an empty stack leaves it empty).
	 */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		EntityPlayer player = ((NetHandlerPlayServer) handler).field_147369_b;
		ItemStack stack = player.field_71071_by.func_70448_g();
		if (field_149579_d != 255 || stack == null)
			return;
		int size = stack.field_77994_a;
		ItemStack result = stack.func_77973_b().func_77659_a(stack, player.field_70170_p, player);
		if (result != stack || result.field_77994_a != size)
		{
			player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result != null && result.field_77994_a > 0 ? result : null;
		}
	}
}
