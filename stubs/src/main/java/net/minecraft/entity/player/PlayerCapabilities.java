// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.player;

/**
 * What a player may do.
 */
public class PlayerCapabilities
{
	/** isCreativeMode: among others, the player takes only out-of-world damage */
	public boolean field_75098_d;
}
