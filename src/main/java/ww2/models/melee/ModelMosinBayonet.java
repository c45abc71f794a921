package ww2.models.melee;

import ww2.models.ModelGunBase;

/**
 * A placeholder melee weapon model: its geometry is art that is not part of this tree, so it draws
 * nothing and its pose tables hold neutral frames.
 */
public class ModelMosinBayonet extends ModelGunBase
{
}
