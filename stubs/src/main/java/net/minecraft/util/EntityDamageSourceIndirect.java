// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Damage dealt by one entity (a projectile) on behalf of another (the shooter).
 */
public class EntityDamageSourceIndirect extends EntityDamageSource
{
	private Entity field_76387_p;

	public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
	{
		super(type, direct);
		field_76387_p = indirect;
	}

	@Override
	public Entity func_76364_f()
	{
		return field_76386_o;
	}

	@Override
	public Entity func_76346_g()
	{
		return field_76387_p;
	}

	@Override
	public IChatComponent func_151519_b(EntityLivingBase victim)
	{
		Entity blamed = field_76387_p == null ? field_76386_o : field_76387_p;
		return blamed == null ? new ChatComponentText(victim.func_70005_c_() + " died (" + field_76373_n + ")") : new ChatComponentText(victim.func_70005_c_() + " was killed by " + blamed.func_70005_c_());
	}
}
