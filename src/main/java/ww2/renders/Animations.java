/*
 * Applies its rotations to the current GL matrix, on top of the transform the caller has set up.
 */
package ww2.renders;

import org.lwjgl.opengl.GL11;

import ww2.models.ModelGunBase;

/**
 * Shared first-person animations.
 */
public class Animations
{
	/**
	 * The magazine change of the M1A1-style guns: over the reload countdown the right hand turns
	 * the gun over by up to 30 degrees and back, turning furthest midway.
	 */
	public void rotateM1A1(int reload)
	{
		float half = ModelGunBase.ANIM_LENGTH / 2.0F;
		// With a length of 40, half is 20: reload 20 turns 30 degrees and 10 or 30 turns 15.
		// Values outside 0 to 40 go negative and are held at 0.
		float angle = 30.0F * (1.0F - Math.abs(reload - half) / half);
		GL11.glRotatef(Math.max(angle, 0.0F), 1.0F, 0.0F, 0.0F);
	}
}
