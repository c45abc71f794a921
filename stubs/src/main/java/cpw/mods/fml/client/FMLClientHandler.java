// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.client;

import java.io.File;

import net.minecraft.client.Minecraft;

/**
 * FML's handle on the client.
 */
public class FMLClientHandler
{
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance()
	{
		return INSTANCE;
	}

	public Minecraft getClient()
	{
		return Minecraft.func_71410_x();
	}

	/** The client's saves folder, in its run folder. */
	public File getSavesDirectory()
	{
		return new File(getClient().field_71412_D, "saves");
	}
}
