// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;

import org.apache.commons.lang3.ArrayUtils;

/**
 * FML's client registry: tile entity renderers and the mods' key bindings.
 */
public class ClientRegistry
{
	public static void bindTileEntitySpecialRenderer(Class tileEntityClass, TileEntitySpecialRenderer renderer)
	{
		// FML also hands the renderer the dispatcher when binding it; this stub only puts it in
		// the map.
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileEntityClass, renderer);
	}

	/** Adds the binding to the controls of the game settings. */
	public static void registerKeyBinding(KeyBinding key)
	{
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71474_y.field_74324_K = (KeyBinding[]) ArrayUtils.add(mc.field_71474_y.field_74324_K, key);
	}
}
