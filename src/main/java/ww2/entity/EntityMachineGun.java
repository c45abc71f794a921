/*
 * Models a placed machine gun that holds rounds, its gun item and a facing, and links to at most
 * one gunner. A player mans it by a right click that swaps a tagged copy of the gun into his hand.
 * The server tick drops a gunner who is dead or too far off and keeps a soldier pinned behind the
 * gun. dismount() undoes either kind of manning and pulls a player's rounds back from the tagged
 * copies, and a sneaking player's hit packs the gun up as an item. EntitySoldier reads direction,
 * gunner and the behind offsets to stand and aim within the gun's cone.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import ww2.WWIIClientTicker;
import ww2.items.ItemGun;

/**
 * A machine gun set up on its bipod or tripod, which a player or a soldier mans and fires.
 * direction 0..3 is the axis the gun points along in 90° steps (0 = +z, 1 = -x, 2 = -z, 3 = +x,
 * like a yaw of direction*90); the gunner stands one block behind it. While a player mans it he
 * holds a copy of the gun whose tag has "mgItem", loaded with the gun's ammo.
 */
public class EntityMachineGun extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * Rounds held while unmanned; while a player mans the gun the count lives in his copy's "ammo"
	 * tag and only comes back through dismount().
	 */
	public int ammo;
	public Item item;
	/**
	 * Masked to 0..3 in the constructor and on load; clients take the server's value as sent.
	 */
	public int direction;
	/** The player or EntitySoldier manning the gun, or null. */
	public Entity gunner;

	public EntityMachineGun(World world)
	{
		super(world);
		func_70105_a(0.9F, 0.9F);
	}

	public EntityMachineGun(World world, double x, double y, double z, int direction, Item item, int ammo)
	{
		this(world);
		this.direction = direction & 3;
		this.item = item;
		this.ammo = ammo;
		func_70012_b(x, y, z, this.direction * 90.0F, 0.0F);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Yaw is rebuilt from direction every tick, so the gun never turns.
		field_70177_z = direction * 90.0F;
		// Gunner checks run only on the server; a client only keeps the reference its click set.
		if (gunner == null || field_70170_p.field_72995_K)
		{
			return;
		}
		// A gunner who died or walked away leaves the gun.
		if (gunner.field_70128_L || gunner.func_70092_e(field_70165_t, field_70163_u, field_70161_v) > 9.0D)
		{
			// The test above compares a squared distance with 9, so a gunner more than 3 blocks
			// from the gun leaves it.
			dismount();
		}
		else if (gunner instanceof EntitySoldier)
		{
			// A soldier is put back on the spot behind the gun every tick; a player moves freely
			// within the 3-block leash.
			gunner.func_70107_b(field_70165_t + getBehindX(), field_70163_u, field_70161_v + getBehindZ());
		}
	}

	/** Offset on x from the gun to the gunner's place. */
	public double getBehindX()
	{
		// Example: direction 1 (-x) puts the gunner at +1 on x, direction 3 at -1; directions 0
		// and 2 need no x offset.
		return direction == 1 ? 1.0D : direction == 3 ? -1.0D : 0.0D;
	}

	/** Offset on z from the gun to the gunner's place. */
	public double getBehindZ()
	{
		// Direction 0 (+z) puts the gunner at -1 on z, direction 2 at +1.
		return direction == 0 ? -1.0D : direction == 2 ? 1.0D : 0.0D;
	}

	/**
	 * A right click mans a free gun. On the server the player gets the "mgItem" gun in the held
	 * slot (what was held moves elsewhere in the inventory; with no room the gun is not manned);
	 * on the client the ticker is told which gun the player is on.
	 */
	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		if (gunner != null && gunner != player)
		{
			return false;
		}
		// A second click while manning, or a gun whose item is no ItemGun, takes the click and
		// changes nothing.
		if (gunner == player || !(item instanceof ItemGun))
		{
			return true;
		}
		if (field_70170_p.field_72995_K)
		{
			// The client marks its player as gunner at once; the server sets its own gunner only
			// after the inventory swap below succeeds.
			gunner = player;
			WWIIClientTicker.mg = this;
			// the ticker's grace period, until the "mgItem" gun arrives, counts from the manning
			field_70173_aa = 0;
			// the click that mans the gun is no fresh press of the sights key, which leaves it
			WWIIClientTicker.prevRDown = true;
			return true;
		}
		// The tagged gun goes into the held slot first, then the old stack is stored elsewhere;
		// with no room the old stack returns and the gun stays free.
		int slot = player.field_71071_by.field_70461_c;
		ItemStack held = player.field_71071_by.func_70301_a(slot);
		ItemStack gun = new ItemStack(item);
		((ItemGun) item).createNBTData(gun);
		// The "mgItem" flag is how dismount() finds and removes this copy, and the gun's rounds
		// move into its "ammo" tag.
		gun.field_77990_d.func_74757_a("mgItem", true);
		gun.field_77990_d.func_74768_a("ammo", ammo);
		player.field_71071_by.func_70299_a(slot, gun);
		if (held != null && !player.field_71071_by.func_70441_a(held))
		{
			player.field_71071_by.func_70299_a(slot, held);
			return false;
		}
		gunner = player;
		return true;
	}

	/**
	 * Frees the gun. A player's "mgItem" guns leave his inventory and their rounds go back into
	 * the gun; a soldier is told he is on foot again.
	 */
	public void dismount()
	{
		if (gunner instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) gunner;
			// Every slot is scanned so each tagged copy is removed; with several copies, ammo ends
			// with the count of the last one found.
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			{
				ItemStack s = player.field_71071_by.func_70301_a(i);
				if (s != null && s.func_77973_b() instanceof ItemGun && s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem"))
				{
					ammo = s.field_77990_d.func_74762_e("ammo");
					player.field_71071_by.func_70299_a(i, null);
				}
			}
		}
		else if (gunner instanceof EntitySoldier)
		{
			((EntitySoldier) gunner).leaveGun();
		}
		// Cleared in every case, even for a gunner that is neither a player nor a soldier.
		gunner = null;
	}

	/**
	 * A sneaking player's hit takes the gun down: it drops as an item with its rounds. Other
	 * damage does nothing.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Hits on a client, on a dead gun or not caused by a player are ignored.
		if (field_70170_p.field_72995_K || field_70128_L || !(source.func_76346_g() instanceof EntityPlayer))
		{
			return false;
		}
		EntityPlayer player = (EntityPlayer) source.func_76346_g();
		// The gunner cannot take down the gun he mans.
		if (!player.func_70093_af() || player == gunner)
		{
			return false;
		}
		// Dismounting first returns a player's rounds to ammo, so the dropped item carries them.
		if (gunner != null)
		{
			dismount();
		}
		if (item instanceof ItemGun)
		{
			ItemStack gun = new ItemStack(item);
			((ItemGun) item).createNBTData(gun);
			gun.field_77990_d.func_74768_a("ammo", ammo);
			// With an item that is no ItemGun nothing drops, but the entity is still removed
			// below.
			func_70099_a(gun, 0.5F);
		}
		func_70106_y();
		return true;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		ammo = tag.func_74762_e("Ammo");
		direction = tag.func_74762_e("Direction") & 3;
		item = GameRegistry.findItem("ww2", tag.func_74779_i("Item"));
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("Ammo", ammo);
		tag.func_74768_a("Direction", direction);
		if (item != null)
		{
			tag.func_74778_a("Item", GameRegistry.findUniqueIdentifierFor(item).name);
		}
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		buffer.writeInt(item != null ? Item.func_150891_b(item) : -1);
		buffer.writeInt(direction);
		buffer.writeInt(ammo);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		int id = buffer.readInt();
		item = id >= 0 ? Item.func_150899_d(id) : null;
		direction = buffer.readInt();
		ammo = buffer.readInt();
		// Yaw is set here so the client draws the right facing before its first tick.
		field_70177_z = direction * 90.0F;
	}
}
