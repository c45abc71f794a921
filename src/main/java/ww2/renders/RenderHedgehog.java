/*
 * Draws the hedgehog as three thin boxes, one per axis, by setting the renderer's bounds for each
 * beam and drawing a standard box with them, both in the world and in the inventory. The inventory
 * path borrows RenderCrate.renderInventoryCube. Both paths reset the bounds to the full block when
 * done.
 */
package ww2.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Renderer of the tank hedgehog block: three beams of the block's icon crossing at the block's
 * centre, one along each axis.
 */
public class RenderHedgehog implements ISimpleBlockRenderingHandler {

	/**
	 * The render type the hedgehog block returns from getRenderType.
	 */
	public static int renderId = -1;
	/**
	 * Half the thickness of a beam.
	 */
	static final double HALF = 0.0625D;

	/**
	 * The id is allocated on the first construction only and is shared by all instances.
	 */
	public RenderHedgehog() {
		if (renderId == -1)
			renderId = RenderingRegistry.getNextAvailableRenderId();
	}

	/**
	 * Sets the render bounds of beam 0 (along x), 1 (along y) or 2 (along z).
	 */
	static void setBeam(RenderBlocks renderer, int beam) {
		// With HALF at 0.0625, a beam spans 0.4375 to 0.5625 across, an eighth of a block thick,
		// and runs from 0 to 1 along its axis.
		double lo = 0.5D - HALF;
		double hi = 0.5D + HALF;
		if (beam == 0)
			renderer.func_147782_a(0.0D, lo, lo, 1.0D, hi, hi);
		else if (beam == 1)
			renderer.func_147782_a(lo, 0.0D, lo, hi, 1.0D, hi);
		else
			renderer.func_147782_a(lo, lo, 0.0D, hi, hi, 1.0D);
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		for (int beam = 0; beam < 3; beam++) {
			setBeam(renderer, beam);
			RenderCrate.renderInventoryCube(block, metadata, renderer);
		}
		// Full-cube bounds are put back so the next block drawn with this renderer is not clipped
		// to a beam.
		renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		boolean drawn = false;
		// The beams touch each other, so every face is drawn rather than culled against
		// neighbours.
		boolean allFaces = renderer.field_147837_f;
		renderer.field_147837_f = true;
		for (int beam = 0; beam < 3; beam++) {
			setBeam(renderer, beam);
			// The result is true if any beam drew.
			drawn |= renderer.func_147784_q(block, x, y, z);
		}
		// The caller's setting is restored once the beams are done.
		renderer.field_147837_f = allFaces;
		renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
		return drawn;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return renderId;
	}
}
