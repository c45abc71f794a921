/*
 * Holds three public strings set by the constructor; SoundLoader keys on name and writes category
 * and path into sounds.json.
 */
package ww2.loading;

/**
 * One sound of the mod. It plays as "ww2:" + name; path is its file under the mod's sound folder,
 * without the extension, and category the volume slider that governs it ("master", "player").
 */
public class Sound
{
	public String name;
	public String path;
	public String category;
	
	public Sound(String name, String path, String category)
	{
		this.name = name;
		this.path = path;
		this.category = category;
	}
}
