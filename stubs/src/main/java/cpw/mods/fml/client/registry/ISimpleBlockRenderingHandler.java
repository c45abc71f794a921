// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.client.registry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * Draws the blocks whose render type is getRenderId(), in the world and as items.
 */
public interface ISimpleBlockRenderingHandler
{
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer);

	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer);

	public boolean shouldRender3DInInventory(int modelId);

	public int getRenderId();
}
