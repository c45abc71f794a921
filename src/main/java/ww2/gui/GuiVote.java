/*
 * Shows the offered maps and the fixed options as buttons whose ids are the server's option
 * numbers, so a click sends its id straight as PacketMisc 3. Every tick the labels and the enabled
 * state are rebuilt from PacketVoteClient's static fields, so tallies that arrive while the screen
 * is open show without reopening it. After one vote the voted flag disables every button and
 * ignores any further click.
 */
package ww2.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WWII;
import ww2.packet.PacketMisc;
import ww2.packet.PacketVoteClient;

/**
 * The map vote (GUI 18), opened by PacketVoteClient at the end of a match: one button per offered
 * map with its game mode, plus restart, a new vote and a random map, each with its tally. A player
 * votes once; the vote goes to the server as PacketMisc 3 with the option's number.
 */
public class GuiVote extends GuiScreen
{
	/**
	 * The server's option numbers after the maps (0 to 5).
	 */
	public static final int RESTART = 6;
	public static final int NEW_VOTE = 7;
	public static final int RANDOM = 8;
	private boolean voted = false;

	public GuiVote()
	{
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		int x = field_146294_l / 2 - 100;
		int y = field_146295_m / 6 + 10;
		// At most six maps get a button, because ids from 6 up belong to the fixed options.
		int maps = Math.min(PacketVoteClient.voteMaps.size(), RESTART);
		for (int i = 0; i < maps; i++)
		{
			field_146292_n.add(new GuiButton(i, x, y + i * 22, 200, 20, ""));
		}
		// The fixed options sit 6 pixels below the last map row. With 3 maps, Restart and New vote
		// sit at y + 72 and Random at y + 94.
		field_146292_n.add(new GuiButton(RESTART, x, y + maps * 22 + 6, 98, 20, ""));
		field_146292_n.add(new GuiButton(NEW_VOTE, x + 102, y + maps * 22 + 6, 98, 20, ""));
		field_146292_n.add(new GuiButton(RANDOM, x, y + maps * 22 + 28, 200, 20, ""));
		updateLabels();
	}

	/**
	 * The tally of option i, 0 when the server sent none.
	 */
	public static int tally(int i)
	{
		// A tally array shorter than the options gives 0 for the options it lacks.
		return i < PacketVoteClient.voteTally.length ? PacketVoteClient.voteTally[i] : 0;
	}

	public void updateLabels()
	{
		for (Object o : field_146292_n)
		{
			GuiButton button = (GuiButton) o;
			int i = button.field_146127_k;
			String label;
			if (i == RESTART)
			{
				label = "Restart";
			}
			else if (i == NEW_VOTE)
			{
				label = "New vote";
			}
			else if (i == RANDOM)
			{
				label = "Random map";
			}
			else
			{
				// The mode is appended only when voteModes has an entry for this map.
				label = PacketVoteClient.voteMaps.get(i) + (i < PacketVoteClient.voteModes.size() ? " (" + PacketVoteClient.voteModes.get(i) + ")" : "");
			}
			button.field_146126_j = label + ": " + tally(i);
			// All buttons are enabled until the vote is cast, and all are disabled after it.
			button.field_146124_l = !voted;
		}
	}

	@Override
	public void func_73876_c()
	{
		// The tallies change while the screen is open.
		updateLabels();
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (voted || field_146297_k.field_71439_g == null)
		{
			return;
		}
		// The flag is set before sending, so a second click is ignored.
		voted = true;
		WWII.ww2Channel.sendToServer(new PacketMisc(3, field_146297_k.field_71439_g, button.field_146127_k));
		updateLabels();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		func_73732_a(field_146289_q, "Vote for the next map", field_146294_l / 2, field_146295_m / 6 - 20, 0xFFFFFF);
		// A voteWinner of 1 or 2 names a side; any other value shows only the time left.
		String result = PacketVoteClient.voteWinner == 1 ? "The Allies won!" : PacketVoteClient.voteWinner == 2 ? "The Axis won!" : "";
		func_73732_a(field_146289_q, result + (result.isEmpty() ? "" : " ") + PacketVoteClient.voteTime + " seconds left", field_146294_l / 2, field_146295_m / 6 - 8, 0xAAAAAA);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
