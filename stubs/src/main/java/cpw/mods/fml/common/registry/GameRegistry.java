// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.registry;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/**
 * Items, blocks and tile entities under unique names "modid:name"; the mod id is that of the mod whose
 * lifecycle method is running ("minecraft" outside one). Blocks go into the block registry (Block.field_149771_c)
 * with the next free id after the vanilla ones (176 up), where the vanilla blocks are too.
 */
public class GameRegistry
{
	/**
	 * A registered name split into the mod id and the name.
	 */
	public static class UniqueIdentifier
	{
		/**
		 * This stub defines no equals, hashCode or toString, so two identifiers for the same name
		 * are not equal and print as object ids. FML's UniqueIdentifier compares as, and prints
		 * as, modId:name.
		 */
		public final String modId;
		public final String name;

		public UniqueIdentifier(String modId, String name)
		{
			this.modId = modId;
			this.name = name;
		}
	}

	private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	private static final Map<Item, UniqueIdentifier> itemNames = new IdentityHashMap<Item, UniqueIdentifier>();
	// Block names of an earlier Host run, which a new run may take again.
	private static final Set<String> staleBlockNames = new HashSet<String>();
	private static final Set<String> blockNames = new HashSet<String>();

	private static String activeModId()
	{
		ModContainer mc = Loader.instance().activeModContainer();
		return mc == null ? "minecraft" : mc.getModId();
	}

	public static void registerItem(Item item, String name)
	{
		String modId = activeModId();
		String key = modId + ":" + name;
		if (items.containsKey(key))
		{
			throw new IllegalArgumentException("The name " + key + " is already used by " + items.get(key));
		}
		if (itemNames.containsKey(item))
		{
			throw new IllegalArgumentException("The item " + item + " is already registered as " + itemNames.get(item));
		}
		items.put(key, item);
		itemNames.put(item, new UniqueIdentifier(modId, name));
		Host.log("[item] " + key + " #" + Item.func_150891_b(item) + " " + item.getClass().getName());
	}

	/**
	 * Registers the block and its ItemBlock under the same name.
	 */
	public static Block registerBlock(Block block, String name)
	{
		String key = activeModId() + ":" + name;
		if (Block.field_149771_c.func_148741_d(key) && !staleBlockNames.remove(key))
		{
			throw new IllegalArgumentException("The name " + key + " is already used by a block");
		}
		if (Block.field_149771_c.func_148757_b(block) >= 0)
		{
			throw new IllegalArgumentException("The block " + block + " is already registered");
		}
		ItemBlock item = new ItemBlock(block);
		int id = Block.field_149771_c.nextFreeId(176);
		Block.field_149771_c.func_148756_a(id, key, block);
		blockNames.add(key);
		Host.log("[block] " + key + " #" + id + " " + block.getClass().getName());
		registerItem(item, name);
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
		Host.log("[tile entity] " + id + " " + tileEntityClass.getName());
	}

	/**
	 * The item registered as modId:name, or null.
	 */
	public static Item findItem(String modId, String name)
	{
		return items.get(modId + ":" + name);
	}

	/**
	 * The block registered as modId:name (vanilla blocks under "minecraft"), or null.
	 */
	public static Block findBlock(String modId, String name)
	{
		return (Block) Block.field_149771_c.func_82594_a(modId + ":" + name);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Item item)
	{
		return itemNames.get(item);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Block block)
	{
		String key = Block.field_149771_c.func_148750_c(block);
		if (key == null)
		{
			return null;
		}
		int colon = key.indexOf(':');
		return new UniqueIdentifier(key.substring(0, colon), key.substring(colon + 1));
	}

	// Host stand-in: forgets the item names (Host.stop); blocks stay in the block registry, and their names may be
	// registered again.
	public static void clear()
	{
		items.clear();
		itemNames.clear();
		staleBlockNames.addAll(blockNames);
		blockNames.clear();
	}
}
