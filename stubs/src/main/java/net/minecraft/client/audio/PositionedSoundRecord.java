// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * A sound played once, at a place or (for the GUI) everywhere.
 */
public class PositionedSoundRecord extends PositionedSound
{
	public PositionedSoundRecord(ResourceLocation location, float pitch)
	{
		super(location);
		field_147663_c = pitch;
	}
}
