// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A particle of the client: a small entity kept by the EffectRenderer, not by the world, that
 * moves each tick and is gone after its maximum age.
 */
public class EntityFX extends Entity
{
	/** particleAge, particleMaxAge */
	protected int field_70546_d;
	protected int field_70547_e;
	/** particleScale */
	protected float field_70544_f;
	/** particleGravity */
	protected float field_70545_g;
	/** particleRed, particleGreen, particleBlue */
	protected float field_70552_h;
	protected float field_70553_i;
	protected float field_70551_j;

	protected EntityFX(World world, double x, double y, double z)
	{
		super(world);
		func_70105_a(0.2F, 0.2F);
		field_70129_M = field_70131_O / 2.0F;
		func_70107_b(x, y, z);
		field_70142_S = field_70169_q = x;
		field_70137_T = field_70167_r = y;
		field_70136_U = field_70166_s = z;
		field_70552_h = field_70553_i = field_70551_j = 1.0F;
		field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		field_70547_e = (int) (4.0F / (field_70146_Z.nextFloat() * 0.9F + 0.1F));
	}

	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this(world, x, y, z);
		// The given motion is kept as is, where Minecraft adds a random spread to it and rescales
		// it.
		field_70159_w = motionX;
		field_70181_x = motionY;
		field_70179_y = motionZ;
	}

	/** onUpdate: falls under its gravity, slows, and dies at its maximum age */
	@Override
	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (field_70546_d++ >= field_70547_e)
			func_70106_y();
		field_70181_x -= 0.04D * field_70545_g;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.98D;
		field_70181_x *= 0.98D;
		field_70179_y *= 0.98D;
		if (field_70122_E)
		{
			field_70159_w *= 0.7D;
			field_70179_y *= 0.7D;
		}
	}

	/** setParticleTextureIndex: the cell in the 16x16 particle texture (the stand-in draws none) */
	public void func_70536_a(int index)
	{
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}
}
