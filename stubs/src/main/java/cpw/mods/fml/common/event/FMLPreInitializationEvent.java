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
	private final String modId;

	public FMLPreInitializationEvent(Side side, File configDir, String modId)
	{
		this.side = side;
		this.configDir = configDir;
		this.modId = modId;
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
		return configDir;
	}

	/**
	 * config/<modid>.cfg
	 */
	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, modId + ".cfg");
	}
}
