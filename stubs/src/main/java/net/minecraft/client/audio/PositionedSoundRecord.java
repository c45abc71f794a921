// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * A sound played once, at a place or (for the GUI) everywhere.
 */
public class PositionedSoundRecord extends PositionedSound
{
	public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z)
	{
		super(location);
		field_147662_b = volume;
		field_147663_c = pitch;
		field_147660_d = x;
		field_147661_e = y;
		field_147658_f = z;
	}

	/** func_147674_a: a GUI sound at this pitch */
	public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch)
	{
		return new PositionedSoundRecord(location, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
	}
}
