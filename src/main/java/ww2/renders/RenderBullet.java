/*
 * Draws each bullet as one GL line through the Tessellator, warm yellow and fading from alpha 200
 * at the bullet to 0 at its tail. Texturing and lighting are off and blending on only for the
 * draw, and all three are restored afterwards.
 */
package ww2.renders;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renderer of a flying bullet: a short tracer streak from the bullet back along its motion, one
 * tick's travel long at most a block and a half.
 */
public class RenderBullet extends Render {

	public RenderBullet() {
		field_76989_e = 0.0F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		double mx = entity.field_70159_w;
		double my = entity.field_70181_x;
		double mz = entity.field_70179_y;
		double speed = Math.sqrt(mx * mx + my * my + mz * mz);
		// A bullet at rest has no direction, so nothing is drawn and the division by speed below
		// never sees 0.
		if (speed <= 0.0D)
			return;
		// Scale factor that caps the streak at 1.5 blocks. At speed 3 it is 0.5, giving a
		// 1.5-block streak; at speed 1 it is 1, the full tick's travel.
		double len = Math.min(speed, 1.5D) / speed;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_BLEND);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78371_b(GL11.GL_LINES);
		t.func_78370_a(255, 230, 150, 200);
		t.func_78377_a(0.0D, 0.0D, 0.0D);
		t.func_78370_a(255, 230, 150, 0);
		t.func_78377_a(-mx * len, -my * len, -mz * len);
		t.func_78381_a();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
