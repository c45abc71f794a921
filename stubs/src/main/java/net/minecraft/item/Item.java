// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import cpw.mods.fml.common.registry.LanguageRegistry;

/**
 * A kind of item. Every item gets its numeric id when it is made (from 256 up, in order); an ItemBlock is also
 * kept as the item of its block.
 */
public class Item
{
	private static final Map<Integer, Item> itemsById = new HashMap<Integer, Item>();
	private static final Map<Block, Item> itemsByBlock = new HashMap<Block, Item>();
	private static int nextItemId = 256;
	/** itemRand */
	protected static Random field_77697_d = new Random();
	/** itemIcon */
	protected IIcon field_77791_bV;
	private final int itemId;
	private int maxStackSize = 64;
	private int maxDamage;
	private String unlocalizedName;

	public Item()
	{
		// Ids come from a counter at construction here, from 256 up in order of making; in the
		// game the item registry hands out ids when an item is registered.
		itemId = nextItemId++;
		itemsById.put(itemId, this);
	}

	/** getIdFromItem */
	public static int func_150891_b(Item item)
	{
		return item == null ? 0 : item.itemId;
	}

	/** getItemById */
	public static Item func_150899_d(int id)
	{
		return itemsById.get(id);
	}

	/** getItemFromBlock: the ItemBlock made for the block, or null */
	public static Item func_150898_a(Block block)
	{
		return itemsByBlock.get(block);
	}

	static void setItemForBlock(Block block, Item item)
	{
		itemsByBlock.put(block, item);
	}

	/** setMaxStackSize */
	public Item func_77625_d(int size)
	{
		maxStackSize = size;
		return this;
	}

	/** getItemStackLimit */
	public int func_77639_j()
	{
		return maxStackSize;
	}

	/** Forge: the stack limit for this stack */
	public int getItemStackLimit(ItemStack stack)
	{
		return func_77639_j();
	}

	/** setMaxDamage */
	public Item func_77656_e(int damage)
	{
		maxDamage = damage;
		return this;
	}

	/** getMaxDamage */
	public int func_77612_l()
	{
		return maxDamage;
	}

	/** getHasSubtypes: no item of this stand-in or the mod has subtypes */
	public boolean func_77614_k()
	{
		// This stub always answers false, while vanilla returns the flag that setHasSubtypes sets.
		return false;
	}

	/** setCreativeTab: the stand-in has no creative inventory */
	public Item func_77637_a(CreativeTabs tab)
	{
		// The tab is ignored here, while vanilla stores it on the item.
		return this;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName: "item." and the name */
	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}

	/** getUnlocalizedName for a stack */
	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a();
	}

	/** getItemStackDisplayName: the translated name of the stack's unlocalized name */
	public String func_77653_i(ItemStack stack)
	{
		// The name is looked up only among those added through LanguageRegistry, not in the game's
		// language files as vanilla does.
		return translate(func_77667_c(stack) + ".name").trim();
	}

	/** The name added for the key through LanguageRegistry, else the key itself. */
	private static String translate(String key)
	{
		String s = LanguageRegistry.instance().getStringLocalization(key);
		return s.length() == 0 ? key : s;
	}

	/** getIconFromDamage */
	public IIcon func_77617_a(int damage)
	{
		return field_77791_bV;
	}

	/** registerIcons: items that do not choose their icon get a missing-icon name */
	public void func_94581_a(IIconRegister register)
	{
		// Vanilla registers the icon under the item's texture name. This stub always builds a
		// missing-icon name from the id and unlocalized name.
		field_77791_bV = register.func_94245_a("MISSING_ICON_ITEM_" + itemId + "_" + unlocalizedName);
	}

	/** onItemRightClick: returns the stack that is left in the hand */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	/** onItemUse: used on the block at x, y, z from the given side; true when something happened */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** onUpdate: each tick while the stack is in an entity's inventory */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld)
	{
	}

	/** addInformation: lines for the tooltip */
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	/** getItemAttributeModifiers: attribute name to AttributeModifier, applied while held */
	public Multimap func_111205_h()
	{
		return HashMultimap.create();
	}

	/** onBlockDestroyed */
	public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity)
	{
		return false;
	}

	/** Forge: a player left-clicks an entity with the stack; true cancels the attack */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return false;
	}

	/** Forge: the holder swings the stack; true cancels the swing */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}

	/** Forge: a player starts breaking a block with the stack; true cancels it */
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		return false;
	}

	/** Forge: the armour texture for the stack worn in the slot; null for the default */
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		return null;
	}

	@Override
	public String toString()
	{
		return "Item[" + itemId + ", " + unlocalizedName + "]";
	}
}
