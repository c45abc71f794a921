// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted by the in-game HUD each frame: Pre and Post around the whole HUD (type ALL) and around
 * each of its parts. Cancelling a Pre skips that part (for ALL, the whole HUD).
 */
public class RenderGameOverlayEvent extends Event
{
	/**
	 * Forge's ElementType has more parts than these (such as HELMET, PORTAL, BOSSHEALTH and
	 * PLAYER_LIST); this stub posts nothing for them.
	 */
	public static enum ElementType
	{
		ALL,
		CROSSHAIRS,
		HEALTH,
		ARMOR,
		FOOD,
		AIR,
		HOTBAR,
		EXPERIENCE,
		TEXT,
		CHAT
	}

	public final float partialTicks;
	public final ScaledResolution resolution;
	public final int mouseX;
	public final int mouseY;
	public final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		this.type = null;
	}

	private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type)
	{
		this.partialTicks = parent.partialTicks;
		this.resolution = parent.resolution;
		this.mouseX = parent.mouseX;
		this.mouseY = parent.mouseY;
		this.type = type;
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent, type);
		}
	}
}
