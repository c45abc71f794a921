// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Host;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Display names added in code (en_US), under the translation key "<unlocalized name>.name".
 */
public class LanguageRegistry
{
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();

	private final Map<String, String> strings = new HashMap<String, String>();

	public static LanguageRegistry instance()
	{
		return INSTANCE;
	}

	/**
	 * The display name of an Item, Block or ItemStack.
	 */
	public static void addName(Object objectToName, String name)
	{
		String key;
		if (objectToName instanceof ItemStack)
		{
			ItemStack stack = (ItemStack) objectToName;
			key = stack.func_77973_b().func_77667_c(stack);
		}
		else if (objectToName instanceof Item)
		{
			key = ((Item) objectToName).func_77658_a();
		}
		else if (objectToName instanceof Block)
		{
			key = ((Block) objectToName).func_149739_a();
		}
		else
		{
			throw new IllegalArgumentException("Cannot name " + objectToName);
		}
		INSTANCE.strings.put(key + ".name", name);
		Host.log("[name] " + key + ".name = " + name);
	}

	/**
	 * The text added for the key, or "" when there is none.
	 */
	public String getStringLocalization(String key)
	{
		String s = strings.get(key);
		return s == null ? "" : s;
	}

	// Host stand-in: forgets every name (Host.stop).
	public void clear()
	{
		strings.clear();
	}
}
