/*
 * Checks how aiming changes the client's view and mouse sensitivity: iron sights, a scoped rifle,
 * and the aim dropped by sprinting or an open screen. hold records the view and sensitivity left
 * by the unaimed item in static fields, and each test compares against them after sights().
 * notAiming runs before every test and clears sType, sprinting and any screen, so that one test's
 * aim can't carry into the next.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;
import ww2.WWII;
import ww2.WWIIClientTicker;

public class GunAimTest
{
	static GameSettings settings;
	/**
	 * These hold the base values recorded by the most recent hold call.
	 */
	static float fov;
	static float sensitivity;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-gunaim"), true);
		settings = Host.client().field_71474_y;
	}

	@AfterClass
	public static void stop()
	{
		// sType is static and would outlive this host, so it is cleared before stopping.
		WWIIClientTicker.sType = 0;
		Host.stop();
	}

	@Before
	public void notAiming()
	{
		WWIIClientTicker.sType = 0;
		Host.client().field_71439_g.func_70031_b(false);
		Host.client().func_147108_a(null);
	}

	/** A new stack of item in the first slot, held unaimed; the view it leaves is the base view. */
	static void hold(Item item)
	{
		Arrays.fill(Host.player().field_71071_by.field_70462_a, null);
		Host.player().field_71071_by.field_70462_a[0] = new ItemStack(item);
		// Twelve ticks let the held item take effect before the base values are read.
		Host.tick(12);
		fov = settings.field_74334_X;
		sensitivity = settings.field_74341_c;
	}

	static void sights()
	{
		// A one-tick press toggles the aim, and the ten ticks after it let the view settle.
		Mouse.setButtonDown(1, true);
		Host.tick(1);
		Mouse.setButtonDown(1, false);
		Host.tick(10);
	}

	@Test
	public void theSightsKeyZoomsAScopedRifleThroughItsScope()
	{
		hold(WWII.springfieldS);
		ItemAttachment scope = (ItemAttachment) WWII.weaverscope;
		sights();
		// The scope sets the view to 60 less its zoom and takes its own sensitivity off the base.
		// The stack's tag also records sType 1.
		assertEquals(60.0F - scope.zoom, settings.field_74334_X, 0.001F);
		assertEquals(sensitivity - scope.sensitivity, settings.field_74341_c, 0.001F);
		assertEquals(1, Host.player().func_71045_bC().field_77990_d.func_74762_e("sType"));
		// A second click restores both values exactly.
		sights();
		assertEquals(fov, settings.field_74334_X, 0.0F);
		assertEquals(sensitivity, settings.field_74341_c, 0.0F);
	}

	@Test
	public void ironSightsTakeTenDegreesOffTheView()
	{
		hold(WWII.kar98);
		sights();
		// Iron sights take 10 off the base view and 0.1 off sensitivity; for example, a view of 70
		// becomes 60.
		assertEquals(fov - 10.0F, settings.field_74334_X, 0.001F);
		assertEquals(sensitivity - 0.1F, settings.field_74341_c, 0.001F);
	}

	@Test
	public void sprintingOrAScreenDropsTheAimButAPistolAimsWhileSprinting()
	{
		hold(WWII.kar98);
		sights();
		Host.client().field_71439_g.func_70031_b(true);
		Host.tick(1);
		assertEquals(0, WWIIClientTicker.sType);
		assertEquals(fov, settings.field_74334_X, 0.0F);
		// Sprinting is still set here, so the colt is aimed while the player sprints.
		hold(WWII.colt);
		sights();
		assertEquals(1, WWIIClientTicker.sType);
		// a screen that leaves the game running, as the inventory does
		Host.client().func_147108_a(new GuiScreen()
		{
			@Override
			public boolean func_73868_f()
			{
				return false;
			}
		});
		Host.tick(1);
		// One tick with the screen open drops the aim and returns sensitivity to its base.
		assertEquals(0, WWIIClientTicker.sType);
		assertEquals(sensitivity, settings.field_74341_c, 0.0F);
	}
}
