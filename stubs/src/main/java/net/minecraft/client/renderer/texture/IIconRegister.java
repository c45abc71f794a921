// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/**
 * Hands out icons by texture name (Item.registerIcons).
 */
public interface IIconRegister
{
	/** registerIcon */
	IIcon func_94245_a(String name);
}
