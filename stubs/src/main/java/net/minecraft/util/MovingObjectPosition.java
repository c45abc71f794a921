// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * What a ray trace hit: a block (with its face and the hit point) or an entity.
 */
public class MovingObjectPosition
{
	public MovingObjectPosition.MovingObjectType field_72313_a;
	public int field_72311_b;
	public int field_72312_c;
	public int field_72309_d;
	/** sideHit: 0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east */
	public int field_72310_e;
	public Vec3 field_72307_f;
	public Entity field_72308_g;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
	{
		this(x, y, z, side, hit, true);
	}

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit, boolean isHit)
	{
		field_72313_a = isHit ? MovingObjectPosition.MovingObjectType.BLOCK : MovingObjectPosition.MovingObjectType.MISS;
		field_72311_b = x;
		field_72312_c = y;
		field_72309_d = z;
		field_72310_e = side;
		field_72307_f = Vec3.func_72443_a(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);
	}

	public MovingObjectPosition(Entity entity)
	{
		this(entity, Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
	}

	public MovingObjectPosition(Entity entity, Vec3 hit)
	{
		field_72313_a = MovingObjectPosition.MovingObjectType.ENTITY;
		field_72308_g = entity;
		field_72307_f = hit;
	}

	@Override
	public String toString()
	{
		return "HitResult{type=" + field_72313_a + ", x=" + field_72311_b + ", y=" + field_72312_c + ", z=" + field_72309_d + ", f=" + field_72310_e + ", pos=" + field_72307_f + ", entity=" + field_72308_g + '}';
	}

	public static enum MovingObjectType
	{
		MISS,
		BLOCK,
		ENTITY;
	}
}
