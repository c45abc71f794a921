/*
 * Keeps one static list of sounds with unique names and turns it into sounds.json text. addSound
 * rejects repeated names, and addSounds feeds it fixed name lists. getSoundsJson serialises the
 * list in insertion order and writeSounds saves that text, so it should run after every sound has
 * been added.
 */
package ww2.loading;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Collects the mod's sounds. The guns add theirs as they are built; addSounds adds the sounds that
 * no gun owns. The list is the content of the mod's sounds.json, where each sound is defined under
 * its name, so that it plays as "ww2:" + name.
 */
public class SoundLoader
{
	public static ArrayList<Sound> sounds = new ArrayList<Sound>();
	
	/**
	 * A name already in the list is kept once: several guns share one sound set.
	 */
	public static void addSound(Sound sound)
	{
		// A linear scan: the first sound added under a name wins, and a later path or category for
		// that name is dropped.
		for (Sound s : sounds)
		{
			if (s.name.equals(sound.name))
				return;
		}
		sounds.add(sound);
	}
	
	/**
	 * The shared gun-handling sounds, and the suppressed fire of the guns that take a suppressor.
	 */
	public static void addSounds()
	{
		String[] misc = { "bayonet", "melee", "bipodDeploy", "dryFire", "triggerPull", "garandPing", "loadBullet", "revHammer", "revov", "revov1drop", "revov6drop", "sClip", "sClipFall" };
		for (String name : misc)
		{
			addSound(new Sound(name, "misc/" + name, "player"));
		}
		String[] suppressed = { "kar98", "werke98", "sten" };
		for (String name : suppressed)
		{
			// For example, kar98 gives kar98FireSuppress at kar98/kar98FireSuppress in category
			// master.
			addSound(new Sound(name + "FireSuppress", name + "/" + name + "FireSuppress", "master"));
		}
	}
	
	/**
	 * The list in the sounds.json form: each name maps to its category and its one file.
	 */
	public static String getSoundsJson()
	{
		StringBuilder json = new StringBuilder("{\n");
		for (int i = 0; i < sounds.size(); i++)
		{
			Sound s = sounds.get(i);
			// Names and paths are written as they are, without JSON escaping, so they must hold no
			// quotes or backslashes.
			json.append("\t\"").append(s.name).append("\": {\"category\": \"").append(s.category)
				.append("\", \"sounds\": [{\"name\": \"").append(s.path).append("\", \"stream\": false}]}")
				.append(i < sounds.size() - 1 ? ",\n" : "\n");
		}
		return json.append("}\n").toString();
	}
	
	public static void writeSounds(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try
		{
			out.write(getSoundsJson());
		}
		finally
		{
			out.close();
		}
	}
}
