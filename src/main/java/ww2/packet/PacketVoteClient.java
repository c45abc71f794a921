/*
 * Two wire forms share one class: a leading boolean selects either the full vote data or a (kind,
 * value) pair, and fromBytes must follow the branch toBytes wrote. On the client, a full packet
 * replaces the static lists and array wholesale. The vote screen is opened only if it is not
 * already showing, so later updates refresh its data without reopening it. Of the short form, only
 * kind 1 is acted on.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import ww2.WWII;
import ww2.gui.GuiVote;
import ww2.handlers.GuiHandler;

/**
 * Server to client: the map vote. The full form carries the offered maps with their pictures and
 * game modes, the tallies and the last winner, and opens the vote screen; (1, seconds) gives the
 * time left. The client keeps the latest values in the static vote fields for the screen, which
 * sends the player's choice back as PacketMisc 3.
 */
public class PacketVoteClient implements IMessage
{
	public static int voteWinner;
	public static int voteTime;
	public static ArrayList<String> voteMaps = new ArrayList<String>();
	public static ArrayList<String> votePics = new ArrayList<String>();
	public static ArrayList<String> voteModes = new ArrayList<String>();
	/**
	 * Replaced by whatever array the latest full packet carries, so its length then follows the
	 * server's, not this initial 9.
	 */
	public static int[] voteTally = new int[9];
	
	private boolean full;
	private int kind;
	private int value;
	private int winner;
	private ArrayList<String> maps = new ArrayList<String>();
	private ArrayList<String> pics = new ArrayList<String>();
	private ArrayList<String> gamemodes = new ArrayList<String>();
	private int[] votes = new int[0];
	
	public PacketVoteClient()
	{
		
	}
	
	public PacketVoteClient(int kind, int value)
	{
		this.kind = kind;
		this.value = value;
	}
	
	/**
	 * Copies the lists and the tally array, so later changes to the caller's collections do not
	 * alter what is sent.
	 */
	public PacketVoteClient(int winner, ArrayList<String> maps, ArrayList<String> pics, ArrayList<String> gamemodes, int[] votes)
	{
		this.full = true;
		this.winner = winner;
		this.maps = new ArrayList<String>(maps);
		this.pics = new ArrayList<String>(pics);
		this.gamemodes = new ArrayList<String>(gamemodes);
		this.votes = votes.clone();
	}

	public void fromBytes(ByteBuf buf)
	{
		this.full = buf.readBoolean();
		if(this.full)
		{
			this.winner = buf.readInt();
			// readList appends, so this relies on the lists starting empty, as they do in a fresh
			// instance.
			readList(buf, this.maps);
			readList(buf, this.pics);
			readList(buf, this.gamemodes);
			this.votes = new int[buf.readInt()];
			for(int i = 0; i < this.votes.length; i++)
				this.votes[i] = buf.readInt();
		}
		else
		{
			this.kind = buf.readInt();
			this.value = buf.readInt();
		}
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.full);
		if(this.full)
		{
			buf.writeInt(this.winner);
			writeList(buf, this.maps);
			writeList(buf, this.pics);
			writeList(buf, this.gamemodes);
			buf.writeInt(this.votes.length);
			for(int i = 0; i < this.votes.length; i++)
				buf.writeInt(this.votes[i]);
		}
		else
		{
			buf.writeInt(this.kind);
			buf.writeInt(this.value);
		}
	}
	
	private static void writeList(ByteBuf buf, ArrayList<String> list)
	{
		buf.writeInt(list.size());
		for(String s : list)
			PacketSound.writeString(buf, s);
	}
	
	private static void readList(ByteBuf buf, ArrayList<String> list)
	{
		// Each entry is one length-prefixed UTF-8 string, and a size of 0 leaves the list
		// untouched.
		int size = buf.readInt();
		for(int i = 0; i < size; i++)
			list.add(PacketSound.readString(buf));
	}

	public static class Handler implements IMessageHandler<PacketVoteClient, IMessage>
	{
		@Override
		public IMessage onMessage(PacketVoteClient message, MessageContext ctx)
		{
			if(!message.full)
			{
				// Other kinds are read off the wire but change nothing.
				if(message.kind == 1)
					voteTime = message.value;
				return null;
			}
			voteWinner = message.winner;
			voteMaps = message.maps;
			votePics = message.pics;
			voteModes = message.gamemodes;
			voteTally = message.votes;
			Minecraft mc = Minecraft.func_71410_x();
			if(mc.field_71439_g != null && !(mc.field_71462_r instanceof GuiVote))
				mc.field_71439_g.openGui(WWII.instance, GuiHandler.VOTE, mc.field_71439_g.field_70170_p, 0, 0, 0);
			return null;
		}
	}
}
