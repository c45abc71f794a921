// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * A channel of messages between the client and the server. A send writes the message with toBytes into a ByteBuf
 * at once; Host delivers it at the start of the receiving side's next tick: a new instance of the message class
 * reads the bytes with fromBytes and goes to the handler registered for that side. A reply goes back the same way.
 * There is one client (Host's), connected as Host.player(); messages to other players or with no client are
 * written and then dropped.
 */
public class SimpleNetworkWrapper
{
	private static class Delivery
	{
		final SimpleNetworkWrapper channel;
		final Class<? extends IMessage> type;
		final ByteBuf bytes;
		final Side to;

		Delivery(SimpleNetworkWrapper channel, Class<? extends IMessage> type, ByteBuf bytes, Side to)
		{
			this.channel = channel;
			this.type = type;
			this.bytes = bytes;
			this.to = to;
		}
	}

	private static final List<Delivery> pending = new ArrayList<Delivery>();

	private final String name;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new HashMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>();

	/**
	 * Forge's constructor registers the channel name with NetworkRegistry; a channel built here
	 * directly is not recorded there, so only NetworkRegistry.newSimpleChannel checks for a
	 * duplicate name.
	 */
	public SimpleNetworkWrapper(String channelName)
	{
		name = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
	}

	/**
	 * Registers a message type with its id and the handler for the side that receives it.
	 */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		IMessageHandler<REQ, REPLY> handler;
		try
		{
			// setAccessible lets a handler with a non-public no-argument constructor load here;
			// Forge creates handlers with Class.newInstance, which needs an accessible one.
			Constructor<? extends IMessageHandler<REQ, REPLY>> ctor = messageHandler.getDeclaredConstructor();
			ctor.setAccessible(true);
			handler = ctor.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not create the message handler " + messageHandler.getName(), e);
		}
		Integer known = discriminators.get(requestMessageType);
		if (known != null && known.intValue() != discriminator)
		{
			throw new IllegalArgumentException("Message type " + requestMessageType.getName() + " already has id " + known);
		}
		// The id is checked against the type but never written into the bytes, and delivery goes
		// by message class, so two types sharing one id both work here, while in Forge they
		// collide.
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) handler);
		Host.log("[message] " + name + " #" + discriminator + " " + requestMessageType.getName() + " -> " + side + " (" + messageHandler.getName() + ")");
	}

	public void sendToServer(IMessage message)
	{
		ByteBuf bytes = write(message);
		if (Host.client() != null && Host.player() != null)
		{
			pending.add(new Delivery(this, message.getClass(), bytes, Side.SERVER));
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		ByteBuf bytes = write(message);
		if (reachesClient(player))
		{
			pending.add(new Delivery(this, message.getClass(), bytes, Side.CLIENT));
		}
	}

	public void sendToAll(IMessage message)
	{
		ByteBuf bytes = write(message);
		for (EntityPlayer player : Host.players())
		{
			if (reachesClient(player))
			{
				pending.add(new Delivery(this, message.getClass(), bytes.copy(), Side.CLIENT));
			}
		}
	}

	/**
	 * Forge also has sendToDimension, which this stub lacks.
	 */
	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		ByteBuf bytes = write(message);
		for (EntityPlayer player : Host.players())
		{
			double dx = player.field_70165_t - point.x;
			double dy = player.field_70163_u - point.y;
			double dz = player.field_70161_v - point.z;
			if (player.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range && reachesClient(player))
			{
				pending.add(new Delivery(this, message.getClass(), bytes.copy(), Side.CLIENT));
			}
		}
	}

	private ByteBuf write(IMessage message)
	{
		if (!discriminators.containsKey(message.getClass()))
		{
			throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + name);
		}
		ByteBuf bytes = Unpooled.buffer();
		message.toBytes(bytes);
		return bytes;
	}

	private static boolean reachesClient(EntityPlayer player)
	{
		return player != null && player == Host.player() && Host.client() != null;
	}

	/**
	 * Host stand-in: delivers the messages queued for a side (those sent before this call), in the order sent.
	 */
	public static void deliverPending(Side side)
	{
		List<Delivery> now = new ArrayList<Delivery>();
		for (int i = 0; i < pending.size(); i++)
		{
			if (pending.get(i).to == side)
			{
				now.add(pending.remove(i--));
			}
		}
		for (Delivery d : now)
		{
			d.channel.receive(d);
		}
	}

	// Host stand-in: drops every queued message (Host.stop).
	public static void clearPending()
	{
		pending.clear();
	}

	private void receive(Delivery d)
	{
		IMessageHandler<IMessage, IMessage> handler = handlers.get(d.to).get(d.type);
		if (handler == null)
		{
			Host.log("[net] " + name + ": no " + d.to + " handler for " + d.type.getName() + "; dropped");
			return;
		}
		IMessage message;
		try
		{
			Constructor<? extends IMessage> ctor = d.type.getDeclaredConstructor();
			ctor.setAccessible(true);
			message = ctor.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not create the message " + d.type.getName(), e);
		}
		message.fromBytes(d.bytes);
		NetHandlerPlayServer connection = Host.connection();
		INetHandler handlerOfSide = connection;
		if (d.to == Side.CLIENT)
		{
			handlerOfSide = Host.client().field_71439_g == null ? null : Host.client().field_71439_g.field_71174_a;
		}
		MessageContext ctx = new MessageContext(handlerOfSide, d.to);
		IMessage reply = handler.onMessage(message, ctx);
		if (reply != null)
		{
			if (d.to == Side.SERVER)
			{
				sendTo(reply, connection.field_147369_b);
			}
			else
			{
				sendToServer(reply);
			}
		}
	}
}
