// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.eventhandler;

/**
 * The order in which handlers see an event: HIGHEST first, LOWEST last.
 */
public enum EventPriority
{
	HIGHEST,
	HIGH,
	NORMAL,
	LOW,
	LOWEST
}
