/*
 * Offers three buttons whose ids are the side numbers sent to the server with PacketMisc 0: 1 for
 * Allies, 2 for Axis, and 0 to let the server choose. The head counts in the labels come from the
 * client world's player list when the buttons are built, and they change only when the buttons are
 * built again. Each tick the screen closes itself once the local player has a non-zero side or has
 * left the lobby, as GuiChooseSpawn.outOfLobby measures it.
 */
package ww2.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketMisc;

/**
 * The side choice (GUI 17), opened in the lobby for a player without a side: join the Allies, the
 * Axis, or let the server choose. The choice goes to the server as PacketMisc 0.
 */
public class GuiChooseTeam extends GuiScreen
{
	public GuiChooseTeam()
	{
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		int x = field_146294_l / 2 - 100;
		int y = field_146295_m / 2 - 30;
		// The counts are read once, here, and are not refreshed while the screen stays open.
		field_146292_n.add(new GuiButton(1, x, y, 200, 20, "Allies (" + countSide(1) + " players)"));
		field_146292_n.add(new GuiButton(2, x, y + 24, 200, 20, "Axis (" + countSide(2) + " players)"));
		field_146292_n.add(new GuiButton(0, x, y + 48, 200, 20, "Auto-assign"));
	}

	/**
	 * The players of the client world on the given side.
	 */
	public int countSide(int side)
	{
		int count = 0;
		// Before a world is loaded there is nothing to count, so every side shows 0.
		if (field_146297_k.field_71441_e == null)
		{
			return 0;
		}
		// Every player the client world lists is counted, the local player included; players
		// without a WW2Player are skipped.
		for (Object o : field_146297_k.field_71441_e.field_73010_i)
		{
			WW2Player wwp = WW2Player.get((EntityPlayer) o);
			if (wwp != null && wwp.side == side)
			{
				count++;
			}
		}
		return count;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (field_146297_k.field_71439_g == null)
		{
			return;
		}
		// The button id is the side sent, so Auto-assign sends 0.
		WWII.ww2Channel.sendToServer(new PacketMisc(0, field_146297_k.field_71439_g, button.field_146127_k));
		field_146297_k.func_147108_a(null);
	}

	/**
	 * The lobby opens this screen again while the server's answer is on its way; it closes once
	 * the player's side is known or the server moved the player out of the lobby (FFA).
	 */
	@Override
	public void func_73876_c()
	{
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		// && binds tighter than ||, so this reads as (the player has a side) or (the player is out
		// of the lobby).
		if (wwp != null && wwp.side != 0 || GuiChooseSpawn.outOfLobby(field_146297_k.field_71439_g))
		{
			field_146297_k.func_147108_a(null);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		func_73732_a(field_146289_q, "Choose your side", field_146294_l / 2, field_146295_m / 2 - 60, 0xFFFFFF);
		// The lives line appears only when WWIIDataHandler.hasLives() holds.
		if (WWIIDataHandler.hasLives())
		{
			func_73732_a(field_146289_q, "Allies: " + WWIIDataHandler.allyLives + " lives / Axis: " + WWIIDataHandler.axisLives + " lives", field_146294_l / 2, field_146295_m / 2 - 46, 0xAAAAAA);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
