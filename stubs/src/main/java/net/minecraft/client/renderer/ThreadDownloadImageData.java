// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

/**
 * A texture fetched from the web (a player's skin). Nothing is fetched here: it is the texture it
 * falls back to until the download ends.
 */
public class ThreadDownloadImageData
{
}
