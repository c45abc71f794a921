// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/**
 * Draws a living entity with its main model, between Forge's RenderLivingEvent Pre (which may
 * cancel it) and Post: the model is posed from the entity's look, then its equipped items.
 */
public abstract class RendererLivingEntity extends Render
{
	/** mainModel */
	protected ModelBase field_77045_g;
	/** renderPassModel: the armour layer */
	protected ModelBase field_77046_h;
	/** Forge: how far away name tags show, normally and for sneaking entities */
	public static float NAME_TAG_RANGE = 64.0F;
	public static float NAME_TAG_RANGE_SNEAK = 32.0F;

	public RendererLivingEntity(ModelBase model, float shadowSize)
	{
		field_77045_g = model;
		field_76989_e = shadowSize;
	}

	/** setRenderPassModel */
	public void func_77042_a(ModelBase model)
	{
		field_77046_h = model;
	}

	/** doRender */
	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
	{
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(entity, this)))
			return;
		GL11.glPushMatrix();
		field_77045_g.field_78093_q = entity.field_70154_o != null;
		if (field_77046_h != null)
			field_77046_h.field_78093_q = field_77045_g.field_78093_q;
		// Plain linear interpolation here, so a turn across -180/180 degrees sweeps the long way
		// round; Minecraft wraps the difference, and takes the body angle from renderYawOffset
		// rather than rotationYaw.
		float headYaw = entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks;
		float bodyYaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
		float age = entity.field_70173_aa + partialTicks;
		GL11.glTranslatef((float) x, (float) y - entity.field_70129_M, (float) z);
		func_77041_b(entity, partialTicks);
		// Limb swing and its amount are always 0 here, so the limbs never animate with walking;
		// Minecraft interpolates them from the entity's limbSwing fields.
		field_77045_g.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
		func_77036_a(entity, 0.0F, 0.0F, age, headYaw - bodyYaw, pitch, 0.0625F);
		for (int pass = 0; pass < 4; pass++)
		{
			if (field_77046_h != null && func_77032_a(entity, pass, partialTicks) > 0)
			{
				field_77046_h.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
				field_77046_h.func_78088_a(entity, 0.0F, 0.0F, age, headYaw - bodyYaw, pitch, 0.0625F);
			}
		}
		func_77029_c(entity, partialTicks);
		GL11.glPopMatrix();
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(entity, this));
	}

	/** renderModel: binds the entity's texture and draws the main model (only posed when invisible) */
	protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale)
	{
		func_110777_b(entity);
		if (!entity.func_82150_aj())
			field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, age, headYaw, pitch, scale);
		else
			field_77045_g.func_78087_a(limbSwing, limbSwingAmount, age, headYaw, pitch, scale, entity);
	}

	/** preRenderCallback */
	protected void func_77041_b(EntityLivingBase entity, float partialTicks)
	{
	}

	/** shouldRenderPass: above 0 draws the armour layer in this pass */
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
	{
		return -1;
	}

	/** renderEquippedItems */
	protected void func_77029_c(EntityLivingBase entity, float partialTicks)
	{
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
	}
}
