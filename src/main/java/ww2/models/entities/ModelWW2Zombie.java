/*
 * A biped whose arm pose from super is overridden when armsForward is true.
 */
package ww2.models.entities;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;

/**
 * A zombie: a biped whose arms reach forward when armsForward is set.
 */
public class ModelWW2Zombie extends ModelBiped
{
	public boolean armsForward;

	public ModelWW2Zombie(float scale, boolean armsForward)
	{
		super(scale);
		this.armsForward = armsForward;
	}

	@Override
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
	{
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		if (armsForward)
		{
			// Both arms get -pi/2, about -1.57, in x and 0 in y, whatever super set; the z angle
			// stays as super left it.
			field_78112_f.field_78795_f = -((float) Math.PI / 2F);
			field_78113_g.field_78795_f = -((float) Math.PI / 2F);
			field_78112_f.field_78796_g = 0.0F;
			field_78113_g.field_78796_g = 0.0F;
		}
	}
}
