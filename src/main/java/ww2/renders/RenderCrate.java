/*
 * Draws the crate as one box in the world and in the inventory, and allocates a single render id
 * shared by all instances. renderInventoryCube and renderInventoryCross draw around the origin by
 * shifting half a block and shifting back, so the caller's matrix is unchanged afterwards. Both
 * draw whatever render bounds the renderer holds, which is how RenderHedgehog draws its beams
 * through renderInventoryCube.
 */
package ww2.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import ww2.blocks.BlockCrate;

/**
 * Renderer of the supply crate block: a plain box of the block's own bounds and icons, in the
 * world and in the inventory. Its static helpers draw a block in the inventory for the other
 * block renderers too.
 */
public class RenderCrate implements ISimpleBlockRenderingHandler {

	/**
	 * This renderer's id, which it sets as the crate block's render type.
	 */
	public static int renderId = -1;

	public RenderCrate() {
		// The id is fetched only on the first construction, but every construction still writes it
		// into BlockCrate.renderType.
		if (renderId == -1)
			renderId = RenderingRegistry.getNextAvailableRenderId();
		BlockCrate.renderType = renderId;
	}

	/**
	 * Draws the block's current render bounds as a box around the origin, each face with the
	 * block's icon for that side and metadata.
	 */
	public static void renderInventoryCube(Block block, int metadata, RenderBlocks renderer) {
		Tessellator t = Tessellator.field_78398_a;
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		t.func_78382_b();
		// Each face gets its normal just before it is drawn, with the icon for the matching side
		// index 0 to 5 at the given metadata.
		t.func_78375_b(0.0F, -1.0F, 0.0F);
		renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 0, metadata));
		t.func_78375_b(0.0F, 1.0F, 0.0F);
		renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 1, metadata));
		t.func_78375_b(0.0F, 0.0F, -1.0F);
		renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 2, metadata));
		t.func_78375_b(0.0F, 0.0F, 1.0F);
		renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 3, metadata));
		t.func_78375_b(-1.0F, 0.0F, 0.0F);
		renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 4, metadata));
		t.func_78375_b(1.0F, 0.0F, 0.0F);
		renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 5, metadata));
		t.func_78381_a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}

	/**
	 * Draws two crossed squares of the block's icon around the origin.
	 */
	public static void renderInventoryCross(Block block, int metadata, RenderBlocks renderer) {
		Tessellator t = Tessellator.field_78398_a;
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		t.func_78382_b();
		// Only side 0's icon is used, for both squares.
		renderer.func_147765_a(renderer.func_147787_a(block, 0, metadata), 0.0D, 0.0D, 0.0D, 1.0F);
		t.func_78381_a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		// The bounds are taken from the block first, so the box does not keep bounds that a
		// previous draw left on the shared renderer.
		renderer.func_147775_a(block);
		renderInventoryCube(block, metadata, renderer);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		renderer.func_147775_a(block);
		return renderer.func_147784_q(block, x, y, z);
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		// True so the inventory uses renderInventoryBlock rather than a flat icon.
		return true;
	}

	@Override
	public int getRenderId() {
		return renderId;
	}
}
