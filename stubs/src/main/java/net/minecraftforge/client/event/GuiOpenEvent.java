// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted when a screen is about to be displayed (gui null: the screen is closed). A handler may
 * replace gui or cancel the change.
 */
@Cancelable
public class GuiOpenEvent extends Event
{
	public GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}
}
