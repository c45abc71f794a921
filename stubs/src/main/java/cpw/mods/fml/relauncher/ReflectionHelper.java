// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

/**
 * Reflection on fields that may carry one of several names (the SRG name, the plain name).
 */
public class ReflectionHelper
{
	public static class UnableToFindFieldException extends RuntimeException
	{
		public UnableToFindFieldException(String[] fieldNames, Exception cause)
		{
			super("None of the fields " + java.util.Arrays.toString(fieldNames) + " was found", cause);
		}
	}

	public static class UnableToAccessFieldException extends RuntimeException
	{
		public UnableToAccessFieldException(String[] fieldNames, Exception cause)
		{
			super("The field " + java.util.Arrays.toString(fieldNames) + " could not be accessed", cause);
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

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		try
		{
			return (T) findField(classToAccess, fieldNames).get(instance);
		}
		catch (UnableToFindFieldException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames)
	{
		try
		{
			findField(classToAccess, fieldNames).set(instance, value);
		}
		catch (UnableToFindFieldException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}
}
