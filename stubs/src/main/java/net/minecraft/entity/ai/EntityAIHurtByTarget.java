// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;

/**
 * Targets the entity that last hurt the owner; with callHelp, nearby entities of the owner's class without a
 * target take it too.
 */
public class EntityAIHurtByTarget extends EntityAITarget
{
	private final boolean entityCallsForHelp;
	private int lastRevengeTimer;

	public EntityAIHurtByTarget(EntityCreature owner, boolean callHelp)
	{
		super(owner, false);
		entityCallsForHelp = callHelp;
		func_75248_a(1);
	}

	public boolean func_75250_a()
	{
		return field_75299_d.func_142015_aE() != lastRevengeTimer && func_75296_a(field_75299_d.func_70643_av(), false);
	}

	public void func_75249_e()
	{
		EntityLivingBase revenge = field_75299_d.func_70643_av();
		field_75299_d.func_70624_b(revenge);
		lastRevengeTimer = field_75299_d.func_142015_aE();
		if (entityCallsForHelp)
		{
			double d = func_111175_f();
			AxisAlignedBB b = field_75299_d.field_70121_D;
			List list = field_75299_d.field_70170_p.func_72872_a(field_75299_d.getClass(), AxisAlignedBB.func_72330_a(b.field_72340_a - d, b.field_72338_b - 10.0D, b.field_72339_c - d, b.field_72336_d + d, b.field_72337_e + 10.0D, b.field_72334_f + d));
			for (Object o : list)
			{
				EntityCreature other = (EntityCreature)o;
				// Where this stub skips only the revenge target itself, Minecraft skips helpers on
				// the same team as that target.
				if (other != field_75299_d && other.func_70638_az() == null && other != revenge)
				{
					other.func_70624_b(revenge);
				}
			}
		}
		super.func_75249_e();
	}
}
