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
	
	public void write(NBTTagCompound nbt, String s)
	{
		nbt.func_74778_a(s + "_name", name);
		nbt.func_74768_a(s + "_type", ClassType.getValue(type));
		nbt.func_74768_a(s + "_side", side);
	}
	
	public WW2Class read(NBTTagCompound nbt, String s)
	{
		name = nbt.func_74779_i(s + "_name");
		type = ClassType.getClassType(nbt.func_74762_e(s + "_type"));
		side = nbt.func_74762_e(s + "_side");
		return this;
	}
}
