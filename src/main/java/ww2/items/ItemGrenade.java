/*
 * Defines hand grenades. The pin state is kept in the stack's tag as "pin" and "pinTime", where
 * pinTime is world total time. The use method runs on both sides: the first use writes the tag,
 * and a later use at least THROW_DELAY ticks after it clears the tag. On that throw the server
 * spawns an EntityGrenade with what is left of the fuse, while the client only resets
 * WWIIClientTicker's fuse display. Each inventory tick clears the tag of a grenade that is not
 * held, and on the server it sets one off in the hand once the fuse has run out. use spends the
 * grenade outside creative mode.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityGrenade;
import ww2.models.ModelGunBase;

/**
 * A hand grenade. The first use pulls the pin and the fuse starts; the next use, no sooner than
 * half a second later, throws it with what is left of the fuse. Held too long, it goes off in the
 * hand; put away, the pin goes back in. The pin's state is kept in the stack's tag on both sides.
 */
public class ItemGrenade extends Item
{
	/** Ticks between pulling the pin and throwing. */
	private static final int THROW_DELAY = 10;
	public ModelGunBase model;
	/** A fragmentation grenade; the others (the stick grenade) are thrown farther by the handle. */
	public boolean frag;
	public String label;
	/** Fuse ticks from the pin. */
	public int fuse = 110;
	/** Throw speed, blocks per tick. */
	public float velocity;
	/** Explosion strength. */
	public float strength = 3.0F;
	/** It stays where it lands. */
	public boolean sticky = false;
	
	public ItemGrenade(ModelGunBase model, boolean frag, String label)
	{
		super();
		this.model = model;
		this.frag = frag;
		this.label = label;
		// Fragmentation grenades are thrown at 1.0 blocks per tick; the others at 1.3.
		velocity = frag ? 1.0F : 1.3F;
		this.func_77625_d(8);
		this.func_77637_a(WWII.guntab);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		long now = world.func_82737_E();
		if (stack.field_77990_d == null || !stack.field_77990_d.func_74767_n("pin"))
		{
			// The whole tag is replaced, so any other keys on the stack are dropped.
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74757_a("pin", true);
			tag.func_74772_a("pinTime", now);
			stack.func_77982_d(tag);
			// The client starts its fuse display while the server plays the pin's click, so each
			// side does its half once.
			if (world.field_72995_K)
				pinPulled();
			else
				world.func_72956_a(player, "random.click", 0.5F, 1.5F);
			return stack;
		}
		// For example, with pinTime 1000 and now 1004, held is 4, which is under 10, so the use is
		// ignored and the pin stays out.
		long held = now - stack.field_77990_d.func_74763_f("pinTime");
		if (held < THROW_DELAY)
			return stack;
		// The tag is cleared before spawning, so the in-hand fuse check no longer sees a pulled
		// pin on this stack.
		stack.func_77982_d(null);
		if (world.field_72995_K)
		{
			thrown();
			return stack;
		}
		world.func_72956_a(player, "random.bow", 0.5F, 0.4F);
		// The remaining fuse is fuse minus held. For example, a fuse of 110 thrown 30 ticks after
		// the pin gives 80, and it never goes below 1.
		world.func_72838_d(new EntityGrenade(world, player, this, Math.max(1, fuse - (int) held), velocity, strength, sticky));
		use(player, stack);
		return stack;
	}
	
	/**
	 * The pin goes back in when the grenade is put away; a fuse run out in the hand sets it off
	 * there.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		if (stack.field_77990_d == null || !stack.field_77990_d.func_74767_n("pin"))
			return;
		// Putting the grenade away restores the pin on both sides, so the next pull starts the
		// full fuse again.
		if (!held)
		{
			stack.func_77982_d(null);
			return;
		}
		if (world.field_72995_K || !(entity instanceof EntityPlayer))
			return;
		// The fuse is counted in world total time, the same clock pinTime was taken from. For
		// example, a 110-tick fuse goes off on the tick when 110 ticks have passed.
		if (world.func_82737_E() - stack.field_77990_d.func_74763_f("pinTime") >= fuse)
		{
			EntityPlayer player = (EntityPlayer) entity;
			stack.func_77982_d(null);
			// A grenade with a 1-tick fuse and no speed goes off at the player almost at once.
			world.func_72838_d(new EntityGrenade(world, player, this, 1, 0.0F, strength, sticky));
			use(player, stack);
		}
	}
	
	private void use(EntityPlayer player, ItemStack stack)
	{
		if (player.field_71075_bZ.field_75098_d)
			return;
		stack.field_77994_a--;
		// The held slot is cleared only when this stack is the current item, so an empty stack
		// does not linger there.
		if (stack.field_77994_a <= 0 && player.field_71071_by.func_70448_g() == stack)
			player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
	}
	
	/**
	 * The ticker runs the fuse down to its resting value of 110, so the fuse shown is fuse - 110.
	 */
	@SideOnly(Side.CLIENT)
	private void pinPulled()
	{
		WWIIClientTicker.pinPulled = true;
		// For example, a fuse of 110 sets the ticker to 220, which shows 110 ticks, or 5.5
		// seconds, left.
		WWIIClientTicker.fuse = 110 + fuse;
	}
	
	@SideOnly(Side.CLIENT)
	private void thrown()
	{
		WWIIClientTicker.pinPulled = false;
		WWIIClientTicker.fuse = 110;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.GRAY + label);
		// For example, 110 ticks shows "Fuse: 5.5s".
		list.add(EnumChatFormatting.GRAY + "Fuse: " + fuse / 20.0F + "s");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:explosives/" + func_77658_a().substring(5));
	}
}
