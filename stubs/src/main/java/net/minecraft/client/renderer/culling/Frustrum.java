// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

/**
 * The camera's view. With no picture there is nothing to cull: every box is in view.
 */
public class Frustrum implements ICamera
{
	@Override
	public boolean func_78546_a(AxisAlignedBB box)
	{
		return true;
	}
}
