// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.relauncher.Side;

/**
 * The first lifecycle event: the mod creates and registers its items, blocks and entities.
 */
public class FMLPreInitializationEvent
{
	private final Side side;
	private final File configDir;

	public FMLPreInitializationEvent(Side side, File configDir)
	{
		this.side = side;
		this.configDir = configDir;
	}

	public Side getSide()
	{
		return side;
	}

	/**
	 * The run's config folder.
	 */
	public File getModConfigurationDirectory()
	{
		// Forge's event also has getSuggestedConfigurationFile and getModLog, which this stub
		// lacks.
		return configDir;
	}
}
