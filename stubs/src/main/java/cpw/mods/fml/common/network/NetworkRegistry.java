// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.network;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * Network channels and the mods' GUI handlers.
 */
public enum NetworkRegistry
{
	INSTANCE;

	/**
	 * A point and a range in a dimension, for SimpleNetworkWrapper.sendToAllAround.
	 */
	public static class TargetPoint
	{
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}

	private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
	private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<Object, IGuiHandler>();

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		if (channels.containsKey(name))
		{
			throw new RuntimeException("Channel " + name + " already exists");
		}
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		channels.put(name, channel);
		Host.log("[channel] " + name);
		return channel;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// Forge throws when the object is not a loaded mod's instance; this stub accepts any
		// object, keyed by identity.
		guiHandlers.put(mod, handler);
		Host.log("[gui handler] " + handler.getClass().getName() + " for " + mod.getClass().getName());
	}

	/**
	 * The GUI handler that a mod registered, or null.
	 */
	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}

	// Host stand-in: forgets channels and handlers (Host.stop).
	public void clear()
	{
		channels.clear();
		guiHandlers.clear();
	}
}
