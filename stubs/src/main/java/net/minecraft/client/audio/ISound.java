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

	/** getVolume */
	float func_147653_e();

	/** getPitch */
	float func_147655_f();

	/** getXPosF, getYPosF, getZPosF */
	float func_147649_g();

	float func_147654_h();

	float func_147651_i();
}
