/*
 * Draws a buy-station tile only when it holds an item. The stack spins inside a pushed matrix
 * through RenderItemS.renderStack, and the label is drawn after the pop so the spin never reaches
 * it.
 */
package ww2.renders;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ww2.tileentity.TileBuy;

/**
 * Renderer of a buy station: the item for sale turns slowly above the block, with its name and
 * price over it.
 */
public class RenderBuy extends TileEntitySpecialRenderer {

	/**
	 * The label of a buy station, e.g. "M1 Garand: $20".
	 */
	public static String label(TileBuy buy) {
		return buy.item.func_82833_r() + ": " + EnumChatFormatting.GREEN + "$" + buy.price;
	}

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		TileBuy buy = (TileBuy) tile;
		if (buy.item == null)
			return;
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 1.2D, z + 0.5D);
		// Two degrees a tick, one turn in 9 seconds.
		float turn = tile.func_145831_w() != null ? (tile.func_145831_w().func_82737_E() % 180L + partialTicks) * 2.0F : 0.0F;
		// World time is taken modulo 180 so the angle stays within 0..360. At time 1000 with
		// partialTicks 0.5 it is (100 + 0.5) × 2 = 201°, and with no world it is 0.
		GL11.glRotatef(turn, 0.0F, 1.0F, 0.0F);
		RenderItemS.renderStack(buy.item, tile.func_145831_w());
		GL11.glPopMatrix();
		RenderBase.drawLabel(label(buy), x + 0.5D, y + 1.9D, z + 0.5D, 0xFFFFFF);
	}
}
