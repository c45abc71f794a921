// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * A sound at a place, with its pitch.
 */
public abstract class PositionedSound implements ISound
{
	/** positionedSoundLocation */
	protected final ResourceLocation field_147664_a;
	/** pitch */
	protected float field_147663_c = 1.0F;

	protected PositionedSound(ResourceLocation location)
	{
		this.field_147664_a = location;
	}

	@Override
	public ResourceLocation func_147650_b()
	{
		return field_147664_a;
	}
}
