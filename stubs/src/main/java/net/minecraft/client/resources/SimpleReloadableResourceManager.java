// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.resources;

/**
 * The client's resource manager.
 */
public class SimpleReloadableResourceManager implements IResourceManager
{
}
