// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A player's food level (0..20) and saturation.
 */
public class FoodStats
{
	private int foodLevel = 20;
	private float foodSaturationLevel = 5.0F;

	/** addStats: adds food, and saturation of food * modifier * 2, neither above the limits */
	public void func_75122_a(int food, float saturationModifier)
	{
		foodLevel = Math.min(food + foodLevel, 20);
		foodSaturationLevel = Math.min(foodSaturationLevel + food * saturationModifier * 2.0F, foodLevel);
	}

	/** getFoodLevel */
	public int func_75116_a()
	{
		return foodLevel;
	}

}
