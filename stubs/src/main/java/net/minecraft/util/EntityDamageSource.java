// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * Damage dealt by an entity.
 */
public class EntityDamageSource extends DamageSource
{
	protected Entity field_76386_o;

	public EntityDamageSource(String type, Entity source)
	{
		super(type);
		field_76386_o = source;
	}

	@Override
	public Entity func_76346_g()
	{
		return field_76386_o;
	}

	@Override
	public String toString()
	{
		return "EntityDamageSource(" + field_76373_n + ", " + field_76386_o + ")";
	}
}
