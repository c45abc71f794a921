/*
 * Draws the mounted gun with a separate model instance per gun from getModel. The gun is aimed
 * from the mount direction plus the gunner's interpolated yaw and pitch, then drawn with the gun's
 * texture. Yaw is measured relative to the mount and clamped, so the drawn yaw never leaves
 * ±yawLim of the mount's facing.
 */
package ww2.renders;

import java.util.HashMap;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WWIIClientTicker;
import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;
import ww2.models.ModelGunBase;

/**
 * Renderer of a mounted machine gun: the gun's own model and texture on its mount, facing along
 * the mount's direction (0..3 in 90° steps). A gunner turns it with his aim, within the yaw and
 * pitch limits of WWIIClientTicker.
 */
public class RenderMachineGun extends Render {

	/**
	 * One model copy per gun, so the mounted guns do not share the held gun's animation state.
	 */
	private HashMap<ItemGun, ModelGunBase> models = new HashMap<ItemGun, ModelGunBase>();

	public RenderMachineGun() {
		field_76989_e = 0.5F;
	}

	/**
	 * Built lazily: a new model from the held model's no-argument constructor, or the held model
	 * itself if that fails. A gun without a model returns null and is not cached, so it is checked
	 * again on each draw.
	 */
	public ModelGunBase getModel(ItemGun gun) {
		ModelGunBase model = models.get(gun);
		if (model == null && gun.model != null) {
			try {
				model = gun.model.getClass().newInstance();
			} catch (Exception e) {
				model = gun.model;
			}
			model.rl = true;
			models.put(gun, model);
		}
		return model;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		EntityMachineGun mg = (EntityMachineGun) entity;
		if (!(mg.item instanceof ItemGun))
			return;
		ItemGun gun = (ItemGun) mg.item;
		ModelGunBase model = getModel(gun);
		if (model == null)
			return;
		float axis = mg.direction * 90F;
		float turn = 0.0F;
		float pitch = 0.0F;
		if (mg.gunner != null) {
			// Yaw relative to the mount is wrapped to -180..180 and then clamped. With direction 1
			// (axis 90) and gunner yaw 400, the value 310 wraps to -50 and is clamped to -yawLim
			// if yawLim is below 50.
			turn = mg.gunner.field_70126_B + (mg.gunner.field_70177_z - mg.gunner.field_70126_B) * partialTicks - axis;
			while (turn > 180F)
				turn -= 360F;
			while (turn < -180F)
				turn += 360F;
			turn = Math.max(-WWIIClientTicker.yawLim, Math.min(WWIIClientTicker.yawLim, turn));
			pitch = mg.gunner.field_70127_C + (mg.gunner.field_70125_A - mg.gunner.field_70127_C) * partialTicks;
			// Pitch is only clamped, not wrapped.
			pitch = Math.max(WWIIClientTicker.pitchLimDown, Math.min(WWIIClientTicker.pitchLimUp, pitch));
		}
		GL11.glPushMatrix();
		GL11.glTranslated(x, y + 0.5D, z);
		GL11.glRotatef(-(axis + turn), 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
		ResourceLocation tex = func_110775_a(entity);
		if (tex != null)
			func_110776_a(tex);
		// Cleared on every draw, so the mounted gun is always drawn with hasBipod false.
		model.hasBipod = false;
		model.renderNormal(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, null);
		GL11.glPopMatrix();
	}

	/**
	 * The gun's texture, as RenderGun builds it from its texture name.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		EntityMachineGun mg = (EntityMachineGun) entity;
		if (!(mg.item instanceof ItemGun))
			return null;
		ItemGun gun = (ItemGun) mg.item;
		RenderGun rg = RenderGun.renders.get(gun);
		// Falls back to the gun's own texName when no RenderGun is registered for the gun.
		String tex = rg != null ? rg.texture : gun.texName;
		if (tex == null)
			return null;
		return new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + tex + ".png");
	}
}
