// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.relauncher;

/**
 * A side of the game: the client (rendering, input) or the server (the world's logic).
 */
public enum Side
{
	/**
	 * Unlike FML's Side, this enum has no isClient or isServer methods.
	 */
	CLIENT,
	SERVER
}
