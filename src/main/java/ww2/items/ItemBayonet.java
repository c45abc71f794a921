/*
 * Defines a bayonet, which is a melee weapon and also a barrel attachment for the guns it lists.
 * Right-clicking on the server fits it through ItemAttachment.fitToGun with the barrel slot. For a
 * usable bayonet, the client also watches the sights key each tick while it is held. When the key
 * goes down with no screen open, the client sends PacketMelee mode 2 so the fit happens on the
 * server. The static prevSights holds the key's last state, so one press sends one packet.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.loading.Settings;
import ww2.models.ModelGunBase;
import ww2.packet.PacketMelee;

/**
 * A bayonet: it goes in the barrel slot of the guns it lists, and a usable one is also swung on
 * its own. It is fitted like an attachment, to a listed gun in the hotbar slot beside it: with the
 * use key, or, for a usable bayonet (whose use key is unbound while it is held), with the sights
 * key, which asks the server through PacketMelee 2.
 */
public class ItemBayonet extends ItemMelee
{
	public Item[] guns;
	/**
	 * When false, isUsable turns off swinging, the damage tooltip and the sights-key fitting, and
	 * a left click falls back to the vanilla hit.
	 */
	public boolean usable = true;
	@SideOnly(Side.CLIENT)
	private static boolean prevSights;
	
	public ItemBayonet(ModelGunBase model, int damage, int swingTime, float range, float weight, boolean twoHanded, Item[] guns)
	{
		super(model, damage, swingTime, range, weight, twoHanded);
		this.guns = guns;
	}
	
	@Override
	public boolean isUsable()
	{
		return usable;
	}
	
	@Override
	public String getSwingSound()
	{
		return "ww2:bayonet";
	}
	
	/**
	 * Fits this bayonet, held in stack, to a listed gun beside it, or takes it off that gun.
	 */
	public boolean fit(EntityPlayer player, ItemStack stack)
	{
		return ItemAttachment.fitToGun(player, stack, this, AttachmentType.barrel, guns);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (!world.field_72995_K)
			fit(player, stack);
		return stack;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		super.func_77663_a(stack, world, entity, slot, held);
		// This runs only on the client, only for the stack in the player's hand, and only for
		// usable bayonets; the parent's tick runs first.
		if (world.field_72995_K && entity instanceof EntityPlayer && ((EntityPlayer) entity).func_71124_b(0) == stack && usable)
			updateSights((EntityPlayer) entity);
	}
	
	@SideOnly(Side.CLIENT)
	private void updateSights(EntityPlayer player)
	{
		boolean sights = Settings.sightsPressed();
		// A packet is sent only on the tick the key goes from up to down. prevSights is updated
		// even while a screen is open, so a key held down as the screen closes does not count as a
		// new press.
		if (sights && !prevSights && FMLClientHandler.instance().getClient().field_71462_r == null)
			WWII.ww2Channel.sendToServer(new PacketMelee(player, 2));
		prevSights = sights;
	}
}
