// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * The server: its worlds (the overworld, dimension 0) and its players. Host makes it and runs its ticks; an
 * integrated server runs beside the client, a dedicated one alone.
 */
public class MinecraftServer
{
	/** mcServer */
	private static MinecraftServer field_71309_l;
	/** worldServers */
	public WorldServer[] field_71305_c;
	/** serverConfigManager */
	private final ServerConfigurationManager field_71318_t;
	/** folderName: the world's folder in the saves */
	private final String field_71294_K;
	private final boolean dedicated;
	/** serverOwner: the single-player world's player, null on a dedicated server */
	private String field_71293_J;

	public MinecraftServer(String folderName, boolean dedicated)
	{
		field_71309_l = this;
		field_71294_K = folderName;
		this.dedicated = dedicated;
		field_71318_t = new ServerConfigurationManager(this);
		field_71305_c = new WorldServer[] { new WorldServer(0) };
	}

	/** getServer: the running server, or null */
	public static MinecraftServer func_71276_C()
	{
		return field_71309_l;
	}

	/** getEntityWorld: the overworld */
	public World func_130014_f_()
	{
		return field_71305_c[0];
	}

	/** worldServerForDimension: the world of the dimension, else the overworld */
	public WorldServer func_71218_a(int dimension)
	{
		for (WorldServer world : field_71305_c)
		{
			if (world.field_73011_w.field_76574_g == dimension)
			{
				return world;
			}
		}
		// An unknown dimension gives the overworld here; under Forge the server loads that
		// dimension instead.
		return field_71305_c[0];
	}

	/** getCurrentPlayerCount */
	public int func_71233_x()
	{
		return field_71318_t.func_72394_k();
	}

	/** getConfigurationManager */
	public ServerConfigurationManager func_71203_ab()
	{
		return field_71318_t;
	}

	/** getFolderName */
	public String func_71270_I()
	{
		return field_71294_K;
	}

	/** isDedicatedServer */
	public boolean func_71262_S()
	{
		return dedicated;
	}

	/** getServerOwner */
	public String func_71214_G()
	{
		return field_71293_J;
	}

	/** setServerOwner */
	public void func_71224_l(String owner)
	{
		field_71293_J = owner;
	}

	// Host stand-in: the server is gone (Host.stop).
	public void stop()
	{
		if (field_71309_l == this)
		{
			field_71309_l = null;
		}
	}
}
