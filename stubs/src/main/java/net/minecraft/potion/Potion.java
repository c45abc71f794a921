// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.potion;

/**
 * A kind of potion effect, kept in potionTypes under its id. This stand-in has no vanilla potions: the ids are
 * the mods'.
 */
public class Potion
{
	/** potionTypes */
	public static Potion[] field_76425_a = new Potion[32];
	/** id */
	public final int field_76415_H;

	protected Potion(int id, boolean isBadEffect, int liquidColor)
	{
		// isBadEffect and liquidColor are ignored; Minecraft's Potion keeps both.
		field_76415_H = id;
		field_76425_a[id] = this;
	}

	/** setPotionName: no screen of the stand-in shows it */
	public Potion func_76390_b(String name)
	{
		return this;
	}
}
