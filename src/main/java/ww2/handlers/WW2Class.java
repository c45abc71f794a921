/*
 * Stores a class's name, ClassType and side in NBT under a prefix; read fills this object and
 * returns it, so a new instance can be read in one expression.
 */
package ww2.handlers;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A soldier class that players pick in the class game modes.
 */
public class WW2Class
{
	public String name = "Class";
	public ClassType type = ClassType.normal;
	public int side;
	
	public void write(NBTTagCompound nbt, String prefix)
	{
		nbt.func_74778_a(prefix + "_name", name);
		nbt.func_74768_a(prefix + "_type", ClassType.getValue(type));
		nbt.func_74768_a(prefix + "_side", side);
	}
	
	public WW2Class read(NBTTagCompound nbt, String prefix)
	{
		name = nbt.func_74779_i(prefix + "_name");
		type = ClassType.getClassType(nbt.func_74762_e(prefix + "_type"));
		side = nbt.func_74762_e(prefix + "_side");
		return this;
	}
}
