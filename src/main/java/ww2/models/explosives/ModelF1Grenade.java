package ww2.models.explosives;

import ww2.models.ModelGunBase;

/**
 * A placeholder grenade model: its geometry is art that is not part of this tree, so it draws
 * nothing and its pose tables hold neutral frames.
 */
public class ModelF1Grenade extends ModelGunBase
{
}
