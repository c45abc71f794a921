/*
 * A single-stack creative tool whose use on a block edits WWIIDataHandler.bases on the server.
 * Each use that changes something saves the settings file through WWIIEventHandler.writeData and
 * then sends the update with DataRecieveClient, so the map file and the clients change together. A
 * use on the client, by a non-creative player, or a sneaking use with no base nearby returns false
 * and changes nothing.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;

/**
 * The "Selector", a map-making tool for the wave modes: used on a block in creative mode it adds a
 * base that the players (side 1) hold there; used while sneaking it removes the base within 3
 * blocks. The map's settings are saved and sent to the players.
 */
public class ItemAddWaveModeBase extends Item
{
	public ItemAddWaveModeBase()
	{
		super();
		this.func_77625_d(1);
		this.func_77637_a(WWII.tabmisc);
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ)
	{
		if (world.field_72995_K || !player.field_71075_bZ.field_75098_d)
			return false;
		// The base sits at the block's centre, one block above the one clicked: a click on 10, 64,
		// -3 gives 10.5, 65, -2.5.
		Position pos = new Position(x + 0.5D, y + 1, z + 0.5D);
		if (player.func_70093_af())
		{
			WW2Base found = null;
			for (WW2Base base : WWIIDataHandler.bases)
			{
				// The check is a cube of 3 on each axis, not a sphere; when several bases match,
				// the last one in the list is removed.
				if (Math.abs(base.position.x - pos.x) <= 3 && Math.abs(base.position.y - pos.y) <= 3 && Math.abs(base.position.z - pos.z) <= 3)
					found = base;
			}
			if (found == null)
				return false;
			WWIIDataHandler.bases.remove(found);
			player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Removed " + found.name));
		}
		else
		{
			WW2Base base = new WW2Base(pos, 1);
			// Names follow the list size: with 2 bases the new one is "Base 3", so names can
			// repeat after a removal.
			base.name = "Base " + (WWIIDataHandler.bases.size() + 1);
			WWIIDataHandler.bases.add(base);
			player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Added " + base.name + " at " + x + ", " + (y + 1) + ", " + z));
		}
		WWIIEventHandler.writeData();
		new DataRecieveClient(true, null, 1);
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// substring(5) drops the first five characters of the name to build the icon path under
		// ww2:misc/.
		field_77791_bV = register.func_94245_a("ww2:misc/" + func_77658_a().substring(5));
	}
}
