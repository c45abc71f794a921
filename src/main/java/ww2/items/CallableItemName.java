/*
 * Supplies a crash report detail lazily: call reads the stack's display name only when a report is
 * actually built.
 */
package ww2.items;

import java.util.concurrent.Callable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * The crash report's item name section: the display name of the stack that was being added.
 */
public class CallableItemName implements Callable
{
	final InventoryPlayer inventory;
	final ItemStack stack;
	
	public CallableItemName(InventoryPlayer inventory, ItemStack stack)
	{
		this.inventory = inventory;
		this.stack = stack;
	}
	
	@Override
	public Object call()
	{
		return stack.func_82833_r();
	}
}
