package ww2.tileentity;

/**
 * A grave marked by a weapon stuck in the ground: the item it shows is that weapon.
 */
public class TileWeaponGrave extends TileItemS
{
}
