package ww2.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A capturable point; side starts equal to originalSide and reset() restores it.
 */
public class WW2Base
{
	public int originalSide;
	public int side;
	public int progress = 0;
	public int prevProg;
	public String name = "Base";
	public Position position = new Position();
	public ArrayList<Position> spawns = new ArrayList<Position>();
	public ArrayList<Position> enSpawns = new ArrayList<Position>();
	public int layer = 0;
	
	public WW2Base(Position pos, int s)
	{
		side = s;
		originalSide = s;
		position = pos;
	}
	
	public void writeToNBT(String s, NBTTagCompound nbt)
	{
		nbt.func_74768_a(s + "_originalSide", originalSide);
		nbt.func_74768_a(s + "_side", side);
		nbt.func_74768_a(s + "_progress", progress);
		nbt.func_74778_a(s + "_name", name);
		position.writeToNBT(s, nbt);
		// Counts are written before the entries so readFromNBT knows how many indexed keys to
		// read, e.g. three spawns use s+"spawn_0" to s+"spawn_2".
		nbt.func_74768_a(s + "_spawns", spawns.size());
		nbt.func_74768_a(s + "_enSpawns", enSpawns.size());
		for (int i = 0; i < spawns.size(); i++)
		{
			spawns.get(i).writeToNBT(s + "spawn_" + i, nbt);
		}
		for (int i = 0; i < enSpawns.size(); i++)
		{
			enSpawns.get(i).writeToNBT(s + "enSpawn_" + i, nbt);
		}
	}
	
	public void readFromNBT(String s, NBTTagCompound nbt)
	{
		originalSide = nbt.func_74762_e(s + "_originalSide");
		side = nbt.func_74762_e(s + "_side");
		progress = nbt.func_74762_e(s + "_progress");
		name = nbt.func_74779_i(s + "_name");
		position.readFromNBT(s, nbt);
		int sSize = nbt.func_74762_e(s + "_spawns");
		for (int i = 0; i < sSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(s + "spawn_" + i, nbt);
			spawns.add(pos);
		}

		int esSize = nbt.func_74762_e(s + "_enSpawns");
		for (int i = 0; i < esSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(s + "enSpawn_" + i, nbt);
			enSpawns.add(pos);
		}
	}
	
	/**
	 * Clears progress only; the spawn lists, name and layer stay as they are.
	 */
	public void reset()
	{
		side = originalSide;
		progress = 0;
	}
	
	/**
	 * While the base is held by its original side its own spawns are used; after capture,
	 * enSpawns.
	 */
	public ArrayList<Position> getSpawnPos()
	{
		return side == originalSide ? spawns : enSpawns;
	}
}
