// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * The client's end of its connection to the server. The vanilla packets it sends wait in
 * outbound until the host hands them to the server (Packet.func_148833_a with the player's
 * server connection); the ones the server sends come to its handle methods the same way.
 */
public class NetHandlerPlayClient implements INetHandler
{
	/** Host side: the packets sent and not yet delivered. */
	public final List<Packet> outbound = new ArrayList<Packet>();
	/** netManager */
	private final NetworkManager field_147302_e = new NetworkManager();

	/** addToSendQueue */
	public void func_147297_a(Packet packet)
	{
		outbound.add(packet);
	}

	/** handleBlockChange: the client's world takes the server's block */
	public void func_147234_a(S23PacketBlockChange packet)
	{
		Minecraft.func_71410_x().field_71441_e.func_147465_d(packet.func_148879_d(), packet.func_148878_e(), packet.func_148877_f(), packet.func_148880_c(), packet.func_148881_g(), 3);
	}

	/** handleUpdateTileEntity: Forge hands the data to the tile entity there (onDataPacket) */
	public void func_147273_a(S35PacketUpdateTileEntity packet)
	{
		// Every tile entity gets onDataPacket, where Forge's handler first reads the data straight
		// into mob spawners, command blocks, beacons, skulls and flower pots.
		TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_147438_o(packet.func_148856_c(), packet.func_148855_d(), packet.func_148854_e());
		if (tile != null)
			tile.onDataPacket(field_147302_e, packet);
	}

	/** handleSoundEffect: played in the client's world */
	public void func_147255_a(S29PacketSoundEffect packet)
	{
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		world.func_72980_b(packet.func_149207_d(), packet.func_149211_e(), packet.func_149210_f(), packet.func_149212_c(), packet.func_149208_g(), packet.func_149209_h(), false);
	}
}
