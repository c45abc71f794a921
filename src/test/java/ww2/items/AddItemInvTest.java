/*
 * Checks where AddItemInv.addItemStackToBackInventory puts a stack in a player's main inventory.
 * An empty inventory takes it in the last slot. A matching stack with room is topped up first, and
 * the rest goes to the last slot. Slot 0 is used when it is the only empty one. Every test starts
 * with all main slots empty.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.WWII;

public class AddItemInvTest
{
	static InventoryPlayer inventory;

	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-inventory"), false);
		inventory = Host.player().field_71071_by;
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	@Before
	public void empty()
	{
		Arrays.fill(inventory.field_70462_a, null);
	}

	@Test
	public void aStackLandsInTheLastEmptySlot()
	{
		assertTrue(new AddItemInv().addItemStackToBackInventory(new ItemStack(WWII.mp40), inventory));
		assertEquals(WWII.mp40, inventory.field_70462_a[inventory.field_70462_a.length - 1].func_77973_b());
	}

	@Test
	public void aStackableStackTopsUpAMatchingStackFirst()
	{
		// The limit is read from a stack, not hard-coded, so the numbers hold for any max stack
		// size of kBullet.
		int limit = new ItemStack(WWII.kBullet).func_77976_d();
		inventory.field_70462_a[3] = new ItemStack(WWII.kBullet, limit - 5);
		// The existing stack has 5 free places. Adding 8 fills it to the limit and leaves 3 for
		// the last slot.
		new AddItemInv().addItemStackToBackInventory(new ItemStack(WWII.kBullet, 8), inventory);
		assertEquals(limit, inventory.field_70462_a[3].field_77994_a);
		assertEquals(3, inventory.field_70462_a[inventory.field_70462_a.length - 1].field_77994_a);
	}

	@Test
	public void theFirstSlotIsUsedWhenItIsTheOnlyEmptyOne()
	{
		// Slots 1 to the end each get an mp40, leaving slot 0 as the only empty one.
		for (int i = 1; i < inventory.field_70462_a.length; i++)
			inventory.field_70462_a[i] = new ItemStack(WWII.mp40);
		assertTrue(new AddItemInv().addItemStackToBackInventory(new ItemStack(WWII.colt), inventory));
		assertEquals(WWII.colt, inventory.field_70462_a[0].func_77973_b());
	}
}
