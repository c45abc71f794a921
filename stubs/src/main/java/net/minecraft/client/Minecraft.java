// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

/**
 * The client. The host makes one with new Minecraft(runDir), before the mod loads (renderers
 * read func_71410_x() when they are built), gives it a world and player with loadWorld, and calls
 * func_71407_l() once per client tick: a tick, then one frame.
 */
public class Minecraft
{
	/** theMinecraft */
	private static Minecraft field_71432_P;
	/** timer: 20 ticks a second; read by the mod through reflection */
	private Timer field_71428_T = new Timer(20.0F);
	/** theWorld */
	public WorldClient field_71441_e;
	/** renderGlobal */
	public RenderGlobal field_71438_f;
	/** thePlayer */
	public EntityClientPlayerMP field_71439_g;
	/** effectRenderer: the particles */
	public EffectRenderer field_71452_i;
	/** renderViewEntity: the entity the camera is on */
	public EntityLivingBase field_71451_h;
	/** displayWidth, displayHeight */
	public int field_71443_c;
	public int field_71440_d;
	/** mcDataDir */
	public final File field_71412_D;
	/** renderEngine */
	public TextureManager field_71446_o;
	/** fontRenderer */
	public FontRenderer field_71466_p;
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** entityRenderer */
	public EntityRenderer field_71460_t;
	/** ingameGUI */
	public GuiIngame field_71456_v;
	/** playerController: what the player does to blocks and entities */
	public final PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
	/** objectMouseOver: what the crosshair points at, set each tick */
	public MovingObjectPosition field_71476_x;
	/** gameSettings */
	public GameSettings field_71474_y;
	/** inGameHasFocus */
	public boolean field_71415_G;
	/** mcResourceManager */
	private final IResourceManager field_110451_am;
	/** mcSoundHandler */
	private final SoundHandler field_147127_av;
	private int rightClickDelayTimer;

	public Minecraft(File runDir)
	{
		field_71432_P = this;
		field_71412_D = runDir;
		field_71443_c = Display.getWidth();
		field_71440_d = Display.getHeight();
		field_71474_y = new GameSettings(this, runDir);
		field_110451_am = new SimpleReloadableResourceManager();
		field_71446_o = new TextureManager(field_110451_am);
		field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"), field_71446_o, false);
		field_147127_av = new SoundHandler(field_110451_am, field_71474_y);
		field_71460_t = new EntityRenderer(this, field_110451_am);
		field_71438_f = new RenderGlobal(this);
		field_71452_i = new EffectRenderer();
		field_71456_v = new GuiIngame(this);
	}

	/** getMinecraft */
	public static Minecraft func_71410_x()
	{
		return field_71432_P;
	}

	/**
	 * Host side: puts a world and its player in place (null, null leaves the world). The camera
	 * goes on the player.
	 */
	public void loadWorld(WorldClient world, EntityClientPlayerMP player)
	{
		field_71441_e = world;
		field_71439_g = player;
		field_71451_h = player;
		field_71476_x = null;
		field_71438_f.func_72732_a(world);
		field_71452_i.func_78870_a(world);
		if (world != null && player != null && !world.field_72996_f.contains(player))
			world.func_72838_d(player);
		if (world != null && field_71462_r == null)
			func_71381_h();
	}

	/** getTextureManager */
	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	/** getResourceManager */
	public IResourceManager func_110442_L()
	{
		return field_110451_am;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V()
	{
		return field_147127_av;
	}

	/** isGamePaused: a pausing screen is open */
	public boolean func_147113_T()
	{
		// Any open pausing screen pauses here. Minecraft pauses only in single player, and only on
		// a world that is not opened to LAN.
		return field_71462_r != null && field_71462_r.func_73868_f();
	}

	/**
	 * displayGuiScreen: null closes the current screen. Forge's GuiOpenEvent may replace or veto
	 * the screen. A new screen gets the scaled size and runs its initGui.
	 */
	public void func_147108_a(GuiScreen screen)
	{
		// Unlike Minecraft, null closes the screen even with no world or a dead player. Minecraft
		// opens the main menu or the game-over screen in those cases.
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		screen = event.gui;
		if (field_71462_r != null)
			field_71462_r.func_146281_b();
		field_71462_r = screen;
		if (screen != null)
		{
			func_71364_i();
			ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
		else
		{
			func_71381_h();
		}
	}

	/** setIngameFocus */
	public void func_71381_h()
	{
		// Only the flag is set here. Minecraft also grabs the mouse cursor and closes any open
		// screen when focus is gained.
		field_71415_G = true;
	}

	/** setIngameNotInFocus: the keys held in game are let go */
	public void func_71364_i()
	{
		if (field_71415_G)
		{
			KeyBinding.func_74506_a();
			field_71415_G = false;
		}
	}

	/**
	 * runTick: ClientTickEvent START, input, the world and its entities (the player between its
	 * PlayerTickEvents), ClientTickEvent END; then one frame.
	 */
	public void func_71407_l()
	{
		if (rightClickDelayTimer > 0)
			rightClickDelayTimer--;
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (!func_147113_T())
			field_71456_v.func_73831_a();
		field_71460_t.func_78473_a(1.0F);
		if (field_71462_r != null)
		{
			field_71462_r.func_146269_k();
			if (field_71462_r != null)
				field_71462_r.func_73876_c();
		}
		if (field_71462_r == null)
		{
			runMouseEvents();
			runKeyboardEvents();
			if (field_71439_g != null && field_71462_r == null)
				runKeyActions();
		}
		if (field_71441_e != null && !func_147113_T())
		{
			field_71460_t.func_78464_a();
			field_71441_e.tickClient();
			field_71452_i.func_78868_a();
		}
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		// Every call runs exactly one tick and then one frame. Minecraft renders in its game loop,
		// which may run several ticks, or none, per frame.
		runFrame();
	}

	private void runMouseEvents()
	{
		while (Mouse.next())
		{
			int button = Mouse.getEventButton();
			// Wheel and move events carry no button and are skipped. Unlike Minecraft, the mouse
			// wheel never scrolls the hotbar.
			if (button < 0)
				continue;
			KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
			if (Mouse.getEventButtonState())
				KeyBinding.func_74507_a(button - 100);
			FMLCommonHandler.instance().bus().post(new InputEvent.MouseInputEvent());
		}
	}

	private void runKeyboardEvents()
	{
		while (Keyboard.next())
		{
			int key = Keyboard.getEventKey();
			boolean state = Keyboard.getEventKeyState();
			KeyBinding.func_74510_a(key, state);
			if (state)
				KeyBinding.func_74507_a(key);
			// Only F1, F3 and F5 act here. Unlike Minecraft, Escape, the inventory key and the
			// chat key open no screen, and F3 combinations do nothing.
			if (state)
			{
				// F1 hides the HUD, F3 shows the debug screen, F5 changes the view.
				if (key == 59)
					field_71474_y.field_74319_N = !field_71474_y.field_74319_N;
				else if (key == 61)
					field_71474_y.field_74330_P = !field_71474_y.field_74330_P;
				else if (key == 63)
					field_71474_y.field_74320_O = (field_71474_y.field_74320_O + 1) % 3;
			}
			FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
		}
	}

	/**
	 * The hotbar keys pick the held slot, the drop key drops one of the held item, the attack key
	 * attacks or digs what the crosshair is on, the use key uses it or the held item.
	 */
	private void runKeyActions()
	{
		for (int i = 0; i < 9; i++)
		{
			if (field_71474_y.field_151456_ac[i].func_151468_f())
				field_71439_g.field_71071_by.field_70461_c = i;
		}
		while (field_71474_y.field_74316_C.func_151468_f())
			field_71439_g.func_71040_bB(false);
		while (field_71474_y.field_74312_F.func_151468_f())
			func_147116_af();
		while (field_71474_y.field_74313_G.func_151468_f())
			func_147121_ag();
		// Unlike Minecraft, a held use key repeats even while the player is using an item. Letting
		// the key go never stops the use.
		if (field_71474_y.field_74313_G.func_151470_d() && rightClickDelayTimer == 0)
			func_147121_ag();
		func_147115_a(field_71474_y.field_74312_F.func_151470_d());
	}

	/** clickMouse: attacks the entity or starts digging the block that the crosshair is on */
	private void func_147116_af()
	{
		// Minecraft also swings the player's arm on each click; nothing swings here.
		MovingObjectPosition over = field_71476_x;
		if (over != null && over.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY)
			field_71442_b.func_78764_a(field_71439_g, over.field_72308_g);
		else if (over != null && over.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
			field_71442_b.func_78743_b(over.field_72311_b, over.field_72312_c, over.field_72309_d, over.field_72310_e);
	}

	/** sendClickBlockToController: while the attack key is held on a block, digging it goes on */
	private void func_147115_a(boolean held)
	{
		MovingObjectPosition over = field_71476_x;
		if (held && over != null && over.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
			field_71442_b.func_78759_c(over.field_72311_b, over.field_72312_c, over.field_72309_d, over.field_72310_e);
		else
			field_71442_b.func_78767_c();
	}

	/**
	 * rightClickMouse: uses the entity or block that the crosshair is on; when that takes nothing,
	 * the held item (onItemRightClick).
	 */
	private void func_147121_ag()
	{
		rightClickDelayTimer = 4;
		MovingObjectPosition over = field_71476_x;
		InventoryPlayer inventory = field_71439_g.field_71071_by;
		ItemStack stack = inventory.func_70448_g();
		if (over != null && over.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY && field_71442_b.func_78768_b(field_71439_g, over.field_72308_g))
			return;
		if (over != null && over.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
		{
			if (field_71442_b.func_78760_a(field_71439_g, field_71441_e, stack, over.field_72311_b, over.field_72312_c, over.field_72309_d, over.field_72310_e, over.field_72307_f))
				return;
		}
		stack = inventory.func_70448_g();
		if (stack != null)
			field_71442_b.func_78769_a(field_71439_g, field_71441_e, stack);
	}

	/** A frame: RenderTickEvent START, the world, HUD and screen, RenderTickEvent END. */
	private void runFrame()
	{
		float partialTicks = field_71428_T.field_74281_c;
		field_71466_p.startFrame();
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
		field_71460_t.func_78480_b(partialTicks);
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
	}
}
