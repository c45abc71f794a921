/*
 * Applies a player's menu choices on the server. Every packet carries id, pID, two ints and a
 * float, always all five. The handler uses the connection's player and drops the packet when that
 * player or his WW2Player data is missing. Side, class, spawn, vote and loadout choices are
 * checked against the server's lists, and a spawn picks a random position from a list. onMessage
 * has no case for id 5; giveTDMLoadout is called directly with a message whose player is already
 * set.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;

/**
 * Client to server: the player's choices in the game menus.
 * 0 = join the match on side value (0 lets the server choose), 1 = class value,
 * 2 = spawn at base value (-1 = the attackers' spawns), 3 = vote for option value,
 * 4 = TDM loadout value (primary index) and value2 (secondary index),
 * 5 = give the TDM loadout value/value2 (server only, through Handler.giveTDMLoadout),
 * 6 = carried weight fvalue (a movement speed modifier).
 */
public class PacketMisc implements IMessage
{
	private int id;
	private EntityPlayer player;
	private int value, value2;
	/**
	 * Only id 6 reads fvalue; the float constructor passes 0 as value.
	 */
	private float fvalue;
	private int pID;
	
	public PacketMisc()
	{
		
	}
	
	public PacketMisc(int msgId, EntityPlayer thePlayer, int value)
	{
		player = thePlayer;
		this.id = msgId;
		this.pID = player.func_145782_y();
		this.value = value;
	}
	
	public PacketMisc(int msgId, EntityPlayer thePlayer, int value, int value2)
	{
		this(msgId, thePlayer, value);
		this.value2 = value2;
	}
	
	public PacketMisc(int msgId, EntityPlayer thePlayer, float fvalue)
	{
		this(msgId, thePlayer, 0);
		this.fvalue = fvalue;
	}

	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.value = buf.readInt();
		this.value2 = buf.readInt();
		this.fvalue = buf.readFloat();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeInt(this.value);
		buf.writeInt(this.value2);
		buf.writeFloat(this.fvalue);
	}

	public static class Handler implements IMessageHandler<PacketMisc, IMessage>
	{
		/**
		 * One UUID per server run lets id 6 remove the earlier weight modifier before it adds the
		 * new one.
		 */
		static UUID weightUUID = UUID.randomUUID();
		static Random rand = new Random();
		
		/**
		 * Gives the TDM guns: primaries (every weapon when western) at value, and, unless western,
		 * secondaries at value2, each with a full magazine and a stack of its first ammo.
		 */
		public static void giveTDMLoadout(PacketMisc message)
		{
			if(message.player == null)
				return;
			giveGun(message.player, WWIIDataHandler.western ? CommonProxy.weapons : CommonProxy.primaries, message.value);
			if(!WWIIDataHandler.western)
				giveGun(message.player, CommonProxy.secondaries, message.value2);
		}
		
		private static void giveGun(EntityPlayer p, ArrayList<Item> list, int index)
		{
			// Out-of-range indices and items that are not guns give nothing.
			if(index < 0 || index >= list.size() || !(list.get(index) instanceof ItemGun))
				return;
			ItemStack stack = new ItemStack(list.get(index));
			ItemGun gun = (ItemGun)stack.func_77973_b();
			gun.createNBTData(stack);
			if(gun.ammos.length > 0)
			{
				gun.setCurrentAmmo(stack, 0);
				int full = stack.field_77990_d.func_74762_e("bulletCount");
				// The magazine is filled to the bulletCount that createNBTData and setCurrentAmmo
				// left in the tag; if that is zero or less, the first ammo's maxAmmo is used
				// instead. For example, bulletCount 0 with maxAmmo 30 gives ammo 30.
				stack.field_77990_d.func_74768_a("ammo", full > 0 ? full : gun.ammos[0].maxAmmo);
			}
			p.field_71071_by.func_70441_a(stack);
			if(gun.ammos.length > 0)
			{
				ItemStack ammostack = new ItemStack(gun.ammos[0]);
				ammostack.field_77994_a = ammostack.func_77976_d();
				p.field_71071_by.func_70441_a(ammostack);
			}
		}
		
		private static String nameOf(ArrayList<Item> list, int index)
		{
			if(index < 0 || index >= list.size() || list.get(index) == null)
				return "";
			GameRegistry.UniqueIdentifier id = GameRegistry.findUniqueIdentifierFor(list.get(index));
			return id == null ? "" : id.name;
		}
		
		private static void teleport(EntityPlayer p, ArrayList<Position> list)
		{
			// An empty list leaves the player where he is.
			if(!list.isEmpty())
			{
				Position pos = list.get(rand.nextInt(list.size()));
				p.func_70634_a(pos.x, pos.y, pos.z);
			}
		}
		
		@Override
		public IMessage onMessage(PacketMisc message, MessageContext ctx)
		{
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender == null)
				return null;
			message.player = sender;
			WW2Player wwp = WW2Player.get(sender);
			if(wwp == null)
				return null;
			if(message.id == 0)
			{
				String mode = WWIIDataHandler.gameType;
				// FFA and ArmsRace put everyone on side 0 at a random TDM spawn and ignore value.
				if(mode.equalsIgnoreCase("FFA") || mode.equalsIgnoreCase("ArmsRace"))
				{
					wwp.side = 0;
					teleport(sender, WWIIDataHandler.spawnPosTDM);
					if(mode.equalsIgnoreCase("ArmsRace"))
						WWIIEventHandler.setArmsRaceWeapon(sender);
				}
				else if(WWIIDataHandler.hasGame() && !WWIIDataHandler.isCoOp())
				{
					// Only 1 or 2 are taken as asked; 0 or any other value goes to pickSide. With
					// no game, or a co-op game, side stays as it was, but the state is still
					// broadcast.
					wwp.side = message.value == 1 || message.value == 2 ? message.value : WWIIEventHandler.pickSide(sender);
					if(mode.equalsIgnoreCase("TDM"))
						WWIIServerTicker.resetTDM(sender);
				}
				WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(sender));
			}
			else if(message.id == 1)
			{
				// -1 is accepted as a class choice; the upper bound is the size of the class list.
				if(message.value >= -1 && message.value < WWIIDataHandler.classes.size())
					wwp.selClas = message.value;
			}
			else if(message.id == 2)
			{
				// Players on side 0 cannot pick a spawn.
				if(wwp.side == 0)
					return null;
				if(message.value == -1)
				{
					// -1 only moves members of the attacking side; anyone else stays put.
					if(wwp.side == WWIIDataHandler.attackingSide)
						teleport(sender, WWIIDataHandler.attackSpawns);
				}
				else if(message.value >= 0 && message.value < WWIIDataHandler.bases.size())
				{
					WW2Base base = WWIIDataHandler.bases.get(message.value);
					if(base.side == wwp.side)
					{
						// The spawn positions are copied, so the base position added as a fallback
						// goes into the copy only.
						ArrayList<Position> list = new ArrayList<Position>(base.getSpawnPos());
						if(list.isEmpty())
							list.add(base.position);
						teleport(sender, list);
					}
				}
			}
			else if(message.id == 3)
			{
				if(WWIIServerTicker.voting && message.value >= 0 && message.value < WWIIServerTicker.votes.length)
				{
					WWIIServerTicker.votes[message.value]++;
					WWIIServerTicker.sendVoteData();
				}
			}
			else if(message.id == 4)
			{
				// The items' registry names are stored rather than the indices.
				wwp.selPrim = nameOf(WWIIDataHandler.western ? CommonProxy.weapons : CommonProxy.primaries, message.value);
				wwp.selSeco = nameOf(CommonProxy.secondaries, message.value2);
			}
			else if(message.id == 6)
			{
				// Operation 1 adds the base value times fvalue, so fvalue -0.2 on a base of 0.1
				// takes 0.02 off the speed.
				AttributeModifier weight = new AttributeModifier(weightUUID, "ww2weight", message.fvalue, 1);
				weight.func_111168_a(false);
				// The old modifier is removed first, and a new one is added only for a non-zero
				// weight. A weight of 0 therefore clears the slowdown, and repeated packets never
				// stack.
				sender.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(weight);
				if(message.fvalue != 0)
					sender.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(weight);
			}
			return null;
		}
	}
}
