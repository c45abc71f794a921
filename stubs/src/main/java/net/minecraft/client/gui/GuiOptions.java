// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/**
 * The options screen, reduced to its Controls and Done buttons.
 */
public class GuiOptions extends GuiScreen
{
	private final GuiScreen parentScreen;
	private final GameSettings settings;

	public GuiOptions(GuiScreen parent, GameSettings settings)
	{
		this.parentScreen = parent;
		this.settings = settings;
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.add(new GuiButton(100, field_146294_l / 2 + 5, field_146295_m / 6 + 72 - 6, 150, 20, "Controls..."));
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, "Done"));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146124_l)
		{
			// Unlike Minecraft, neither button saves the settings before leaving the screen.
			if (button.field_146127_k == 100)
				field_146297_k.func_147108_a(new GuiControls(this, settings));
			else if (button.field_146127_k == 200)
				field_146297_k.func_147108_a(parentScreen);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		func_73732_a(field_146289_q, "Options", field_146294_l / 2, 15, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
