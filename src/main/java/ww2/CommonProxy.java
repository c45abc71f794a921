/*
 * Holds the static weapon lists and the do-nothing hooks used on a dedicated server. The client
 * proxy, picked by WWII's SidedProxy, fills in the drawing and sound hooks. addWeapon sorts each
 * gun into the lists, and addSeco adds any item as a secondary choice.
 */
package ww2;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.item.Item;

import ww2.items.ItemGun;
import ww2.items.ItemSpecialGun;
import ww2.items.Type;

/**
 * The server-side proxy, and the base of ClientProxy. It keeps the weapon lists that loadouts
 * and the arms race index into; a dedicated server fills them the same way as the client.
 */
public class CommonProxy
{
	/** Every gun except the tester guns. */
	public static ArrayList<Item> weapons = new ArrayList<Item>();
	/** The guns a loadout's primary is picked from: all but pistols, flamethrowers and rockets. */
	public static ArrayList<Item> primaries = new ArrayList<Item>();
	/** Pistols, and whatever addSeco adds. */
	public static ArrayList<Item> secondaries = new ArrayList<Item>();
	
	/**
	 * Only the client draws armour.
	 */
	public ModelBiped getArmorModel()
	{
		return null;
	}
	
	public void setArmorModel(ModelBiped model)
	{
	}
	
	public void registerRenders()
	{
	}
	
	/**
	 * Special guns go into no list. Every other gun goes into weapons. A pistol then goes to
	 * secondaries, a flamethrower or rocket goes to neither pick list, and anything else goes to
	 * primaries. Calling it twice for one gun adds it twice.
	 */
	public void addWeapon(ItemGun gun)
	{
		if (gun instanceof ItemSpecialGun)
			return;
		weapons.add(gun);
		if (gun.gtype != Type.flamethrower && gun.gtype != Type.rocket)
		{
			if (gun.gtype == Type.pistol)
				secondaries.add(gun);
			else
				primaries.add(gun);
		}
	}
	
	/**
	 * No type check is made, so any item, gun or not, becomes a secondary choice.
	 */
	public void addSeco(Item item)
	{
		secondaries.add(item);
	}
	
	/**
	 * Sounds are played by the client; the server only sends their names.
	 */
	public void addSounds()
	{
	}
	
	public void preInit(FMLPreInitializationEvent event)
	{
	}
}
