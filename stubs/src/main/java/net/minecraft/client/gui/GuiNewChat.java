// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

/**
 * The chat of the HUD: messages printed to the client player. The HUD shows the last 10 that are
 * under 10 seconds (200 ticks) old; each is also written to the output.
 */
public class GuiNewChat extends Gui
{
	private final Minecraft mc;
	private final List<Object[]> chatLines = new ArrayList<Object[]>();

	public GuiNewChat(Minecraft mc)
	{
		this.mc = mc;
	}

	/** drawChat: the recent lines, newest at the bottom */
	public void func_146230_a(int updateCounter, int screenHeight)
	{
		int shown = 0;
		for (int i = chatLines.size() - 1; i >= 0 && shown < 10; i--)
		{
			Object[] line = chatLines.get(i);
			if (updateCounter - (Integer) line[0] >= 200)
				break;
			shown++;
			// Lines are neither wrapped to the chat width nor faded, unlike Minecraft, which
			// splits long messages and fades each line over its last ticks.
			mc.field_71466_p.func_78261_a(((IChatComponent) line[1]).func_150254_d(), 2, screenHeight - 48 - shown * 9, 16777215);
		}
	}

	/** printChatMessage */
	public void func_146227_a(IChatComponent message)
	{
		// Goes to standard output, where Minecraft writes this line through its logger.
		System.out.println("[CHAT] " + message.func_150260_c());
		chatLines.add(new Object[] { mc.field_71456_v.func_73834_c(), message });
		if (chatLines.size() > 100)
			chatLines.remove(0);
	}
}
