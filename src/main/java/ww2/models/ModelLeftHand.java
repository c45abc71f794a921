/*
 * Uses the same one-box arm and texture offset as ModelHand, but field_78809_i is set before the
 * box is added and the box starts at -1 rather than -3 in x. render writes the given angles and
 * pivot into arm and draws it; render2 does exactly the same.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/**
 * The first-person left arm that holds the fore-end or works the magazine.
 */
public class ModelLeftHand extends ModelBase
{
	public ModelRenderer arm;
	public ItemArmor armor;
	public ItemStack armorStack;

	public ModelLeftHand()
	{
		this(0.0F);
	}

	public ModelLeftHand(float scale)
	{
		arm = new ModelRenderer(this, 40, 16);
		arm.field_78809_i = true;
		arm.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
	}

	/** Angles in radians, position in pixels. */
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rx, float ry, float rz, float px, float py, float pz)
	{
		// The pose stays on arm after drawing until the next call overwrites it.
		arm.field_78795_f = rx;
		arm.field_78796_g = ry;
		arm.field_78808_h = rz;
		arm.func_78793_a(px, py, pz);
		arm.func_78785_a(scale);
	}

	/** The hand reaching for a new magazine while the gun is raised. */
	public void render2(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rx, float ry, float rz, float px, float py, float pz)
	{
		render(entity, f, f1, f2, f3, f4, scale, rx, ry, rz, px, py, pz);
	}
}
