package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.items.ItemGun;
import ww2.models.ModelGunBase;

/**
 * Draws one gun model on its own, posed at a given reload tick, for showing an animation outside
 * the held-item renderer. The texture is that of the gun registered with the same texture name.
 */
public class RenderModelForAnim {

	public ModelGunBase model;
	public String texture;
	private ResourceLocation location;

	public RenderModelForAnim(ModelGunBase model, String texture) {
		this.model = model;
		this.texture = texture;
	}

	/**
	 * The gun texture, ww2:textures/model/guns/<gtype>s/<tpath>/<texture>.png, taken from the gun
	 * whose renderer uses this texture name. null until such a gun is registered.
	 */
	public ResourceLocation getTexture() {
		if (location == null) {
			for (ItemGun gun : RenderGun.renders.keySet()) {
				if (texture.equals(gun.texName)) {
					location = new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ".png");
					break;
				}
			}
		}
		return location;
	}

	/**
	 * Draws the model at the current matrix with the given ammo index, posed at reload tick
	 * reload (0 for the resting pose).
	 */
	public void render(Entity entity, int ammo, int reload) {
		ResourceLocation tex = getTexture();
		if (tex != null)
			Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
		GL11.glPushMatrix();
		if (reload > 0)
			model.reloadAnimation(reload, ammo);
		else
			model.fixAnimation();
		model.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, ammo, reload);
		GL11.glPopMatrix();
	}
}
