// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/**
 * Posted when a living entity is attacked, before any damage; cancelling stops the attack.
 */
@Cancelable
public class LivingAttackEvent extends LivingEvent
{
	public final DamageSource source;

	/**
	 * Forge's LivingAttackEvent also carries the damage as ammount; this stub has only the source.
	 */
	public LivingAttackEvent(EntityLivingBase entity, DamageSource source)
	{
		super(entity);
		this.source = source;
	}
}
