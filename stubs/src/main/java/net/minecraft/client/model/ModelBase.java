// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * A model: its boxes (ModelRenderers) and the size of the texture they map into.
 */
public abstract class ModelBase
{
	/** swingProgress */
	public float field_78095_p;
	/** isRiding */
	public boolean field_78093_q;
	/** isChild */
	public boolean field_78091_s = true;
	/** boxList: every part made for this model */
	public List field_78092_r = new ArrayList();
	/** textureWidth, textureHeight */
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	/** render: poses the model (limb swing, its amount, age in ticks, head yaw, pitch) and draws it at scale */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
	}

	/** setRotationAngles */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
	{
	}

	/** setLivingAnimations */
	public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks)
	{
	}
}
