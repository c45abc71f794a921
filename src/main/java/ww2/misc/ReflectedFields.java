/*
 * Looks up the size method of Entity by reflection and calls it on the given entity. Any failure
 * is printed, not thrown.
 */
package ww2.misc;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;

/**
 * Entity members that the mod reaches by reflection because they are not public.
 */
public class ReflectedFields
{
	/**
	 * Filled by the first successful lookup; after a failed one it stays null and the next call
	 * searches again.
	 */
	private static Method setSize;
	
	/**
	 * Calls the protected Entity.func_70105_a (setSize), which also resizes the bounding box.
	 */
	public static void forceSetSize(Entity entity, float width, float height)
	{
		try
		{
			if(setSize == null)
				setSize = findMethod(Entity.class, new String[]{"func_70105_a", "setSize"}, float.class, float.class);
			setSize.invoke(entity, width, height);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static Method findMethod(Class<?> clazz, String[] names, Class<?>... types) throws NoSuchMethodException
	{
		for(String name : names)
		{
			try
			{
				Method m = clazz.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return m;
			}
			catch(NoSuchMethodException e)
			{
			}
		}
		// Reached only when no name matched; the message names the first one.
		throw new NoSuchMethodException(clazz.getName() + "." + names[0]);
	}
}
