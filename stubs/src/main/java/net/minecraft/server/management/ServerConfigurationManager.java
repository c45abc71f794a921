// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;

/**
 * The server's list of players and of its operators, and chat to all of them.
 */
public class ServerConfigurationManager
{
	/** playerEntityList */
	public final List field_72404_b = new ArrayList();
	/** Host side: the operators' names, as in ops.json */
	public final Set<String> ops = new HashSet<String>();

	public ServerConfigurationManager(MinecraftServer server)
	{
	}

	/** getCurrentPlayerCount */
	public int func_72394_k()
	{
		return field_72404_b.size();
	}

	/** sendChatMsg: printed as "[chat] text" and sent to every player */
	public void func_148539_a(IChatComponent message)
	{
		// Printed to standard output, not through the server's log as in Minecraft.
		System.out.println("[chat] " + message.func_150260_c());
		for (Object o : field_72404_b)
		{
			((EntityPlayerMP) o).func_145747_a(message);
		}
	}
}
