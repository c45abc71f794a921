// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * A screen. Minecraft.displayGuiScreen calls setWorldAndResolution, which sets the size and runs
 * initGui between Forge's InitGuiEvent Pre and Post. While it is open it gets the input events:
 * a left click on a button runs actionPerformed between Forge's ActionPerformedEvent Pre and
 * Post, Escape closes it. drawScreen draws its buttons each frame.
 */
public class GuiScreen extends Gui
{
	/** mc */
	public Minecraft field_146297_k;
	/** width, height: the scaled size */
	public int field_146294_l;
	public int field_146295_m;
	/** buttonList */
	protected List field_146292_n = new ArrayList();
	/** fontRendererObj */
	protected FontRenderer field_146289_q;
	/** selectedButton: the button pressed, until the button is let go */
	private GuiButton field_146290_a;

	/** drawScreen */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (int i = 0; i < field_146292_n.size(); i++)
			((GuiButton) field_146292_n.get(i)).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	/** keyTyped: Escape closes the screen */
	protected void func_73869_a(char typedChar, int keyCode)
	{
		if (keyCode == 1)
		{
			field_146297_k.func_147108_a((GuiScreen) null);
			field_146297_k.func_71381_h();
		}
	}

	/** mouseClicked: a left click on a button presses it */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		if (mouseButton == 0)
		{
			for (int i = 0; i < field_146292_n.size(); i++)
			{
				GuiButton button = (GuiButton) field_146292_n.get(i);
				if (button.func_146116_c(field_146297_k, mouseX, mouseY))
				{
					GuiScreenEvent.ActionPerformedEvent.Pre event = new GuiScreenEvent.ActionPerformedEvent.Pre(this, button);
					if (MinecraftForge.EVENT_BUS.post(event))
						break;
					field_146290_a = event.button;
					event.button.func_146113_a(field_146297_k.func_147118_V());
					func_146284_a(event.button);
					if (this.equals(field_146297_k.field_71462_r))
						MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, event.button));
				}
			}
		}
	}

	/** mouseMovedOrUp: button is -1 for a move, else the button let go */
	protected void func_146286_b(int mouseX, int mouseY, int button)
	{
		if (field_146290_a != null && button == 0)
		{
			field_146290_a.func_146118_a(mouseX, mouseY);
			field_146290_a = null;
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button)
	{
	}

	/** setWorldAndResolution */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n)))
		{
			field_146292_n.clear();
			func_73866_w_();
		}
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	/** initGui */
	public void func_73866_w_()
	{
	}

	/** handleInput: the queued mouse, then keyboard events */
	public void func_146269_k()
	{
		while (Mouse.next())
			func_146274_d();
		while (Keyboard.next())
			func_146282_l();
	}

	/** handleMouseInput: the event's place in scaled coordinates, y down from the top */
	public void func_146274_d()
	{
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		// A drag with a button held is never reported, where Minecraft calls mouseClickMove for
		// it.
		if (Mouse.getEventButtonState())
			func_73864_a(x, y, button);
		else
			func_146286_b(x, y, button);
	}

	/** handleKeyboardInput */
	public void func_146282_l()
	{
		if (Keyboard.getEventKeyState())
			func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	/** updateScreen: once a tick */
	public void func_73876_c()
	{
	}

	/** onGuiClosed */
	public void func_146281_b()
	{
	}

	/** drawDefaultBackground */
	public void func_146276_q_()
	{
		func_146270_b(0);
	}

	/** drawWorldBackground: darkens the world behind the screen */
	public void func_146270_b(int tint)
	{
		// The tint is ignored and the gradient is always drawn, where Minecraft draws it only over
		// a world and otherwise tiles its options background texture.
		func_73733_a(0, 0, field_146294_l, field_146295_m, -1072689136, -804253680);
	}

	/** doesGuiPauseGame */
	public boolean func_73868_f()
	{
		return true;
	}
}
