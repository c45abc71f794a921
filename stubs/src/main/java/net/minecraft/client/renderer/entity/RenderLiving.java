// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;

/**
 * Draws a mob (an EntityLiving).
 */
public abstract class RenderLiving extends RendererLivingEntity
{
	public RenderLiving(ModelBase model, float shadowSize)
	{
		super(model, shadowSize);
	}
}
