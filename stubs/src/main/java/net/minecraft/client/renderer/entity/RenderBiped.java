// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Draws a two-legged mob, with what it holds in its right hand.
 */
public class RenderBiped extends RenderLiving
{
	private static final ResourceLocation steveTextures = new ResourceLocation("textures/entity/steve.png");
	/** modelBipedMain */
	public ModelBiped field_77071_a;

	public RenderBiped(ModelBiped model, float shadowSize)
	{
		super(model, shadowSize);
		field_77071_a = model;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return steveTextures;
	}

	@Override
	protected void func_77029_c(EntityLivingBase entity, float partialTicks)
	{
		ItemStack held = entity.func_71124_b(0);
		field_77071_a.field_78120_m = held != null ? 1 : 0;
		if (held != null)
		{
			// No transform for the held item and no head item are applied, unlike Minecraft.
			field_77071_a.field_78112_f.func_78794_c(0.0625F);
			field_76990_c.field_78721_f.func_78443_a(entity, held, 0);
		}
	}
}
