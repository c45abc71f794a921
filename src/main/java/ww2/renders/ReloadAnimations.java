/*
 * Filled from ModelGunBase.neutralFrames when the class loads. As public static arrays, any edit
 * to an entry is seen by every rifle that reads them.
 */
package ww2.renders;

import ww2.models.ModelGunBase;

/**
 * The pose tables shared by the bolt-action rifles: loading loose rounds through the open bolt
 * (boltRifleAnimPos, and boltRifleAnimPosC with a stripper clip) and the hand that works the bolt.
 * Like the models' tables they hold neutral frames, one a tick.
 */
public class ReloadAnimations
{
	public static float[][] boltRifleAnimPos = ModelGunBase.neutralFrames();
	public static float[][] boltRifleAnimPosC = ModelGunBase.neutralFrames();
	public static float[][] boltRifleHandRot = ModelGunBase.neutralFrames();
	public static float[][] boltRifleHandPos = ModelGunBase.neutralFrames();
}
