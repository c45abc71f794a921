// Part of the host stand-in for NEI (Not Enough Items) (see README).
package codechicken.nei.api;

import net.minecraft.item.ItemStack;

/**
 * NEI's item list API: there is no item list here, so hiding a stack does nothing.
 */
public class API
{
	public static void hideItem(ItemStack item)
	{
	}
}
