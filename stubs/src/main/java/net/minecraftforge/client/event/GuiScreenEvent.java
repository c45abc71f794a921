// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Events of a screen: around its initGui and around a button's actionPerformed.
 */
public class GuiScreenEvent extends Event
{
	public final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}

	public static class InitGuiEvent extends GuiScreenEvent
	{
		public List buttonList;

		public InitGuiEvent(GuiScreen gui, List buttonList)
		{
			super(gui);
			this.buttonList = buttonList;
		}

		/** Cancelling it skips the screen's own initGui. */
		@Cancelable
		public static class Pre extends InitGuiEvent
		{
			public Pre(GuiScreen gui, List buttonList)
			{
				super(gui, buttonList);
			}
		}

		public static class Post extends InitGuiEvent
		{
			public Post(GuiScreen gui, List buttonList)
			{
				super(gui, buttonList);
			}
		}
	}

	public static class ActionPerformedEvent extends GuiScreenEvent
	{
		public GuiButton button;

		public ActionPerformedEvent(GuiScreen gui, GuiButton button)
		{
			super(gui);
			this.button = button;
		}

		/** Cancelling it skips the screen's own actionPerformed. */
		@Cancelable
		public static class Pre extends ActionPerformedEvent
		{
			public Pre(GuiScreen gui, GuiButton button)
			{
				super(gui, button);
			}
		}

		public static class Post extends ActionPerformedEvent
		{
			public Post(GuiScreen gui, GuiButton button)
			{
				super(gui, button);
			}
		}
	}
}
