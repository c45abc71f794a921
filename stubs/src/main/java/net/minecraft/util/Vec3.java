// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A mutable 3D vector.
 */
public class Vec3
{
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	protected Vec3(double x, double y, double z)
	{
		if (x == -0.0D)
		{
			x = 0.0D;
		}
		if (y == -0.0D)
		{
			y = 0.0D;
		}
		if (z == -0.0D)
		{
			z = 0.0D;
		}
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	/** createVectorHelper */
	public static Vec3 func_72443_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	/** normalize: a new unit vector, or zero for a tiny one. */
	public Vec3 func_72432_b()
	{
		double length = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
		return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(field_72450_a / length, field_72448_b / length, field_72449_c / length);
	}

	/** dotProduct */
	public double func_72430_b(Vec3 other)
	{
		return field_72450_a * other.field_72450_a + field_72448_b * other.field_72448_b + field_72449_c * other.field_72449_c;
	}

	/** addVector: a new vector. */
	public Vec3 func_72441_c(double x, double y, double z)
	{
		return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	/** distanceTo */
	public double func_72438_d(Vec3 other)
	{
		return Math.sqrt(func_72436_e(other));
	}

	/** squareDistanceTo */
	public double func_72436_e(Vec3 other)
	{
		double dx = other.field_72450_a - field_72450_a;
		double dy = other.field_72448_b - field_72448_b;
		double dz = other.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	/** lengthVector */
	public double func_72433_c()
	{
		return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
	}

	/** The point on the segment to other where x equals the value, or null when it lies outside. */
	public Vec3 func_72429_b(Vec3 other, double x)
	{
		double dx = other.field_72450_a - field_72450_a;
		if (dx * dx < 1.0E-7D)
		{
			return null;
		}
		double t = (x - field_72450_a) / dx;
		return t >= 0.0D && t <= 1.0D ? new Vec3(field_72450_a + dx * t, field_72448_b + (other.field_72448_b - field_72448_b) * t, field_72449_c + (other.field_72449_c - field_72449_c) * t) : null;
	}

	/** The point on the segment to other where y equals the value, or null. */
	public Vec3 func_72435_c(Vec3 other, double y)
	{
		double dy = other.field_72448_b - field_72448_b;
		if (dy * dy < 1.0E-7D)
		{
			return null;
		}
		double t = (y - field_72448_b) / dy;
		return t >= 0.0D && t <= 1.0D ? new Vec3(field_72450_a + (other.field_72450_a - field_72450_a) * t, field_72448_b + dy * t, field_72449_c + (other.field_72449_c - field_72449_c) * t) : null;
	}

	/** The point on the segment to other where z equals the value, or null. */
	public Vec3 func_72434_d(Vec3 other, double z)
	{
		double dz = other.field_72449_c - field_72449_c;
		if (dz * dz < 1.0E-7D)
		{
			return null;
		}
		double t = (z - field_72449_c) / dz;
		return t >= 0.0D && t <= 1.0D ? new Vec3(field_72450_a + (other.field_72450_a - field_72450_a) * t, field_72448_b + (other.field_72448_b - field_72448_b) * t, field_72449_c + dz * t) : null;
	}

	/** rotateAroundX, in place (radians). */
	public void func_72440_a(float angle)
	{
		// Exact Math.cos and Math.sin, here and in the Y rotation; Minecraft uses MathHelper's
		// lookup table, so results differ slightly.
		double c = Math.cos(angle);
		double s = Math.sin(angle);
		double y = field_72448_b * c + field_72449_c * s;
		double z = field_72449_c * c - field_72448_b * s;
		field_72448_b = y;
		field_72449_c = z;
	}

	/** rotateAroundY, in place (radians). */
	public void func_72442_b(float angle)
	{
		double c = Math.cos(angle);
		double s = Math.sin(angle);
		double x = field_72450_a * c + field_72449_c * s;
		double z = field_72449_c * c - field_72450_a * s;
		field_72450_a = x;
		field_72449_c = z;
	}

	@Override
	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
