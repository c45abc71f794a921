/*
 * Runs soldier gunfire on the server. updateGun counts a held gun's "delay" and "reload" NBT
 * values down by one per call, and starts and finishes reloads. fireGun fires only once "delay"
 * has reached 0, then spends ammo, alerts nearby soldiers, rolls for a hit and resets "delay".
 * sameSide counts side 0 as a side only in co-op. fireGun calls attractEnemies and playSound with
 * a smaller range and distance when the gun is suppressed.
 */
package ww2.entity;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.WorldServer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.GunType;
import ww2.items.ItemGun;
import ww2.items.Type;
import ww2.packet.PacketGunClient;
import ww2.packet.PacketSoundClient;

public class GunHelper {

	public static boolean isGun(ItemStack stack) {
		return stack != null && stack.func_77973_b() instanceof ItemGun;
	}

	/**
	 * True only when both sides match and, unless co-op is on, that side is nonzero; a player and
	 * a soldier both on side 0 outside co-op give false.
	 */
	public static boolean sameSide(EntitySoldier def, Entity e) {
		if (e instanceof EntityPlayer) {
			WW2Player wwp = WW2Player.get((EntityPlayer) e);
			if ((wwp.side != 0 || WWIIDataHandler.isCoOp()) && wwp.side == def.getSide()) {
				return true;
			}
		} else if (e instanceof EntitySoldier) {
			EntitySoldier d = (EntitySoldier) e;
			if ((d.getSide() != 0 || WWIIDataHandler.isCoOp()) && d.getSide() == def.getSide()) {
				return true;
			}
		}
		return false;
	}

	public static void updateGun(EntitySoldier def, ItemStack stack) {
		ItemGun gun = (ItemGun) stack.func_77973_b();

		if (stack.field_77990_d == null) {
			gun.createNBTData(stack);
		}

		// An empty non-flamethrower gun that is not already reloading starts a reload of
		// reloadLength ticks.
		if (gun.gtype != Type.flamethrower && stack.field_77990_d.func_74762_e("ammo") <= 0
				&& stack.field_77990_d.func_74762_e("reload") <= 0) {
			stack.field_77990_d.func_74768_a("reload", gun.reloadLength);
		}

		// The refill check runs before the decrement below, so with reloadLength 3 the counter
		// reads 2, then 1, and the third call refills and drops it to 0. Western mode refills to
		// wBulletCount; otherwise it refills to the last ammo type's maxAmmo.
		if (gun.gtype != Type.flamethrower && stack.field_77990_d.func_74762_e("reload") == 1 && gun.ammos.length > 0) {
			stack.field_77990_d.func_74768_a("ammo",
					WWIIDataHandler.western ? gun.wBulletCount : gun.ammos[gun.ammos.length - 1].maxAmmo);
			gun.setCurrentAmmo(stack, gun.ammos.length - 1);
		}

		if (stack.field_77990_d.func_74762_e("delay") > 0) {
			stack.field_77990_d.func_74768_a("delay", stack.field_77990_d.func_74762_e("delay") - 1);
		}

		if (stack.field_77990_d.func_74762_e("reload") > 0) {
			stack.field_77990_d.func_74768_a("reload", stack.field_77990_d.func_74762_e("reload") - 1);
		}
	}

	public static void fireGun(EntitySoldier def, ItemStack stack) {
		if (!(stack.func_77973_b() instanceof ItemGun)) {
			return;
		}
		ItemGun gun = (ItemGun) stack.func_77973_b();
		EntityLivingBase target = def.func_70638_az();

		// Manhattan distance truncated to int, or 0 with no target; offsets of 3, 1.5 and 4 give
		// 8.
		double distance = target != null
				? (int) (Math.abs(def.field_70165_t - target.field_70165_t) + Math.abs(def.field_70163_u - target.field_70163_u) + Math
						.abs(def.field_70161_v - target.field_70161_v)) : 0.0D;

		boolean mount = def.getMounted() == 1;
		// A mounted soldier reads ammo from its mg and fires that gun, and the check below lets it
		// fire at any ammo count.
		int ammo = mount ? def.mg.ammo : stack.field_77990_d != null ? stack.field_77990_d.func_74762_e("ammo") : 0;
		if (mount) {
			gun = (ItemGun) def.mg.item;
		}

		if (stack.field_77990_d == null) {
			return;
		}
		if (ammo > 0 || mount) {

			// The sound is sent on any tick where "delay" is at or below pDelay, so it can lead
			// the actual shot. It goes to each server world whose dimension id matches the
			// soldier's.
			if (stack.field_77990_d.func_74762_e("delay") <= gun.pDelay && def.field_70724_aR <= 0 && !def.field_70170_p.field_72995_K) {
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].field_73011_w.field_76574_g == def.field_71093_bK) {
						boolean suppressed = gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack);
						float dist = suppressed ? 32.0F : 100.0F;
						playSound(MinecraftServer.func_71276_C().field_71305_c[i], def, gun.fireSound, 1.0F, 1.0F, dist);
					}
				}
			}

			if (stack.field_77990_d.func_74762_e("delay") <= 0 && def.field_70724_aR <= 0) {
				int range = gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack) ? 15 : 50;

				attractEnemies(def, range);
				Random rand = new Random();
				// Only targets that ride nothing, or ride an animal, can be hit or sent a miss
				// packet.
				if (target != null
						&& (target.field_70154_o == null || target.field_70154_o instanceof EntityAnimal)) {
					// With distance 20 and inaccuracy 10, disMod is 25/10 = 2.5 on foot and 25/15
					// when mounted.
					double disMod = (distance + gun.inaccuracy / 2) / (10 + (def.getMounted() == 1 ? 5 : 0));
					if (disMod < 0.0D) {
						disMod = 0.1D;
					}
					// Gives the hit odds as 1 in chance. An automatic gun on foot uses (4 - delay)
					// * disMod, so delay 2 and disMod 2.5 give 1 in 5. Otherwise pistols use 3 *
					// disMod, and other guns use disMod, divided by 3 when delay is 12 or more.
					// Results of 0 or below become 1, which makes the hit certain.
					int chance = (int) (gun.type != GunType.single && def.getMounted() != 1 ? (4 - gun.delay) * disMod
							: gun.gtype == Type.pistol ? 3D * disMod : disMod / (gun.delay < 12 ? 1 : 3));
					if (chance <= 0) {
						chance = 1;
					}
					if (rand.nextInt(chance) == 0) {
						int part = rand.nextInt(5);

						// The base damage comes from the western, arcade or normal value, divided
						// by 2 against soldiers and by 3.5 otherwise; a base of 7 gives 3.5 and 2.
						float dmg = (WWIIDataHandler.western ? gun.westDamage : WWIIDataHandler.arcadeMode ? gun.arcDamage : gun.damage)
								/ (target instanceof EntitySoldier ? 2F : 3.5F);

						// part is 0 to 4. Rifles and mounted fire at soldiers deal normal damage
						// on 0–2, about 0.23 times on 4 when delay is at most 12, and 1.5 times
						// otherwise. Other cases deal normal on 0–1, 1.5 times on 2 and the
						// reduced amount on 3–4.
						if ((gun.type == GunType.single && gun.gtype != Type.pistol)
								|| (def.getMounted() == 1 && target instanceof EntitySoldier)) {
							if (part <= 2) {
								target.func_70097_a(WWII.causeGunDamage(def), dmg);
							} else if (part > 3 && gun.delay <= 12) {
								target.func_70097_a(WWII.causeGunDamage(def), dmg - dmg / 1.3F);
							} else {
								target.func_70097_a(WWII.causeGunDamage(def), dmg + dmg / 2.0F);
							}
						} else {
							if (part <= 1) {
								target.func_70097_a(WWII.causeGunDamage(def), dmg);
							} else if (part == 2) {
								target.func_70097_a(WWII.causeGunDamage(def), dmg + dmg / 2.0F);
							} else {
								target.func_70097_a(WWII.causeGunDamage(def), dmg - dmg / 1.3F);
							}
						}

						target.field_70720_be++;
						target.field_70172_ad = (target.field_70771_an / 2);
						target.field_70159_w = 0.0D;
						target.field_70181_x = 0.0D;
						target.field_70179_y = 0.0D;
					} else if (target instanceof EntityPlayer) {
						// On a miss against a player, only that player's client is sent
						// PacketGunClient with code 2.
						WWII.ww2Channel.sendTo(new PacketGunClient((EntityPlayer) target, 2), (EntityPlayerMP) target);
					}
				}

				// Single-shot guns add a third of their recoil, others half. Mounted fire leaves
				// the stack's ammo untouched. Single-shot and revolver guns wait delay + 2 ticks.
				def.field_70125_A += gun.type == GunType.single ? gun.recoil / 3F : gun.recoil / 2F;
				if (!mount) {
					stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);
				}
				stack.field_77990_d.func_74768_a("delay", gun.type != GunType.single && !gun.revov ? gun.delay : gun.delay + 2);
			}
		}
	}

	public static void attractEnemies(EntitySoldier p, int range) {
		Random rand = new Random();

		// During a game, the static soldier list is scanned; otherwise the world is queried for
		// soldiers in a cube of ±range. Both paths then require Manhattan distance below range,
		// which excludes the cube's corners.
		if (WWIIDataHandler.hasGame()) {

			ArrayList<EntitySoldier> sls = EntitySoldier.soldiers;

			for (int i = 0; i < sls.size(); i++) {
				EntitySoldier sl = sls.get(i);

				double distance = Math.abs(sl.field_70165_t - p.field_70165_t) + Math.abs(sl.field_70163_u - p.field_70163_u)
						+ Math.abs(sl.field_70161_v - p.field_70161_v);
				// A soldier within range that sees p and has no target turns on it: one of another
				// side, or any when p is of side 0 outside ZombieSurv.
				if ((distance < range && sl.func_70685_l(p) && sl.func_70638_az() == null && ((p.getSide() == 0 && !WWIIDataHandler.gameType
						.equalsIgnoreCase("ZombieSurv")) || p.getSide() != sl.getSide()))) {
					sl.func_70625_a(p, 300F, 300F);
					sl.func_70624_b(p);
				}
			}

		} else {
			List listS = p.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(p.field_70165_t - range, p.field_70163_u
					- range, p.field_70161_v - range, p.field_70165_t + range, p.field_70163_u + range, p.field_70161_v + range));

			if (!listS.isEmpty()) {
				for (int i = 0; i < listS.size(); i++) {
					EntitySoldier soldier = (EntitySoldier) listS.get(i);

					double distance = Math.abs(soldier.field_70165_t - p.field_70165_t) + Math.abs(soldier.field_70163_u - p.field_70163_u)
							+ Math.abs(soldier.field_70161_v - p.field_70161_v);
					if ((distance < range && soldier.func_70685_l(p) && soldier.func_70638_az() == null && ((p.getSide() == 0 && !WWIIDataHandler.gameType
							.equalsIgnoreCase("ZombieSurv")) || p.getSide() != soldier.getSide()))) {
						soldier.func_70625_a(p, 300F, 300F);
						soldier.func_70624_b(p);
					}
				}
			}
		}
	}

	/**
	 * The packet carries the shooter's position and goes to every client within distance in the
	 * shooter's dimension.
	 */
	public static void playSound(WorldServer world, Entity p, String name, float volume, float pitch, float distance) {
		PacketSoundClient sound = new PacketSoundClient(name, null, null, 0.0F);
		sound.gunSound = true;
		sound.x = p.field_70165_t;
		sound.y = p.field_70163_u;
		sound.z = p.field_70161_v;

		WWII.ww2Channel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v,
				distance));
	}

}
