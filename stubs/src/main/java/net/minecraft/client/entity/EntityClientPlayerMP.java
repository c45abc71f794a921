// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

/**
 * The player of this client. Its update runs between FML's PlayerTickEvent START and END, and
 * holding the sneak key makes it sneak. Chat sent to it goes to the HUD's chat.
 */
public class EntityClientPlayerMP extends AbstractClientPlayer
{
	/** sendQueue: its connection */
	public final NetHandlerPlayClient field_71174_a;
	/** mc */
	protected Minecraft field_71159_c;

	public EntityClientPlayerMP(Minecraft mc, World world, String name, NetHandlerPlayClient connection)
	{
		super(world, name);
		field_71159_c = mc;
		field_71174_a = connection;
	}

	/** onUpdate */
	@Override
	public void func_70071_h_()
	{
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		func_70095_a(field_71159_c.field_71462_r == null && field_71159_c.field_71474_y.field_74311_E.func_151470_d());
		// Minecraft sends the player's position and look to the server after each update; nothing
		// is sent here.
		super.func_70071_h_();
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** dropOneItem: the server is asked to drop it (digging status 4, 3 for all); nothing drops here */
	@Override
	public EntityItem func_71040_bB(boolean dropAll)
	{
		field_71174_a.func_147297_a(new C07PacketPlayerDigging(dropAll ? 3 : 4, 0, 0, 0, 0));
		return null;
	}

	/** addChatMessage */
	@Override
	public void func_145747_a(IChatComponent message)
	{
		field_71159_c.field_71456_v.func_146158_b().func_146227_a(message);
	}
}
