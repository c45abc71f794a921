// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.init;

import net.minecraft.block.Block;

/**
 * The vanilla blocks, taken from the block registry.
 */
public class Blocks
{
	/**
	 * Only these blocks have a constant here, while vanilla's Blocks holds one for every block it
	 * registers.
	 */
	public static final Block field_150350_a = get("air");
	public static final Block field_150348_b = get("stone");
	public static final Block field_150349_c = get("grass");
	public static final Block field_150346_d = get("dirt");
	public static final Block field_150344_f = get("planks");
	public static final Block field_150357_h = get("bedrock");
	public static final Block field_150362_t = get("leaves");
	public static final Block field_150359_w = get("glass");
	public static final Block field_150480_ab = get("fire");
	public static final Block field_150431_aC = get("snow_layer");
	public static final Block field_150432_aD = get("ice");
	public static final Block field_150433_aE = get("snow");
	public static final Block field_150399_cn = get("stained_glass");
	public static final Block field_150410_aZ = get("glass_pane");
	public static final Block field_150397_co = get("stained_glass_pane");
	public static final Block field_150403_cj = get("packed_ice");

	private static Block get(String name)
	{
		Block block = (Block)Block.field_149771_c.func_82594_a(name);
		if (block == null)
		{
			throw new IllegalStateException("Invalid Block requested: " + name);
		}
		return block;
	}
}
