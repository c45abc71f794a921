/*
 * Simulates a thrown explosive that is aimed from the thrower's eye along his yaw and pitch. Each
 * tick, move() ray-traces one step of motion against blocks, while the fuse counts down until the
 * server makes an explosion and the entity is removed. On a block hit, move() reflects the
 * velocity part across the struck face or freezes a sticky charge, then applies drag and gravity.
 * NBT keeps fuse, strength, stickiness and the stuck flag; spawn data sends clients only the item,
 * fuse and stickiness.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.handlers.WWIIDataHandler;

/**
 * A thrown grenade or satchel charge. It flies along the thrower's look, bounces off blocks (a
 * sticky charge stays where it first lands) and explodes with strength when fuse reaches 0.
 */
public class EntityGrenade extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * Read only in the constructor, for position and aim; it is neither saved nor sent, so it is
	 * null after a reload and on clients.
	 */
	public EntityLivingBase thrower;
	/** The grenade item, so the renderer can draw its model. */
	public Item item;
	/** Ticks left until the explosion. */
	public int fuse;
	/**
	 * Passed straight to the explosion; it is saved but not sent to clients, which never explode
	 * the grenade themselves.
	 */
	public float strength;
	public boolean sticky;
	/**
	 * Set only by a sticky charge's first block hit; once true the tick skips move(), so the
	 * charge stays at the hit point until the fuse ends.
	 */
	public boolean stuck = false;

	public EntityGrenade(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	/**
	 * @param fuse ticks until the explosion (what is left of the fuse when thrown)
	 * @param velocity throw speed in blocks per tick
	 * @param strength explosion strength
	 * @param sticky stays where it first touches a block
	 */
	public EntityGrenade(World world, EntityLivingBase thrower, Item item, int fuse, float velocity, float strength, boolean sticky)
	{
		this(world);
		this.thrower = thrower;
		this.item = item;
		this.fuse = fuse;
		this.strength = strength;
		this.sticky = sticky;
		float yaw = thrower.field_70177_z;
		float pitch = thrower.field_70125_A;
		// Starts at the thrower's eye height less 0.1.
		func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v, yaw, pitch);
		// Motion is the look direction scaled by velocity, e.g. yaw 90 and pitch 0 give x =
		// -velocity, z = 0, y = 0, and pitch -90 gives y = +velocity.
		field_70159_w = -MathHelper.func_76126_a(yaw / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(pitch / 180.0F * (float) Math.PI) * velocity;
		field_70179_y = MathHelper.func_76134_b(yaw / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(pitch / 180.0F * (float) Math.PI) * velocity;
		field_70181_x = -MathHelper.func_76126_a(pitch / 180.0F * (float) Math.PI) * velocity;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!stuck)
		{
			move();
		}
		// The fuse runs on both sides, so a client that got the fuse in spawn data removes its
		// copy in step; a fuse of 0 or less explodes on the first tick.
		fuse--;
		if (fuse <= 0)
		{
			if (!field_70170_p.field_72995_K)
			{
				// Only the server creates the explosion, at the grenade's current position; the
				// client copy is just removed below.
				field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, strength, false, WWIIDataHandler.explosionBreak);
			}
			func_70106_y();
		}
	}

	/**
	 * One tick of flight. On touching a block the motion across that face turns back at 40% and
	 * the rest keeps 60%.
	 */
	private void move()
	{
		Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
		Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		// Traces this tick's whole motion; null means the segment is clear of blocks.
		MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
		field_70122_E = false;
		if (hit != null)
		{
			double nx = 0.0D;
			double ny = 0.0D;
			double nz = 0.0D;
			// The side index picks the outward normal of the struck face: 0 and 1 on y, 2 and 3 on
			// z, 4 and 5 on x.
			switch (hit.field_72310_e)
			{
				case 0: ny = -1.0D; break;
				case 1: ny = 1.0D; break;
				case 2: nz = -1.0D; break;
				case 3: nz = 1.0D; break;
				case 4: nx = -1.0D; break;
				case 5: nx = 1.0D; break;
			}
			// Sets the grenade 0.05 out from the hit point along the normal, so the next trace
			// does not start inside the block.
			func_70107_b(hit.field_72307_f.field_72450_a + nx * 0.05D, hit.field_72307_f.field_72448_b + ny * 0.05D, hit.field_72307_f.field_72449_c + nz * 0.05D);
			if (sticky)
			{
				stuck = true;
				field_70159_w = 0.0D;
				field_70181_x = 0.0D;
				field_70179_y = 0.0D;
				return;
			}
			// Example: a wall hit with normal on x at motion (0.5, -0.2, 0.3) leaves (-0.2, -0.12,
			// 0.18) before the drag and gravity below.
			field_70159_w *= nx != 0.0D ? -0.4D : 0.6D;
			field_70181_x *= ny != 0.0D ? -0.4D : 0.6D;
			field_70179_y *= nz != 0.0D ? -0.4D : 0.6D;
			// Only a top face counts as ground; an upward speed under 0.05 is dropped, so the
			// grenade settles instead of hopping in ever smaller bounces.
			if (ny > 0.0D)
			{
				field_70122_E = true;
				if (Math.abs(field_70181_x) < 0.05D)
				{
					field_70181_x = 0.0D;
				}
			}
		}
		else
		{
			func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		}
		// Drag of 1% per tick, then 0.04 of gravity; this runs after a bounce too, but not for a
		// sticky charge, which returned early.
		field_70159_w *= 0.99D;
		field_70181_x *= 0.99D;
		field_70179_y *= 0.99D;
		field_70181_x -= 0.04D;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		fuse = tag.func_74762_e("Fuse");
		strength = tag.func_74760_g("Strength");
		sticky = tag.func_74767_n("Sticky");
		stuck = tag.func_74767_n("Stuck");
		// The item is looked up by its name among ww2 items; a name that is not found leaves item
		// null, which spawn data then sends as -1.
		item = GameRegistry.findItem("ww2", tag.func_74779_i("Item"));
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("Fuse", fuse);
		tag.func_74776_a("Strength", strength);
		tag.func_74757_a("Sticky", sticky);
		tag.func_74757_a("Stuck", stuck);
		if (item != null)
		{
			tag.func_74778_a("Item", GameRegistry.findUniqueIdentifierFor(item).name);
		}
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// -1 stands for no item, and readSpawnData maps any negative id back to null; the write
		// order must match the reads.
		buffer.writeInt(item != null ? Item.func_150891_b(item) : -1);
		buffer.writeInt(fuse);
		buffer.writeBoolean(sticky);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		int id = buffer.readInt();
		item = id >= 0 ? Item.func_150899_d(id) : null;
		fuse = buffer.readInt();
		sticky = buffer.readBoolean();
	}
}
