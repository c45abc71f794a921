/*
 * Setting armor on the new model makes it copy its limb angles from its modelplayer once one is
 * set. The model is then handed to the proxy.
 */
package ww2.loading;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ww2.WWII;
import ww2.models.ModelWW2Player;

/**
 * Builds the models that exist only on the client. The gun, melee and grenade models are built
 * with their items on both sides; the armour layer is a client model, made here once the clothing
 * items exist.
 */
@SideOnly(Side.CLIENT)
public class ModelLoader
{
	public static void loadModels()
	{
		ModelWW2Player armour = new ModelWW2Player(0.5F);
		armour.armor = true;
		WWII.proxy.setArmorModel(armour);
	}
}
