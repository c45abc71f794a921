// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted when a sound is about to play. result is what plays: a handler may replace it, or set it
 * to null to play nothing.
 */
public class PlaySoundEvent17 extends Event
{
	public final String name;
	public final ISound sound;
	public ISound result;

	/**
	 * Forge's constructor also takes the SoundManager and keeps it as manager; this stub has no
	 * manager field.
	 */
	public PlaySoundEvent17(ISound sound)
	{
		this.name = sound.func_147650_b().func_110623_a();
		this.sound = sound;
		this.result = sound;
	}
}
