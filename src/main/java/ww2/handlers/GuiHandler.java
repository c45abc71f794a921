/*
 * Maps four ids to newly built client screens and has no server side for any of them. Every
 * opening creates a fresh screen, so no screen keeps state between openings.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import ww2.gui.GuiChooseSpawn;
import ww2.gui.GuiChooseTeam;
import ww2.gui.GuiLoadout;
import ww2.gui.GuiVote;

/**
 * The mod's screens by id, for EntityPlayer.openGui(WWII.instance, id, ...) and
 * PacketOpenGuiClient. None of them has a server side container.
 */
public class GuiHandler implements IGuiHandler
{
	/** The class and loadout choice, opened in the lobby while no class is chosen. */
	public static final int LOADOUT = 12;
	/** The spawn choice of the base game modes. */
	public static final int SPAWN = 16;
	/** The side choice, opened in the lobby for a player without a side. */
	public static final int TEAM = 17;
	/** The map vote, opened by PacketVoteClient. */
	public static final int VOTE = 18;
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// Null for every id, since these screens need no container on the server.
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// A new screen every time, so for example GuiVote's voted flag starts over on each
		// opening.
		if(ID == LOADOUT)
			return new GuiLoadout();
		else if(ID == SPAWN)
			return new GuiChooseSpawn();
		else if(ID == TEAM)
			return new GuiChooseTeam();
		else if(ID == VOTE)
			return new GuiVote();
		// Any other id gives no screen.
		return null;
	}
}
