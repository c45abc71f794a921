/*
 * handleRenderType claims only the first-person view, and only while WWIIClientTicker.sType is 1;
 * for those frames renderItem draws nothing. In every other case it returns false, so the normal
 * item drawing is used.
 */
package ww2.renders;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import ww2.WWIIClientTicker;

/**
 * Item renderer for the binoculars. While the player looks through them (sType 1) they are at the
 * eyes, so nothing is held up in first person and the HUD draws the binocular view instead; every
 * other view keeps the item's icon.
 */
public class RenderBinocs implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return type == ItemRenderType.EQUIPPED_FIRST_PERSON && WWIIClientTicker.sType == 1;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// Looking through the binoculars: nothing is drawn in the hand.
	}
}
