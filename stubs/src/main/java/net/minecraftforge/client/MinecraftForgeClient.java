// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client;

import java.util.IdentityHashMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Forge's client registry of custom item renderers, one per item.
 */
public class MinecraftForgeClient
{
	private static final IdentityHashMap<Item, IItemRenderer> customItemRenderers = new IdentityHashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer)
	{
		customItemRenderers.put(item, renderer);
	}

	/**
	 * The renderer registered for the stack's item when it handles this render type, else null.
	 */
	public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type)
	{
		IItemRenderer renderer = customItemRenderers.get(item.func_77973_b());
		if (renderer != null && renderer.handleRenderType(item, type))
			return renderer;
		return null;
	}
}
