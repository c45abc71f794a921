package ww2.handlers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;

public class SavedBlock
{
	public Block blockType;
	public int meta;
	public Position pos;
	public int sec;
	
	public SavedBlock()
	{
		blockType = Blocks.field_150350_a;
		meta = 0;
		pos = new Position();
	}
	
	/**
	 * Saves the block by mod id and registry name, all keys prefixed with s; pos writes under the
	 * same prefix.
	 */
	public void writeToNBT(String s, NBTTagCompound nbt)
	{
		nbt.func_74778_a(s + "_blockType", GameRegistry.findUniqueIdentifierFor(blockType).name);
		nbt.func_74778_a(s + "_modid", GameRegistry.findUniqueIdentifierFor(blockType).modId);
		nbt.func_74768_a(s + "_meta", meta);
		nbt.func_74768_a(s + "_sec", sec);
		pos.writeToNBT(s, nbt);
	}
	
	public void readFromNBT(String s, NBTTagCompound nbt)
	{
		// A block no longer registered falls back to the same default block the constructor uses.
		blockType = GameRegistry.findBlock(nbt.func_74779_i(s + "_modid"), nbt.func_74779_i(s + "_blockType"));
		if (blockType == null)
			blockType = Blocks.field_150350_a;
		meta = nbt.func_74762_e(s + "_meta");
		sec = nbt.func_74762_e(s + "_sec");
		pos.readFromNBT(s, nbt);
	}
}
