// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Draws one kind of tile entity, bound to its class through ClientRegistry.
 */
public abstract class TileEntitySpecialRenderer
{
	/** renderTileEntityAt: x, y, z relative to the camera */
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);
}
