// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import java.util.List;

/**
 * A chat message: its own text and style plus appended siblings.
 */
public interface IChatComponent extends Iterable
{
	/** setChatStyle */
	IChatComponent func_150255_a(ChatStyle style);

	/** getChatStyle */
	ChatStyle func_150256_b();

	/** appendText */
	IChatComponent func_150258_a(String text);

	/** appendSibling */
	IChatComponent func_150257_a(IChatComponent sibling);

	/** getUnformattedTextForChat: this component's own text */
	String func_150261_e();

	/** getUnformattedText: the text with the siblings' */
	String func_150260_c();

	/** getFormattedText: with the formatting codes */
	String func_150254_d();

	/** getSiblings */
	List func_150253_a();

	/** createCopy */
	IChatComponent func_150259_f();
}
