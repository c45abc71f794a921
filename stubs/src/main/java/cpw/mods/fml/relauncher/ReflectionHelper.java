// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Reflection on fields that may carry one of several names (the SRG name, the plain name).
 */
public class ReflectionHelper
{
	public static class UnableToFindFieldException extends RuntimeException
	{
		public UnableToFindFieldException(String[] fieldNames, Exception cause)
		{
			super("None of the fields " + Arrays.toString(fieldNames) + " was found", cause);
		}
	}

	/**
	 * The first declared field of the class with one of the names, made accessible.
	 */
	public static Field findField(Class<?> clazz, String... fieldNames)
	{
		Exception failed = null;
		for (String name : fieldNames)
		{
			try
			{
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			}
			catch (Exception e)
			{
				failed = e;
			}
		}
		throw new UnableToFindFieldException(fieldNames, failed);
	}
}
