// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block.material;

/**
 * What a block is made of: whether it is solid, liquid, blocks movement and needs a tool.
 */
public class Material
{
	public static final Material field_151579_a = new Material().gas();
	public static final Material field_151577_b = new Material();
	public static final Material field_151578_c = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151576_e = new Material().toolNeeded();
	public static final Material field_151573_f = new Material().toolNeeded();
	public static final Material field_151586_h = new Material().liquid();
	public static final Material field_151584_j = new Material();
	public static final Material field_151581_o = new Material().gas();
	public static final Material field_151595_p = new Material();
	public static final Material field_151594_q = new Material().notSolid();
	public static final Material field_151592_s = new Material();
	public static final Material field_151588_w = new Material();
	public static final Material field_151598_x = new Material();
	public static final Material field_151597_y = new Material().notSolid().toolNeeded();
	public static final Material field_151596_z = new Material().toolNeeded();

	/**
	 * Unlike the game's Material, this stub has no map colour and no flammable, replaceable,
	 * translucent or push-mobility flags; only these four properties exist, set by the chained
	 * helpers below.
	 */
	private boolean solid = true;
	private boolean liquid;
	private boolean blocksMovement = true;
	private boolean requiresNoTool = true;

	public Material()
	{
	}

	private Material gas()
	{
		solid = false;
		blocksMovement = false;
		return this;
	}

	private Material liquid()
	{
		solid = false;
		liquid = true;
		blocksMovement = false;
		return this;
	}

	private Material notSolid()
	{
		solid = false;
		blocksMovement = false;
		return this;
	}

	/** setRequiresTool */
	protected Material toolNeeded()
	{
		requiresNoTool = false;
		return this;
	}

	/** isLiquid */
	public boolean func_76224_d()
	{
		return liquid;
	}

	/** isSolid */
	public boolean func_76220_a()
	{
		return solid;
	}

	/** blocksMovement */
	public boolean func_76230_c()
	{
		return blocksMovement;
	}

	/** isToolNotRequired */
	public boolean func_76229_l()
	{
		return requiresNoTool;
	}
}
