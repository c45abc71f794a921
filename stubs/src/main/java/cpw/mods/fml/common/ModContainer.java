// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common;

/**
 * A loaded mod as the loader sees it.
 */
public interface ModContainer
{
	String getModId();

	String getName();
}
