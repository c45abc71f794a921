/*
 * Defines a gun type that adds no behaviour of its own. Both constructors pass every argument
 * unchanged to the matching ItemGun constructor.
 */
package ww2.items;

import ww2.models.ModelGunBase;

/**
 * The machine guns (bar, browning, fg42, mg42, bren, dp28), and the base of the tester guns. It
 * has ItemGun's constructors; what sets a machine gun apart (bipod, heavy, belts) is in the
 * fields that ItemLoader gives each gun, so the pistols and rifles built on it act as plain guns.
 */
public class ItemMG extends ItemGun
{
	/**
	 * This constructor takes several accepted ammo types; switchAmmo and the rest go to ItemGun as
	 * given.
	 */
	public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, 
			int switchAmmo, int playSoundTime, float speed, Type t, boolean specialSound, 
			int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName)
	{
		super(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, specialSound, flength, endTime, pDelay, fSound, arcDamage, dName);
	}
	
	/**
	 * This constructor takes a single accepted ammo item; the other arguments are passed through
	 * unchanged.
	 */
	public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, 
			int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName)
	{
		super(type, damage, recoil, delay, gunSounds, base, ammoType, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
	}
}
