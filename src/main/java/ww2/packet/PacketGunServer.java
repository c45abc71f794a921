/*
 * Server-side handling of gun actions sent by a client, where an integer id picks the action:
 * firing, reloading, scope state, trigger state and recoil, bolting, fire mode, reload timer,
 * range setting or a bipod speed modifier. The client builds the message with one of the
 * constructors, and toBytes/fromBytes carry a fixed header followed by id-specific and
 * dataType-specific sections. On the server the Handler resolves the sending player, takes the gun
 * stack from the slot named in the message and edits that stack's NBT tags. Firing also spends a
 * round, alerts nearby soldiers through attractEnemies and broadcasts a gun sound; reloading scans
 * the inventory to choose which ammo index the gun will load.
 */
package ww2.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.items.Type;

public class PacketGunServer implements IMessage
{
	/**
	 * Action selector read by the handler: 0 fire, 1 reload, 2 scope state, 3 trigger and recoil,
	 * 4 bolt, 5 mode, 6 reload timer, 7 bolted flag, 8 range, 9 bipod.
	 */
	private int id;
	/**
	 * Never serialized; on the server the handler fills it from the connection's player, so a
	 * received message without a sender keeps it null and does nothing.
	 */
	private EntityPlayer player;
	private int value, value2;
	public int slot;
	/**
	 * Chooses the trailing section: 1 carries value and value2, 2 carries flag, any other value
	 * carries nothing.
	 */
	private int dataType;
	private boolean flag;
	private int sType;
	private float recoil, sRecoil;
	/**
	 * Written and read with the header, but the handler takes the player from the connection, not
	 * from this id.
	 */
	private int pID;
	
	public PacketGunServer()
	{
		
	}
	
	/**
	 * Captures the selected hotbar slot when the message is built, so the server edits the stack
	 * that was held then, even if the selection changes before the packet arrives. dataType stays
	 * 0 here, so no trailer is sent.
	 */
	public PacketGunServer(EntityPlayer thePlayer, int msgId)
	{
		player = thePlayer;
		this.id = msgId;
		this.pID = player.func_145782_y();
		this.slot = thePlayer.field_71071_by.field_70461_c;
	}
	
	/**
	 * Sets dataType 1 so value and value2 travel in the trailer; ids 2, 5, 8 and 9 read value from
	 * here, and id 2 also reads value2.
	 */
	public PacketGunServer(EntityPlayer thePlayer, int msgId, int value, int value2)
	{
		this(thePlayer, msgId);
		this.value = value;
		this.value2 = value2;
		this.dataType = 1;
	}
	
	/**
	 * Sets dataType 2 so flag travels in the trailer, as id 7 reads it.
	 */
	public PacketGunServer(EntityPlayer thePlayer, int msgId, boolean flag)
	{
		this(thePlayer, msgId);
		this.flag = flag;
		this.dataType = 2;
	}
	
	/**
	 * Fire form: these fields are serialized only when id is 0, so it must be built with msgId 0
	 * or they are lost. value carries the mud amount and autoBolt lands in flag.
	 */
	public PacketGunServer(EntityPlayer thePlayer, int msgId, int sType, float recoil, float sRecoil, int value, boolean autoBolt)
	{
		this(thePlayer, msgId);
		this.sType = sType;
		this.recoil = recoil;
		this.sRecoil = sRecoil;
		this.value = value;
		this.flag = autoBolt;
	}
	
	/**
	 * Trigger form: flag and the recoils are serialized only under id 3.
	 */
	public PacketGunServer(EntityPlayer thePlayer, int msgId, boolean flag, float recoil, float sRecoil)
	{
		this(thePlayer, msgId);
		this.flag = flag;
		this.recoil = recoil;
		this.sRecoil = sRecoil;
	}

	/**
	 * Must read in exactly the order toBytes writes: four header ints, then the id block, then the
	 * dataType block. For id 0 with dataType 0 that is 16 + 4 + 8 + 4 + 1 = 33 bytes.
	 */
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.slot = buf.readInt();
		this.dataType = buf.readInt();
		if(this.id == 0)
		{	
			this.sType = buf.readInt();
			this.recoil = buf.readFloat();
			this.sRecoil = buf.readFloat();
			this.value = buf.readInt();
			this.flag = buf.readBoolean();
		}
		else if(this.id == 3)
		{
			this.flag = buf.readBoolean();
			this.recoil = buf.readFloat();
			this.sRecoil = buf.readFloat();
		}
		
		if(this.dataType == 1)
		{
			this.value = buf.readInt();
			this.value2 = buf.readInt();
		}
		else if(this.dataType == 2)
		{
			this.flag = buf.readBoolean();
		}
	}

	/**
	 * Any field added here needs the same read, at the same position, in fromBytes, or every later
	 * field is misread.
	 */
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeInt(this.slot);
		buf.writeInt(this.dataType);
		if(this.id == 0)
		{
			buf.writeInt(this.sType);
			buf.writeFloat(this.recoil);
			buf.writeFloat(this.sRecoil);
			buf.writeInt(this.value);
			buf.writeBoolean(this.flag);
		}
		else if(this.id == 3)
		{
			buf.writeBoolean(this.flag);
			buf.writeFloat(this.recoil);
			buf.writeFloat(this.sRecoil);
		}
		
		if(this.dataType == 1)
		{
			buf.writeInt(this.value);
			buf.writeInt(this.value2);
		}
		else if(this.dataType == 2)
		{
			buf.writeBoolean(this.flag);
		}
	}

	/**
	 * Runs on the server for each received message and answers with the same message object.
	 */
	public static class Handler implements IMessageHandler<PacketGunServer, IMessage>
	{
		/**
		 * Sends a gun sound packet to every client within distance blocks of the entity, in its
		 * dimension and placed at its position.
		 */
		public void playSound(WorldServer world, Entity entity, String name, float volume, float pitch, float distance, float light)
		{
	        PacketSoundClient sound = new PacketSoundClient(name, null, entity instanceof EntityPlayer ? (EntityPlayer)entity : null, light);
	        sound.gunSound = true;
			sound.x = entity.field_70165_t;
			sound.y = entity.field_70163_u;
			sound.z = entity.field_70161_v;
			sound.pitch = pitch;
			WWII.ww2Channel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance));
		}
		
		/**
		 * Like the instance version, but for players it also sends their dual-wield state and the
		 * ammo count passed in, which the fire path gives as the rounds left after the shot.
		 */
		public static void playSound(int ammo, WorldServer world, Entity entity, String name, float volume, float pitch, float distance, float light)
		{
	        PacketSoundClient sound = new PacketSoundClient(name, null, entity instanceof EntityPlayer ? (EntityPlayer)entity : null, light);
	        sound.gunSound = true;
			sound.x = entity.field_70165_t;
			sound.y = entity.field_70163_u;
			sound.z = entity.field_70161_v;
			sound.pitch = pitch;
			if(entity instanceof EntityPlayer)
			{
				WW2Player wwp = WW2Player.get((EntityPlayer)entity);
				sound.dw = wwp.dualWield;
				sound.am = ammo;
			}
			WWII.ww2Channel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance));
		}
		
		/**
		 * Counts as submerged only when the entity's own water check passes and the block near
		 * head height is water. The height is lowered 0.5 for stance 2 and 0.9 for stance 1, and x
		 * and z get +0.5 before flooring.
		 */
		private boolean isInWater(EntityPlayer thePlayer)
		{
        	WW2Player wwp = WW2Player.get(thePlayer);
        	int x = MathHelper.func_76128_c(thePlayer.field_70165_t + 0.5D);
			int y = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - (wwp.stance == 2 ? 0.5F : wwp.stance == 1 ? 0.9F : 0.0F));
			int z = MathHelper.func_76128_c(thePlayer.field_70161_v + 0.5D);
			if (thePlayer.func_70090_H())
			{
				return thePlayer.field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h;
			}
			
			return false;
		}
		
		@Override
		public IMessage onMessage(PacketGunServer message, MessageContext ctx)
		{
			// Stays null without a valid sender; message.player is then also null, so the block
			// below is skipped and server is never used null.
			WorldServer server = null;
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if(sender != null && sender.field_70170_p instanceof WorldServer)
			{
				message.player = sender;
				server = (WorldServer)sender.field_70170_p;
			}

			if(message.player != null)
			{
				// The slot comes from the client; the stack must be a gun with an NBT tag or
				// nothing happens.
				ItemStack stack = message.player.field_71071_by.func_70301_a(message.slot);
				
				if(stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
				{
					ItemGun gun = (ItemGun)stack.func_77973_b();
					// Firing is ignored when the gun reports no ammo, so an empty gun never
					// reaches fire().
					if(message.id == 0 && gun.getAmmo(stack) > 0)
					{
						boolean suppressed = gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack);
						// Hearing range: suppressed 16 and plain 80 under water, suppressed 32 and
						// plain 100 out of it.
						float dist = isInWater(message.player) ? suppressed ? 16 : 80 : suppressed ? 32 : 100;
						// Under water both volume and pitch fall to 0.75.
						float watMod = isInWater(message.player) ? 0.25F : 0.0F;
						
						WW2Player wwp = WW2Player.get(message.player);
				        // Light at the player's block, one higher when stance is 0 and one lower
				        // in z, scaled to 0..1 by dividing by 15.
				        float light = server.func_72849_a((int)message.player.field_70165_t, (int)message.player.field_70163_u + (wwp.getStance() == 0 ? 1 : 0), (int)(message.player.field_70161_v - 1), true) / 15F;
				        wwp.light = light;
						// Mud and recoil from the client are stored before fire() so the shot sees
						// them.
						stack.field_77990_d.func_74768_a("mudamount", message.value);
						stack.field_77990_d.func_74776_a("recoil", message.recoil);
						stack.field_77990_d.func_74776_a("sRecoil", message.sRecoil);
						gun.fire(message.player, stack, message.sType);
						// One round is removed after the shot, taken from the tag directly.
						stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);
						// Full fire, firef and firean timers run when the gun has no ammo types,
						// its first ammo isn't a bullet (except the welrod), it is the fp45, or
						// autoBolt was sent. Otherwise only fire runs and the bolt state is set
						// below.
						if(!(gun.ammos.length > 0 && (((gun.ammos[0].type == AmmoType.bullet || gun == WWII.welrod) && gun != WWII.fp45) && !message.flag)))
						{
							stack.field_77990_d.func_74768_a("fire", gun.fireLength);
							stack.field_77990_d.func_74768_a("firef", gun.fireLength);
							stack.field_77990_d.func_74768_a("firean", gun.fireLength);
						}
						else
						{
							// The bolt stays ready only when the gun is now empty and it is
							// neither shotgun nor revolver, or mode is 0. Example: a rifle at 0
							// rounds becomes bolted; one with rounds left becomes unbolted and
							// must be cycled.
							if(!(stack.field_77990_d.func_74762_e("ammo") <= 0 && ((gun.gtype != Type.shotgun && !gun.revov) || stack.field_77990_d.func_74762_e("mode") == 0)))
							{
								stack.field_77990_d.func_74757_a("bolted", false);
							}
							else
							{
								stack.field_77990_d.func_74757_a("bolted", true);
							}
							stack.field_77990_d.func_74768_a("fire", gun.fireLength);
						}
						
						// Alert radius: 15 when suppressed, 50 otherwise.
						int range = gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack) ? 15 : 50;
						attractEnemies(message.player, range);
						
						// Revolvers always end a shot unbolted, whichever branch ran above.
						if(gun.revov)
						{
							stack.field_77990_d.func_74757_a("bolted", false);
						}
						
						// Suppressed guns play the fire sound name with "Suppress" appended.
						Handler.playSound(gun.getAmmo(stack), server, message.player, gun.fireSound + (gun.hasSuppressor(stack) ? "Suppress" : ""), 1.0F - watMod, 1.0F - watMod, dist, light);
					}
					else if(message.id == 1)
					{	
						// The client is told about the reload before the server works out which
						// ammo to load.
						WWII.ww2Channel.sendTo(new PacketGunClient(message.player, 0), (EntityPlayerMP)message.player);

						// shouldBreak leaves both scan loops; foundNormal notes a usable non-clip
						// stack, foundClip a chosen clip, failed an empty clip while a non-zero
						// ammo index is set, and foundSomething anything loadable.
						boolean shouldBreak = false;
						boolean foundNormal = false;
						boolean foundClip = false;
						boolean failed = false;
						boolean foundSomething = false;
						// Remembered so an index of 25 is not lost when the scan resets it to 0.
						int prevType = gun.getCurrentAmmo(stack);
						// Bullet-fed guns scan every inventory slot against every accepted ammo
						// item.
						if(gun.ammos[0].type == AmmoType.bullet)
						{
							for(int i = 0; i < message.player.field_71071_by.func_70302_i_(); i++)
							{
								for(int ii = 0; ii < gun.ammos.length; ii++)
								{
									if(message.player.field_71071_by.func_70301_a(i) != null && message.player.field_71071_by.func_70301_a(i).func_77973_b() == gun.ammos[ii])
									{
										ItemStack stack2 = message.player.field_71071_by.func_70301_a(i);
										ItemAmmo ammo = (ItemAmmo)stack2.func_77973_b();
										
										if(ammo.type == AmmoType.sclip && ammo.getAmmo(stack2) <= 0 && gun.getCurrentAmmo(stack) != 0)
										{
											failed = true;
										}
										
										// A clip is chosen only with no scope or the zf41 scope,
										// rounds in the clip, and room for all of them: loaded
										// plus clip capacity must not exceed bulletCount when
										// positive, else ammos[0].maxAmmo. Example: 5 loaded, clip
										// 5, capacity 10 gives 10 ≤ 10, so index 1 is chosen.
										if(ammo.type == AmmoType.sclip && (gun.getScope(stack) == null || gun.getScope(stack) == WWII.zf41scope) && ammo.getAmmo(stack2) > 0 && (gun.getCurrentAmmo(stack) != 25 || gun.ammos[0].type == AmmoType.bullet) && gun.getAmmo(stack) + gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo))
										{
											gun.setCurrentAmmo(stack, 1);
											shouldBreak = true;
											foundSomething = true;
											break;
										}
										else if(ammo.type != AmmoType.sclip)
											foundSomething = true;
										
										// Any other matching stack puts a previously chosen clip
										// index back to 0.
										if(gun.getCurrentAmmo(stack) == 1)
											gun.setCurrentAmmo(stack, 0);
										
									}
								}
								if(shouldBreak)
									break;
							}
						}
						else if(gun.ammos.length > 1)
						{
							// Only magazine guns that also take a stripper clip get an inventory
							// scan here.
							if(gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip)
							{
								// Index of the stripper clip ammo, or -1 if the player carries none
								int clipID = -1;
								for(int i = 0; i < gun.ammos.length; i++)
								{
									if(gun.ammos[i].type == AmmoType.sclip)
									{
										clipID = i;
										// The clip index counts only when such a clip is actually
										// in the inventory.
										if(!message.player.field_71071_by.func_146028_b(gun.ammos[i]))
											clipID = -1;
										break;
									}
								}
								for(int i = 0; i < message.player.field_71071_by.func_70302_i_(); i++)
								{
									for(int ii = 0; ii < gun.ammos.length; ii++)
									{
										if(message.player.field_71071_by.func_70301_a(i) != null && message.player.field_71071_by.func_70301_a(i).func_77973_b() == gun.ammos[ii])
										{
											ItemStack stack2 = message.player.field_71071_by.func_70301_a(i);
											ItemAmmo ammo = (ItemAmmo)stack2.func_77973_b();
											
											if(ammo.type == AmmoType.sclip && ammo.getAmmo(stack2) <= 0 && gun.getCurrentAmmo(stack) != 0)
											{
												failed = true;
											}
	
											// Non-bullet items, a full gun, an empty gun after
											// loose rounds were seen, or a chosen clip with at
											// most 5 loaded go to the clip test. Any other bullet
											// stack selects index 2.
											if((foundClip && gun.getAmmo(stack) <= 5) || ammo.type != AmmoType.bullet || gun.getAmmo(stack) >= gun.ammos[0].maxAmmo || (gun.getAmmo(stack) <= 0 && foundNormal))
											{
												if(ammo.type == AmmoType.sclip && (gun.getScope(stack) == null || gun.getScope(stack) == WWII.zf41scope) && ammo.getAmmo(stack2) > 0 && (gun.getCurrentAmmo(stack) != 25 || gun.ammos[0].type == AmmoType.bullet) && gun.getAmmo(stack) + gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo))
												{
													// A clip is not chosen for an empty gun once normal
													// ammo was found; with rounds still loaded, choosing
													// it ends the scan.
													if(!foundNormal || gun.getAmmo(stack) > 0)
													{
														gun.setCurrentAmmo(stack, 1);
														foundClip = true;
														foundSomething = true;
														if(gun.getAmmo(stack) > 0)
														{
															shouldBreak = true;
															break;
														}
													}
												}
												else
												{
													foundNormal = true;
													if(ammo.type != AmmoType.sclip)
														foundSomething = true;
													if(gun.getCurrentAmmo(stack) != 25)
														gun.setCurrentAmmo(stack, 0);
												}
											}
											else
											{
												gun.setCurrentAmmo(stack, 2);
												// Index 2 ends the scan when the gun holds more than
												// 5 rounds, or holds some and no clip is carried.
												if(gun.getAmmo(stack) > 0 && (gun.getAmmo(stack) > 5 || clipID == -1))
												{
													shouldBreak = true;
													foundSomething = true;
													break;
												}
											}
										}
									}
									if(shouldBreak)
										break;
								}
							}
						}
						
						// A gun that started at index 25 keeps it if the scan dropped it to 0.
						if(prevType == 25 && gun.getCurrentAmmo(stack) == 0)
						{
							gun.setCurrentAmmo(stack, 25);
						}
						
						// The reload goes on unless an empty clip was met and nothing loadable was
						// found.
						if(!failed || foundSomething)
						{
							// Garands with rounds left play the ping and lose them; the rounds
							// come back as a new ammo item of the current index, unless the index
							// is 25 or the capability flag checked here is set.
							if((gun == WWII.garand || gun == WWII.garandC) && stack.field_77990_d.func_74762_e("ammo") > 0)
							{
								message.player.field_70170_p.func_72956_a(message.player, "ww2:garandPing", 1.0F, 1.0F);
								if(gun.getCurrentAmmo(stack) != 25 && !message.player.field_71075_bZ.field_75098_d)
								{
									ItemStack stack2 = new ItemStack(gun.ammos[gun.getCurrentAmmo(stack)]);
									ItemAmmo ammo = (ItemAmmo)stack2.func_77973_b();
									ammo.registerCompound(stack2, stack.field_77990_d.func_74762_e("ammo"));
									message.player.func_70099_a(stack2, 1);
								}
								stack.field_77990_d.func_74768_a("ammo", 0);
							}
							
							// An empty, unbolted non-revolver is just marked bolted. Otherwise the
							// loaded count goes to prevammo and gunUp gets 42 for bullet-fed guns
							// or a magazine gun loading a clip, 0 otherwise.
							if(!stack.field_77990_d.func_74767_n("bolted") && stack.field_77990_d.func_74762_e("ammo") == 0 && !gun.revov)
							{
								stack.field_77990_d.func_74757_a("bolted", true);
							}
							else
							{
								if(!gun.revov)
								{
									stack.field_77990_d.func_74768_a("prevammo", stack.field_77990_d.func_74762_e("ammo"));
								}
								stack.field_77990_d.func_74768_a("gunUp", gun.ammos[0].type != AmmoType.bullet && (gun.ammos.length <= 1 || gun.ammos[0].type != AmmoType.mag || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(stack) != 1) ? 0 : 42);
							}
						}
					}
					else if(message.id == 2)
					{
						// Scope state comes from the dataType 1 trailer.
						stack.field_77990_d.func_74768_a("sType", message.value);
						stack.field_77990_d.func_74768_a("usingGScope", message.value2);
					}
					else if(message.id == 3)
					{
						stack.field_77990_d.func_74757_a("firing", message.flag);
						
						stack.field_77990_d.func_74776_a("recoil", message.recoil);
						stack.field_77990_d.func_74776_a("sRecoil", message.sRecoil);
					}
					else if(message.id == 4)
					{
						stack.field_77990_d.func_74757_a("bolted", true);
						stack.field_77990_d.func_74768_a("firean", gun.fireLength);
					}
					else if(message.id == 5)
					{
						// The new mode is echoed to the client before it is applied to the stack.
						WWII.ww2Channel.sendTo(new PacketGunClient(message.player, 1, message.value, 0), (EntityPlayerMP)message.player);
						gun.setMode(stack, message.value);
					}
					else if(message.id == 6)
					{
						// Sets the reload tag 4 below the gun's endTimeB value.
						stack.field_77990_d.func_74768_a("reload", gun.endTimeB - 4);
					}
					else if(message.id == 7)
					{
						stack.field_77990_d.func_74757_a("bolted", message.flag);
					}
					else if(message.id == 8)
					{
						stack.field_77990_d.func_74768_a("adjustRange", message.value);
					}
					else if(message.id == 9)
					{
						if(message.player != null)
						{
							// A single modifier with a fixed id is built on first use and shared
							// by all players.
							if(bipModifier == null)
							{
								bipModifier = new AttributeModifier(bipUUID, "ww2bipod", -0.1D, 0);
								bipModifier.func_111168_a(false);
							}
							
							// It is removed before it is added, so repeated messages never stack
							// it; a value of 0 only removes it.
							message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(bipModifier);
							if(message.value != 0)
								message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(bipModifier);
						}
					}
				}
			}
			
			// The returned message goes back to the sender as a reply, so every handled message is
			// echoed to its client.
			return message;
		}
	}
	
	/**
	 * New on each run of the game; it only has to match when the shared modifier is removed again.
	 */
	static UUID bipUUID = UUID.randomUUID();
	static AttributeModifier bipModifier;
	
	/**
	 * Each alert is a 1-in-5 roll per soldier that is within range, sees the player, has no
	 * target, and either opposes the player's side or the player is side 0 outside ZombieSurv.
	 * Soldiers on foot turn, target the player and get a 10–69 delay; mounted ones react only to a
	 * player in front. Nothing happens when the player capability flag checked here is set.
	 */
	public static void attractEnemies(EntityPlayer player, int range)
	{
		WW2Player wwp = WW2Player.get(player);
        Random rand = new Random();
        if (!player.field_71075_bZ.field_75098_d)
        {
        	if(WWIIDataHandler.hasGame())	
        	{
        		// During a game the global soldier list is searched instead of a world query.
        		ArrayList<EntitySoldier> sls = EntitySoldier.soldiers;
        		for(int i = 0; i < sls.size(); i++)
        		{
	            	EntitySoldier sl = sls.get(i);
                    // Distance is summed axis offsets: offsets 10, 2 and 10 give 22, inside the
                    // unsuppressed 50 but not the suppressed 15.
                    double distance = Math.abs(sl.field_70165_t - player.field_70165_t) + Math.abs(sl.field_70163_u - player.field_70163_u) + Math.abs(sl.field_70161_v - player.field_70161_v);
                    if(distance < range && sl.func_70685_l(player))
                    {
                        if (rand.nextInt(5) == 0)
                        {
                            if (sl.func_70638_az() == null && ((wwp.side == 0 && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) || wwp.side != sl.getSide()))
                            {
                            	if(sl.getMounted() == 0)
                            	{
	                            	sl.func_70625_a(player, 300.0F, 300.0F);
	                                sl.func_70624_b(player);
	                                sl.field_70724_aR = 10 + rand.nextInt(60);
                            	}
                            	else
                            	{
                            		// Mounted soldiers only react when the player is roughly in front of them
                            		Vec3 look = sl.func_70676_i(1.0F).func_72432_b();
        	                        // Aims from the soldier's eye to the middle of the player's
        	                        // bounding box.
        	                        Vec3 toPlayer = Vec3.func_72443_a(player.field_70165_t - sl.field_70165_t, player.field_70121_D.field_72338_b + player.field_70131_O / 2.0F - (sl.field_70163_u + sl.func_70047_e()), player.field_70161_v - sl.field_70161_v);
        	                        double length = toPlayer.func_72433_c();
        	                        toPlayer = toPlayer.func_72432_b();
        	                        double dot = look.func_72430_b(toPlayer);

                                    // The cone widens a little up close: at length 10 the
                                    // threshold is 0.9 − 0.0025 = 0.8975, about 26 degrees off the
                                    // look direction.
                                    if (dot > 0.9D - 0.025D / length)
                                    {
                                    	sl.func_70624_b(player);
                                        sl.field_70724_aR = 10;
                                    }
                            	}
                            }
                        }
                    }
	            }
	        }
	        else
	        {
	            // Outside a game, soldiers are found in a cube of ±range around the player, then
	            // filtered by the same summed distance.
	            List listS = player.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range, player.field_70165_t + range, player.field_70163_u + range, player.field_70161_v + range));
	        	
	            if(!listS.isEmpty())
	            {
	                for(int i = 0; i < listS.size(); i++)
	                {
	                	EntitySoldier soldier = (EntitySoldier)listS.get(i);
	                    double distance = Math.abs(soldier.field_70165_t - player.field_70165_t) + Math.abs(soldier.field_70163_u - player.field_70163_u) + Math.abs(soldier.field_70161_v - player.field_70161_v);
	                    if(distance < range && soldier.func_70685_l(player))
	                    {
	                        if (rand.nextInt(5) == 0)
	                        {
	                            if (soldier.func_70638_az() == null && ((wwp.side == 0 && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) || wwp.side != soldier.getSide()))
	                            {	
	                            	if(soldier.getMounted() == 0)
	                            	{
	                            		soldier.func_70625_a(player, 300.0F, 300.0F);
	                            		soldier.func_70624_b(player);
		                                soldier.field_70724_aR = 10 + rand.nextInt(60);
	                            	}
	                            	else
	                            	{
	                            		Vec3 look = soldier.func_70676_i(1.0F).func_72432_b();
			                            Vec3 toPlayer = Vec3.func_72443_a(player.field_70165_t - soldier.field_70165_t, player.field_70121_D.field_72338_b + player.field_70131_O / 2.0F - (soldier.field_70163_u + soldier.func_70047_e()), player.field_70161_v - soldier.field_70161_v);
			                            double length = toPlayer.func_72433_c();
			                            toPlayer = toPlayer.func_72432_b();
			                            double dot = look.func_72430_b(toPlayer);
	
			                            // Same front-of-soldier cone as for listed soldiers during
			                            // a game.
			                            if (dot > 0.9D - 0.025D / length)
			                            {
			                            	soldier.func_70624_b(player);
			                                soldier.field_70724_aR = 10;
			                            }
	                            	}
	                            }
	                        }
	                    }
	                }
	            }
	        }
        }
	}
}
