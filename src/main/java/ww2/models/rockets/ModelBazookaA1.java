package ww2.models.rockets;

import ww2.models.ModelGunBase;

/**
 * A placeholder gun model: its geometry is art that is not part of this tree, so it draws
 * nothing and its pose tables hold neutral frames.
 */
public class ModelBazookaA1 extends ModelGunBase
{
}
