// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.resources;

/**
 * The client's resources (textures, sounds, models of the resource packs). Nothing reads them here.
 */
public interface IResourceManager
{
}
