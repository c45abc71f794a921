// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/**
 * The texture atlases of the block and item icons.
 */
public class TextureMap
{
	/** locationBlocksTexture, locationItemsTexture */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	public static final ResourceLocation field_110576_c = new ResourceLocation("textures/atlas/items.png");
}
