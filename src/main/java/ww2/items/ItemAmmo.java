/*
 * Defines ammunition items: loose rounds, rockets, and containers (magazines, clips, belts) whose
 * round count is stored in the stack's tag under "ammo". getAmmo reads that count, and
 * registerCompound writes it, creating the tag first if it is missing. The container constructor
 * copies drop-off from the round it holds, so that round must already be built. The tooltip shows
 * rounds for everything except the bullet type. On the client, the icon switches to a second
 * texture ending in "E" for damage 1 when eTexture is set.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

import ww2.WWII;

/**
 * Ammunition: a loose round, or a magazine, stripper clip or belt that holds maxAmmo of its
 * cartridge. A container's rounds are kept in its stack's tag; a stack without the tag is full.
 * The display name does not depend on the stack, so the gun tooltips ask for it with none.
 */
public class ItemAmmo extends Item
{
	/**
	 * Compared against AmmoType.bullet to decide whether the tooltip shows a round count.
	 */
	public AmmoType type;
	/** Rounds a container holds. For a loose round it is the capacity of the gun it loads. */
	public int maxAmmo;
	/** How fast the round drops over distance; a container uses its cartridge's. */
	public float dropOff;
	/** The round a container holds; null for a round. */
	public ItemAmmo cartridge;
	/** An empty container (damage 1) has its own icon. */
	public boolean eTexture = false;
	/** How many of these a loadout's pouch holds. */
	public int pouchAmount = 1;
	@SideOnly(Side.CLIENT)
	private IIcon emptyIcon;
	
	/**
	 * A round, or a rocket, which takes no drop-off.
	 */
	public ItemAmmo(AmmoType type, int maxAmmo, int stackSize)
	{
		super();
		this.type = type;
		this.maxAmmo = maxAmmo;
		// Sets the largest stack this item forms and puts it on the gun creative tab; the other
		// two constructors chain here, so every ammo item gets both.
		this.func_77625_d(stackSize);
		this.func_77637_a(WWII.guntab);
	}
	
	public ItemAmmo(AmmoType type, int maxAmmo, int stackSize, float dropOff)
	{
		this(type, maxAmmo, stackSize);
		this.dropOff = dropOff;
	}
	
	/**
	 * A magazine, clip or belt holding the given round.
	 */
	public ItemAmmo(AmmoType type, int maxAmmo, int stackSize, Item round)
	{
		this(type, maxAmmo, stackSize);
		// The cast throws ClassCastException unless round is an ItemAmmo. The drop-off is copied
		// once, here, so a later change to the round's dropOff does not reach the container.
		cartridge = (ItemAmmo) round;
		dropOff = cartridge.dropOff;
	}
	
	/**
	 * Rounds in the stack: the tag's count, or maxAmmo for a stack that never had one.
	 */
	public int getAmmo(ItemStack stack)
	{
		// A stack with no tag, or with a tag but no "ammo" key, counts as full. For example, a
		// fresh 30-round magazine reports 30, and after registerCompound(stack, 12) it reports 12.
		if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b("ammo"))
			return maxAmmo;
		return stack.field_77990_d.func_74762_e("ammo");
	}
	
	public void registerCompound(ItemStack stack, int rounds)
	{
		// A new tag is made only when there is none, so other keys already in the stack's tag are
		// kept and only "ammo" is overwritten.
		if (stack.field_77990_d == null)
			stack.func_77982_d(new NBTTagCompound());
		stack.field_77990_d.func_74768_a("ammo", rounds);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// For example, a half-used 30-round magazine shows "Rounds: 15/30"; bullets show nothing.
		if (type != AmmoType.bullet)
			list.add(EnumChatFormatting.GRAY + "Rounds: " + getAmmo(stack) + "/" + maxAmmo);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage)
	{
		// The empty icon is used only when eTexture is set and the damage is exactly 1; every
		// other damage value uses the normal icon.
		return eTexture && damage == 1 ? emptyIcon : field_77791_bV;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// substring(5) drops the "item." prefix of the unlocalized name, so the texture is named
		// after the item under ww2:ammo/.
		field_77791_bV = register.func_94245_a("ww2:ammo/" + func_77658_a().substring(5));
		// The empty icon is registered only for items that will ask for it in func_77617_a.
		if (eTexture)
			emptyIcon = register.func_94245_a("ww2:ammo/" + func_77658_a().substring(5) + "E");
	}
}
