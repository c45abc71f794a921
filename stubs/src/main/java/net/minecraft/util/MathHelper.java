// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

public class MathHelper
{
	/** sin */
	public static float func_76126_a(float value)
	{
		// Exact Math.sin, and Math.cos below; Minecraft reads both from a lookup table, so its
		// results differ slightly.
		return (float)Math.sin(value);
	}

	/** cos */
	public static float func_76134_b(float value)
	{
		return (float)Math.cos(value);
	}

	/** sqrt_float */
	public static float func_76129_c(float value)
	{
		return (float)Math.sqrt(value);
	}

	/** sqrt_double */
	public static float func_76133_a(double value)
	{
		return (float)Math.sqrt(value);
	}

	/** floor_double */
	public static int func_76128_c(double value)
	{
		return (int)Math.floor(value);
	}

	/** ceiling_float_int */
	public static int func_76123_f(float value)
	{
		return (int)Math.ceil(value);
	}

	/** clamp_float */
	public static float func_76131_a(float value, float min, float max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	/** wrapAngleTo180_float */
	public static float func_76142_g(float angle)
	{
		angle %= 360.0F;
		if (angle >= 180.0F)
		{
			angle -= 360.0F;
		}
		if (angle < -180.0F)
		{
			angle += 360.0F;
		}
		return angle;
	}
}
