/*
 * Gives the Mosin placeholder two neutral pose tables of its own, one for the bolt reload and one
 * for the stripper-clip reload.
 */
package ww2.models.rifles;

import ww2.models.ModelGunBase;

/**
 * A placeholder gun model: its geometry is art that is not part of this tree, so it draws
 * nothing and its pose tables hold neutral frames.
 */
public class ModelMosin extends ModelGunBase
{
	/** The stripper-clip reload (reloadLengthC) and the bolt reload run one frame a tick. */
	public static float[][] animPos = neutralFrames();
	public static float[][] animPosC = neutralFrames();
}
