// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

/**
 * The overworld.
 */
public class WorldProviderSurface extends WorldProvider
{
	@Override
	public String func_80007_l()
	{
		return field_76574_g == 0 ? "Overworld" : "DIM" + field_76574_g;
	}
}
