// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

/**
 * Draws dropped items (EntityItem): an item with a Forge IItemRenderer for ENTITY goes through it.
 */
public class RenderItem extends Render
{
	/** renderInFrame: an item frame is drawing the item */
	public static boolean field_82407_g;
	private final RenderBlocks renderBlocksRi = new RenderBlocks();

	public RenderItem()
	{
		field_76989_e = 0.15F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		ItemStack stack = ((EntityItem) entity).func_92059_d();
		if (stack == null || stack.func_77973_b() == null)
			return;
		func_110777_b(entity);
		IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.ENTITY);
		// Without an ENTITY renderer nothing is drawn, unlike Minecraft, which draws the spinning
		// block or icon.
		if (custom != null)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef((float) x, (float) y, (float) z);
			custom.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, renderBlocksRi, entity);
			GL11.glPopMatrix();
		}
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return TextureMap.field_110576_c;
	}
}
