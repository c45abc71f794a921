/*
 * Draws a single flat quad in a pushed matrix, visible from both sides. The yaw only turns the
 * quad about the vertical.
 */
package ww2.renders;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renderer of an open parachute: its canopy, a square of the parachute texture 2.4 blocks across,
 * 0.8 above the parachute and turned with it, where the ropes ClientProxy draws down to the rider
 * end.
 */
public class RenderParachute extends Render {

	static final ResourceLocation texture = new ResourceLocation("ww2:textures/entity/parachute.png");
	/**
	 * Half the canopy's width and its height above the parachute.
	 */
	static final double HALF = 1.2D;
	static final double HEIGHT = 0.8D;

	public RenderParachute() {
		field_76989_e = 0.0F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y + HEIGHT, z);
		GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		func_110777_b(entity);
		// Culling is off so the one quad shows from below as well as above. It is turned back on
		// before the pop.
		GL11.glDisable(GL11.GL_CULL_FACE);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// Corners at ±HALF in x and z get texture coordinates of 0 or 1, so the whole texture
		// spans the 2.4-block square once.
		t.func_78374_a(-HALF, 0.0D, -HALF, 0.0D, 0.0D);
		t.func_78374_a(HALF, 0.0D, -HALF, 1.0D, 0.0D);
		t.func_78374_a(HALF, 0.0D, HALF, 1.0D, 1.0D);
		t.func_78374_a(-HALF, 0.0D, HALF, 0.0D, 1.0D);
		t.func_78381_a();
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return texture;
	}
}
