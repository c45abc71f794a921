// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

/**
 * A custom item renderer registered through MinecraftForgeClient.registerItemRenderer. For the
 * render types, data is: ENTITY (RenderBlocks, EntityItem), EQUIPPED and EQUIPPED_FIRST_PERSON
 * (RenderBlocks, the holding EntityLivingBase), INVENTORY (RenderBlocks).
 */
public interface IItemRenderer
{
	/**
	 * This stub has no FIRST_PERSON_MAP value, unlike Forge's ItemRenderType, so no map renderer
	 * can be asked for here.
	 */
	public enum ItemRenderType
	{
		ENTITY,
		EQUIPPED,
		EQUIPPED_FIRST_PERSON,
		INVENTORY
	}

	public enum ItemRendererHelper
	{
		ENTITY_ROTATION,
		ENTITY_BOBBING,
		EQUIPPED_BLOCK,
		BLOCK_3D,
		INVENTORY_BLOCK
	}

	public boolean handleRenderType(ItemStack item, ItemRenderType type);

	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

	public void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
