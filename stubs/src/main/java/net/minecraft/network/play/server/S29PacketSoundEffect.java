// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/**
 * A sound played in the server's world, for a client within hearing: its name, where, its
 * volume and pitch.
 */
public class S29PacketSoundEffect extends Packet
{
	private final String name;
	private final double x;
	private final double y;
	private final double z;
	private final float volume;
	private final float pitch;

	public S29PacketSoundEffect(String name, double x, double y, double z, float volume, float pitch)
	{
		this.name = name;
		// Positions and pitch stay exact here; Minecraft's packet stores positions in eighths of a
		// block, so its getters round.
		this.x = x;
		this.y = y;
		this.z = z;
		this.volume = volume;
		this.pitch = pitch;
	}

	/** processPacket, on the client: handleSoundEffect */
	@Override
	public void func_148833_a(INetHandler handler)
	{
		((NetHandlerPlayClient) handler).func_147255_a(this);
	}

	/** getSoundName */
	public String func_149212_c()
	{
		return name;
	}

	/** the x, y and z of the sound */
	public double func_149207_d()
	{
		return x;
	}

	public double func_149211_e()
	{
		return y;
	}

	public double func_149210_f()
	{
		return z;
	}

	/** getVolume */
	public float func_149208_g()
	{
		return volume;
	}

	/** getPitch */
	public float func_149209_h()
	{
		return pitch;
	}
}
