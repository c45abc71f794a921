/*
 * Defines attachment items: grips, barrel parts, sights or scopes, and stocks, each tied to the
 * guns it lists, with optional scope zoom, weight, bipod and suppressor flags, and added fire
 * delay. Right-clicking on the server calls the static fitToGun, which ItemBayonet also uses for
 * its barrel slot. fitToGun looks at the two hotbar slots beside the held one and stops at the
 * first listed gun it finds. It maps the part's type to a gun slot and reads what is fitted there.
 * If it finds the same part it removes it; otherwise it swaps the new part in, and any part pulled
 * off goes back through giveBack.
 */
package ww2.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import ww2.WWII;

/**
 * A part that goes in one slot of the guns it lists: a grip, a barrel part, a sight or scope, or a
 * stock. The gun keeps the part's registry name in its tag. Right-clicking with the part fits it
 * to a listed gun in the hotbar slot beside it (the next slot first, then the one before), giving
 * back the part it replaces; right-clicking again with the same part takes it off.
 */
public class ItemAttachment extends Item
{
	public AttachmentType type;
	/**
	 * Its order matches the rows of sightOff.
	 */
	public Item[] guns;
	/** A scope: aiming through it zooms and slows the mouse. */
	public boolean scope = false;
	/** Degrees taken off the field of view. */
	public float zoom;
	/** Taken off the mouse sensitivity. */
	public float sensitivity;
	/** The overlay drawn when aiming through the scope without fancy scopes. */
	public ResourceLocation stexture;
	/** Taken off the gun's speed. */
	public float weight = 0.0F;
	public boolean isBipod = false;
	public boolean suppressor = false;
	/** Ticks added to the gun's delay between shots. */
	public int delay = 0;
	public String desc;
	/** Per listed gun, where the eye sits behind the sight: x, y, z. */
	public float[][] sightOff;
	
	public ItemAttachment(AttachmentType type, Item[] guns)
	{
		super();
		this.type = type;
		this.guns = guns;
		// There is one zeroed x, y, z row per listed gun, indexed the same as guns; it must be
		// filled in after construction.
		sightOff = new float[guns.length][3];
		this.func_77625_d(1);
		this.func_77637_a(WWII.guntab);
	}
	
	public ItemAttachment(AttachmentType type, Item gun)
	{
		this(type, new Item[] { gun });
	}
	
	/**
	 * A scope.
	 */
	public ItemAttachment(AttachmentType type, Item[] guns, float zoom, float sensitivity)
	{
		this(type, guns);
		scope = true;
		this.zoom = zoom;
		this.sensitivity = sensitivity;
	}
	
	public ItemAttachment(AttachmentType type, Item gun, float zoom, float sensitivity)
	{
		this(type, new Item[] { gun }, zoom, sensitivity);
	}
	
	/**
	 * The texture path without ".png".
	 */
	public ItemAttachment setScopeTexture(String texture)
	{
		// The caller passes the path without ".png", and it is added here. Calling this before or
		// after the name is given both work, because func_77655_b only fills in a texture when
		// none is set.
		stexture = new ResourceLocation(texture + ".png");
		return this;
	}
	
	public ItemAttachment setWeight(float weight)
	{
		this.weight = weight;
		return this;
	}
	
	public ItemAttachment setBipod(boolean bipod)
	{
		isBipod = bipod;
		return this;
	}
	
	/**
	 * A scope given no texture uses the one named after it.
	 */
	@Override
	public Item func_77655_b(String name)
	{
		// The scope constructor sets scope before any name can be given, so a scope built through
		// it always gets either its explicit texture or this default.
		super.func_77655_b(name);
		if (scope && stexture == null)
			stexture = new ResourceLocation("ww2:textures/gui/scopes/" + name + ".png");
		return this;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Only the server changes inventories and gun tags; on the client the stack comes back
		// untouched.
		if (!world.field_72995_K)
			fitToGun(player, stack, this, type, guns);
		return stack;
	}
	
	/**
	 * Fits part, held in stack, in the slot of a listed gun beside the held slot, or takes it off
	 * when that gun already has it. Returns whether a gun was found.
	 */
	public static boolean fitToGun(EntityPlayer player, ItemStack stack, Item part, AttachmentType slot, Item[] guns)
	{
		InventoryPlayer inv = player.field_71071_by;
		// The next slot is tried first, then the previous one. For example, held slot 0 gives
		// candidates 1 and -1, and -1 is skipped; held slot 8 gives 9, which is skipped, then 7.
		int[] beside = { inv.field_70461_c + 1, inv.field_70461_c - 1 };
		for (int i : beside)
		{
			if (i < 0 || i > 8)
				continue;
			ItemStack gunStack = inv.func_70301_a(i);
			// Empty slots, items that are not guns, and guns this part does not list are all
			// passed over.
			if (gunStack == null || !(gunStack.func_77973_b() instanceof ItemGun) || !Arrays.asList(guns).contains(gunStack.func_77973_b()))
				continue;
			ItemGun gun = (ItemGun) gunStack.func_77973_b();
			// A gun stack without a tag gets its data created first, so the slot read and the
			// write below have a tag to work on.
			if (gunStack.field_77990_d == null)
				gun.createNBTData(gunStack);
			// Stock maps to 1, grip to 2, barrel to 3, and any other type (sights) to 4.
			Item fitted = gun.getItemInSlot(gunStack, slot == AttachmentType.stock ? 1 : slot == AttachmentType.grip ? 2 : slot == AttachmentType.barrel ? 3 : 4);
			// The comparison is by Item instance, so using the same kind of part on a gun that has
			// it takes it off; in that branch the held stack is not spent.
			if (fitted == part)
			{
				gun.setAttachment(slot, gunStack, "");
				giveBack(player, new ItemStack(part));
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Took the " + stack.func_82833_r() + " off the " + gunStack.func_82833_r()));
			}
			else
			{
				if (fitted != null)
					giveBack(player, new ItemStack(fitted));
				// The gun stores the part's registry name, which getItemInSlot reads back on the
				// next call.
				gun.setAttachment(slot, gunStack, GameRegistry.findUniqueIdentifierFor(part).name);
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Fitted the " + stack.func_82833_r() + " to the " + gunStack.func_82833_r()));
				// Creative players neither spend the part nor, through giveBack, receive the
				// displaced one.
				if (!player.field_71075_bZ.field_75098_d)
				{
					stack.field_77994_a--;
					if (stack.field_77994_a <= 0)
						inv.func_70299_a(inv.field_70461_c, null);
				}
			}
			// The method returns after the first matching gun, so when both neighbours hold listed
			// guns only the next slot's gun is changed.
			return true;
		}
		return false;
	}
	
	private static void giveBack(EntityPlayer player, ItemStack stack)
	{
		if (player.field_71075_bZ.field_75098_d)
			return;
		// When the inventory has no room, the item is dropped at the player, raised by 1.0.
		if (!player.field_71071_by.func_70441_a(stack))
			player.func_70099_a(stack, 1.0F);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		if (desc != null)
			list.add(EnumChatFormatting.GRAY + desc);
		if (weight != 0.0F)
			list.add("Weight: " + weight * 100.0F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:attachments/" + func_77658_a().substring(5));
	}
}
