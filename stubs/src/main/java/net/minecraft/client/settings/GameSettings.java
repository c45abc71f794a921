// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.settings;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The client's options, with their default values, and the vanilla key bindings. Nothing is
 * read from or written to options.txt.
 */
public class GameSettings
{
	/** mouseSensitivity */
	public float field_74341_c = 0.5F;
	/** viewBobbing */
	public boolean field_74336_f = true;
	/** advancedOpengl */
	public boolean field_74349_h;
	/** limitFramerate */
	public int field_74350_i = 120;
	/** enableVsync */
	public boolean field_74352_v = true;
	/** hideGUI */
	public boolean field_74319_N;
	/** thirdPersonView: 0 first person, 1 behind, 2 in front */
	public int field_74320_O;
	/** showDebugInfo (F3) */
	public boolean field_74330_P;
	/** fovSetting, in degrees */
	public float field_74334_X = 70.0F;
	/** guiScale: 0 automatic */
	public int field_74335_Z;
	/** renderDistanceChunks */
	public int field_151451_c = 8;
	/** keyBindJump */
	public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
	/** keyBindSneak */
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
	/** keyBindAttack: left button */
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	/** keyBindUseItem: right button */
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	/** keyBindPickBlock: middle button */
	public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
	/** keyBindDrop: Q */
	public KeyBinding field_74316_C = new KeyBinding("key.drop", 16, "key.categories.gameplay");
	/** keyBindsHotbar: keys 1 to 9 */
	public KeyBinding[] field_151456_ac = new KeyBinding[9];
	/** keyBindings: every binding of the controls screen, the mods' ones added by ClientRegistry */
	public KeyBinding[] field_74324_K;

	public GameSettings(Minecraft mc, File dataDir)
	{
		for (int i = 0; i < 9; i++)
			field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), 2 + i, "key.categories.inventory");
		// Only these bindings and the hotbar are listed here; Minecraft also has forward, back,
		// left, right, inventory, chat, player list, command, screenshot, perspective and smooth
		// camera bindings, among others.
		field_74324_K = new KeyBinding[] { field_74312_F, field_74313_G, field_74314_A, field_74311_E, field_74322_I, field_74316_C };
		KeyBinding[] all = new KeyBinding[field_74324_K.length + 9];
		System.arraycopy(field_74324_K, 0, all, 0, field_74324_K.length);
		System.arraycopy(field_151456_ac, 0, all, field_74324_K.length, 9);
		field_74324_K = all;
		KeyBinding.func_74508_b();
	}

	/** isKeyDown: whether the binding's key or button is held now */
	public static boolean func_100015_a(KeyBinding binding)
	{
		int code = binding.func_151463_i();
		if (code == 0)
			return false;
		return code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code);
	}
}
