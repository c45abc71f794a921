// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A named key. Codes above 0 are keyboard keys, codes below 0 mouse buttons (-100 left, -99
 * right, -98 middle), 0 is unbound. Minecraft's tick feeds each input event to setKeyBindState
 * and each press to onTick, through a table from code to binding that
 * resetKeyBindingArrayAndHash rebuilds after a code changes.
 */
public class KeyBinding
{
	private static final List<KeyBinding> keybindArray = new ArrayList<KeyBinding>();
	private static final HashMap<Integer, KeyBinding> hash = new HashMap<Integer, KeyBinding>();
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category)
	{
		// The description and category are dropped here; Minecraft keeps them, along with the
		// default code, for the controls screen.
		this.keyCode = keyCode;
		keybindArray.add(this);
		hash.put(keyCode, this);
	}

	/** onTick: the key of this code was pressed once more */
	public static void func_74507_a(int keyCode)
	{
		if (keyCode != 0)
		{
			KeyBinding binding = hash.get(keyCode);
			if (binding != null)
				binding.pressTime++;
		}
	}

	/** setKeyBindState: the key of this code is held (true) or released */
	public static void func_74510_a(int keyCode, boolean state)
	{
		if (keyCode != 0)
		{
			KeyBinding binding = hash.get(keyCode);
			if (binding != null)
				binding.pressed = state;
		}
	}

	/** unPressAllKeys */
	public static void func_74506_a()
	{
		for (KeyBinding binding : keybindArray)
		{
			binding.pressed = false;
			binding.pressTime = 0;
		}
	}

	/** resetKeyBindingArrayAndHash */
	public static void func_74508_b()
	{
		hash.clear();
		for (KeyBinding binding : keybindArray)
			hash.put(binding.keyCode, binding);
	}

	/** getIsKeyPressed: held now */
	public boolean func_151470_d()
	{
		return pressed;
	}

	/** isPressed: true once for each press not yet taken */
	public boolean func_151468_f()
	{
		if (pressTime == 0)
			return false;
		pressTime--;
		return true;
	}

	/** getKeyCode */
	public int func_151463_i()
	{
		return keyCode;
	}

	/** setKeyCode; resetKeyBindingArrayAndHash makes it take effect */
	public void func_151462_b(int code)
	{
		keyCode = code;
	}
}
