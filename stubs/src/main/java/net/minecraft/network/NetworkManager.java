// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.network;

/**
 * A connection between the client and the server. In the stand-in both ends live in one JVM, so it only names
 * the connection.
 */
public class NetworkManager
{
}
