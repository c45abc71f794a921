/*
 * Checks that clicking the sights button with the US binoculars in hand takes 50 off the view and
 * 0.3 off sensitivity, and that a second click restores both exactly.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;

public class ItemBinocularsTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-binoculars"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/** A click of the sights button. */
	static void sights()
	{
		Mouse.setButtonDown(1, true);
		Host.tick(1);
		Mouse.setButtonDown(1, false);
		Host.tick(15);
	}

	@Test
	public void theSightsButtonRaisesAndLowersTheBinocularsAndTheirZoom()
	{
		EntityPlayer p = Host.player();
		Arrays.fill(p.field_71071_by.field_70462_a, null);
		p.field_71071_by.field_70462_a[0] = new ItemStack(WWII.binocsUS);
		Host.tick(2);
		GameSettings settings = Host.client().field_71474_y;
		// The base values are read once the binoculars have been in hand for two ticks.
		float fov = settings.field_74334_X;
		float sensitivity = settings.field_74341_c;
		sights();
		assertEquals(fov - 50.0F, settings.field_74334_X, 0.0F);
		// The 1.0E-6 tolerance absorbs float rounding when 0.3 is subtracted; the view is compared
		// exactly.
		assertEquals(sensitivity - 0.3F, settings.field_74341_c, 1.0E-6F);
		sights();
		assertEquals(fov, settings.field_74334_X, 0.0F);
		assertEquals(sensitivity, settings.field_74341_c, 0.0F);
	}
}
