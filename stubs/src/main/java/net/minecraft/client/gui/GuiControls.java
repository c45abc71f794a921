// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/**
 * The controls screen, reduced to its Done button.
 */
public class GuiControls extends GuiScreen
{
	private final GuiScreen parentScreen;

	/**
	 * The settings argument is ignored here, while Minecraft's controls screen keeps it for its
	 * key bindings.
	 */
	public GuiControls(GuiScreen parent, GameSettings settings)
	{
		this.parentScreen = parent;
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 155, field_146295_m - 29, 150, 20, "Done"));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146127_k == 200)
			field_146297_k.func_147108_a(parentScreen);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		func_73732_a(field_146289_q, "Controls", field_146294_l / 2, 8, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
