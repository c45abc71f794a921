// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

/**
 * What the camera can see, for culling.
 */
public interface ICamera
{
	/** isBoundingBoxInFrustum */
	boolean func_78546_a(AxisAlignedBB box);
}
