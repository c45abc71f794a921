// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

/**
 * The server's player. Its posY is the bottom of its box (yOffset 0), so its eye is 1.62 above posY at the
 * default eyeHeight, and moves with eyeHeight.
 */
public class EntityPlayerMP extends EntityPlayer
{
	/** theItemInWorldManager */
	public final ItemInWorldManager field_71134_c;
	/** playerNetServerHandler: its connection, set when it is made */
	public NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(WorldServer world, String name)
	{
		super(world, name);
		field_71134_c = new ItemInWorldManager(world);
		field_71134_c.field_73090_b = this;
		field_70129_M = 0.0F;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** onUpdate: between FML's PlayerTickEvent START and END */
	@Override
	public void func_70071_h_()
	{
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public float func_70047_e()
	{
		return eyeHeight - getDefaultEyeHeight() + 1.62F;
	}

	/** canCommandSenderUseCommand: an operator (a name in the server's op list) may use any command */
	public boolean func_70003_b(int level, String command)
	{
		// Level and command are ignored; the host lets anyone use commands such as tell, help and
		// me, and compares an operator's permission level.
		return MinecraftServer.func_71276_C().func_71203_ab().ops.contains(func_70005_c_());
	}

	/** addChatMessage: printed as "[chat to <name>] text" */
	@Override
	public void func_145747_a(IChatComponent message)
	{
		// The host sends a chat packet instead.
		System.out.println("[chat to " + func_70005_c_() + "] " + message.func_150260_c());
	}
}
