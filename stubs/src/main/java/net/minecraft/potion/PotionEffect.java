// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

/**
 * An active effect on an entity: a potion id, the ticks left and an amplifier.
 */
public class PotionEffect
{
	private int potionID;
	private int duration;
	private int amplifier;

	public PotionEffect(int id, int duration, int amplifier)
	{
		potionID = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffect(PotionEffect other)
	{
		this(other.potionID, other.duration, other.amplifier);
	}

	/** combine: takes the stronger amplifier, or the longer duration at the same amplifier */
	public void func_76452_a(PotionEffect other)
	{
		// Unlike Minecraft, this stub has no ambient flag to merge.
		if (other.amplifier > amplifier)
		{
			amplifier = other.amplifier;
			duration = other.duration;
		}
		else if (other.amplifier == amplifier && duration < other.duration)
		{
			duration = other.duration;
		}
	}

	/** getPotionID */
	public int func_76456_a()
	{
		return potionID;
	}

	/** getDuration */
	public int func_76459_b()
	{
		return duration;
	}

	/** getAmplifier */
	public int func_76458_c()
	{
		return amplifier;
	}

	/** onUpdate: one tick of the effect (the mods' potions do nothing by themselves); false once it has run out */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (duration > 0)
		{
			duration--;
		}
		return duration > 0;
	}

	@Override
	public String toString()
	{
		// Minecraft names the effect rather than its id and leaves out " x 1" at amplifier 0.
		return "potion " + potionID + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
