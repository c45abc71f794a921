// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * A sound at a place, with its volume and pitch.
 */
public abstract class PositionedSound implements ISound
{
	/** positionedSoundLocation */
	protected final ResourceLocation field_147664_a;
	/** volume, pitch */
	protected float field_147662_b = 1.0F;
	protected float field_147663_c = 1.0F;
	/** xPosF, yPosF, zPosF */
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;

	protected PositionedSound(ResourceLocation location)
	{
		this.field_147664_a = location;
	}

	@Override
	public ResourceLocation func_147650_b()
	{
		return field_147664_a;
	}

	@Override
	public float func_147653_e()
	{
		return field_147662_b;
	}

	@Override
	public float func_147655_f()
	{
		return field_147663_c;
	}

	@Override
	public float func_147649_g()
	{
		return field_147660_d;
	}

	@Override
	public float func_147654_h()
	{
		return field_147661_e;
	}

	@Override
	public float func_147651_i()
	{
		return field_147658_f;
	}
}
