// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * The item of a block; making one makes it the block's item (Item.getItemFromBlock).
 */
public class ItemBlock extends Item
{
	/** field_150939_a: the block */
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
		Item.setItemForBlock(block, this);
	}

	/** getUnlocalizedName: the block's */
	@Override
	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}
}
