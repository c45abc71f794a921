/*
 * Poses a biped as the parent does, then, when slot 0 holds an ItemGun, points both arms along the
 * head's pitch.
 */
package ww2.models.entities;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import ww2.items.ItemGun;

/**
 * A soldier: a biped that holds its gun up in both hands.
 */
public class ModelWW2Soldier extends ModelBiped
{
	public ModelWW2Soldier()
	{
		super();
	}

	public ModelWW2Soldier(float scale)
	{
		super(scale);
	}

	@Override
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
	{
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		// A non-living entity counts as holding nothing and keeps the parent's pose.
		ItemStack held = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_71124_b(0) : null;
		if (held != null && held.func_77973_b() instanceof ItemGun)
		{
			// f4 of -20 degrees gives about -0.35, so both arms sit at about -1.85.
			float pitch = f4 / (180F / (float) Math.PI);
			field_78112_f.field_78795_f = -1.5F + pitch;
			field_78112_f.field_78796_g = -0.1F;
			field_78113_g.field_78795_f = -1.5F + pitch;
			field_78113_g.field_78796_g = 0.5F;
		}
	}
}
