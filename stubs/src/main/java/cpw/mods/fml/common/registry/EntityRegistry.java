// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Host;
import net.minecraft.entity.Entity;

/**
 * The mod entities ("modid.name") and how the client's copies of them are kept.
 */
public class EntityRegistry
{
	/**
	 * A mod entity: Host's client keeps copies of those within trackingRange of its player, their position sent
	 * every updateFrequency ticks (with the motion when sendsVelocityUpdates).
	 */
	public static class Registration
	{
		public final String name;
		public final int trackingRange;
		public final int updateFrequency;
		public final boolean sendsVelocityUpdates;

		Registration(String name, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
		{
			this.name = name;
			this.trackingRange = trackingRange;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}

	private static final Map<Class<? extends Entity>, Registration> modEntities = new HashMap<Class<? extends Entity>, Registration>();

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		String name = Host.modIdOf(mod) + "." + entityName;
		if (modEntities.containsKey(entityClass))
		{
			throw new IllegalArgumentException(entityClass.getName() + " is already registered as " + modEntities.get(entityClass).name);
		}
		modEntities.put(entityClass, new Registration(name, trackingRange, updateFrequency, sendsVelocityUpdates));
		// The id is only logged here. FML keeps it per mod so that the spawn message can tell the
		// client which entity to create.
		Host.log("[entity] " + name + " #" + id + " " + entityClass.getName() + " (range " + trackingRange + ", every " + updateFrequency + " ticks)");
	}

	/**
	 * The registration of a mod entity class, or null.
	 */
	public static Registration find(Class<? extends Entity> entityClass)
	{
		return modEntities.get(entityClass);
	}

	// Host stand-in: forgets every entity (Host.stop).
	public static void clear()
	{
		modEntities.clear();
	}
}
