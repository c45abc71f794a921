/*
 * Constructing the handler claims a render id once, keeps it in the static field and writes it
 * into BlockBarbedWire.renderType, so the block's render type matches getRenderId. The world pass
 * draws the crossed squares through RenderBlocks, and the inventory pass hands off to RenderCrate.
 */
package ww2.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

import ww2.blocks.BlockBarbedWire;

/**
 * World renderer of the barbed wire blocks: two crossed squares of the block's icon, as cobwebs
 * are drawn, so the wire reads from every side.
 */
public class RenderBarbedWire implements ISimpleBlockRenderingHandler {

	/**
	 * This renderer's id, which it sets as the barbed wire blocks' render type.
	 */
	public static int renderId = -1;

	public RenderBarbedWire() {
		// A second instance reuses the stored id rather than claiming another, but still rewrites
		// the block's render type.
		if (renderId == -1)
			renderId = RenderingRegistry.getNextAvailableRenderId();
		BlockBarbedWire.renderType = renderId;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		RenderCrate.renderInventoryCross(block, metadata, renderer);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		return renderer.func_147746_a(block, x, y, z);
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return false;
	}

	@Override
	public int getRenderId() {
		return renderId;
	}
}
