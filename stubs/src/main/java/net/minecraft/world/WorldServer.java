// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

/**
 * A world of the server.
 */
public class WorldServer extends World
{
	private final MinecraftServer field_73061_a;

	public WorldServer(MinecraftServer server, String name, int dimension)
	{
		super(name, WorldProvider.func_76570_a(dimension), false);
		field_73061_a = server;
	}

	/** getMinecraftServer */
	public MinecraftServer func_73046_m()
	{
		return field_73061_a;
	}
}
