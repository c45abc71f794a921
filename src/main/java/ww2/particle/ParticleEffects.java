/*
 * Does nothing without a client world or a name. A known name gets a mod particle added to the
 * client's particle renderer; any other name is passed, with its position and motion, to the
 * world's own particle spawner.
 */
package ww2.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * Spawns the mod's particles by name in the client world. "WWBlood" is the mod's own blood drop;
 * any other name is handed to the world as a vanilla particle name.
 */
public class ParticleEffects
{
	public static void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz)
	{
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		if (world == null || name == null)
		{
			return;
		}
		EntityFX fx = null;
		if (name.equals("WWBlood"))
		{
			fx = new EntityBloodFX(world, x, y, z, vx, vy, vz);
		}
		if (fx != null)
		{
			mc.field_71452_i.func_78873_a(fx);
		}
		else
		{
			world.func_72869_a(name, x, y, z, vx, vy, vz);
		}
	}
}
