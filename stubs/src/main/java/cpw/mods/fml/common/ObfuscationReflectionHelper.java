// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.ReflectionHelper;

/**
 * Reads private fields given their plain and SRG names (the stand-in declares the SRG names).
 */
public class ObfuscationReflectionHelper
{
	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		try
		{
			return (T) ReflectionHelper.findField(classToAccess, fieldNames).get(instance);
		}
		catch (IllegalAccessException e)
		{
			// Forge throws ReflectionHelper.UnableToAccessFieldException here, not a plain
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}
}
