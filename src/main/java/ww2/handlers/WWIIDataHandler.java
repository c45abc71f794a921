/*
 * Holds one game setup as static fields: flags, game type, icons, spawn lists, bot and life
 * counts, bases, classes and broken blocks. It saves and loads them under a "WWIIData" NBT
 * compound, and sends them from client to server as a network message. Constructing with true
 * sends three messages built from the shared static type, baseCount, classCount and outBuffer. On
 * the server, fromBytes copies the bytes and Handler checks the sender's rights. readPacket then
 * applies the data and WWIIEventHandler.writeData() is called. Static helpers also read and write
 * "name: value;" text lines and length-prefixed int arrays.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;

import ww2.WWII;

/**
 * Serves as both the settings store, through its static members, and the message object, through
 * its instance field and constructors, so every instance shares the same settings.
 */
public class WWIIDataHandler implements IMessage
{
	public static boolean nametags;
	public static boolean zombieReal;
	public static boolean giveMoney;
	public static boolean placeFlames;
	public static boolean explosionBreak;

	public static boolean western = false;
	public static boolean teamDamage;
	public static boolean arcadeMode;
	public static boolean bleed;
	public static boolean breakGlass;
	public static boolean tdmenu;
	public static boolean fullWeight;
	public static boolean infMgs;

	public static String gameType = "None";
	public static int armsRaceAmount;
	public static String allyIcon = "us";
	public static String axisIcon = "german";
	/**
	 * Unlike the spawn lists, the lobby spawn keeps its coordinates as doubles through writePos
	 * and readPos.
	 */
	public static Position lobbySpawn = new Position();
	/**
	 * Reset by setDefaultValues but never written by writeFile or read back by readFile.
	 */
	public static ArrayList<Integer> armsRaceGuns = new ArrayList<Integer>();
	public static ArrayList<Integer> armsRaceAmmo = new ArrayList<Integer>();
	public static ArrayList<Position> spawnPosTDM = new ArrayList<Position>();
	public static ArrayList<Position> attackSpawns = new ArrayList<Position>();
	public static ArrayList<Position> allySpawns = new ArrayList<Position>();
	public static ArrayList<Position> axisSpawns = new ArrayList<Position>();
	/**
	 * Holds 1 or 2, and getDefendingSide returns the other of the two.
	 */
	public static int attackingSide;
	public static int axisBotCount;
	public static int allyBotCount;
	public static int allyLifePool;
	public static int axisLifePool;
	public static boolean countBotDeaths;
	public static int genBotCount;
	public static int allyLives;
	public static int axisLives;
	public static int ffaKillCount;
	public static int baseWorth;
	public static int mapBounds;
	public static ArrayList<WW2Base> bases = new ArrayList<WW2Base>();
	public static ArrayList<WW2Class> classes = new ArrayList<WW2Class>();
	/**
	 * setDefaultValues clears this list in place instead of replacing it, so any reference held
	 * elsewhere stays current.
	 */
	public static ArrayList<SavedBlock> brokenBlocks = new ArrayList<SavedBlock>();
	public static String pic = "f1";
	public static String mapName = "";
	public static int fogDistance = 0;

	/**
	 * Every list except brokenBlocks gets a fresh instance, so code still holding an old list sees
	 * its old contents, not the reset.
	 */
	public static void setDefaultValues()
	{
		nametags = true;
		zombieReal = true;
		giveMoney = false;
		placeFlames = false;
		explosionBreak = false;
		countBotDeaths = true;
		western = false;
		teamDamage = false;
		arcadeMode = false;
		breakGlass = false;
		fullWeight = false;
		infMgs = false;
		bleed = false;
		baseWorth = 0;
		gameType = "None";
		allyIcon = "us";
		axisIcon = "german";
		armsRaceAmount = 20;
		tdmenu = true;
		ffaKillCount = 30;
		lobbySpawn = new Position();
		mapBounds = 100;

		armsRaceGuns = new ArrayList<Integer>();
		armsRaceAmmo = new ArrayList<Integer>();
		spawnPosTDM = new ArrayList<Position>();
		attackSpawns = new ArrayList<Position>();
		allySpawns = new ArrayList<Position>();
		axisSpawns = new ArrayList<Position>();

		// Side 1 attacks, so getDefendingSide returns 2 until this changes.
		attackingSide = 1;

		axisBotCount = 8;
		allyBotCount = 8;

		genBotCount = 4;

		allyLifePool = 50;
		allyLives = 50;
		axisLifePool = 50;
		axisLives = 50;

		bases = new ArrayList<WW2Base>();
		classes = new ArrayList<WW2Class>();
		pic = "f1";
		mapName = "";
		fogDistance = 0;
		brokenBlocks.clear();
	}

	/**
	 * Same as writeFile(cmp, true): the full save, including broken blocks, bases and classes.
	 */
	public static void writeFile(NBTTagCompound cmp)
	{
		writeFile(cmp, true);
	}

	/**
	 * The "WWIIData" child is attached to cmp before it is filled, so every entry added afterwards
	 * ends up inside cmp. A null cmp writes nothing. Passing false leaves out the saved blocks,
	 * bases and classes, which is how sendWW2DataPacket builds the type-0 settings message.
	 */
	public static void writeFile(NBTTagCompound cmp, boolean withLists)
	{
		if (cmp == null)
		{
			return;
		}
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a("WWIIData", compound);
		// Several keys differ from the field names, for example realisticZombies, allowMoney,
		// bleeding, makillcount, genbcount and mapbounds. readFile must use the same strings, or
		// saved values come back as the NBT defaults.
		compound.func_74757_a("nametags", nametags);
		compound.func_74757_a("realisticZombies", zombieReal);
		compound.func_74757_a("allowMoney", giveMoney);
		compound.func_74757_a("placeFlames", placeFlames);
		compound.func_74757_a("explosionBreak", explosionBreak);
		compound.func_74757_a("countBotDeaths", countBotDeaths);
		compound.func_74757_a("western", western);
		compound.func_74757_a("teamDamage", teamDamage);
		compound.func_74757_a("arcadeMode", arcadeMode);
		compound.func_74757_a("fullWeight", fullWeight);
		compound.func_74757_a("bleeding", bleed);
		compound.func_74757_a("breakGlass", breakGlass);
		compound.func_74757_a("tdmenu", tdmenu);
		compound.func_74757_a("infMgs", infMgs);

		compound.func_74778_a("gameType", gameType);
		compound.func_74778_a("allyIcon", allyIcon);
		compound.func_74778_a("axisIcon", axisIcon);
		compound.func_74778_a("pic", pic);
		compound.func_74778_a("mapName", mapName);
		writePos(compound, "lobpos", lobbySpawn);

		// Each spawn list is split by Position.writeAxisToArray into three int arrays, X, Y and Z
		// at indices 0, 1 and 2. readFile rebuilds the list from them in the same order.
		writeArray(compound, "attackSPosX", Position.writeAxisToArray(attackSpawns, 0));
		writeArray(compound, "attackSPosY", Position.writeAxisToArray(attackSpawns, 1));
		writeArray(compound, "attackSPosZ", Position.writeAxisToArray(attackSpawns, 2));
		writeArray(compound, "allySPosX", Position.writeAxisToArray(allySpawns, 0));
		writeArray(compound, "allySPosY", Position.writeAxisToArray(allySpawns, 1));
		writeArray(compound, "allySPosZ", Position.writeAxisToArray(allySpawns, 2));
		writeArray(compound, "axisSPosX", Position.writeAxisToArray(axisSpawns, 0));
		writeArray(compound, "axisSPosY", Position.writeAxisToArray(axisSpawns, 1));
		writeArray(compound, "axisSPosZ", Position.writeAxisToArray(axisSpawns, 2));
		writeArray(compound, "tdmPosX", Position.writeAxisToArray(spawnPosTDM, 0));
		writeArray(compound, "tdmPosY", Position.writeAxisToArray(spawnPosTDM, 1));
		writeArray(compound, "tdmPosZ", Position.writeAxisToArray(spawnPosTDM, 2));

		compound.func_74768_a("axisBots", axisBotCount);
		compound.func_74768_a("allyBots", allyBotCount);
		compound.func_74768_a("attackingSide", attackingSide);
		compound.func_74768_a("armsRaceAmount", armsRaceAmount);
		compound.func_74768_a("axisLifePool", axisLifePool);
		compound.func_74768_a("allyLifePool", allyLifePool);
		compound.func_74768_a("axisLives", axisLives);
		compound.func_74768_a("allyLives", allyLives);
		compound.func_74768_a("baseWorth", baseWorth);
		compound.func_74768_a("makillcount", ffaKillCount);
		compound.func_74768_a("genbcount", genBotCount);
		compound.func_74768_a("mapbounds", mapBounds);
		compound.func_74768_a("fogDistance", fogDistance);

		// Each list is stored as a count plus entries keyed by index, for example savedAmount = 2
		// with brokenblock_0 and brokenblock_1. readFile loops over the count to read them back.
		if (withLists)
		{
			NBTTagCompound savedBlocks = new NBTTagCompound();
			savedBlocks.func_74768_a("savedAmount", brokenBlocks.size());
			for (int i = 0; i < brokenBlocks.size(); i++)
				brokenBlocks.get(i).writeToNBT("brokenblock_" + i, savedBlocks);
			compound.func_74782_a("savedBlocks", savedBlocks);

			NBTTagCompound baseComp = new NBTTagCompound();
			baseComp.func_74768_a("baseAmount", bases.size());
			for (int i = 0; i < bases.size(); i++)
				WWIIDataHandler.writeBase(baseComp, "ww2Base" + i, bases.get(i));
			compound.func_74782_a("bases", baseComp);

			NBTTagCompound classComp = new NBTTagCompound();
			classComp.func_74768_a("classAmount", classes.size());
			for (int i = 0; i < classes.size(); i++)
				classes.get(i).write(classComp, "WW2Class" + i);
			compound.func_74782_a("classes", classComp);
		}
	}

	/**
	 * Read-ahead limit passed to mark() by the text readers. Their reset() relies on the scan not
	 * going past this many characters.
	 */
	static int BUFFER_SIZE = 10000;

	public static void readFile(NBTTagCompound cmp)
	{
		readFile(cmp, true);
	}

	/**
	 * Returns "f1", the default picture, when cmp is null. Otherwise it returns the stored pic
	 * string without loading anything else.
	 */
	public static String readPic(NBTTagCompound cmp)
	{
		if (cmp == null)
		{
			return "f1";
		}
		return cmp.func_74775_l("WWIIData").func_74779_i("pic");
	}

	/**
	 * The null fallback "none" differs in case from the field default "None". hasGame compares
	 * ignoring case, so both mean no game.
	 */
	public static String readType(NBTTagCompound cmp)
	{
		if (cmp == null)
		{
			return "none";
		}
		return cmp.func_74775_l("WWIIData").func_74779_i("gameType");
	}

	/**
	 * Mirrors writeFile key for key. The four spawn lists are cleared first, so the three per-axis
	 * reads rebuild them from empty. With withLists set, broken blocks, bases and classes are
	 * appended to the current lists in index order.
	 */
	public static void readFile(NBTTagCompound cmp, boolean withLists)
	{
		if (cmp == null)
		{
			return;
		}
		NBTTagCompound compound = cmp.func_74775_l("WWIIData");
		nametags = compound.func_74767_n("nametags");
		zombieReal = compound.func_74767_n("realisticZombies");
		giveMoney = compound.func_74767_n("allowMoney");
		placeFlames = compound.func_74767_n("placeFlames");
		explosionBreak = compound.func_74767_n("explosionBreak");
		countBotDeaths = compound.func_74767_n("countBotDeaths");
		western = compound.func_74767_n("western");
		teamDamage = compound.func_74767_n("teamDamage");
		arcadeMode = compound.func_74767_n("arcadeMode");
		fullWeight = compound.func_74767_n("fullWeight");
		bleed = compound.func_74767_n("bleeding");
		breakGlass = compound.func_74767_n("breakGlass");
		tdmenu = compound.func_74767_n("tdmenu");
		infMgs = compound.func_74767_n("infMgs");

		gameType = compound.func_74779_i("gameType");
		allyIcon = compound.func_74779_i("allyIcon");
		axisIcon = compound.func_74779_i("axisIcon");
		pic = compound.func_74779_i("pic");
		mapName = compound.func_74779_i("mapName");
		// An empty or absent icon falls back to the same defaults setDefaultValues uses.
		if (allyIcon == null || allyIcon.equalsIgnoreCase(""))
		{
			allyIcon = "us";
		}
		if (axisIcon == null || axisIcon.equalsIgnoreCase(""))
		{
			axisIcon = "german";
		}
		lobbySpawn = readPos(compound, "lobpos");

		attackSpawns.clear();
		allySpawns.clear();
		axisSpawns.clear();
		spawnPosTDM.clear();
		Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosX"), 0);
		Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosY"), 1);
		Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosZ"), 2);
		Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosX"), 0);
		Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosY"), 1);
		Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosZ"), 2);
		Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosX"), 0);
		Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosY"), 1);
		Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosZ"), 2);
		Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosX"), 0);
		Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosY"), 1);
		Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosZ"), 2);

		axisBotCount = compound.func_74762_e("axisBots");
		allyBotCount = compound.func_74762_e("allyBots");
		attackingSide = compound.func_74762_e("attackingSide");
		armsRaceAmount = compound.func_74762_e("armsRaceAmount");
		axisLifePool = compound.func_74762_e("axisLifePool");
		allyLifePool = compound.func_74762_e("allyLifePool");
		axisLives = compound.func_74762_e("axisLives");
		allyLives = compound.func_74762_e("allyLives");
		baseWorth = compound.func_74762_e("baseWorth");
		ffaKillCount = compound.func_74762_e("makillcount");
		genBotCount = compound.func_74762_e("genbcount");
		mapBounds = compound.func_74762_e("mapbounds");
		fogDistance = compound.func_74762_e("fogDistance");

		if (withLists)
		{
			NBTTagCompound savedBlocks = compound.func_74775_l("savedBlocks");
			int savedSize = savedBlocks.func_74762_e("savedAmount");
			for (int i = 0; i < savedSize; i++)
			{
				SavedBlock block = new SavedBlock();
				block.readFromNBT("brokenblock_" + i, savedBlocks);
				brokenBlocks.add(block);
			}

			NBTTagCompound baseComp = compound.func_74775_l("bases");
			int baseSize = baseComp.func_74762_e("baseAmount");
			for (int i = 0; i < baseSize; i++)
				bases.add(WWIIDataHandler.readBase(baseComp, "ww2Base" + i));

			NBTTagCompound classComp = compound.func_74775_l("classes");
			int classSize = classComp.func_74762_e("classAmount");
			for (int i = 0; i < classSize; i++)
			{
				classes.add(new WW2Class().read(classComp, "WW2Class" + i));
			}
		}
	}

	/**
	 * Scans forward from the mark until end of input or the first empty line, then resets, so the
	 * reader position never moves.
	 */
	private static boolean exists(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty())
		{
			if (line.contains(name))
			{
				reader.reset();
				return true;
			}
		}
		reader.reset();
		return false;
	}

	/**
	 * Turns the boxed list into an int[] through convertIntegers before storing it. A null element
	 * would throw when unboxed.
	 */
	private static void writeArray(NBTTagCompound compound, String name, ArrayList<Integer> list)
	{
		compound.func_74783_a(name, convertIntegers(list));
	}

	public static int[] convertIntegers(List<Integer> integers)
	{
		int[] ret = new int[integers.size()];
		for (int i = 0; i < ret.length; i++)
		{
			ret[i] = integers.get(i);
		}
		return ret;
	}

	/**
	 * Boxes the stored int[] through toObject into a new, modifiable ArrayList for
	 * Position.readAxisFromArray.
	 */
	private static ArrayList<Integer> readArray(NBTTagCompound compound, String name)
	{
		ArrayList<Integer> array = new ArrayList<Integer>();
		array.addAll(Arrays.asList(toObject(compound.func_74759_k(name))));
		return array;
	}

	public static Integer[] toObject(int[] intArray)
	{
		Integer[] result = new Integer[intArray.length];
		for (int i = 0; i < intArray.length; i++)
		{
			result[i] = intArray[i];
		}
		return result;
	}

	/**
	 * Writes one line in the form "name: value;", which the matching read method parses back.
	 */
	public static void writeBoolean(BufferedWriter writer, String name, boolean value) throws IOException
	{
		writer.write(name + ": " + value + ";");
		writer.newLine();
	}

	/**
	 * Finds the first line that contains name anywhere in it, searching only up to an empty line.
	 * It parses the text between the first ':' and the first ';', then resets the reader. A
	 * missing key gives true, not false. For example, "bleed: false;" gives false.
	 */
	public static boolean readBoolean(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty())
		{
			if (line.contains(name))
			{
				boolean value = Boolean.parseBoolean(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return true;
	}

	public static void writeString(BufferedWriter writer, String name, String string) throws IOException
	{
		writer.write(name + ": " + string + ";");
		writer.newLine();
	}

	/**
	 * Returns the trimmed text between ':' and ';', for example "mode: TDM;" gives "TDM", or
	 * "None" when no line before an empty line contains name.
	 */
	public static String readString(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty())
		{
			if (line.contains(name))
			{
				String value = line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim();
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return "None";
	}

	private static void writeDouble(BufferedWriter writer, String name, double value) throws IOException
	{
		writer.write(name + ": " + value + ";");
		writer.newLine();
	}

	/**
	 * A missing key gives 0.0. Text between ':' and ';' that is not a number throws
	 * NumberFormatException.
	 */
	private static Double readDouble(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty())
		{
			if (line.contains(name))
			{
				Double value = Double.parseDouble(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return 0D;
	}

	/**
	 * Stores the three doubles under name + "x", "y" and "z", for example lobposx, lobposy and
	 * lobposz.
	 */
	private static void writePos(NBTTagCompound compound, String name, Position pos)
	{
		compound.func_74780_a(name + "x", pos.x);
		compound.func_74780_a(name + "y", pos.y);
		compound.func_74780_a(name + "z", pos.z);
	}

	/**
	 * Builds a new Position each time, so the result shares no state with earlier reads.
	 */
	private static Position readPos(NBTTagCompound compound, String name)
	{
		Position pos = new Position(0, 0, 0);
		pos.x = compound.func_74769_h(name + "x");
		pos.y = compound.func_74769_h(name + "y");
		pos.z = compound.func_74769_h(name + "z");
		return pos;
	}

	public static void writeInteger(BufferedWriter writer, String name, int value) throws IOException
	{
		writer.write(name + ": " + value + ";");
		writer.newLine();
	}

	/**
	 * The reader returns to its mark after the search, so fields can be read in any order. Each
	 * read rescans from the same point.
	 */
	public static int readInteger(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty())
		{
			if (line.contains(name))
			{
				int value = Integer.parseInt(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return 0;
	}

	public static void writeFloat(BufferedWriter writer, String name, float value) throws IOException
	{
		writer.write(name + ": " + value + ";");
		writer.newLine();
	}

	/**
	 * Falls back to 0F when absent. The same substring and empty-line rules as readBoolean apply.
	 */
	public static float readFloat(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line;
		while ((line = reader.readLine()) != null && !line.isEmpty())
		{
			if (line.contains(name))
			{
				float value = Float.parseFloat(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
				reader.reset();
				return value;
			}
		}
		reader.reset();
		return 0F;
	}

	/**
	 * Each base gets its own child compound under name. The key "health" holds base.progress, and
	 * the spawn and enemy-spawn counts come before their positions. For example, two spawns give
	 * spawn0x to spawn0z and spawn1x to spawn1z.
	 */
	private static void writeBase(NBTTagCompound cmp, String name, WW2Base base)
	{
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a(name, compound);
		compound.func_74768_a("originalSide", base.originalSide);
		compound.func_74768_a("side", base.side);
		compound.func_74768_a("health", base.progress);
		compound.func_74768_a("layer", base.layer);
		compound.func_74778_a("name", base.name);
		writePos(compound, "pos", base.position);

		compound.func_74768_a("spawns", base.spawns.size());
		compound.func_74768_a("enSpawns", base.enSpawns.size());

		for (int i = 0; i < base.spawns.size(); i++)
			writePos(compound, "spawn" + i, base.spawns.get(i));

		for (int i = 0; i < base.enSpawns.size(); i++)
			writePos(compound, "enSpawn" + i, base.enSpawns.get(i));
	}

	/**
	 * Starts from a base at (0, 0, 0) with 0, then overwrites every stored field. It reads exactly
	 * as many spawn and enSpawn positions as the stored counts.
	 */
	private static WW2Base readBase(NBTTagCompound cmp, String name)
	{
		NBTTagCompound compound = cmp.func_74775_l(name);
		WW2Base base = new WW2Base(new Position(0, 0, 0), 0);
		base.originalSide = compound.func_74762_e("originalSide");
		base.side = compound.func_74762_e("side");
		base.progress = compound.func_74762_e("health");
		base.layer = compound.func_74762_e("layer");
		base.name = compound.func_74779_i("name");
		base.position = readPos(compound, "pos");

		int sSize = compound.func_74762_e("spawns");
		for (int i = 0; i < sSize; i++)
		{
			base.spawns.add(readPos(compound, "spawn" + i));
		}

		int esSize = compound.func_74762_e("enSpawns");
		for (int i = 0; i < esSize; i++)
		{
			base.enSpawns.add(readPos(compound, "enSpawn" + i));
		}

		return base;
	}

	public static int getDefendingSide()
	{
		// Anything other than 1 maps to 1, so 2 gives 1 and 0 also gives 1.
		return attackingSide == 1 ? 2 : 1;
	}

	/**
	 * Writes the size and then each element, for example [5, 7] gives 2, 5, 7. An empty list is
	 * written as -1 instead of 0.
	 */
	public static void sendIntArray(ByteBuf buf, ArrayList<Integer> array)
	{
		if (!array.isEmpty())
		{
			buf.writeInt(array.size());
			for (Integer i : array)
			{
				buf.writeInt(i);
			}
		}
		else
			buf.writeInt(-1);
	}

	public static void sendPosition(ByteBuf buf, Position pos)
	{
		buf.writeDouble(pos.x);
		buf.writeDouble(pos.y);
		buf.writeDouble(pos.z);
	}

	/**
	 * A length of -1 or 0 gives an empty list without reading anything further, which matches
	 * sendIntArray's -1 for empty lists.
	 */
	public static ArrayList<Integer> getIntArray(ByteBuf stream)
	{
		int length = stream.readInt();
		ArrayList<Integer> list = new ArrayList<Integer>();
		if (length > 0)
		{
			for (int i = 0; i < length; i++)
			{
				list.add(stream.readInt());
			}
		}
		return list;
	}

	/**
	 * Reads three doubles in the order sendPosition wrote them.
	 */
	public static Position getPosition(ByteBuf stream)
	{
		Position pos = new Position();
		pos.x = stream.readDouble();
		pos.y = stream.readDouble();
		pos.z = stream.readDouble();
		return pos;
	}

	/**
	 * The layout is type, count and one NBT compound. The count is baseCount for type 1,
	 * classCount for type 2 and -1 otherwise. It relies on the static type, baseCount and
	 * classCount set by the constructor, and bases or classes must hold at least that many
	 * entries.
	 */
	public static void sendWW2DataPacket(ByteBuf buffer)
	{
		PacketBuffer buf = new PacketBuffer(buffer);
		buf.writeInt(type);
		// The count is written even for type 0, so readPacket can always read two ints before the
		// compound.
		buf.writeInt(type == 1 ? baseCount : type == 2 ? classCount : -1);
		NBTTagCompound cmp = new NBTTagCompound();
		if (type == 0)
			writeFile(cmp, false);
		else if (type == 1)
		{
			// Keys here are "base_" + i, not the "ww2Base" + i used by writeFile. readPacket reads
			// the same "base_" names.
			for (int i = 0; i < baseCount; i++)
			{
				writeBase(cmp, "base_" + i, bases.get(i));
			}
		}
		else if (type == 2)
		{
			for (int i = 0; i < classCount; i++)
			{
				classes.get(i).write(cmp, "class_" + i);
			}
		}
		try
		{
			buf.func_150786_a(cmp);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static class Handler implements IMessageHandler<WWIIDataHandler, IMessage>
	{
		/**
		 * Applies nothing when data is null, which happens when fromBytes returned early. When the
		 * check passes, the received data replaces the settings through readPacket, then
		 * WWIIEventHandler.writeData() runs. It never sends a reply.
		 */
		@Override
		public IMessage onMessage(WWIIDataHandler message, MessageContext ctx)
		{
			// Only an operator, or the owner of a single-player world, changes the game settings.
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if (message.data != null && (sender.func_70003_b(2, "") || sender.func_70005_c_().equals(MinecraftServer.func_71276_C().func_71214_G())))
			{
				readPacket(message.data);
				WWIIEventHandler.writeData();
			}
			return null;
		}
	}

	/**
	 * The no-argument form sends nothing. It is the instance that decoding fills through
	 * fromBytes.
	 */
	public WWIIDataHandler()
	{
		this(false);
	}

	/**
	 * Sends three messages in a fixed order: the settings without lists, then all bases, then all
	 * classes. Each one gets a fresh outBuffer, because toBytes writes out whatever outBuffer
	 * holds. type, baseCount and classCount are set back to 0 afterwards.
	 */
	public WWIIDataHandler(boolean packet)
	{
		if (packet)
		{
			type = 0;
			outBuffer = Unpooled.buffer();
			sendWW2DataPacket(outBuffer);
			WWII.ww2Channel.sendToServer(this);
			type = 1;
			baseCount = bases.size();
			outBuffer = Unpooled.buffer();
			sendWW2DataPacket(outBuffer);
			WWII.ww2Channel.sendToServer(this);
			type = 2;
			classCount = classes.size();
			outBuffer = Unpooled.buffer();
			sendWW2DataPacket(outBuffer);
			WWII.ww2Channel.sendToServer(this);
			type = 0;
			baseCount = 0;
			classCount = 0;
		}
	}

	/**
	 * Number of bases sendWW2DataPacket writes. The constructor sets it to bases.size() only for
	 * the type-1 message.
	 */
	public static int baseCount = 0;
	public static int classCount = 0;
	public static int type = 0;// 0 = norm, 1 = base, 2 = class
	/**
	 * Filled by sendWW2DataPacket and copied out by toBytes. It is static, so all instances share
	 * it.
	 */
	static ByteBuf outBuffer;
	/** What the server received, read by the handler once the sender's rights are known */
	ByteBuf data;

	/**
	 * The type-1 and type-2 messages replace bases or classes with exactly count entries, after
	 * clearing the list. Type 0 updates only the plain settings and spawn lists. If decoding
	 * throws an IOException, the stack trace is printed and the fields decoded so far stay
	 * changed.
	 */
	public static void readPacket(ByteBuf buffer)
	{
		PacketBuffer buf = new PacketBuffer(buffer);
		try
		{
			int kind = buf.readInt();
			int count = buf.readInt();
			// The compound always comes after the two ints, matching sendWW2DataPacket.
			NBTTagCompound cmp = buf.func_150793_b();
			if (kind == 0)
				readFile(cmp, false);
			else if (kind == 1)
			{
				bases.clear();
				for (int i = 0; i < count; i++)
				{
					bases.add(readBase(cmp, "base_" + i));
				}
			}
			else if (kind == 2)
			{
				classes.clear();
				for (int i = 0; i < count; i++)
				{
					classes.add(new WW2Class().read(cmp, "class_" + i));
				}
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Leaves data null when the world returned by the server has field_72995_K set, so the
		// handler applies nothing.
		if (MinecraftServer.func_71276_C().func_130014_f_().field_72995_K)
			return;
		// Copies the incoming bytes into data, where onMessage reads them later, after its
		// permission check.
		data = buf.copy();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBytes(outBuffer);
	}

	public static boolean hasLives()
	{
		// These three types use the allyLives, axisLives and life-pool values.
		return gameType.equalsIgnoreCase("TDM") || gameType.equalsIgnoreCase("Engagement") || gameType.equalsIgnoreCase("Assault");
	}

	public static boolean hasGame()
	{
		// Any game type other than "none", compared ignoring case, counts as a running game.
		return !gameType.equalsIgnoreCase("none");
	}

	public static boolean isCoOp()
	{
		return gameType.equalsIgnoreCase("ZombieSurv") || gameType.equalsIgnoreCase("Wave") || gameType.equalsIgnoreCase("ZombieWave");
	}

	/**
	 * Checks the same three types as isBaseGamemode.
	 */
	public static boolean isClassGamemode()
	{
		return gameType.equalsIgnoreCase("Assault") || gameType.equalsIgnoreCase("Engagement") || gameType.equalsIgnoreCase("Escort");
	}

	public static boolean isBaseGamemode()
	{
		return gameType.equalsIgnoreCase("Assault") || gameType.equalsIgnoreCase("Engagement") || gameType.equalsIgnoreCase("Escort");
	}
}
