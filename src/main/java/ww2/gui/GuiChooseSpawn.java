/*
 * Builds a column of spawn buttons for the player's side and, on a click, sends the button's id
 * unchanged to the server as PacketMisc 2, then closes. The ids carry the choice themselves: a
 * base's button id is its index in WWIIDataHandler.bases, and the attackers' spawn uses ATTACK.
 * Each tick the screen checks outOfLobby and closes itself once the player has been moved far
 * enough from WWIIDataHandler.lobbySpawn.
 */
package ww2.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketMisc;

/**
 * The spawn choice of the base game modes (GUI 16): one button per base the player's side holds
 * (WWIIClientTicker.getFriendlyCP), and in Assault the attackers' own spawns for the attacking
 * side. The choice goes to the server as PacketMisc 2 with the base's index in
 * WWIIDataHandler.bases (-1 for the attackers' spawns).
 */
public class GuiChooseSpawn extends GuiScreen
{
	/** The button for the attackers' spawns; a base's button is its index in the bases. */
	static final int ATTACK = -1;

	public GuiChooseSpawn()
	{
	}

	/**
	 * Whether the player may spawn at the Assault attackers' spawns.
	 */
	public static boolean canUseAttackSpawns(int side)
	{
		// All three must hold: the game type matches "Assault" ignoring case, the side equals
		// attackingSide, and attackSpawns is not empty.
		return WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && side == WWIIDataHandler.attackingSide && !WWIIDataHandler.attackSpawns.isEmpty();
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		// A player without a WW2Player counts as side 0, and side 0 gets no base buttons below.
		int side = wwp != null ? wwp.side : 0;
		int x = field_146294_l / 2 - 100;
		int y = field_146295_m / 6 + 10;
		int row = 0;
		// When the attack button is added it takes the first row, so the bases start one row
		// lower.
		if (canUseAttackSpawns(side))
		{
			field_146292_n.add(new GuiButton(ATTACK, x, y, 200, 20, "Attacker spawn"));
			row++;
		}
		if (side != 0)
		{
			ArrayList<WW2Base> bases = WWIIClientTicker.getFriendlyCP(side);
			for (WW2Base base : bases)
			{
				// Rows are 22 pixels apart for 20-pixel buttons, so the third button sits at y +
				// 44.
				field_146292_n.add(new GuiButton(WWIIDataHandler.bases.indexOf(base), x, y + row * 22, 200, 20, base.name));
				row++;
			}
		}
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (field_146297_k.field_71439_g == null)
		{
			return;
		}
		// The server gets the base index, or -1 for the attackers' spawns, as the button id holds
		// it.
		WWII.ww2Channel.sendToServer(new PacketMisc(2, field_146297_k.field_71439_g, button.field_146127_k));
		field_146297_k.func_147108_a(null);
	}

	/**
	 * Whether the player is out of the lobby: more than 8 blocks from its spawn, as the lobby
	 * counts them when it opens its screens.
	 */
	public static boolean outOfLobby(EntityPlayer p)
	{
		// The distance is the sum of the absolute differences on x, y and z, not a straight line:
		// 5 blocks east and 4 up gives 9, which counts as out. A null player or an unset
		// lobbySpawn always counts as still in the lobby.
		return p != null && WWIIDataHandler.lobbySpawn != null && Math.abs(p.field_70165_t - WWIIDataHandler.lobbySpawn.x) + Math.abs(p.field_70163_u - WWIIDataHandler.lobbySpawn.y) + Math.abs(p.field_70161_v - WWIIDataHandler.lobbySpawn.z) > 8D;
	}

	/**
	 * The lobby opens this screen again while the server's move is on its way; it closes once the
	 * player is out of the lobby.
	 */
	@Override
	public void func_73876_c()
	{
		if (outOfLobby(field_146297_k.field_71439_g))
		{
			field_146297_k.func_147108_a(null);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		func_73732_a(field_146289_q, "Choose where to spawn", field_146294_l / 2, field_146295_m / 6 - 8, 0xFFFFFF);
		// An empty button list means neither the attack spawn nor any base was added.
		if (field_146292_n.isEmpty())
		{
			func_73732_a(field_146289_q, "Your side holds no base", field_146294_l / 2, field_146295_m / 6 + 16, 0xAAAAAA);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
