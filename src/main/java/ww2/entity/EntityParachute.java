/*
 * Keeps a parachute entity mounted on the player; each tick it caps his downward speed at 0.2 and
 * clears his fall distance. It removes itself when the rider is gone or dead, or, after its first
 * 5 ticks, when he is on the ground or in water. Nothing is saved: loading one removes it.
 */
package ww2.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * An open parachute. It rides the player (player.field_70153_n is the parachute) and holds his
 * fall to 0.2 blocks a tick with no fall damage, until he lands or reaches water.
 */
public class EntityParachute extends Entity
{
	public EntityParachute(World world)
	{
		super(world);
		func_70105_a(1.0F, 0.5F);
	}

	public EntityParachute(World world, EntityPlayer player)
	{
		this(world);
		// Starts 2 blocks above the player and facing his way, then is mounted on him.
		func_70012_b(player.field_70165_t, player.field_70163_u + 2.0D, player.field_70161_v, player.field_70177_z, 0.0F);
		func_70078_a(player);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		Entity jumper = field_70154_o;
		// The 5-tick grace keeps a parachute opened while the player is still marked on the ground
		// from ending at once.
		if (jumper == null || jumper.field_70128_L || (field_70173_aa > 5 && (jumper.field_70122_E || jumper.func_70090_H())))
		{
			if (!field_70170_p.field_72995_K)
			{
				// Only the server unmounts and removes it; the client copy just stops acting.
				func_70078_a(null);
				func_70106_y();
			}
			return;
		}
		// Example: a fall speed of -0.5 becomes -0.2; slower or upward motion is left alone.
		if (jumper.field_70181_x < -0.2D)
		{
			jumper.field_70181_x = -0.2D;
		}
		jumper.field_70143_R = 0.0F;
		field_70177_z = jumper.field_70177_z;
	}

	/**
	 * The canopy sits above the jumper's head.
	 */
	@Override
	public double func_70033_W()
	{
		return 1.45D;
	}

	/**
	 * A parachute is not kept across a reload.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}
}
