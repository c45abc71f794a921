// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A resource name: domain (default "minecraft") and path.
 */
public class ResourceLocation
{
	private final String resourceDomain;
	private final String resourcePath;

	public ResourceLocation(String location)
	{
		int colon = location.indexOf(':');
		String domain = "minecraft";
		String path = location;
		if (colon >= 0)
		{
			path = location.substring(colon + 1);
			if (colon > 1)
			{
				domain = location.substring(0, colon);
			}
		}
		resourceDomain = domain.toLowerCase();
		resourcePath = path;
	}

	/** getResourcePath */
	public String func_110623_a()
	{
		return resourcePath;
	}

	@Override
	public String toString()
	{
		return resourceDomain + ":" + resourcePath;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof ResourceLocation))
		{
			return false;
		}
		ResourceLocation other = (ResourceLocation)o;
		return resourceDomain.equals(other.resourceDomain) && resourcePath.equals(other.resourcePath);
	}

	@Override
	public int hashCode()
	{
		return 31 * resourceDomain.hashCode() + resourcePath.hashCode();
	}
}
