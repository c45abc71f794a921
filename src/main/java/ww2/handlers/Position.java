/*
 * Holds a point as three doubles and stores it in NBT under a caller's prefix, as prefix_x,
 * prefix_y and prefix_z. The static helpers split a list of positions into one integer list per
 * axis and rebuild it, so three calls, one per axis, carry a list through with fractions cut off.
 */
package ww2.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A point in the world; map settings keep spawns, bases and the lobby as these.
 */
public class Position
{
	public double x;
	public double y;
	public double z;
	
	public Position()
	{
	}
	
	public Position(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public void writeToNBT(String prefix, NBTTagCompound nbt)
	{
		nbt.func_74780_a(prefix + "_x", x);
		nbt.func_74780_a(prefix + "_y", y);
		nbt.func_74780_a(prefix + "_z", z);
	}
	
	public void readFromNBT(String prefix, NBTTagCompound nbt)
	{
		x = nbt.func_74769_h(prefix + "_x");
		y = nbt.func_74769_h(prefix + "_y");
		z = nbt.func_74769_h(prefix + "_z");
	}
	
	/**
	 * One axis (0 x, 1 y, 2 z) of every position, as whole blocks.
	 */
	public static ArrayList<Integer> writeAxisToArray(ArrayList<Position> list, int axis)
	{
		ArrayList<Integer> array = new ArrayList<Integer>();
		for (Position pos : list)
		{
			// The cast cuts toward zero: 2.7 gives 2 and -2.7 gives -2. Any axis other than 0 or 1
			// reads z.
			array.add((int)(axis == 0 ? pos.x : axis == 1 ? pos.y : pos.z));
		}
		return array;
	}
	
	/**
	 * Sets one axis of the positions from the array, adding positions where the list is shorter.
	 */
	public static void readAxisFromArray(ArrayList<Position> list, ArrayList<Integer> array, int axis)
	{
		for (int i = 0; i < array.size(); i++)
		{
			if (i >= list.size())
			{
				// Added positions start at 0, 0, 0 and get the other axes from later calls; an
				// array shorter than the list leaves the list's later positions as they were.
				list.add(new Position());
			}
			Position pos = list.get(i);
			if (axis == 0)
				pos.x = array.get(i);
			else if (axis == 1)
				pos.y = array.get(i);
			else
				pos.z = array.get(i);
		}
	}
}
