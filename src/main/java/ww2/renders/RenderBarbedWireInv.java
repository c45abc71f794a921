/*
 * handleRenderType accepts only the views other than the inventory, and only for items that map to
 * a block. renderItem then draws that block's icon for the stack's damage value as crossed squares
 * through the Tessellator. Face culling is off while drawing, so both faces of each square show.
 */
package ww2.renders;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Item renderer for the barbed wire blocks when held or dropped: the wire is drawn as the block
 * draws it in the world, two crossed squares of its icon. The inventory keeps the flat icon that
 * RenderBarbedWire gives it.
 */
public class RenderBarbedWireInv implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return type != ItemRenderType.INVENTORY && Block.func_149634_a(item.func_77973_b()) != null;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		Block block = Block.func_149634_a(item.func_77973_b());
		// Uses the RenderBlocks the caller passes first in data when there is one, and otherwise
		// makes a new one.
		RenderBlocks renderer = data.length > 0 && data[0] instanceof RenderBlocks ? (RenderBlocks) data[0] : new RenderBlocks();
		IIcon icon = block.func_149691_a(0, item.func_77960_j());
		GL11.glPushMatrix();
		// A dropped item is drawn around its centre, a held one from its corner.
		if (type == ItemRenderType.ENTITY)
			GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
		GL11.glDisable(GL11.GL_CULL_FACE);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		renderer.func_147765_a(icon, 0.0D, 0.0D, 0.0D, 1.0F);
		t.func_78381_a();
		// Culling is switched back on before the matrix is popped, so drawing after this item is
		// unaffected.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
	}
}
