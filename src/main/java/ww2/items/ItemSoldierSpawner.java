/*
 * Places an EntitySoldier on use, and only when world.field_72995_K is unset. The soldier is moved
 * to the block beside the clicked face and given the spawner's side. It gets one random gun in
 * slot 0 and one random outfit in slots 1 onward, and is then added to the world.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.entity.EntitySoldier;

/**
 * Spawns a soldier of its side on the block face clicked, armed with one of its guns and dressed
 * in one of its outfits (each outfit lists boots, trousers, tunic, helmet), picked at random.
 */
public class ItemSoldierSpawner extends Item
{
	/**
	 * Returned by func_77653_i for every stack, whatever its data.
	 */
	public String name;
	public Item[] guns;
	/**
	 * Each outfit fills slots in order from 1, so its first item lands in slot 1.
	 */
	public Item[][] outfits;
	/** 1 for the Allies, 2 for the Axis. */
	public int side;
	
	public ItemSoldierSpawner(String name, Item[] guns, Item[][] outfits, int side)
	{
		super();
		this.name = name;
		this.guns = guns;
		this.outfits = outfits;
		this.side = side;
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public String func_77653_i(ItemStack stack)
	{
		return name;
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ)
	{
		if (world.field_72995_K)
			return true;
		// The soldier stands in the block next to the face clicked.
		x += face == 4 ? -1 : face == 5 ? 1 : 0;
		// For example, face 1 on the block at y 64 gives y 65; faces 2 to 5 move z or x by one
		// instead.
		y += face == 0 ? -1 : face == 1 ? 1 : 0;
		z += face == 2 ? -1 : face == 3 ? 1 : 0;
		EntitySoldier soldier = new EntitySoldier(world);
		// Centred in x and z on the block, with yaw turned 180 degrees from the player's.
		soldier.func_70012_b(x + 0.5D, y, z + 0.5D, player.field_70177_z + 180.0F, 0.0F);
		soldier.setSide(side);
		// guns and outfits must not be empty, or nextInt(0) throws.
		soldier.func_70062_b(0, new ItemStack(guns[field_77697_d.nextInt(guns.length)]));
		Item[] outfit = outfits[field_77697_d.nextInt(outfits.length)];
		for (int i = 0; i < outfit.length; i++)
		{
			soldier.func_70062_b(i + 1, new ItemStack(outfit[i]));
		}
		// The soldier is armed already, so the spawn keeps this gun and outfit.
		soldier.func_110161_a(null);
		world.func_72838_d(soldier);
		if (!player.field_71075_bZ.field_75098_d)
			stack.field_77994_a--;
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:spawners/" + func_77658_a().substring(5));
	}
}
