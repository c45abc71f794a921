// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

/**
 * The client's player used (right click) or attacked (left click) an entity, named by its id.
 */
public class C02PacketUseEntity extends Packet
{
	/** entityId */
	private final int field_149567_a;
	/** action */
	private final C02PacketUseEntity.Action field_149566_b;

	public C02PacketUseEntity(Entity entity, C02PacketUseEntity.Action action)
	{
		field_149567_a = entity.func_145782_y();
		field_149566_b = action;
	}

	/**
	 * processPacket, on the server: the sender interacts with (interactWith) or attacks
	 * (attackTargetEntityWithCurrentItem) the server's entity of that id, if it is still there.
	 */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		EntityPlayer player = ((NetHandlerPlayServer) handler).field_147369_b;
		Entity entity = player.field_70170_p.func_73045_a(field_149567_a);
		// Any entity with that id is used or attacked here; Minecraft's server ignores one beyond
		// reach.
		if (entity == null)
			return;
		if (field_149566_b == C02PacketUseEntity.Action.ATTACK)
			player.func_71059_n(entity);
		else
			player.func_70998_m(entity);
	}

	public static enum Action
	{
		INTERACT,
		ATTACK;
	}
}
