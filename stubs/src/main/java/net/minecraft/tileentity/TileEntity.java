// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

/**
 * Extra data and behaviour kept at one block position. Each class is registered under a name (func_145826_a)
 * that its NBT carries as "id".
 */
public class TileEntity
{
	private static Map<String, Class> nameToClassMap = new HashMap<String, Class>();
	private static Map<Class, String> classToNameMap = new HashMap<Class, String>();
	/** worldObj */
	public World field_145850_b;
	/** xCoord, yCoord, zCoord */
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	/** tileEntityInvalid */
	protected boolean field_145846_f;

	/** addMapping: registers a class under a name (the same pair again is allowed, another class is not) */
	public static void func_145826_a(Class cls, String name)
	{
		// The same pair twice passes here; Minecraft throws for any name already registered.
		if (nameToClassMap.containsKey(name) && nameToClassMap.get(name) != cls)
		{
			throw new IllegalArgumentException("Duplicate id: " + name);
		}
		nameToClassMap.put(name, cls);
		classToNameMap.put(cls, name);
	}

	/** getWorldObj */
	public World func_145831_w()
	{
		return field_145850_b;
	}

	/** setWorldObj */
	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	/** hasWorldObj */
	public boolean func_145830_o()
	{
		return field_145850_b != null;
	}

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound tag)
	{
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	/** writeToNBT: needs the class to be registered */
	public void func_145841_b(NBTTagCompound tag)
	{
		String name = classToNameMap.get(getClass());
		if (name == null)
		{
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		}
		tag.func_74778_a("id", name);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	/** updateEntity: called each tick of the world while the tile entity is loaded */
	public void func_145845_h()
	{
	}

	/** markDirty: the chunk would be saved again; nothing is saved here */
	public void func_70296_d()
	{
	}

	/** getDistanceFrom: squared, from the block centre */
	public double func_145835_a(double x, double y, double z)
	{
		double dx = field_145851_c + 0.5D - x;
		double dy = field_145848_d + 0.5D - y;
		double dz = field_145849_e + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getMaxRenderDistanceSquared */
	public double func_145833_n()
	{
		return 4096.0D;
	}

	/** getDescriptionPacket: what a client is sent about this tile entity, null for nothing */
	public Packet func_145844_m()
	{
		return null;
	}

	/** isInvalid */
	public boolean func_145837_r()
	{
		return field_145846_f;
	}

	/** invalidate */
	public void func_145843_s()
	{
		field_145846_f = true;
	}

	/** validate */
	public void func_145829_t()
	{
		field_145846_f = false;
	}

	/** updateContainingBlockInfo: forgets the cached block and metadata (none is cached here) */
	public void func_145836_u()
	{
	}

	/** Forge: whether the world calls func_145845_h */
	public boolean canUpdate()
	{
		return true;
	}

	/** Forge: the client receives the description packet */
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
	}

	/** Forge: whether a block change at the position replaces this tile entity */
	public boolean shouldRefresh(Block oldBlock, Block newBlock, int oldMeta, int newMeta, World world, int x, int y, int z)
	{
		return oldBlock != newBlock;
	}
}
