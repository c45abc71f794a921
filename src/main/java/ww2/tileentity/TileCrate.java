/*
 * A 27-slot crate inventory. fillCrate picks one gun at random from the tiers a level allows and
 * puts the gun, when asked, and full ammunition stacks into the first empty slots. giveTo later
 * hands everything to a player. The overridden inventory methods let a container take and put
 * stacks by slot, and the save and load pair keeps each stack with its slot index in an "Items"
 * list.
 */
package ww2.tileentity;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import ww2.WWII;
import ww2.items.ItemGun;

/**
 * The inventory of a supply crate; an airdrop fills it through fillCrate.
 */
public class TileCrate extends TileEntity implements IInventory
{
	/**
	 * add fills slots front to back, so slot 0 holds the first thing added: the gun when weapons
	 * is true.
	 */
	private ItemStack[] contents = new ItemStack[27];

	/**
	 * Guns of a country (0 American, 1 German, 2 British, 3 Russian) by tier; a crate of level n
	 * draws from tiers 1 to n.
	 */
	private static Item[] getGuns(int country, int tier)
	{
		switch (country)
		{
			case 1:
				return tier == 1 ? new Item[] {WWII.luger, WWII.walp38, WWII.c96} : tier == 2 ? new Item[] {WWII.kar98, WWII.mp40, WWII.mp41}
						: tier == 3 ? new Item[] {WWII.gewehr, WWII.sturmgewehr} : new Item[] {WWII.fg42, WWII.mg42, WWII.panzershreck};
			case 2:
				return tier == 1 ? new Item[] {WWII.webley, WWII.enfieldRev, WWII.hiPower} : tier == 2 ? new Item[] {WWII.enfield4, WWII.sten}
						: tier == 3 ? new Item[] {WWII.welrod, WWII.lifebuoy} : new Item[] {WWII.bren};
			case 3:
				return tier == 1 ? new Item[] {WWII.tokarev} : tier == 2 ? new Item[] {WWII.mosin, WWII.ppsh}
						: tier == 3 ? new Item[] {WWII.svt40, WWII.mosinPU} : new Item[] {WWII.dp28};
			default:
				return tier == 1 ? new Item[] {WWII.colt, WWII.m1917, WWII.m1carbine} : tier == 2 ? new Item[] {WWII.garand, WWII.greasegun, WWII.trench}
						: tier == 3 ? new Item[] {WWII.thompson, WWII.springfield, WWII.m2carbine} : new Item[] {WWII.bar, WWII.bazookaA1, WWII.flamethrower};
		}
	}

	/**
	 * Adds one gun of the country, drawn from the tiers up to level (1 to 4), with weapons, or
	 * only its ammunition without; then 1 + level/2 full stacks of its ammunition. What does not
	 * fit is left out.
	 */
	public void fillCrate(boolean weapons, int level, int country)
	{
		// Uses the world's random source once the crate is in a world, else a fresh one, so a
		// crate not yet placed can still be filled.
		Random rand = field_145850_b != null ? field_145850_b.field_73012_v : new Random();
		ArrayList<Item> choice = new ArrayList<Item>();
		// The level is clamped to 1..4 for the tier loop only: level 0 or below still offers tier
		// 1, and level 9 offers tiers 1 to 4. Example: level 2 for country 2 offers webley,
		// enfieldRev, hiPower, enfield4 and sten.
		for (int tier = 1; tier <= Math.max(1, Math.min(level, 4)); tier++)
		{
			for (Item gun : getGuns(country, tier))
			{
				// Only ItemGun entries are offered, because the cast and the ammunition lookup
				// below need an ItemGun.
				if (gun instanceof ItemGun)
				{
					choice.add(gun);
				}
			}
		}
		// When nothing qualified, the crate is left as it was.
		if (choice.isEmpty())
		{
			return;
		}
		ItemGun gun = (ItemGun) choice.get(rand.nextInt(choice.size()));
		if (weapons)
		{
			ItemStack stack = new ItemStack(gun);
			gun.createNBTData(stack);
			add(stack);
		}
		// Only the first ammunition type is used, and the count uses the unclamped level: level 1
		// gives 1 stack, level 4 gives 3 and level 9 gives 5.
		if (gun.ammos.length > 0)
		{
			for (int i = 0; i < 1 + level / 2; i++)
			{
				ItemStack ammo = new ItemStack(gun.ammos[0]);
				ammo.field_77994_a = ammo.func_77976_d();
				add(ammo);
			}
		}
		func_70296_d();
	}

	/**
	 * Stores the stack whole in the first empty slot, never merging it with a matching stack. It
	 * returns false and stores nothing when all 27 slots are taken; fillCrate ignores that result.
	 */
	private boolean add(ItemStack stack)
	{
		for (int i = 0; i < contents.length; i++)
		{
			if (contents[i] == null)
			{
				contents[i] = stack;
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the contents into the player's inventory as far as they fit.
	 */
	public void giveTo(EntityPlayer player)
	{
		for (int i = 0; i < contents.length; i++)
		{
			if (contents[i] != null)
			{
				// A slot is emptied only when its stack count has reached zero after the add, so
				// whatever did not fit stays in its slot.
				player.field_71071_by.func_70441_a(contents[i]);
				if (contents[i].field_77994_a <= 0)
				{
					contents[i] = null;
				}
			}
		}
		func_70296_d();
	}

	@Override
	public int func_70302_i_()
	{
		return contents.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return contents[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		// An empty slot yields null. A slot holding count items or fewer goes out whole and is
		// emptied; from a larger stack only count items are taken through the stack's own call.
		if (contents[slot] == null)
		{
			return null;
		}
		ItemStack taken;
		if (contents[slot].field_77994_a <= count)
		{
			taken = contents[slot];
			contents[slot] = null;
		}
		else
		{
			taken = contents[slot].func_77979_a(count);
		}
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Hands back the slot's stack, or null, and empties the slot.
		ItemStack stack = contents[slot];
		contents[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		contents[slot] = stack;
		// A stack above 64 is cut to 64 as it goes in. The same object is stored, so the caller's
		// stack is changed too.
		if (stack != null && stack.field_77994_a > func_70297_j_())
		{
			stack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return "container.ww2.crate";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while this object is still the tile at its position and the player is within
		// 8 blocks of the block centre, since 64 is compared with a squared distance.
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
				&& player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A fresh array drops anything held before, so a slot missing from the tag ends up empty.
		contents = new ItemStack[contents.length];
		NBTTagList list = tag.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound item = list.func_150305_b(i);
			// The slot byte is read as 0 to 255, and any index past 26 is skipped.
			int slot = item.func_74771_c("Slot") & 255;
			if (slot < contents.length)
			{
				contents[slot] = ItemStack.func_77949_a(item);
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < contents.length; i++)
		{
			if (contents[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				// Slot indexes 0 to 26 fit in a byte; empty slots are not written at all.
				item.func_74774_a("Slot", (byte) i);
				contents[i].func_77955_b(item);
				list.func_74742_a(item);
			}
		}
		tag.func_74782_a("Items", list);
	}
}
