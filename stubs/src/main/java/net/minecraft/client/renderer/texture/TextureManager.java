// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * The textures. Nothing is loaded; bindTexture keeps the last texture bound in lastBound, so a
 * test can see what was drawn with.
 */
public class TextureManager
{
	/** Host and test side: the texture bound last. */
	public ResourceLocation lastBound;

	public TextureManager(IResourceManager manager)
	{
	}

	/** bindTexture */
	public void func_110577_a(ResourceLocation location)
	{
		// No OpenGL texture is bound here, unlike Minecraft.
		lastBound = location;
	}
}
