/*
 * Holds one block's type, metadata, position and an integer sec, and stores them in an NBT
 * compound under prefixed keys so many saved blocks can share one compound.
 */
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
	 * Saves the block by mod id and registry name, all keys prefixed with prefix; pos writes under the
	 * same prefix.
	 */
	public void writeToNBT(String prefix, NBTTagCompound nbt)
	{
		nbt.func_74778_a(prefix + "_blockType", GameRegistry.findUniqueIdentifierFor(blockType).name);
		nbt.func_74778_a(prefix + "_modid", GameRegistry.findUniqueIdentifierFor(blockType).modId);
		nbt.func_74768_a(prefix + "_meta", meta);
		nbt.func_74768_a(prefix + "_sec", sec);
		pos.writeToNBT(prefix, nbt);
	}
	
	public void readFromNBT(String prefix, NBTTagCompound nbt)
	{
		blockType = GameRegistry.findBlock(nbt.func_74779_i(prefix + "_modid"), nbt.func_74779_i(prefix + "_blockType"));
		// A block whose stored mod id and name no longer resolve is read back as the same default
		// block the constructor uses, so blockType is never left null.
		if (blockType == null)
			blockType = Blocks.field_150350_a;
		meta = nbt.func_74762_e(prefix + "_meta");
		sec = nbt.func_74762_e(prefix + "_sec");
		pos.readFromNBT(prefix, nbt);
	}
}
