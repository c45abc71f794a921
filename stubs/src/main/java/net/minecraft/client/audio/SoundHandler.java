// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

/**
 * Plays sounds: nothing is heard. Each sound goes through Forge's PlaySoundEvent17 first, and
 * what the event leaves in result is kept in played, which holds what played during the last
 * client tick and its frame, so a test can read it.
 */
public class SoundHandler
{
	/** Host and test side: the sounds played this tick. */
	public final List<ISound> played = new ArrayList<ISound>();

	public SoundHandler(IResourceManager manager, GameSettings settings)
	{
	}

	/** Host side: a new client tick begins, the last tick's sounds are dropped. */
	public void startTick()
	{
		played.clear();
	}

	/** playSound */
	public void func_147682_a(ISound sound)
	{
		PlaySoundEvent17 event = new PlaySoundEvent17(sound);
		MinecraftForge.EVENT_BUS.post(event);
		// Every result is recorded. Minecraft's sound manager also skips sounds with no registered
		// sound event or with zero volume.
		if (event.result != null)
			played.add(event.result);
	}
}
