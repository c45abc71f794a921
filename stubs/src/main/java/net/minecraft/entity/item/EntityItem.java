// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

/**
 * A dropped stack. It falls, and on the server a player touching it picks it up once the pick-up delay is over
 * (FML's ItemPickupEvent is posted); it vanishes after lifespan ticks.
 */
public class EntityItem extends Entity
{
	private ItemStack stack;
	/** age */
	public int field_70292_b;
	/** delayBeforeCanPickup */
	public int field_145804_b;
	/** Forge: ticks before it vanishes */
	public int lifespan = 6000;

	public EntityItem(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z)
	{
		this(world);
		func_70107_b(x, y, z);
		field_70177_z = (float)(Math.random() * 360.0D);
		field_70159_w = Math.random() * 0.2D - 0.1D;
		field_70181_x = 0.2D;
		field_70179_y = Math.random() * 0.2D - 0.1D;
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		this.stack = stack;
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** getEntityItem */
	public ItemStack func_92059_d()
	{
		return stack;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_145804_b > 0)
		{
			field_145804_b--;
		}
		field_70181_x -= 0.04D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		float friction = field_70122_E ? 0.588F : 0.98F;
		field_70159_w *= friction;
		field_70181_x *= 0.98D;
		field_70179_y *= friction;
		field_70292_b++;
		// Expires without Forge's ItemExpireEvent, which in the host can extend the lifespan.
		if (stack == null || stack.field_77994_a <= 0 || field_70292_b >= lifespan)
		{
			func_70106_y();
			return;
		}
		if (!field_70170_p.field_72995_K)
		{
			AxisAlignedBB reach = AxisAlignedBB.func_72330_a(field_70121_D.field_72340_a - 1.0D, field_70121_D.field_72338_b - 0.5D, field_70121_D.field_72339_c - 1.0D, field_70121_D.field_72336_d + 1.0D, field_70121_D.field_72337_e + 0.5D, field_70121_D.field_72334_f + 1.0D);
			for (Object o : field_70170_p.field_73010_i.toArray())
			{
				EntityPlayer player = (EntityPlayer)o;
				if (!field_70128_L && player.func_70089_S() && player.field_70121_D.func_72326_a(reach))
				{
					func_70100_b_(player);
				}
			}
		}
	}

	/** onCollideWithPlayer: the player takes what fits into the inventory */
	public void func_70100_b_(EntityPlayer player)
	{
		if (field_70170_p.field_72995_K || field_145804_b > 0 || stack == null)
		{
			return;
		}
		// Forge's EntityItemPickupEvent, the pickup sound and onItemPickup are skipped here,
		// unlike the host.
		if (player.field_71071_by.func_70441_a(stack))
		{
			FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemPickupEvent(player, this));
			if (stack.field_77994_a <= 0)
			{
				func_70106_y();
			}
		}
	}

	/**
	 * Nothing is saved or loaded; the host stores the stack, age and health.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}
}
