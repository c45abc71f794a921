/*
 * Defines healing items, used on the server by the player on themselves. Each use restores health,
 * using medicHeal for players whose chosen class is medic in class game modes. A dressing lowers
 * the blood effect's level by levels and keeps its remaining time. A painkiller adds the numb
 * effect for NUMB_TIME instead. One item is spent outside creative mode, except when there is
 * nothing to treat.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.ClassType;
import ww2.handlers.WWIIDataHandler;

/**
 * First aid, used on oneself: it restores health (more in a medic's hands), and a dressing (rag,
 * bandage) slows the bleeding by its levels, stopping it below level 0. Morphine numbs instead: the
 * pain and blood no longer show.
 */
public class ItemHeal extends Item
{
	/** Ticks morphine numbs for. */
	private static final int NUMB_TIME = 20 * 60;
	public float heal;
	public float medicHeal;
	/** A dressing, which treats bleeding; otherwise a painkiller. */
	public boolean dressing;
	/** Bleeding levels a dressing stops. */
	public int levels;
	
	public ItemHeal(float heal, float medicHeal, boolean dressing, int levels)
	{
		super();
		this.heal = heal;
		this.medicHeal = medicHeal;
		this.dressing = dressing;
		this.levels = levels;
		this.func_77625_d(16);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (world.field_72995_K)
			return stack;
		boolean bleeding = player.func_70644_a(WWII.blood);
		// Use is refused only at full health with nothing to treat: a dressing when not bleeding,
		// or a painkiller when already numb. A bleeding player at full health can still use a
		// bandage.
		if (player.func_110143_aJ() >= player.func_110138_aP() && (dressing ? !bleeding : player.func_70644_a(WWII.numb)))
			return stack;
		player.func_70691_i(isMedic(player) ? medicHeal : heal);
		if (dressing && bleeding)
		{
			// The level drops by levels and the remaining time is kept. For example, level 2 with
			// levels 1 comes back as level 1, while levels 3 gives -1 and the bleeding is not
			// reapplied.
			int level = player.func_70660_b(WWII.blood).func_76458_c() - levels;
			int time = player.func_70660_b(WWII.blood).func_76459_b();
			// The current effect is removed first, so the lower level replaces it instead of being
			// merged into the stronger one.
			player.func_82170_o(WWII.blood.field_76415_H);
			if (level >= 0)
				player.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, time, level));
		}
		if (!dressing)
			player.func_70690_d(new PotionEffect(WWII.numb.field_76415_H, NUMB_TIME, 0));
		if (!player.field_71075_bZ.field_75098_d)
			stack.field_77994_a--;
		return stack;
	}
	
	/**
	 * In the class game modes, the player picked the medic class.
	 */
	private boolean isMedic(EntityPlayer player)
	{
		WW2Player p = WW2Player.get(player);
		// The bounds check makes an unset or out-of-range class index count as not a medic instead
		// of failing the lookup.
		return p != null && WWIIDataHandler.isClassGamemode() && p.selClas >= 0 && p.selClas < WWIIDataHandler.classes.size()
				&& WWIIDataHandler.classes.get(p.selClas).type == ClassType.medic;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// Health is counted in half-hearts; for example, heal 4 shows "Heals 2.0 hearts". The
		// medic amount is not shown.
		list.add(EnumChatFormatting.GRAY + "Heals " + heal / 2.0F + " hearts");
		if (dressing)
			list.add(EnumChatFormatting.GRAY + "Treats bleeding");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
