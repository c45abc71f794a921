/*
 * Draws a grenade entity by looking up the RenderGrenadeItem registered for its item and calling
 * that renderer's renderModel, so the thrown grenade shares the held item's model and texture.
 * With no item or no registered renderer, it draws nothing and its texture is null.
 */
package ww2.renders;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityGrenade;

/**
 * Renderer of a thrown grenade: the model and texture of the grenade item it was thrown from,
 * through that item's RenderGrenadeItem, tumbling while it flies and still once it lies or
 * sticks.
 */
public class RenderGrenade extends Render {

	public RenderGrenade() {
		field_76989_e = 0.15F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		EntityGrenade grenade = (EntityGrenade) entity;
		RenderGrenadeItem rg = grenade.item != null ? RenderGrenadeItem.renders.get(grenade.item) : null;
		if (rg == null)
			return;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Heading comes first so the tumble turns about the grenade's own crosswise axis. At age 9
		// with partialTicks 0.5 the tumble is 190°.
		GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
		// In flight it turns over 20° a tick.
		if (!grenade.stuck && !grenade.field_70122_E)
			GL11.glRotatef((grenade.field_70173_aa + partialTicks) * 20.0F, 1.0F, 0.0F, 0.0F);
		// Set on every draw because the same model object is also changed by RenderGrenadeItem for
		// each hand view.
		rg.model.rl = true;
		rg.renderModel(entity, new ItemStack(grenade.item));
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		EntityGrenade grenade = (EntityGrenade) entity;
		RenderGrenadeItem rg = grenade.item != null ? RenderGrenadeItem.renders.get(grenade.item) : null;
		return rg != null ? rg.getTexture() : null;
	}
}
