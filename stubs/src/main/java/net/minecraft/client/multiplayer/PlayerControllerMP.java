// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * What the client's player does to blocks and entities with the attack and use keys: done in the
 * client's world first and sent to the server, which does it in its own. The server's changes to
 * the blocks come back to the client's world.
 */
public class PlayerControllerMP
{
	/** mc */
	private final Minecraft field_78776_a;
	/** currentBlockX, currentBlockY, currentBlockZ: the block being dug */
	private int field_78775_c;
	private int field_78772_d;
	private int field_78773_e;
	/** curBlockDamageMP: how much of it is dug, 1 for all */
	private float field_78770_f;
	/** blockHitDelay: ticks before the next block can be dug */
	private int field_78781_i;
	/** isHittingBlock */
	private boolean field_78778_j;

	public PlayerControllerMP(Minecraft mc)
	{
		field_78776_a = mc;
	}

	private void send(Packet packet)
	{
		field_78776_a.field_71439_g.field_71174_a.func_147297_a(packet);
	}

	/** clickBlock: digging starts on the block; in creative mode it breaks at once */
	public void func_78743_b(int x, int y, int z, int side)
	{
		// Neither the block's onBlockClicked nor, in creative, the client-side breaking runs here,
		// as they do in Minecraft; the client's world is not changed.
		send(new C07PacketPlayerDigging(0, x, y, z, side));
		field_78775_c = x;
		field_78772_d = y;
		field_78773_e = z;
		field_78770_f = 0.0F;
		field_78778_j = !field_78776_a.field_71439_g.field_71075_bZ.field_75098_d;
		if (!field_78778_j)
			field_78781_i = 5;
	}

	/**
	 * onPlayerDamageBlock: each tick the attack key stays on a block, the digging gets on by the
	 * share of the block that the player digs a tick; once all of it is dug the server is told. A
	 * new block is started on.
	 */
	public void func_78759_c(int x, int y, int z, int side)
	{
		if (field_78781_i > 0)
		{
			field_78781_i--;
			return;
		}
		if (!field_78778_j || x != field_78775_c || y != field_78772_d || z != field_78773_e)
		{
			func_78743_b(x, y, z, side);
			return;
		}
		World world = field_78776_a.field_71441_e;
		field_78770_f += world.func_147439_a(x, y, z).func_149737_a(field_78776_a.field_71439_g, world, x, y, z);
		if (field_78770_f >= 1.0F)
		{
			// Only the server is told, where Minecraft also breaks the block in the client's world
			// and plays step sounds while digging.
			send(new C07PacketPlayerDigging(2, x, y, z, side));
			field_78778_j = false;
			field_78781_i = 5;
		}
	}

	/** resetBlockRemoving: the attack key left the block */
	public void func_78767_c()
	{
		// No abort packet goes to the server, unlike Minecraft, which sends one when digging was
		// under way.
		field_78778_j = false;
	}

	/** attackEntity: the server is told, and the player attacks the client's copy too */
	public void func_78764_a(EntityPlayer player, Entity target)
	{
		send(new C02PacketUseEntity(target, C02PacketUseEntity.Action.ATTACK));
		player.func_71059_n(target);
	}

	/** interactWithEntitySendPacket: the server is told; true when the client's copy took the use */
	public boolean func_78768_b(EntityPlayer player, Entity target)
	{
		send(new C02PacketUseEntity(target, C02PacketUseEntity.Action.INTERACT));
		return player.func_70998_m(target);
	}

	/**
	 * onPlayerRightClick: the block's onBlockActivated, unless the player sneaks with something in
	 * hand, else the held item's onItemUse on the clicked face; the server does the same. True
	 * when either took the use.
	 */
	public boolean func_78760_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, Vec3 hit)
	{
		float hitX = (float) (hit.field_72450_a - x);
		float hitY = (float) (hit.field_72448_b - y);
		float hitZ = (float) (hit.field_72449_c - z);
		send(new C08PacketPlayerBlockPlacement(x, y, z, side, stack, hitX, hitY, hitZ));
		return ItemInWorldManager.func_73078_a(player, world, stack, x, y, z, side, hitX, hitY, hitZ);
	}

	/**
	 * sendUseItem: the held item's onItemRightClick on the client, then the use goes to the
	 * server, which does the same there; what it gives back takes the held slot. True when the
	 * held stack changed.
	 */
	public boolean func_78769_a(EntityPlayer player, World world, ItemStack stack)
	{
		boolean changed = ItemInWorldManager.func_73085_a(player, world, stack);
		send(new C08PacketPlayerBlockPlacement(-1, -1, -1, 255, stack, 0.0F, 0.0F, 0.0F));
		return changed;
	}
}
