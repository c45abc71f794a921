/*
 * Lets the player pick a class and weapons before leaving the lobby. The choice lives in three
 * fields: clas indexes WWIIDataHandler.classes, prim indexes primaries(), and seco indexes
 * CommonProxy.secondaries. Building the screen seeds them from the WW2Player's saved choice, adds
 * the buttons, then calls updateButtons to grey out the chosen class and to gate Done. Each later
 * click changes one field and calls updateButtons again, until choose sends the class and the
 * loadout in two packets and copies them onto the client's WW2Player by registry name.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketMisc;

/**
 * The class and loadout choice (GUI 12), opened in the lobby while the player has no class: one
 * button per class of the player's side (WWIIDataHandler.classes), and the primary and secondary
 * weapon, each stepped through CommonProxy's lists (in a western map every weapon is a primary and
 * there is no secondary). "Done" sends the class as PacketMisc 1 and the loadout as PacketMisc 4
 * and keeps the same choice on the client's own player.
 */
public class GuiLoadout extends GuiScreen
{
	/**
	 * These ids must stay below CLASS, because the click handler reads any id from CLASS up as a
	 * class.
	 */
	static final int DONE = 0;
	static final int PRIM_PREV = 1;
	static final int PRIM_NEXT = 2;
	static final int SECO_PREV = 3;
	static final int SECO_NEXT = 4;
	/** Class buttons are numbered from here on, CLASS + the index in WWIIDataHandler.classes. */
	static final int CLASS = 100;

	/** The chosen class index, -1 while none is chosen. */
	public int clas = -1;
	/**
	 * prim indexes primaries() and seco indexes CommonProxy.secondaries.
	 */
	public int prim = 0;
	public int seco = 0;

	public GuiLoadout()
	{
	}

	public static ArrayList<Item> primaries()
	{
		// The list swaps with WWIIDataHandler.western, so the same prim names a different weapon
		// once that setting changes.
		return WWIIDataHandler.western ? CommonProxy.weapons : CommonProxy.primaries;
	}

	/**
	 * Whether a class of the given index may be taken by a player of the given side: one for that
	 * side or for any side (0).
	 */
	public static boolean forSide(int index, int side)
	{
		// Callers only pass indexes below classes.size().
		WW2Class c = WWIIDataHandler.classes.get(index);
		return c.side == 0 || c.side == side;
	}

	public static String nameOf(ArrayList<Item> list, int index)
	{
		// A null entry or an out-of-range index shows "None" instead of failing, for example prim
		// 0 on an empty list.
		if (index < 0 || index >= list.size() || list.get(index) == null)
		{
			return "None";
		}
		return new ItemStack(list.get(index)).func_82833_r();
	}

	@Override
	public void func_73866_w_()
	{
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		// The previous choice is shown first.
		if (wwp != null)
		{
			// The saved name is looked up in "ww2". An item that is not in the list gives -1,
			// which falls back to the first entry.
			int i = primaries().indexOf(GameRegistry.findItem("ww2", wwp.selPrim));
			prim = i < 0 ? 0 : i;
			i = CommonProxy.secondaries.indexOf(GameRegistry.findItem("ww2", wwp.selSeco));
			seco = i < 0 ? 0 : i;
			// A saved class outside the current classes is ignored, and clas keeps its value.
			if (wwp.selClas >= 0 && wwp.selClas < WWIIDataHandler.classes.size())
			{
				clas = wwp.selClas;
			}
		}
		field_146292_n.clear();
		int side = wwp != null ? wwp.side : 0;
		int y = field_146295_m / 6;
		int row = 0;
		for (int i = 0; i < WWIIDataHandler.classes.size(); i++)
		{
			if (forSide(i, side))
			{
				// Only classes open to this side get a button, but the id keeps the full index:
				// classes index 3 gets id 103 even when it sits in the first row.
				field_146292_n.add(new GuiButton(CLASS + i, field_146294_l / 2 - 210, y + 16 + row * 22, 150, 20, WWIIDataHandler.classes.get(i).name + " (" + WWIIDataHandler.classes.get(i).type + ")"));
				row++;
			}
		}
		int x = field_146294_l / 2 - 40;
		field_146292_n.add(new GuiButton(PRIM_PREV, x, y + 16, 20, 20, "<"));
		field_146292_n.add(new GuiButton(PRIM_NEXT, x + 230, y + 16, 20, 20, ">"));
		// Western maps have no secondary, so its arrows are left out.
		if (!WWIIDataHandler.western)
		{
			field_146292_n.add(new GuiButton(SECO_PREV, x, y + 52, 20, 20, "<"));
			field_146292_n.add(new GuiButton(SECO_NEXT, x + 230, y + 52, 20, 20, ">"));
		}
		field_146292_n.add(new GuiButton(DONE, field_146294_l / 2 - 100, field_146295_m - 40, 200, 20, "Done"));
		// Applies the seeded clas at once, so the saved class shows as chosen and Done starts in
		// the right state.
		updateButtons();
	}

	public void updateButtons()
	{
		for (Object o : field_146292_n)
		{
			GuiButton button = (GuiButton) o;
			if (button.field_146127_k >= CLASS)
			{
				// The chosen class's button is disabled to mark it; the other class buttons stay
				// clickable.
				button.field_146124_l = button.field_146127_k - CLASS != clas;
			}
			else if (button.field_146127_k == DONE)
			{
				// A class must be picked while there are classes to pick from.
				button.field_146124_l = clas != -1 || !hasClassFor();
			}
		}
	}

	/**
	 * Whether any class may be taken by the player's side.
	 */
	public boolean hasClassFor()
	{
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		int side = wwp != null ? wwp.side : 0;
		for (int i = 0; i < WWIIDataHandler.classes.size(); i++)
		{
			if (forSide(i, side))
			{
				return true;
			}
		}
		return false;
	}

	public static int step(int index, int by, int size)
	{
		// An empty list gives 0 and never divides by zero.
		if (size <= 0)
		{
			return 0;
		}
		// Adding size after % keeps the result non-negative. Index 0 stepped by -1 in a list of 5
		// gives (-1 % 5 + 5) % 5 = 4, and index 4 stepped by 1 gives 0.
		return ((index + by) % size + size) % size;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		int id = button.field_146127_k;
		if (id >= CLASS)
		{
			clas = id - CLASS;
		}
		else if (id == PRIM_PREV || id == PRIM_NEXT)
		{
			// The size is read at each click, so stepping follows the list chosen by the current
			// western setting.
			prim = step(prim, id == PRIM_NEXT ? 1 : -1, primaries().size());
		}
		else if (id == SECO_PREV || id == SECO_NEXT)
		{
			seco = step(seco, id == SECO_NEXT ? 1 : -1, CommonProxy.secondaries.size());
		}
		else if (id == DONE)
		{
			choose();
			// The screen is closing, so updateButtons is skipped.
			return;
		}
		updateButtons();
	}

	/**
	 * Sends the choice to the server and keeps it on the client's player, then closes the screen.
	 * With no class to pick the class is 0, so the lobby does not ask again.
	 */
	public void choose()
	{
		if (field_146297_k.field_71439_g == null)
		{
			return;
		}
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		// clas stays -1 only when Done was enabled with no class open to the side, and then no
		// class packet is sent.
		if (clas != -1)
		{
			WWII.ww2Channel.sendToServer(new PacketMisc(1, field_146297_k.field_71439_g, clas));
		}
		// The loadout goes as list indexes; in a western map the secondary is always sent as 0.
		WWII.ww2Channel.sendToServer(new PacketMisc(4, field_146297_k.field_71439_g, prim, WWIIDataHandler.western ? 0 : seco));
		if (wwp != null)
		{
			wwp.selClas = clas != -1 ? clas : 0;
			wwp.selPrim = registryName(primaries(), prim);
			wwp.selSeco = WWIIDataHandler.western ? "" : registryName(CommonProxy.secondaries, seco);
		}
		field_146297_k.func_147108_a(null);
	}

	/**
	 * The name the item is registered under in "ww2", as the server keeps it.
	 */
	public static String registryName(ArrayList<Item> list, int index)
	{
		if (index < 0 || index >= list.size() || list.get(index) == null)
		{
			return "";
		}
		// An item with no unique identifier gets the empty name, the same as an out-of-range
		// index.
		GameRegistry.UniqueIdentifier id = GameRegistry.findUniqueIdentifierFor(list.get(index));
		return id == null ? "" : id.name;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		int y = field_146295_m / 6;
		func_73732_a(field_146289_q, "Choose your loadout", field_146294_l / 2, y - 16, 0xFFFFFF);
		// The "Class" heading appears only when there are classes at all.
		if (!WWIIDataHandler.classes.isEmpty())
		{
			func_73732_a(field_146289_q, "Class", field_146294_l / 2 - 135, y + 4, 0xAAAAAA);
		}
		int x = field_146294_l / 2 + 85;
		func_73732_a(field_146289_q, "Primary", x, y + 4, 0xAAAAAA);
		func_73732_a(field_146289_q, nameOf(primaries(), prim), x, y + 22, 0xFFFFFF);
		if (!WWIIDataHandler.western)
		{
			func_73732_a(field_146289_q, "Secondary", x, y + 40, 0xAAAAAA);
			func_73732_a(field_146289_q, nameOf(CommonProxy.secondaries, seco), x, y + 58, 0xFFFFFF);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
