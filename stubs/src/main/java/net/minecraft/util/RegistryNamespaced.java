// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Objects kept under a numeric id and a "domain:name" key (blocks and items). A name without a domain
 * means "minecraft:".
 */
public class RegistryNamespaced implements Iterable
{
	private final Map<String, Object> byName = new HashMap<String, Object>();
	private final Map<Object, String> names = new IdentityHashMap<Object, String>();
	private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
	private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
	private final List<Object> order = new ArrayList<Object>();

	private static String key(String name)
	{
		return name.indexOf(':') < 0 ? "minecraft:" + name : name;
	}

	/** addObject */
	public void func_148756_a(int id, String name, Object obj)
	{
		String k = key(name);
		if (!ids.containsKey(obj))
		{
			order.add(obj);
		}
		byId.put(Integer.valueOf(id), obj);
		ids.put(obj, Integer.valueOf(id));
		byName.put(k, obj);
		names.put(obj, k);
	}

	/** getObject by name */
	public Object func_82594_a(String name)
	{
		return byName.get(key(name));
	}

	/** getNameForObject */
	public String func_148750_c(Object obj)
	{
		return names.get(obj);
	}

	/** containsKey */
	public boolean func_148741_d(String name)
	{
		return byName.containsKey(key(name));
	}

	/** getIDForObject, -1 when unknown */
	public int func_148757_b(Object obj)
	{
		Integer id = ids.get(obj);
		return id == null ? -1 : id.intValue();
	}

	/** getObjectById */
	public Object func_148754_a(int id)
	{
		return byId.get(Integer.valueOf(id));
	}

	/** containsId */
	public boolean func_148753_b(int id)
	{
		return byId.containsKey(Integer.valueOf(id));
	}

	/** The lowest free id at or above start. */
	public int nextFreeId(int start)
	{
		int id = start;
		while (byId.containsKey(Integer.valueOf(id)))
		{
			id++;
		}
		return id;
	}

	@Override
	public Iterator iterator()
	{
		// First-added order here; Minecraft iterates its id list, so in id order with gaps
		// skipped.
		return order.iterator();
	}
}
