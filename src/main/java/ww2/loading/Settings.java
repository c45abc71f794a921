/*
 * Static options are read once by load and written back by save, both using the file that load
 * remembers. Missing keys keep the defaults above, booleans are parsed loosely and gunVolume is
 * clamped to 0..100. The three press checks poll the mouse and the melee key binding on each call
 * and hold no state.
 */
package ww2.loading;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.client.settings.GameSettings;

import org.lwjgl.input.Mouse;

import ww2.handlers.KeyBindings;

/**
 * The client's own options (changed on the mod's settings screen) and the state of the weapon
 * keys. While a weapon is held the vanilla attack and use keys are unbound, so firing and aiming
 * read the left and right mouse buttons themselves; melee has its own key.
 */
public class Settings
{
	/** The scope is drawn by rendering the world a second time, instead of a flat overlay. */
	public static boolean fancyScopes = false;
	/** Mud on the guns is drawn. */
	public static boolean mud = true;
	/** Blood is shown: the screen vignette and, with bloodWeap, on the weapons. */
	public static boolean blood = true;
	public static boolean bloodWeap = true;
	/** Bolt-action rifles cycle on their own after each shot. */
	public static boolean autoBolt = false;
	/** Volume of the player's own gun sounds, 0 to 100. */
	public static int gunVolume = 100;
	/**
	 * Set only by load; while it is null, save returns without writing.
	 */
	private static File file;
	
	public static boolean firePressed()
	{
		return Mouse.isButtonDown(0);
	}
	
	public static boolean sightsPressed()
	{
		return Mouse.isButtonDown(1);
	}
	
	public static boolean meleePressed()
	{
		return GameSettings.func_100015_a(KeyBindings.melee);
	}
	
	/**
	 * Reads the options from the file, keeping the defaults for any that it lacks; later saves go
	 * to the same file.
	 */
	public static void load(File f)
	{
		// Remembered before the existence check, so with no file yet the first save creates it.
		file = f;
		if (!file.exists())
			return;
		Properties p = new Properties();
		try
		{
			InputStream in = new FileInputStream(file);
			try
			{
				p.load(in);
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// A read error returns before any option is parsed, so every option keeps its value.
			return;
		}
		// Each lookup falls back to the current value as text; parseBoolean gives true only for
		// true in any case, so yes reads as false.
		fancyScopes = Boolean.parseBoolean(p.getProperty("fancyScopes", "" + fancyScopes));
		mud = Boolean.parseBoolean(p.getProperty("mud", "" + mud));
		blood = Boolean.parseBoolean(p.getProperty("blood", "" + blood));
		bloodWeap = Boolean.parseBoolean(p.getProperty("bloodWeap", "" + bloodWeap));
		autoBolt = Boolean.parseBoolean(p.getProperty("autoBolt", "" + autoBolt));
		try
		{
			// Trimmed, then clamped: 150 gives 100 and -5 gives 0; text that is no integer keeps
			// the old volume.
			gunVolume = Math.max(0, Math.min(100, Integer.parseInt(p.getProperty("gunVolume", "" + gunVolume).trim())));
		}
		catch (NumberFormatException e)
		{
		}
	}
	
	public static void save()
	{
		if (file == null)
			return;
		Properties p = new Properties();
		// Every save writes all six keys, replacing the whole file.
		p.setProperty("fancyScopes", "" + fancyScopes);
		p.setProperty("mud", "" + mud);
		p.setProperty("blood", "" + blood);
		p.setProperty("bloodWeap", "" + bloodWeap);
		p.setProperty("autoBolt", "" + autoBolt);
		p.setProperty("gunVolume", "" + gunVolume);
		try
		{
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try
			{
				p.store(out, "ww2 client settings");
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
