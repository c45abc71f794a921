// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

/**
 * The HUD, drawn as Forge draws it: RenderGameOverlayEvent.Pre and Post around the whole of it
 * (ALL) and around each part; a cancelled Pre skips its part and its Post. The parts draw nothing
 * but the chat, whose recent lines go through the font.
 */
public class GuiIngame extends Gui
{
	private final Minecraft mc;
	private final GuiNewChat persistantChatGUI;
	/** updateCounter: the ticks this HUD has run */
	private int field_73837_f;

	public GuiIngame(Minecraft mc)
	{
		this.mc = mc;
		this.persistantChatGUI = new GuiNewChat(mc);
	}

	/** renderGameOverlay */
	public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY)
	{
		ScaledResolution resolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		RenderGameOverlayEvent event = new RenderGameOverlayEvent(partialTicks, resolution, mouseX, mouseY);
		if (pre(event, ElementType.ALL))
			return;
		if (mc.field_71439_g != null)
		{
			if (!mc.field_71474_y.field_74319_N)
			{
				if (!pre(event, ElementType.CROSSHAIRS))
				{
					// Only binds a texture and draws no crosshair, where Forge draws the crosshair
					// here.
					mc.func_110434_K().func_110577_a(field_110324_m);
					post(event, ElementType.CROSSHAIRS);
				}
				part(event, ElementType.HOTBAR);
				if (!mc.field_71439_g.field_71075_bZ.field_75098_d)
				{
					part(event, ElementType.HEALTH);
					part(event, ElementType.ARMOR);
					part(event, ElementType.FOOD);
					part(event, ElementType.AIR);
				}
				part(event, ElementType.EXPERIENCE);
			}
			part(event, ElementType.TEXT);
			if (!pre(event, ElementType.CHAT))
			{
				persistantChatGUI.func_146230_a(field_73837_f, resolution.func_78328_b());
				post(event, ElementType.CHAT);
			}
		}
		post(event, ElementType.ALL);
	}

	/** A cancelled Pre skips the part and its Post, as in Forge. */
	private void part(RenderGameOverlayEvent event, ElementType type)
	{
		if (!pre(event, type))
			post(event, type);
	}

	private boolean pre(RenderGameOverlayEvent event, ElementType type)
	{
		return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(event, type));
	}

	private void post(RenderGameOverlayEvent event, ElementType type)
	{
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(event, type));
	}

	/** updateTick */
	public void func_73831_a()
	{
		field_73837_f++;
	}

	/** getChatGUI */
	public GuiNewChat func_146158_b()
	{
		return persistantChatGUI;
	}

	/** getUpdateCounter */
	public int func_73834_c()
	{
		return field_73837_f;
	}
}
