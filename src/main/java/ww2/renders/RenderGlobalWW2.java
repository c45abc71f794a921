/*
 * Renders the world exactly as the parent does and adds only two things: it tracks the world it
 * was handed, and it sets ran whenever entities are drawn.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.EntityLivingBase;

/**
 * The world renderer the mod puts in place of the vanilla one (WWIIClientTicker swaps it in every
 * frame). It draws as the vanilla one does and records in ran that the world's entities were drawn
 * through it; WWIIClientTicker clears ran once a frame and keeps it unchanged across the extra
 * scope-lens pass.
 */
public class RenderGlobalWW2 extends RenderGlobal {

	public static RenderGlobalWW2 instance;
	/**
	 * True once this frame's entities went through renderEntities.
	 */
	public static boolean ran = false;
	/**
	 * The world this renderer was last given.
	 */
	private WorldClient world;

	public RenderGlobalWW2(Minecraft mc) {
		super(mc);
	}

	@Override
	public void func_72732_a(WorldClient world) {
		// The world is recorded before the parent call, so the check in func_147589_a sees it as
		// already given.
		this.world = world;
		super.func_72732_a(world);
	}

	@Override
	public void func_147589_a(EntityLivingBase viewEntity, ICamera camera, float partialTicks) {
		// It is swapped in after the client may have loaded its world into the renderer it
		// replaced, so it takes the client's world when it has not been given it.
		if (world != field_72777_q.field_71441_e)
			func_72732_a(field_72777_q.field_71441_e);
		// Set on every call, before the parent draws. Nothing in this class sets it back to false.
		ran = true;
		super.func_147589_a(viewEntity, camera, partialTicks);
	}
}
