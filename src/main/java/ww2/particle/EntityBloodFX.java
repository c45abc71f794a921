/*
 * The constructor sets the colour, size, gravity and a lifetime of 20 to 39 ticks, since
 * nextInt(20) gives 0 to 19. Each update then applies gravity, moves the drop, applies drag, and
 * removes it once its age reaches that lifetime.
 */
package ww2.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A drop of blood: dark red, it falls under gravity, stops on the ground and is gone after one
 * to two seconds.
 */
public class EntityBloodFX extends EntityFX
{
	public EntityBloodFX(World world, double x, double y, double z, double vx, double vy, double vz)
	{
		super(world, x, y, z, vx, vy, vz);
		// A small random spread around the given motion.
		field_70159_w = vx + (field_70146_Z.nextDouble() - 0.5D) * 0.1D;
		field_70181_x = vy + field_70146_Z.nextDouble() * 0.1D;
		field_70179_y = vz + (field_70146_Z.nextDouble() - 0.5D) * 0.1D;
		field_70552_h = 0.5F + field_70146_Z.nextFloat() * 0.2F;
		field_70553_i = 0.0F;
		field_70551_j = 0.0F;
		field_70545_g = 1.0F;
		field_70544_f = 0.8F + field_70146_Z.nextFloat() * 0.4F;
		field_70547_e = 20 + field_70146_Z.nextInt(20);
		func_70536_a(0);
	}

	@Override
	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		// The age is compared before it is incremented. A 20-tick drop therefore moves on 20
		// updates and is removed on the 21st.
		if (field_70546_d++ >= field_70547_e)
		{
			func_70106_y();
			return;
		}
		// With gravity factor 1, a drop starting at rest moves down 0.04 in its first update, and
		// drag then cuts that speed to 0.0392.
		field_70181_x -= 0.04D * field_70545_g;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.98D;
		field_70181_x *= 0.98D;
		field_70179_y *= 0.98D;
		// Zeroing runs on every grounded update, so later gravity never carries the drop further.
		if (field_70122_E)
		{
			field_70159_w = 0.0D;
			field_70181_x = 0.0D;
			field_70179_y = 0.0D;
		}
	}
}
