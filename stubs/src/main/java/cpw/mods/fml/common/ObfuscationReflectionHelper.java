// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.ReflectionHelper;

/**
 * Reads private fields given their plain and SRG names (the stand-in declares the SRG names).
 */
public class ObfuscationReflectionHelper
{
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		return ReflectionHelper.<T, E>getPrivateValue(classToAccess, instance, fieldNames);
	}

	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames)
	{
		ReflectionHelper.setPrivateValue(classToAccess, instance, value, fieldNames);
	}
}
