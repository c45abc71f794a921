// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

/**
 * A chat message: its text and style.
 */
public interface IChatComponent
{
	/** getUnformattedTextForChat: this component's own text */
	String func_150261_e();

	/** getUnformattedText */
	String func_150260_c();

	/** getFormattedText: with the formatting codes */
	String func_150254_d();
}
