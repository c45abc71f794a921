/*
 * Edits three pages of settings through buttons. Each click writes a static in Settings or
 * WWIIDataHandler directly, marks gameChanged for the game pages, and sets relayout so that the
 * next tick rebuilds the page with fresh labels. The button ids encode the action: small ids for
 * paging, Done and volume, TOGGLE + index for switches, and MINUS or PLUS + index for numbers. On
 * page 2 the values are drawn as text between each pair of - and + buttons, not as button labels.
 */
package ww2.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.handlers.WWIIDataHandler;
import ww2.loading.Settings;

/**
 * The mod's options screen, opened from the "CTB" button of the options screen. Page 0 holds the
 * client's own options (Settings), saved when the screen closes. Pages 1 (switches) and 2 (game
 * mode and numbers) hold the game settings of WWIIDataHandler; when any of them changed, they go
 * to the server with new WWIIDataHandler(true) as the screen closes.
 */
public class GuiSettings extends GuiScreen
{
	static final int DONE = 0;
	static final int PREV = 1;
	static final int NEXT = 2;
	static final int VOLUME_DOWN = 3;
	static final int VOLUME_UP = 4;
	/** A switch's button is TOGGLE + its index in CLIENT (page 0) or GAME (page 1). */
	static final int TOGGLE = 100;
	/** A number's buttons are MINUS or PLUS + its index in NUMBERS. */
	static final int MINUS = 200;
	static final int PLUS = 300;
	/** The pages: 0 the client's options, 1 the game switches, 2 the game mode and numbers. */
	static final int LAST_PAGE = 2;

	/**
	 * The order must match getClient and setClient, which map each index to a Settings field by
	 * position.
	 */
	static final String[] CLIENT = {"Fancy scopes", "Mud on guns", "Blood", "Blood on weapons", "Automatic bolt"};
	/**
	 * The same holds for getGame and setGame; the last entry is served by their default branch, so
	 * another switch needs its own case before default.
	 */
	static final String[] GAME = {"Name tags", "Money", "Flames set fires", "Explosions break blocks", "Bot deaths cost lives", "Western", "Team damage", "Arcade mode", "Weight of every gun", "Bleeding", "Bullets break glass", "No loadout menu", "Endless MG ammo"};
	/**
	 * NUMBERS, STEP and MIN are parallel arrays with one shared index and must keep the same
	 * length.
	 */
	static final String[] NUMBERS = {"Game mode", "Attacking side", "Ally bots", "Axis bots", "Bots", "Ally lives", "Axis lives", "Base worth", "FFA kills to win", "Arms race guns", "Map bounds"};
	/** How far one press moves each number, and its least value. */
	static final int[] STEP = {1, 1, 1, 1, 1, 5, 5, 1, 1, 1, 10};
	/**
	 * MIN entries 0 and 1 are never read, because addNumber handles the game mode and the
	 * attacking side before the clamp.
	 */
	static final int[] MIN = {0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0};
	/**
	 * indexOfGameType matches these names ignoring case.
	 */
	public static final String[] GAME_TYPES = {"None", "TDM", "FFA", "ArmsRace", "Assault", "Engagement", "Escort", "ZombieSurv"};

	public int page = 0;
	/** Whether a game setting was changed, so they are sent when the screen closes. */
	public boolean gameChanged = false;
	/** The buttons are laid out again at the next updateScreen, not while the click still walks them. */
	private boolean relayout = false;

	public GuiSettings()
	{
	}

	/**
	 * Any index past 3 reaches the default branch, autoBolt.
	 */
	public static boolean getClient(int i)
	{
		switch (i)
		{
			case 0: return Settings.fancyScopes;
			case 1: return Settings.mud;
			case 2: return Settings.blood;
			case 3: return Settings.bloodWeap;
			default: return Settings.autoBolt;
		}
	}

	public static void setClient(int i, boolean b)
	{
		switch (i)
		{
			case 0: Settings.fancyScopes = b; break;
			case 1: Settings.mud = b; break;
			case 2: Settings.blood = b; break;
			case 3: Settings.bloodWeap = b; break;
			default: Settings.autoBolt = b; break;
		}
	}

	public static boolean getGame(int i)
	{
		switch (i)
		{
			case 0: return WWIIDataHandler.nametags;
			case 1: return WWIIDataHandler.giveMoney;
			case 2: return WWIIDataHandler.placeFlames;
			case 3: return WWIIDataHandler.explosionBreak;
			case 4: return WWIIDataHandler.countBotDeaths;
			case 5: return WWIIDataHandler.western;
			case 6: return WWIIDataHandler.teamDamage;
			case 7: return WWIIDataHandler.arcadeMode;
			case 8: return WWIIDataHandler.fullWeight;
			case 9: return WWIIDataHandler.bleed;
			case 10: return WWIIDataHandler.breakGlass;
			case 11: return WWIIDataHandler.tdmenu;
			default: return WWIIDataHandler.infMgs;
		}
	}

	public static void setGame(int i, boolean b)
	{
		switch (i)
		{
			case 0: WWIIDataHandler.nametags = b; break;
			case 1: WWIIDataHandler.giveMoney = b; break;
			case 2: WWIIDataHandler.placeFlames = b; break;
			case 3: WWIIDataHandler.explosionBreak = b; break;
			case 4: WWIIDataHandler.countBotDeaths = b; break;
			case 5: WWIIDataHandler.western = b; break;
			case 6: WWIIDataHandler.teamDamage = b; break;
			case 7: WWIIDataHandler.arcadeMode = b; break;
			case 8: WWIIDataHandler.fullWeight = b; break;
			case 9: WWIIDataHandler.bleed = b; break;
			case 10: WWIIDataHandler.breakGlass = b; break;
			case 11: WWIIDataHandler.tdmenu = b; break;
			default: WWIIDataHandler.infMgs = b; break;
		}
	}

	public static int indexOfGameType()
	{
		for (int i = 0; i < GAME_TYPES.length; i++)
		{
			if (GAME_TYPES[i].equalsIgnoreCase(WWIIDataHandler.gameType))
			{
				return i;
			}
		}
		// An unknown mode counts as "None" (0), so pressing + on it sets "TDM".
		return 0;
	}

	public static int getNumber(int i)
	{
		switch (i)
		{
			case 0: return indexOfGameType();
			case 1: return WWIIDataHandler.attackingSide;
			case 2: return WWIIDataHandler.allyBotCount;
			case 3: return WWIIDataHandler.axisBotCount;
			case 4: return WWIIDataHandler.genBotCount;
			case 5: return WWIIDataHandler.allyLifePool;
			case 6: return WWIIDataHandler.axisLifePool;
			case 7: return WWIIDataHandler.baseWorth;
			case 8: return WWIIDataHandler.ffaKillCount;
			case 9: return WWIIDataHandler.armsRaceAmount;
			default: return WWIIDataHandler.mapBounds;
		}
	}

	/**
	 * Moves number i by the given number of steps. The game mode and the attacking side go round
	 * their few values; the others stop at their least value.
	 */
	public static void addNumber(int i, int steps)
	{
		if (i == 0)
		{
			// The index wraps both ways: "None" (0) with -1 gives (-1 % 8 + 8) % 8 = 7,
			// "ZombieSurv".
			int n = ((indexOfGameType() + steps) % GAME_TYPES.length + GAME_TYPES.length) % GAME_TYPES.length;
			WWIIDataHandler.gameType = GAME_TYPES[n];
			return;
		}
		if (i == 1)
		{
			// Either button flips between 1 and 2, and any value other than 1 becomes 1.
			WWIIDataHandler.attackingSide = WWIIDataHandler.attackingSide == 1 ? 2 : 1;
			return;
		}
		// Only the lower bound is enforced: Ally lives at 3 pressed - gives max(0, 3 - 5) = 0, and
		// nothing caps the upper end.
		int v = Math.max(MIN[i], getNumber(i) + steps * STEP[i]);
		switch (i)
		{
			case 2: WWIIDataHandler.allyBotCount = v; break;
			case 3: WWIIDataHandler.axisBotCount = v; break;
			case 4: WWIIDataHandler.genBotCount = v; break;
			case 5: WWIIDataHandler.allyLifePool = v; break;
			case 6: WWIIDataHandler.axisLifePool = v; break;
			case 7: WWIIDataHandler.baseWorth = v; break;
			case 8: WWIIDataHandler.ffaKillCount = v; break;
			case 9: WWIIDataHandler.armsRaceAmount = v; break;
			default: WWIIDataHandler.mapBounds = v; break;
		}
	}

	public static String numberText(int i)
	{
		if (i == 0)
		{
			return NUMBERS[i] + ": " + GAME_TYPES[indexOfGameType()];
		}
		if (i == 1)
		{
			// Any attacking side other than 1 is shown as Axis.
			return NUMBERS[i] + ": " + (WWIIDataHandler.attackingSide == 1 ? "Allies" : "Axis");
		}
		return NUMBERS[i] + ": " + getNumber(i);
	}

	public static String onOff(String name, boolean b)
	{
		return name + ": " + (b ? "On" : "Off");
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		int left = field_146294_l / 2 - 155;
		int right = field_146294_l / 2 + 5;
		int top = field_146295_m / 6;
		if (page == 0)
		{
			for (int i = 0; i < CLIENT.length; i++)
			{
				// Two columns: even indexes go left and odd indexes go right, one 24-pixel row per
				// pair, so index 3 sits on the right at top + 24.
				field_146292_n.add(new GuiButton(TOGGLE + i, i % 2 == 0 ? left : right, top + (i / 2) * 24, 150, 20, onOff(CLIENT[i], getClient(i))));
			}
			// The volume row goes below the last switch row: 5 switches take (5 + 1) / 2 = 3 rows,
			// so y = top + 72.
			int y = top + ((CLIENT.length + 1) / 2) * 24;
			field_146292_n.add(new GuiButton(VOLUME_DOWN, left, y, 20, 20, "-"));
			field_146292_n.add(new GuiButton(VOLUME_UP, left + 130, y, 20, 20, "+"));
		}
		else if (page == 1)
		{
			for (int i = 0; i < GAME.length; i++)
			{
				field_146292_n.add(new GuiButton(TOGGLE + i, i % 2 == 0 ? left : right, top + (i / 2) * 24, 150, 20, onOff(GAME[i], getGame(i))));
			}
		}
		else
		{
			for (int i = 0; i < NUMBERS.length; i++)
			{
				int x = i % 2 == 0 ? left : right;
				int y = top + (i / 2) * 24;
				field_146292_n.add(new GuiButton(MINUS + i, x, y, 20, 20, "-"));
				field_146292_n.add(new GuiButton(PLUS + i, x + 130, y, 20, 20, "+"));
			}
		}
		int bottom = field_146295_m - 28;
		GuiButton prev = new GuiButton(PREV, left, bottom, 70, 20, "< Back");
		// Back is disabled on page 0 and Next on the last page.
		prev.field_146124_l = page > 0;
		GuiButton next = new GuiButton(NEXT, left + 80, bottom, 70, 20, "Next >");
		next.field_146124_l = page < LAST_PAGE;
		field_146292_n.add(prev);
		field_146292_n.add(next);
		field_146292_n.add(new GuiButton(DONE, right, bottom, 150, 20, "Done"));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		int id = button.field_146127_k;
		if (id == DONE)
		{
			field_146297_k.func_147108_a(null);
			return;
		}
		if (id == PREV || id == NEXT)
		{
			// The clamp keeps page between 0 and LAST_PAGE even if a disabled button's click got
			// through.
			page = Math.max(0, Math.min(LAST_PAGE, page + (id == NEXT ? 1 : -1)));
		}
		else if (id == VOLUME_DOWN || id == VOLUME_UP)
		{
			// Volume moves in steps of 10 and is clamped to 0..100.
			Settings.gunVolume = Math.max(0, Math.min(100, Settings.gunVolume + (id == VOLUME_UP ? 10 : -10)));
		}
		else if (id >= PLUS)
		{
			// PLUS is tested before MINUS, and MINUS before TOGGLE, because each test of the form
			// id >= X also accepts every higher range.
			addNumber(id - PLUS, 1);
			gameChanged = true;
		}
		else if (id >= MINUS)
		{
			addNumber(id - MINUS, -1);
			gameChanged = true;
		}
		else if (id >= TOGGLE)
		{
			// On page 0 the TOGGLE ids mean CLIENT and elsewhere GAME; client switches are not
			// game settings, so they leave gameChanged alone.
			if (page == 0)
			{
				setClient(id - TOGGLE, !getClient(id - TOGGLE));
			}
			else
			{
				setGame(id - TOGGLE, !getGame(id - TOGGLE));
				gameChanged = true;
			}
		}
		// Every click, paging included, asks for the rebuild; the rebuild is what brings up the
		// new page's buttons.
		relayout = true;
	}

	@Override
	public void func_73876_c()
	{
		if (relayout)
		{
			relayout = false;
			func_73866_w_();
		}
	}

	/**
	 * Closing the screen saves the client options and sends changed game settings to the server.
	 */
	@Override
	public void func_146281_b()
	{
		// Settings are saved on every close, even when nothing changed.
		Settings.save();
		if (gameChanged)
		{
			// Only the construction is needed and its object is not kept; clearing gameChanged
			// means a later close with no edits sends nothing.
			new WWIIDataHandler(true);
			gameChanged = false;
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		// The game pages read "(1/2)" and "(2/2)" because the client page is not counted.
		String title = page == 0 ? "Client settings" : "Game settings (" + page + "/2)";
		func_73732_a(field_146289_q, title, field_146294_l / 2, 15, 0xFFFFFF);
		int left = field_146294_l / 2 - 155;
		int right = field_146294_l / 2 + 5;
		int top = field_146295_m / 6;
		if (page == 0)
		{
			// The same y as the volume buttons, so the label sits between - and +.
			int y = top + ((CLIENT.length + 1) / 2) * 24;
			func_73732_a(field_146289_q, "Gun volume: " + Settings.gunVolume + "%", left + 75, y + 6, 0xFFFFFF);
		}
		else if (page == 2)
		{
			for (int i = 0; i < NUMBERS.length; i++)
			{
				int x = i % 2 == 0 ? left : right;
				int y = top + (i / 2) * 24;
				// x + 75 centres the text over the 150 pixels from the left edge of - to the right
				// edge of +, which ends at x + 150.
				func_73732_a(field_146289_q, numberText(i), x + 75, y + 6, 0xFFFFFF);
			}
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
