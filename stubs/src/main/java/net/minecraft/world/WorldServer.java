// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

/**
 * A world of the server.
 */
public class WorldServer extends World
{
	public WorldServer(int dimension)
	{
		super(WorldProvider.func_76570_a(dimension), false);
	}
}
