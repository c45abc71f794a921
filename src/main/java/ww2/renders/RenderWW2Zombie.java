/*
 * Draws a zombie with one fixed skin shared by all zombies, then the worn armour on the overlay
 * model through RenderWW2Soldier.renderWorn, the same routine soldiers use.
 */
package ww2.renders;

import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import ww2.models.entities.ModelWW2Zombie;

/**
 * Renderer of the mod's zombies: the zombie skin on the main model, and whatever uniform the
 * zombie wears drawn over it on the slightly larger second model.
 */
public class RenderWW2Zombie extends RenderBiped {

	static final ResourceLocation texture = new ResourceLocation("ww2:textures/entity/zombies/zombie.png");
	/**
	 * The second model, 0.01 larger, for the worn uniform.
	 */
	public ModelWW2Zombie overlay;

	public RenderWW2Zombie(ModelWW2Zombie model, ModelWW2Zombie overlay, float shadow) {
		super(model, shadow);
		this.overlay = overlay;
	}

	@Override
	protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		// The parent draws the skinned model first. The worn pieces then go over it on the
		// overlay, which copies the main model's state.
		super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		RenderWW2Soldier.renderWorn(overlay, field_77045_g, entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return texture;
	}
}
