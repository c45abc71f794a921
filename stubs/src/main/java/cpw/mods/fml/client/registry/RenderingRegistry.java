// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.IBlockAccess;

/**
 * FML's registry of entity renderers (into RenderManager's map) and of block rendering handlers
 * by render id. Ids for the mods' block handlers follow the vanilla render types.
 */
public class RenderingRegistry
{
	private static int nextRenderId = 42;
	private static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static int getNextAvailableRenderId()
	{
		return nextRenderId++;
	}

	public static void registerEntityRenderingHandler(Class entityClass, Render renderer)
	{
		// FML keeps entity renderers in a list and puts them in RenderManager's map only when the
		// client loads its renderers; this stub binds each one at once.
		RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
		renderer.func_76976_a(RenderManager.field_78727_a);
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
		blockRenderers.put(handler.getRenderId(), handler);
	}

	/** Draws a block of a mod's render type in the world with its handler; false when none has that id. */
	public static boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelId)
	{
		ISimpleBlockRenderingHandler handler = blockRenderers.get(modelId);
		return handler != null && handler.renderWorldBlock(world, x, y, z, block, modelId, renderer);
	}
}
