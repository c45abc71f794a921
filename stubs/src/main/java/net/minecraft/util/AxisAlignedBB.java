// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A box between two corners. offset, setBounds and setBB change the box itself; the others give new ones.
 */
public class AxisAlignedBB
{
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_72340_a = minX;
		field_72338_b = minY;
		field_72339_c = minZ;
		field_72336_d = maxX;
		field_72337_e = maxY;
		field_72334_f = maxZ;
	}

	/** getBoundingBox */
	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** addCoord: a new box stretched towards the given motion. */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double minX = field_72340_a;
		double minY = field_72338_b;
		double minZ = field_72339_c;
		double maxX = field_72336_d;
		double maxY = field_72337_e;
		double maxZ = field_72334_f;
		if (x < 0.0D)
		{
			minX += x;
		}
		else
		{
			maxX += x;
		}
		if (y < 0.0D)
		{
			minY += y;
		}
		else
		{
			maxY += y;
		}
		if (z < 0.0D)
		{
			minZ += z;
		}
		else
		{
			maxZ += z;
		}
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** expand: a new box grown on every side. */
	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** intersectsWith (touching faces do not count). */
	public boolean func_72326_a(AxisAlignedBB other)
	{
		return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
	}

	/** isVecInside */
	public boolean func_72318_a(Vec3 v)
	{
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	/**
	 * calculateIntercept: where the segment from start to end first enters this box, as a block-less hit whose
	 * sideHit is the face (0 bottom, 1 top, 2 north -z, 3 south +z, 4 west -x, 5 east +x); null when it misses.
	 */
	public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end)
	{
		Vec3 best = null;
		int side = -1;
		Vec3[] points = new Vec3[] {start.func_72429_b(end, field_72340_a), start.func_72429_b(end, field_72336_d), start.func_72435_c(end, field_72338_b), start.func_72435_c(end, field_72337_e), start.func_72434_d(end, field_72339_c), start.func_72434_d(end, field_72334_f)};
		int[] sides = new int[] {4, 5, 0, 1, 2, 3};
		for (int i = 0; i < 6; i++)
		{
			Vec3 p = points[i];
			if (p == null)
			{
				continue;
			}
			boolean inside;
			if (i < 2)
			{
				inside = p.field_72448_b >= field_72338_b && p.field_72448_b <= field_72337_e && p.field_72449_c >= field_72339_c && p.field_72449_c <= field_72334_f;
			}
			else if (i < 4)
			{
				inside = p.field_72450_a >= field_72340_a && p.field_72450_a <= field_72336_d && p.field_72449_c >= field_72339_c && p.field_72449_c <= field_72334_f;
			}
			else
			{
				inside = p.field_72450_a >= field_72340_a && p.field_72450_a <= field_72336_d && p.field_72448_b >= field_72338_b && p.field_72448_b <= field_72337_e;
			}
			if (inside && (best == null || start.func_72436_e(p) < start.func_72436_e(best)))
			{
				best = p;
				side = sides[i];
			}
		}
		return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
	}

	@Override
	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
