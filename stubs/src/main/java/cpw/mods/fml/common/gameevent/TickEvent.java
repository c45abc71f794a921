// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Posted on the FML bus at the START and END of each tick of a side, of each player and of each frame.
 */
public class TickEvent extends Event
{
	public enum Phase
	{
		START,
		END
	}

	/**
	 * Forge's TickEvent also has a type field and a WorldTickEvent subclass, neither present in
	 * this stub.
	 */
	public final Side side;
	public final Phase phase;

	public TickEvent(Side side, Phase phase)
	{
		this.side = side;
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent
	{
		public ServerTickEvent(Phase phase)
		{
			super(Side.SERVER, phase);
		}
	}

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase)
		{
			super(Side.CLIENT, phase);
		}
	}

	/**
	 * A frame; renderTickTime is the partial tick of the frame.
	 */
	public static class RenderTickEvent extends TickEvent
	{
		public final float renderTickTime;

		public RenderTickEvent(Phase phase, float renderTickTime)
		{
			super(Side.CLIENT, phase);
			this.renderTickTime = renderTickTime;
		}
	}

	/**
	 * A player's update, on the side whose world holds the player.
	 */
	public static class PlayerTickEvent extends TickEvent
	{
		public final EntityPlayer player;

		public PlayerTickEvent(Phase phase, EntityPlayer player)
		{
			super(player.field_70170_p != null && player.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER, phase);
			this.player = player;
		}
	}
}
