// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

/**
 * The client's particles: each tick every particle is updated and the dead ones dropped. They
 * show nothing.
 */
public class EffectRenderer
{
	/** Host and test side: the live particles. */
	public final List<EntityFX> particles = new ArrayList<EntityFX>();

	/** addEffect */
	public void func_78873_a(EntityFX particle)
	{
		// There is no cap on the count, where Minecraft drops the oldest past 4000 per layer.
		particles.add(particle);
	}

	/** updateEffects */
	public void func_78868_a()
	{
		for (EntityFX particle : new ArrayList<EntityFX>(particles))
		{
			particle.func_70071_h_();
			if (particle.field_70128_L)
				particles.remove(particle);
		}
	}

	/** clearEffects: for a new world */
	public void func_78870_a(World world)
	{
		particles.clear();
	}
}
