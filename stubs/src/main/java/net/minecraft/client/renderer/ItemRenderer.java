// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

/**
 * Draws held items: in an entity's hand, and in first person the item the player's hand holds,
 * which follows the held slot by dropping out of view and rising back (equippedProgress). An item
 * with a Forge IItemRenderer is drawn by it.
 */
public class ItemRenderer
{
	private final Minecraft field_78455_a;
	/** itemToRender: the item in the first-person hand */
	private ItemStack field_78453_b;
	/** equippedProgress, prevEquippedProgress: 1 fully raised, 0 out of view */
	private float field_78454_c;
	private float field_78451_d;
	/** equippedItemSlot */
	private int field_78450_g = -1;
	private final RenderBlocks renderBlocksIr = new RenderBlocks();

	public ItemRenderer(Minecraft mc)
	{
		field_78455_a = mc;
	}

	/** renderItem: what an entity holds (Forge: EQUIPPED) */
	public void func_78443_a(EntityLivingBase entity, ItemStack stack, int pass)
	{
		renderItem(entity, stack, pass, ItemRenderType.EQUIPPED);
	}

	/** Forge: renderItem with the render type */
	public void renderItem(EntityLivingBase entity, ItemStack stack, int pass, ItemRenderType type)
	{
		IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, type);
		if (custom != null)
		{
			// Without a Forge IItemRenderer for the type this stub draws nothing, unlike
			// Minecraft, which then draws the block or the item's icon itself.
			GL11.glPushMatrix();
			custom.renderItem(type, stack, renderBlocksIr, entity);
			GL11.glPopMatrix();
		}
	}

	/** renderItemInFirstPerson */
	public void func_78440_a(float partialTicks)
	{
		if (field_78453_b != null && field_78455_a.field_71439_g != null)
		{
			GL11.glPushMatrix();
			float progress = field_78451_d + (field_78454_c - field_78451_d) * partialTicks;
			// Only the drop of the hand is applied here; Minecraft also places and turns the item,
			// lights it, and draws the bare arm when nothing is held.
			GL11.glTranslatef(0.0F, (progress - 1.0F) * 0.6F, 0.0F);
			renderItem(field_78455_a.field_71439_g, field_78453_b, 0, ItemRenderType.EQUIPPED_FIRST_PERSON);
			GL11.glPopMatrix();
		}
	}

	/**
	 * updateEquippedItem: once a tick. The hand drops (by 0.4 a call) while the held stack differs
	 * from the one drawn and takes the new one when out of view; then it rises again.
	 */
	public void func_78441_a()
	{
		field_78451_d = field_78454_c;
		EntityPlayer player = field_78455_a.field_71439_g;
		if (player == null)
			return;
		ItemStack held = player.field_71071_by.func_70448_g();
		boolean same = field_78450_g == player.field_71071_by.field_70461_c && held == field_78453_b;
		if (field_78453_b == null && held == null)
			same = true;
		if (held != null && field_78453_b != null && held != field_78453_b && held.func_77973_b() == field_78453_b.func_77973_b() && held.func_77960_j() == field_78453_b.func_77960_j())
		{
			field_78453_b = held;
			same = true;
		}
		float step = (same ? 1.0F : 0.0F) - field_78454_c;
		if (step < -0.4F)
			step = -0.4F;
		if (step > 0.4F)
			step = 0.4F;
		field_78454_c += step;
		if (field_78454_c < 0.1F)
		{
			field_78453_b = held;
			field_78450_g = player.field_71071_by.field_70461_c;
		}
	}
}
