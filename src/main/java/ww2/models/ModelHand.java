/*
 * Holds one ModelRenderer, arm, whose angles and pivot each render call overwrites before drawing,
 * so arm keeps the last pose given. The overloads funnel into the twelve-float render. turn and
 * turn2 give arm angles that peak halfway through ANIM_LENGTH.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/**
 * The first-person right arm, drawn with the player's skin. The inflated copy draws the sleeve:
 * RenderGun sets the worn chest piece in armor and armorStack and binds its texture.
 */
public class ModelHand extends ModelBase
{
	public ModelRenderer arm;
	public ItemArmor armor;
	public ItemStack armorStack;

	public ModelHand()
	{
		this(0.0F);
	}

	public ModelHand(float scale)
	{
		// This arm's box begins at -3 in x, where the left arm's begins at -1.
		arm = new ModelRenderer(this, 40, 16);
		arm.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
	}

	/** Angles in radians, position in pixels. */
	public void renderNormal(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rx, float ry, float rz, float px, float py, float pz)
	{
		render(entity, f, f1, f2, f3, f4, scale, rx, ry, rz, px, py, pz);
	}

	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rx, float ry, float rz, float px, float py, float pz)
	{
		arm.field_78795_f = rx;
		arm.field_78796_g = ry;
		arm.field_78808_h = rz;
		arm.func_78793_a(px, py, pz);
		arm.func_78785_a(scale);
	}

	/** The arm at its resting place, shifted by x along its length and turned by rx, ry and rz. */
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float x, float rx, float ry, float rz)
	{
		// Only x reaches the pivot; y and z are pinned to 0.
		render(entity, f, f1, f2, f3, f4, scale, rx, ry, rz, x, 0.0F, 0.0F);
	}

	/** The turn of the arm over a magazine change, rising and falling over the reload. */
	public float turn(int progress)
	{
		float half = ModelGunBase.ANIM_LENGTH / 2.0F;
		// half is 25: progress 0 or 50 gives 3.1 and 25 gives 3.5. Outside 0..50 the value keeps
		// falling, so 75 gives 2.7.
		return 3.1F + 0.4F * (1.0F - Math.abs(progress - half) / half);
	}

	public float turn2(int progress)
	{
		float half = ModelGunBase.ANIM_LENGTH / 2.0F;
		// Same shape: -1.4 at progress 0 or 50, and -1.1 at 25.
		return -1.4F + 0.3F * (1.0F - Math.abs(progress - half) / half);
	}
}
