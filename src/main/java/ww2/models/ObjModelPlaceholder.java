/*
 * Adds a gun and a firstPerson flag to ModelGunBase; setGun only stores the gun, and firstPerson
 * is a public field with no setter.
 */
package ww2.models;

import ww2.items.ItemGun;

/**
 * A gun drawn from an OBJ model file rather than from a model class; the file's art is not part of
 * this tree, so it is a placeholder that knows its gun and whether it is drawn in first person.
 */
public class ObjModelPlaceholder extends ModelGunBase
{
	public ItemGun gun;
	public boolean firstPerson;

	public void setGun(ItemGun gun)
	{
		this.gun = gun;
	}
}
