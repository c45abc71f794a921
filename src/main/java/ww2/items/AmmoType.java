package ww2.items;

/**
 * What an ammo item is: a loose round, a magazine, a stripper clip or a belt.
 */
public enum AmmoType
{
	bullet,
	mag,
	sclip,
	belt;
}
