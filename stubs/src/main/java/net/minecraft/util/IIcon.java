// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A texture area in an atlas.
 */
public interface IIcon
{
	/** getIconWidth */
	int func_94211_a();

	/** getIconHeight */
	int func_94216_b();

	/** getMinU */
	float func_94209_e();

	/** getMaxU */
	float func_94212_f();

	/** getInterpolatedU, 0 to 16 */
	float func_94214_a(double u);

	/** getMinV */
	float func_94206_g();

	/** getMaxV */
	float func_94210_h();

	/** getInterpolatedV, 0 to 16 */
	float func_94207_b(double v);

	/** getIconName */
	String func_94215_i();
}
