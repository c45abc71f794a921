// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Finds the special renderer of a tile entity by its class (or the nearest superclass that has
 * one) and draws the tile entities in range, relative to the camera.
 */
public class TileEntityRendererDispatcher
{
	/** mapSpecialRenderers: ClientRegistry binds the mods' renderers here */
	public final Map<Class, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class, TileEntitySpecialRenderer>();
	/** instance */
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	/** staticPlayerX, staticPlayerY, staticPlayerZ: the camera */
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;

	/** getSpecialRendererByClass */
	public TileEntitySpecialRenderer func_147546_a(Class tileClass)
	{
		TileEntitySpecialRenderer renderer = field_147559_m.get(tileClass);
		if (renderer == null && tileClass != TileEntity.class && tileClass.getSuperclass() != null)
			renderer = func_147546_a(tileClass.getSuperclass());
		return renderer;
	}

	/** getSpecialRenderer */
	public TileEntitySpecialRenderer func_147547_b(TileEntity tile)
	{
		return tile == null ? null : func_147546_a(tile.getClass());
	}

	/** cacheActiveRenderInfo */
	public void func_147542_a(World world, TextureManager textures, FontRenderer font, EntityLivingBase view, float partialTicks)
	{
		// Only the camera position is kept; Minecraft also keeps the world, texture manager, font,
		// viewing entity and its view angles here.
		field_147554_b = view.field_70142_S + (view.field_70165_t - view.field_70142_S) * partialTicks;
		field_147555_c = view.field_70137_T + (view.field_70163_u - view.field_70137_T) * partialTicks;
		field_147552_d = view.field_70136_U + (view.field_70161_v - view.field_70136_U) * partialTicks;
	}

	/** renderTileEntity: when within its render distance of the camera */
	public void func_147544_a(TileEntity tile, float partialTicks)
	{
		if (tile.func_145835_a(field_147554_b, field_147555_c, field_147552_d) < tile.func_145833_n())
			func_147549_a(tile, tile.field_145851_c - field_147554_b, tile.field_145848_d - field_147555_c, tile.field_145849_e - field_147552_d, partialTicks);
	}

	/** renderTileEntityAt */
	public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		TileEntitySpecialRenderer renderer = func_147547_b(tile);
		if (renderer != null)
			renderer.func_147500_a(tile, x, y, z, partialTicks);
	}
}
