// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;

/**
 * Posted when damage is about to be taken; handlers may change ammount, cancelling stops it.
 */
@Cancelable
public class LivingHurtEvent extends LivingEvent
{
	public float ammount;

	/**
	 * Forge's LivingHurtEvent also carries the DamageSource; this stub has only ammount.
	 */
	public LivingHurtEvent(EntityLivingBase entity, float ammount)
	{
		super(entity);
		this.ammount = ammount;
	}
}
