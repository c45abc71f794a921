// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * A sound to play.
 */
public interface ISound
{
	/** getPositionedSoundLocation */
	ResourceLocation func_147650_b();
}
