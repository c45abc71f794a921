// Part of the host stand-in for NEI (Not Enough Items) (see README).
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * NEI's item list API: hidden stacks are only recorded.
 */
public class API
{
	public static final List<ItemStack> hiddenItems = new ArrayList<ItemStack>();

	public static void hideItem(ItemStack item)
	{
		hiddenItems.add(item);
	}
}
