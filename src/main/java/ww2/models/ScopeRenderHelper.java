/*
 * Extends RenderGlobal only by passing the Minecraft instance to its constructor; every behaviour
 * is inherited.
 */
package ww2.models;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;

/**
 * The world renderer of the scope lens pass; only its type is named by the proxy so far.
 */
public class ScopeRenderHelper extends RenderGlobal
{
	public ScopeRenderHelper(Minecraft mc)
	{
		super(mc);
	}
}
