/*
 * Models a base with an owning side, the side it started with, a progress count, a name, a
 * position and two spawn lists. Which spawn list applies depends on whether the base still belongs
 * to its original side, and reset returns ownership and progress to their starting values. The NBT
 * methods write and read every field except prevProg and layer under one key prefix, with each
 * spawn entry under its own indexed prefix.
 */
package ww2.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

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
	
	public WW2Base(Position pos, int side)
	{
		this.side = side;
		originalSide = side;
		position = pos;
	}
	
	public void writeToNBT(String prefix, NBTTagCompound nbt)
	{
		nbt.func_74768_a(prefix + "_originalSide", originalSide);
		nbt.func_74768_a(prefix + "_side", side);
		nbt.func_74768_a(prefix + "_progress", progress);
		nbt.func_74778_a(prefix + "_name", name);
		position.writeToNBT(prefix, nbt);
		// Counts are written before the entries so readFromNBT knows how many indexed keys to
		// read, e.g. three spawns use prefix+"spawn_0" to prefix+"spawn_2".
		nbt.func_74768_a(prefix + "_spawns", spawns.size());
		nbt.func_74768_a(prefix + "_enSpawns", enSpawns.size());
		for (int i = 0; i < spawns.size(); i++)
		{
			spawns.get(i).writeToNBT(prefix + "spawn_" + i, nbt);
		}
		for (int i = 0; i < enSpawns.size(); i++)
		{
			enSpawns.get(i).writeToNBT(prefix + "enSpawn_" + i, nbt);
		}
	}
	
	public void readFromNBT(String prefix, NBTTagCompound nbt)
	{
		originalSide = nbt.func_74762_e(prefix + "_originalSide");
		side = nbt.func_74762_e(prefix + "_side");
		progress = nbt.func_74762_e(prefix + "_progress");
		name = nbt.func_74779_i(prefix + "_name");
		position.readFromNBT(prefix, nbt);
		// Entries are appended to the existing lists, so reading into a base that already holds
		// spawns keeps the old ones and adds the saved ones after them.
		int sSize = nbt.func_74762_e(prefix + "_spawns");
		for (int i = 0; i < sSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(prefix + "spawn_" + i, nbt);
			spawns.add(pos);
		}

		int esSize = nbt.func_74762_e(prefix + "_enSpawns");
		for (int i = 0; i < esSize; i++)
		{
			Position pos = new Position();
			pos.readFromNBT(prefix + "enSpawn_" + i, nbt);
			enSpawns.add(pos);
		}
	}
	
	/**
	 * Only side and progress are restored; prevProg, name and the spawn lists are left as they
	 * are.
	 */
	public void reset()
	{
		side = originalSide;
		progress = 0;
	}
	
	public ArrayList<Position> getSpawnPos()
	{
		// The list itself is returned, not a copy, so callers that change it change the base; e.g.
		// once side changes from 1 to 2 on a base with originalSide 1, enSpawns is returned.
		return side == originalSide ? spawns : enSpawns;
	}
}
