package ww2.models;

/**
 * A placeholder grenade model: its geometry is art that is not part of this tree, so it draws
 * nothing and its pose tables hold neutral frames.
 */
public class ModelStielGrenade extends ModelGunBase
{
}
