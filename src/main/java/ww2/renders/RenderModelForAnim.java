/*
 * Pairs a gun model with a texture name; the constructor only stores both in public fields.
 */
package ww2.renders;

import ww2.models.ModelGunBase;

/**
 * One gun model on its own with its texture name, for showing an animation outside the held-item
 * renderer.
 */
public class RenderModelForAnim {

	public ModelGunBase model;
	public String texture;

	public RenderModelForAnim(ModelGunBase model, String texture) {
		this.model = model;
		this.texture = texture;
	}
}
