// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws one kind of tile entity, bound to its class through ClientRegistry.
 */
public abstract class TileEntitySpecialRenderer
{
	/** field_147501_a: the dispatcher it belongs to */
	protected TileEntityRendererDispatcher field_147501_a;

	/** renderTileEntityAt: x, y, z relative to the camera */
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location)
	{
		if (field_147501_a.field_147553_e != null)
			field_147501_a.field_147553_e.func_110577_a(location);
	}

	/** setRendererDispatcher */
	public void func_147497_a(TileEntityRendererDispatcher dispatcher)
	{
		field_147501_a = dispatcher;
	}
}
