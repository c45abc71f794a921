/*
 * Sets up a grenade from its constructor: the model, frag flag and label go to ItemGrenade, fuse,
 * velocity and sticky are stored as given, and strength is always 6.0.
 */
package ww2.items;

import ww2.models.ModelGunBase;

/**
 * A satchel charge: a heavy demolition charge with a long fuse, tossed a short way, that stays
 * where it lands if sticky.
 */
public class ItemSatchelCharge extends ItemGrenade
{
	public ItemSatchelCharge(ModelGunBase model, boolean frag, String label, int fuse, float velocity, boolean sticky)
	{
		super(model, frag, label);
		this.fuse = fuse;
		this.velocity = velocity;
		this.sticky = sticky;
		strength = 6.0F;
		this.func_77625_d(4);
	}
}
