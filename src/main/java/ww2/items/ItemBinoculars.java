/*
 * Defines binoculars, which work entirely on the client through WWIIClientTicker's shared state.
 * Each tick while they are held by the local player with no screen open, pressing the sights key
 * flips sType between 0 and 1. It then sets sightTime to 10, and no further toggle happens until
 * sightTime has dropped back to 0. Lowering them also clears hideTime.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.loading.Settings;

/**
 * Binoculars: the sights key puts them to the eyes and takes them down (WWIIClientTicker.sType);
 * while they are up, the ticker narrows the view and the HUD draws their frame.
 */
public class ItemBinoculars extends Item
{
	public ItemBinoculars()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		// The server does nothing with binoculars; all effects come from the client's ticker
		// state.
		if (world.field_72995_K && held && entity instanceof EntityPlayer)
			onUpdateClient((EntityPlayer) entity);
	}
	
	/**
	 * Toggled like a gun's sights, once per sightTime.
	 */
	@SideOnly(Side.CLIENT)
	private void onUpdateClient(EntityPlayer player)
	{
		// Other players' binoculars also tick in the client world, so those are skipped along with
		// any tick where a screen is open.
		if (player != FMLClientHandler.instance().getClient().field_71439_g || FMLClientHandler.instance().getClient().field_71462_r != null)
			return;
		if (Settings.sightsPressed() && WWIIClientTicker.sightTime <= 0)
		{
			// A value of 1 becomes 0; any other value, including another sight type, becomes 1.
			WWIIClientTicker.sType = WWIIClientTicker.sType == 1 ? 0 : 1;
			if (WWIIClientTicker.sType == 0)
				WWIIClientTicker.hideTime = 0;
			// This cooldown stops a single held press from flipping the view on every tick.
			WWIIClientTicker.sightTime = 10;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
