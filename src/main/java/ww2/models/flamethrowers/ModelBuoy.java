package ww2.models.flamethrowers;

import ww2.models.ModelGunBase;

/**
 * A placeholder gun model: its geometry is art that is not part of this tree, so it draws
 * nothing and its pose tables hold neutral frames.
 */
public class ModelBuoy extends ModelGunBase
{
}
