// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * The shape of players, zombies and other bipeds: head (with the hat layer), body, arms and legs.
 */
public class ModelBiped extends ModelBase
{
	/** bipedHead, bipedHeadwear, bipedBody */
	public ModelRenderer field_78116_c;
	public ModelRenderer field_78114_d;
	public ModelRenderer field_78115_e;
	/** bipedRightArm, bipedLeftArm */
	public ModelRenderer field_78112_f;
	public ModelRenderer field_78113_g;
	/** bipedRightLeg, bipedLeftLeg */
	public ModelRenderer field_78123_h;
	public ModelRenderer field_78124_i;
	/** heldItemLeft, heldItemRight: 0 empty hand, 1 an item */
	public int field_78119_l;
	public int field_78120_m;
	/** isSneak */
	public boolean field_78117_n;

	public ModelBiped()
	{
		this(0.0F);
	}

	/** scale: how much the armour layers' boxes grow (the stand-in keeps no boxes) */
	public ModelBiped(float scale)
	{
		field_78116_c = new ModelRenderer(this, 0, 0);
		field_78114_d = new ModelRenderer(this, 32, 0);
		field_78115_e = new ModelRenderer(this, 16, 16);
		field_78112_f = new ModelRenderer(this, 40, 16);
		field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
		field_78113_g = new ModelRenderer(this, 40, 16);
		field_78113_g.func_78793_a(5.0F, 2.0F, 0.0F);
		field_78123_h = new ModelRenderer(this, 0, 16);
		field_78123_h.func_78793_a(-1.9F, 12.0F, 0.0F);
		field_78124_i = new ModelRenderer(this, 0, 16);
		field_78124_i.func_78793_a(1.9F, 12.0F, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		// The child scaling that Minecraft applies when isChild is set is skipped, so every part
		// is drawn at full size.
		field_78116_c.func_78785_a(scale);
		field_78115_e.func_78785_a(scale);
		field_78112_f.func_78785_a(scale);
		field_78113_g.func_78785_a(scale);
		field_78123_h.func_78785_a(scale);
		field_78124_i.func_78785_a(scale);
		field_78114_d.func_78785_a(scale);
	}

	/**
	 * setRotationAngles: the head follows the look (degrees in, radians out), arms and legs swing
	 * in opposite pairs with the walk, an arm holding something is raised a little.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
	{
		float toRadians = (float) Math.PI / 180.0F;
		field_78116_c.field_78796_g = headYaw * toRadians;
		field_78116_c.field_78795_f = headPitch * toRadians;
		field_78114_d.field_78796_g = field_78116_c.field_78796_g;
		field_78114_d.field_78795_f = field_78116_c.field_78795_f;
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		// Minecraft halves the swing of a holding arm and lowers it by a tenth of pi per heldItem
		// step; here the swing is kept and 0.3 is taken off for any nonzero value.
		field_78112_f.field_78795_f = -swing - (field_78120_m != 0 ? 0.3F : 0.0F);
		field_78113_g.field_78795_f = swing - (field_78119_l != 0 ? 0.3F : 0.0F);
		field_78112_f.field_78796_g = 0.0F;
		field_78113_g.field_78796_g = 0.0F;
		field_78112_f.field_78808_h = 0.0F;
		field_78113_g.field_78808_h = 0.0F;
		field_78123_h.field_78795_f = swing * 1.4F;
		field_78124_i.field_78795_f = -swing * 1.4F;
		// Only the body leans when sneaking; Minecraft also bends the arms and moves the legs and
		// head.
		field_78115_e.field_78795_f = field_78117_n ? 0.5F : 0.0F;
	}
}
