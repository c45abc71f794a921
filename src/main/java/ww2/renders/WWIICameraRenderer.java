/*
 * Lowers the rendered eye by an eased amount. Once a client tick, updateOffset steps the eased
 * value toward offsetY, and each frame blends last tick's and this tick's values by partialTicks.
 * The overridden pass shifts the view entity's three Y coordinates down only while the superclass
 * pass runs. offsetY is the target; curOffset and prevOffset are the state that the tick call and
 * the frame call share.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.EntityLivingBase;

/**
 * The camera renderer WWIIClientTicker installs while a gun is held or the player lies or crouches.
 * It lowers the eye by offsetY (0.85 prone, 0.4 crouched), easing toward a new value over a few
 * ticks. The lowering applies to every world pass, the scope-lens pass included, and to the
 * crosshair ray trace made inside it.
 */
public class WWIICameraRenderer extends EntityRenderer {

	/**
	 * How far the eye should be lowered, set by WWIIClientTicker each frame.
	 */
	public float offsetY = 0.0F;
	/**
	 * The eased offset this tick and last tick; the frame uses the value between them.
	 */
	private float curOffset = 0.0F;
	private float prevOffset = 0.0F;
	/**
	 * Kept so the overridden pass can reach the view entity.
	 */
	Minecraft mc;

	public WWIICameraRenderer(Minecraft mc, IResourceManager manager) {
		super(mc, manager);
		this.mc = mc;
	}

	/**
	 * Called once a client tick: moves the eased offset toward offsetY by at most 0.2.
	 */
	public void updateOffset() {
		// Saving the old value first keeps getOffset's blend between the two most recent ticks.
		// Example: easing from 0 toward 0.85 gives 0.2, 0.4, 0.6, 0.8 and then 0.85, so prone
		// takes five ticks to settle.
		prevOffset = curOffset;
		float diff = offsetY - curOffset;
		if (diff > 0.2F)
			diff = 0.2F;
		else if (diff < -0.2F)
			diff = -0.2F;
		curOffset += diff;
	}

	/**
	 * The offset for this frame, between last tick's and this tick's.
	 */
	public float getOffset(float partialTicks) {
		// Example: prevOffset 0.2, curOffset 0.4 and partialTicks 0.5 give 0.3.
		return prevOffset + (curOffset - prevOffset) * partialTicks;
	}

	@Override
	public void func_78471_a(float partialTicks, long finishTime) {
		EntityLivingBase view = mc.field_71451_h;
		float off = getOffset(partialTicks);
		// With no view entity or a zero offset, the pass runs with no entity coordinate touched.
		if (view == null || off == 0.0F) {
			super.func_78471_a(partialTicks, finishTime);
			return;
		}
		// The view entity is moved down for the pass and put back after it, so nothing but the
		// picture sees the lowered eye.
		double posY = view.field_70163_u;
		double prevPosY = view.field_70167_r;
		double lastTickPosY = view.field_70137_T;
		view.field_70163_u -= off;
		view.field_70167_r -= off;
		view.field_70137_T -= off;
		// The finally block puts the saved values back even when the pass throws, so the entity is
		// never left lowered.
		try {
			super.func_78471_a(partialTicks, finishTime);
		} finally {
			view.field_70163_u = posY;
			view.field_70167_r = prevPosY;
			view.field_70137_T = lastTickPosY;
		}
	}
}
