// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

/**
 * Draws blocks as quads of their icons within the current render bounds. The faces go to the
 * Tessellator, which shows nothing.
 */
public class RenderBlocks
{
	/** blockAccess */
	public IBlockAccess field_147845_a;
	/** renderAllFaces: draw faces even where a neighbour hides them */
	public boolean field_147837_f;
	/** renderMinX, renderMaxX, renderMinY, renderMaxY, renderMinZ, renderMaxZ */
	public double field_147859_h;
	public double field_147861_i = 1.0D;
	public double field_147855_j;
	public double field_147857_k = 1.0D;
	public double field_147851_l;
	public double field_147853_m = 1.0D;

	public RenderBlocks()
	{
	}

	/** setRenderBounds */
	public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_147859_h = minX;
		field_147861_i = maxX;
		field_147855_j = minY;
		field_147857_k = maxY;
		field_147851_l = minZ;
		field_147853_m = maxZ;
	}

	/** setRenderBoundsFromBlock */
	public void func_147775_a(Block block)
	{
		func_147782_a(block.func_149704_x(), block.func_149665_z(), block.func_149706_B(), block.func_149753_y(), block.func_149669_A(), block.func_149693_C());
	}

	/** getBlockIconFromSideAndMetadata */
	public IIcon func_147787_a(Block block, int side, int meta)
	{
		return block.func_149691_a(side, meta);
	}

	/**
	 * renderBlockByRenderType: render type 0 as a cube, 1 as crossed squares, a mod's type through
	 * the handler registered for it; the stand-in draws vanilla's other shapes as nothing.
	 */
	public boolean func_147805_b(Block block, int x, int y, int z)
	{
		int type = block.func_149645_b();
		block.func_149719_a(field_147845_a, x, y, z);
		func_147775_a(block);
		if (type == 0)
			return func_147784_q(block, x, y, z);
		if (type == 1)
			return func_147746_a(block, x, y, z);
		// Render type -1 also goes to the registry in this stub, unlike Minecraft, which returns
		// false for it at once.
		return RenderingRegistry.renderWorldBlock(this, field_147845_a, x, y, z, block, type);
	}

	/** renderStandardBlock: the six faces of the render bounds at x, y, z */
	public boolean func_147784_q(Block block, int x, int y, int z)
	{
		int meta = field_147845_a != null ? field_147845_a.func_72805_g(x, y, z) : 0;
		// All six faces are drawn, ignoring neighbours and field_147837_f, with no colour or
		// light, unlike Minecraft, which skips faces a neighbour hides and shades the rest.
		func_147768_a(block, x, y, z, func_147787_a(block, 0, meta));
		func_147806_b(block, x, y, z, func_147787_a(block, 1, meta));
		func_147761_c(block, x, y, z, func_147787_a(block, 2, meta));
		func_147734_d(block, x, y, z, func_147787_a(block, 3, meta));
		func_147798_e(block, x, y, z, func_147787_a(block, 4, meta));
		func_147764_f(block, x, y, z, func_147787_a(block, 5, meta));
		return true;
	}

	/** renderCrossedSquares: two diagonal squares of the block's icon at x, y, z */
	public boolean func_147746_a(Block block, int x, int y, int z)
	{
		int meta = field_147845_a != null ? field_147845_a.func_72805_g(x, y, z) : 0;
		func_147765_a(func_147787_a(block, 0, meta), x, y, z, 1.0F);
		return true;
	}

	/** drawCrossedSquares */
	public void func_147765_a(IIcon icon, double x, double y, double z, float scale)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		double low = 0.5D - 0.45D * scale;
		double high = 0.5D + 0.45D * scale;
		// Each square gets one side only, with the full 0 to 1 texture range, unlike Minecraft,
		// which maps the icon's UVs and adds the back faces as well.
		tessellator.func_78374_a(x + low, y + scale, z + low, 0.0D, 0.0D);
		tessellator.func_78374_a(x + low, y, z + low, 0.0D, 1.0D);
		tessellator.func_78374_a(x + high, y, z + high, 1.0D, 1.0D);
		tessellator.func_78374_a(x + high, y + scale, z + high, 1.0D, 0.0D);
		tessellator.func_78374_a(x + low, y + scale, z + high, 0.0D, 0.0D);
		tessellator.func_78374_a(x + low, y, z + high, 0.0D, 1.0D);
		tessellator.func_78374_a(x + high, y, z + low, 1.0D, 1.0D);
		tessellator.func_78374_a(x + high, y + scale, z + low, 1.0D, 0.0D);
	}

	/** renderFaceYNeg */
	public void func_147768_a(Block block, double x, double y, double z, IIcon icon)
	{
		// The icon is ignored and the vertices carry no texture coordinates, unlike Minecraft,
		// which maps the icon over the face.
		face(x + field_147859_h, y + field_147855_j, z + field_147851_l, x + field_147861_i, y + field_147855_j, z + field_147853_m);
	}

	/** renderFaceYPos */
	public void func_147806_b(Block block, double x, double y, double z, IIcon icon)
	{
		face(x + field_147859_h, y + field_147857_k, z + field_147851_l, x + field_147861_i, y + field_147857_k, z + field_147853_m);
	}

	/** renderFaceZNeg */
	public void func_147761_c(Block block, double x, double y, double z, IIcon icon)
	{
		face(x + field_147859_h, y + field_147855_j, z + field_147851_l, x + field_147861_i, y + field_147857_k, z + field_147851_l);
	}

	/** renderFaceZPos */
	public void func_147734_d(Block block, double x, double y, double z, IIcon icon)
	{
		face(x + field_147859_h, y + field_147855_j, z + field_147853_m, x + field_147861_i, y + field_147857_k, z + field_147853_m);
	}

	/** renderFaceXNeg */
	public void func_147798_e(Block block, double x, double y, double z, IIcon icon)
	{
		face(x + field_147859_h, y + field_147855_j, z + field_147851_l, x + field_147859_h, y + field_147857_k, z + field_147853_m);
	}

	/** renderFaceXPos */
	public void func_147764_f(Block block, double x, double y, double z, IIcon icon)
	{
		face(x + field_147861_i, y + field_147855_j, z + field_147851_l, x + field_147861_i, y + field_147857_k, z + field_147853_m);
	}

	/** One face spanning two opposite corners, as four vertices. */
	private void face(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78377_a(x1, y1, z1);
		tessellator.func_78377_a(x1, y2, z2);
		tessellator.func_78377_a(x2, y2, z2);
		tessellator.func_78377_a(x2, y1, z1);
	}
}
