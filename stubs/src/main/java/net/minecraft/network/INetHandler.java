// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

/**
 * One end of a connection that handles what arrives.
 */
public interface INetHandler
{
}
