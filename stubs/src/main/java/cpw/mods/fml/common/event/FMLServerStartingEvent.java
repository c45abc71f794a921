// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

/**
 * Fired once the server's worlds exist, before the first player joins.
 */
public class FMLServerStartingEvent
{
	/**
	 * The server is ignored here; Forge's event keeps it for getServer.
	 */
	public FMLServerStartingEvent(MinecraftServer server)
	{
	}
}
