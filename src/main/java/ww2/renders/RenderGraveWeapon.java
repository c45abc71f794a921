/*
 * Draws a weapon grave's stack through RenderItemS.renderStack inside its own matrix, and draws
 * nothing when the grave holds no item.
 */
package ww2.renders;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import ww2.tileentity.TileWeaponGrave;

/**
 * Renderer of a weapon grave: the weapon stands upright with its muzzle or blade in the ground at
 * the middle of the block, turned to the grave's rotation.
 */
public class RenderGraveWeapon extends TileEntitySpecialRenderer {

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		TileWeaponGrave grave = (TileWeaponGrave) tile;
		if (grave.item == null)
			return;
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 0.6D, z + 0.5D);
		// Each rotation step is a quarter turn about the vertical, so rotation 3 faces 270°. It
		// comes before the stand-up turn, so that turn happens in the grave's own frame.
		GL11.glRotatef(grave.rotation * 90F, 0.0F, 1.0F, 0.0F);
		// The frame pose lies along the x axis; a quarter turn stands it on its front end.
		GL11.glRotatef(90F, 0.0F, 0.0F, 1.0F);
		RenderItemS.renderStack(grave.item, tile.func_145831_w());
		GL11.glPopMatrix();
	}
}
