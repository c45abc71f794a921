/*
 * Starts a server-only run and reflects over every static Item field of WWII. Each item must be
 * registered under the "ww2" id and found both by its unlocalized name and by its registry name.
 * The test also checks that the gun lists of attachments and bayonets agree with WWII.itemList in
 * both directions.
 */
package ww2.loading;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import net.minecraft.item.Item;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.registry.GameRegistry;
import ww2.WWII;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;

public class ItemLoaderTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-itemloader"), false);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@Test
	public void eachItemThatItemLoaderBuildsIsRegisteredAndFoundByName() throws IllegalAccessException
	{
		int items = 0;
		for (Field f : WWII.class.getDeclaredFields())
		{
			// Static fields are read with a null receiver, so instance fields and fields of other
			// types are skipped.
			if (!Modifier.isStatic(f.getModifiers()) || f.getType() != Item.class)
				continue;
			Item item = (Item) f.get(null);
			assertNotNull(f.getName(), item);
			// The substring drops the 5-character "item." prefix of the unlocalized name; for
			// example, "item.abc" is looked up as "abc".
			assertSame(f.getName(), item, GameRegistry.findItem("ww2", item.func_77658_a().substring(5)));
			assertSame(f.getName(), item, GameRegistry.findItem("ww2", GameRegistry.findUniqueIdentifierFor(item).name));
			items++;
		}
		// The check is a lower bound, so adding items does not break it, but losing many fields
		// does.
		assertTrue(items >= 214);
	}

	@Test
	public void eachPartListsOnlyBuiltGunsAndEachDefaultPartListsItsGun() throws IllegalAccessException
	{
		for (Field f : WWII.class.getDeclaredFields())
		{
			Object part = Modifier.isStatic(f.getModifiers()) ? f.get(null) : null;
			// Instance fields give null and so are skipped. Every gun a part names must be in
			// itemList.
			Item[] guns = part instanceof ItemAttachment ? ((ItemAttachment) part).guns : part instanceof ItemBayonet ? ((ItemBayonet) part).guns : null;
			if (guns != null)
				assertTrue(f.getName(), WWII.itemList.containsAll(Arrays.asList(guns)));
		}
		for (Item item : WWII.itemList)
		{
			// This cast assumes itemList holds only guns; any other item fails the test with a
			// ClassCastException.
			ItemGun gun = (ItemGun) item;
			for (Item part : new Item[] { gun.defaultScope, gun.defaultBarrel, gun.defaultGrip, gun.defaultStock })
			{
				if (part != null)
					assertTrue(gun.getShortName(), Arrays.asList(part instanceof ItemBayonet ? ((ItemBayonet) part).guns : ((ItemAttachment) part).guns).contains(gun));
			}
		}
	}
}
