// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of loaded mods; Host adds the one mod it loads.
 */
public class Loader
{
	private static final Loader INSTANCE = new Loader();

	private final List<ModContainer> mods = new ArrayList<ModContainer>();
	private ModContainer activeContainer;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public List<ModContainer> getModList()
	{
		return Collections.unmodifiableList(mods);
	}

	public static boolean isModLoaded(String modname)
	{
		for (ModContainer mc : INSTANCE.mods)
		{
			if (mc.getModId().equals(modname))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The mod whose lifecycle method is running (registrations go under its id), else null.
	 */
	public ModContainer activeModContainer()
	{
		return activeContainer;
	}

	// Host stand-in: used while loading.
	void addMod(ModContainer mc)
	{
		mods.add(mc);
	}

	void setActiveModContainer(ModContainer mc)
	{
		activeContainer = mc;
	}

	void reset()
	{
		mods.clear();
		activeContainer = null;
	}
}
