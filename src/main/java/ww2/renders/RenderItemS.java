/*
 * Draws the item on a stand tile above the block, and offers renderStack so RenderBuy and
 * RenderGraveWeapon can draw a stack at whatever matrix they set up. renderStack wraps the stack
 * in a temporary item entity at the origin. It hands that entity either to the stack's Forge
 * ENTITY renderer or to the entity render manager.
 */
package ww2.renders;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import ww2.tileentity.TileItemS;

/**
 * Renderer of the item stand: the item on show stands above the block, turned to the stand's
 * rotation. Its static renderStack draws a stack for the other tile renderers too.
 */
public class RenderItemS extends TileEntitySpecialRenderer {

	/**
	 * One RenderBlocks is shared by every call and handed to custom renderers as data[0].
	 */
	private static RenderBlocks renderBlocks = new RenderBlocks();

	/**
	 * Draws a stack at the current matrix in the still pose items have in a frame: by the item's
	 * own renderer (guns, melee weapons, grenades) when it has one, otherwise as a dropped item.
	 */
	public static void renderStack(ItemStack stack, World world) {
		if (stack == null || stack.func_77973_b() == null)
			return;
		EntityItem entity = new EntityItem(world, 0.0D, 0.0D, 0.0D, stack);
		// The flag is saved and put back after the draw, so it is changed for this one stack only.
		boolean inFrame = RenderItem.field_82407_g;
		RenderItem.field_82407_g = true;
		GL11.glPushMatrix();
		IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, ItemRenderType.ENTITY);
		if (custom != null)
			custom.renderItem(ItemRenderType.ENTITY, stack, renderBlocks, entity);
		else
			RenderManager.field_78727_a.func_147939_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, true);
		GL11.glPopMatrix();
		RenderItem.field_82407_g = inFrame;
	}

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		TileItemS stand = (TileItemS) tile;
		if (stand.item == null)
			return;
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 1.1D, z + 0.5D);
		// Each rotation step is a quarter turn, so rotation 2 faces 180°.
		GL11.glRotatef(stand.rotation * 90F, 0.0F, 1.0F, 0.0F);
		renderStack(stand.item, tile.func_145831_w());
		GL11.glPopMatrix();
	}
}
