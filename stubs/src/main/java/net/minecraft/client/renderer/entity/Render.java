// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws one kind of entity. RenderManager picks it by the entity's class and calls doRender at
 * the entity's place relative to the camera.
 */
public abstract class Render
{
	/** renderManager */
	protected RenderManager field_76990_c;
	/** field_147909_c: renderBlocks */
	protected RenderBlocks field_147909_c = new RenderBlocks();
	/** shadowSize */
	protected float field_76989_e;

	/** doRender */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** bindEntityTexture */
	protected void func_110777_b(Entity entity)
	{
		func_110776_a(func_110775_a(entity));
	}

	/** bindTexture */
	protected void func_110776_a(ResourceLocation location)
	{
		// A null location is skipped here; Minecraft passes it on to bindTexture.
		if (location != null)
			field_76990_c.field_78724_e.func_110577_a(location);
	}

	/** setRenderManager */
	public void func_76976_a(RenderManager manager)
	{
		field_76990_c = manager;
	}
}
