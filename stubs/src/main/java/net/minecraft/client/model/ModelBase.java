// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * A model: its parts (ModelRenderers), posed and drawn.
 */
public abstract class ModelBase
{
	/** swingProgress */
	public float field_78095_p;
	/** isRiding */
	public boolean field_78093_q;
	/** isChild */
	public boolean field_78091_s = true;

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
