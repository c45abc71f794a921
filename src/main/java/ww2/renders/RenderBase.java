/*
 * drawLabel turns text to face the camera and scales it down to world size, and label builds the
 * coloured text. The tile renderer combines the two to float the label centred over the block, 1.5
 * blocks above its base.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ww2.tileentity.TileWaveCapture;

/**
 * Renderer of a wave-mode capture point: its name and how far the zombies have taken it, above
 * the block and turned to the viewer. Green while held, yellow from 50 %, red once lost. Its
 * static drawLabel draws such a label for RenderBuy too.
 */
public class RenderBase extends TileEntitySpecialRenderer {

	/**
	 * Draws text centred at x, y, z (relative to the camera), facing the viewer, as name tags are.
	 */
	public static void drawLabel(String text, double x, double y, double z, int color) {
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		// 1/60 times 1.6 is about 0.0267, so one font pixel spans roughly 0.027 blocks.
		float scale = 0.016666668F * 1.6F;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(-scale, -scale, scale);
		GL11.glDisable(GL11.GL_LIGHTING);
		// Starting at minus half the measured width puts the middle of the text on x.
		font.func_78276_b(text, -font.func_78256_a(text) / 2, 0, color);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}

	/**
	 * The label of a capture point, e.g. "Base: 35%".
	 */
	public static String label(TileWaveCapture point) {
		// Captured wins over progress. 70 % not yet captured is yellow, 49 % is green, and a
		// captured point is red at any percentage.
		EnumChatFormatting colour = point.captured ? EnumChatFormatting.RED : point.progress >= 50 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GREEN;
		return colour + point.name + ": " + point.progress + "%";
	}

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		drawLabel(label((TileWaveCapture) tile), x + 0.5D, y + 1.5D, z + 0.5D, 0xFFFFFF);
	}
}
