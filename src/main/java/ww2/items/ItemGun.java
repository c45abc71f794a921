/*
 * Implements a gun item whose per-stack state lives in the stack's tag compound, which
 * createNBTData builds on the first inventory tick: rounds, selected ammo index, reload and
 * animation counters, recoil, spread, mud, blood, wetness, fire mode and attachment names. Each
 * tick func_77663_a passes the stack held in equipment slot 0 to onUpdateClient or to
 * onUpdateServer. The client reads keys, fires through handleSingleFire or handleAutoFire, keeps
 * view recoil in WWIIClientTicker statics and sends packets. The server decays recoil, counts
 * delays and calls fire. Reloads count down the 'reload' tag through reloadNormalC/S for magazines
 * or reloadBulletC/S for single rounds and clips.
 */
package ww2.items;

import com.google.common.collect.Multimap;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityBullet;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.loading.Settings;
import ww2.loading.Sound;
import ww2.loading.SoundLoader;
import ww2.models.ModelGunBase;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMelee;
import ww2.packet.PacketSound;
import ww2.renders.AnimationType;
import ww2.renders.ReloadAnimations;

public class ItemGun extends Item {
	
	/**
	 * Client-only model set through registerModel. The constructor still reads the animation
	 * length from the passed model on both sides, so a model must be supplied even on a server.
	 */
	@SideOnly(Side.CLIENT)
	public ww2.models.ModelGunBase model;
	/**
	 * Sound keys built as 'ww2:' + prefix + suffix in the constructor. At play time fireSound gets
	 * 'Suppress' appended whenever hasSuppressor finds a suppressor in the barrel slot.
	 */
	public String fireSound;
	public String unloadSound;
	public String reloadSound;
	/**
	 * Clip-load sound for revolvers, set only by setRevov. reloadBulletS plays it in place of the
	 * generic clip sound when revov is true and the gun is not a rocket.
	 */
	public String reloadSoundC;
	public String slideSound;
	/**
	 * Bolt and pump sound keys. They stay empty unless the constructor finds a bullet-fed rifle
	 * (or wellMag as the first ammo) or a bullet-fed shotgun. onUpdateClient sends them at fixed
	 * points of the fire animation.
	 */
	public String bSound = "";
	public String pSound = "";
	/**
	 * Short name returned by getShortName.
	 */
	public String defaultDName;
	/**
	 * When western mode is on, onUpdateClient renames any stack whose display name differs from
	 * this (ignoring case) to this value, with a formatting reset in front.
	 */
	public String westName;
	public String texName;
	/**
	 * Damage given to rocket and flamethrower projectiles in fire when western mode is on; damage
	 * is used otherwise.
	 */
	public float westDamage;
	public float arcDamage;
	/**
	 * When true, swapping a loaded magazine keeps one round in the gun: reloadNormalS registers
	 * the removed magazine with ammo - 1 and sets the gun's ammo to 1.
	 */
	public boolean closedBolt = true;
	public int muzzleFlash = 0;
	/**
	 * Attachments written by registry name into the matching tag slots when createNBTData builds a
	 * new stack; null leaves that slot empty.
	 */
	public Item defaultScope = null;
	public Item defaultGrip = null;
	public Item defaultStock = null;
	public Item defaultBarrel = null;
	/**
	 * type is the fire-selection kind (single, autosingle and others); it decides the starting
	 * mode and the semi-auto handling. gtype is the weapon class (rifle, shotgun, pistol, rocket,
	 * flamethrower, mg); it picks the firing, recoil and reload paths.
	 */
	public GunType type;
	public Type gtype;
	/**
	 * Both start at the constructor's recoil value; wrecoil replaces recoil wherever western mode
	 * is on.
	 */
	public float recoil;
	public float wrecoil;
	public float damage;
	/**
	 * reloadLength is the model's animation length and the full magazine countdown. reloadLengthC
	 * is the countdown for stripper-clip loads; in this class only setRevov gives it a value.
	 */
	public int reloadLength;
	public int reloadLengthC;
	/**
	 * Exclusive upper bound for the random aim offset in getLook and fire. Each offset is later
	 * divided by 10, and 0 turns the spread off. mosinCb uses 20 in western mode.
	 */
	public int inaccuracy = 0;
	/**
	 * delay is the tick gap between shots and can change on every inventory tick. ogdelay keeps
	 * the constructor value so func_77663_a can restore it when western mode is off.
	 */
	public int delay = 0;
	public int ogdelay = 0;
	/**
	 * Ammo items this gun accepts. The tag 'sAmmo' holds an index into this array, with 25 meaning
	 * no ammo is selected, so lookups test for 25 before indexing.
	 */
	public ItemAmmo[] ammos;
	/**
	 * Offset into the magazine countdown. When 'reload' equals reloadLength - switchTime, the
	 * reload code searches the inventory for a magazine. A reload started with nothing selected
	 * begins at that value and skips the unload ticks.
	 */
	private int switchTime;
	/**
	 * Reload tick at which reloadNormalS plays reloadSound.
	 */
	public int pst;
	/**
	 * Base movement modifier. getSpeed subtracts each attachment's weight from it, and the tooltip
	 * shows the result negated and multiplied by 100.
	 */
	private float speed;
	/**
	 * Value written into the 'fire', 'firef' and 'firean' tags and into WWIIClientTicker.fireAnim
	 * on each shot. Bolt, pump and ping sounds are keyed to offsets from it.
	 */
	public int fireLength;
	/**
	 * Magazine reload tick at which reloadNormalS jumps the countdown to 3, if the gun still held
	 * rounds when the reload began ('prevammo' not 0). A value of 0 disables the jump.
	 */
	private int endTime;
	/**
	 * Capacity written to the 'bulletCount' tag by createNBTData (wBulletCount in western mode). A
	 * tag value of 0 makes capacity checks fall back to the ammo item's maxAmmo.
	 */
	public int bulletCount;
	public int wBulletCount = 6;
	/**
	 * Chooses the slide sound timing in reloadNormalS. With esSound the slide plays together with
	 * reloadSound at tick pst; otherwise it plays eight ticks later. Either way it plays only
	 * after an empty reload.
	 */
	private boolean esSound;
	/**
	 * Set by the constructor when it registers Out and Slide sounds; the later slide sound in
	 * reloadNormalS plays only if this is true.
	 */
	private boolean boltSlide;
	/**
	 * The server plays the shot sound on each firing tick whose 'delay' tag is at or below this
	 * value.
	 */
	public int pDelay;
	/**
	 * Ticks after the reload starts at which the unload sound (magazine path) or startSound
	 * (single-round path) plays.
	 */
	private int firstSound;
	/**
	 * Single-round reload marks. The countdown loads a round at endTimeB + 1, and while more
	 * rounds fit reloadBulletS sends it back to resTimeB. resTimeB + 8 is the bolt or eject tick.
	 */
	public int resTimeB = 0;
	public int endTimeB = 0;
	/**
	 * Sound prefix from the constructor; it is also the texture folder and part of the revolver
	 * clip sound name.
	 */
	public String tpath;
	/**
	 * Built-in bipod, counted by hasBipod alongside bipod attachments.
	 */
	public boolean hasBipod;
	/**
	 * Lets a scoped gun's aim toggle use the iron-sight view when the tag 'usingGScope' is 0.
	 */
	public boolean canUseSights = false;
	public boolean zoomDown = false;
	public boolean revov;
	Random rand = new Random();
	/**
	 * A heavy gun counts as in fire position only with a bipod out, in stance 1, or under the
	 * stance 2 and belt rules in inFirePos.
	 */
	public boolean heavy;
	/**
	 * Trigger states shared by every gun on the client. onUpdateClient rewrites them on each call
	 * and, when mainHand is true, restores them at the end. dwprevMouseDown holds the sights key
	 * state from the previous call.
	 */
	public static boolean mouseDown;
	public static boolean prevMouseDown;
	public static boolean dwprevMouseDown;
	public float[][] dropoff = new float[][]{{1},{100,15,2},{200,8,4}};
	/**
	 * Keys for the single-round reload start and end sounds. The rT/eT constructors set them;
	 * startSound is also set for flamethrowers.
	 */
	public String startSound;
	public String endSound;

	
	/**
	 * Stores the stats and registers with SoundLoader the sounds named from gunSounds; the prefix,
	 * weapon class and first ammo type decide which optional sounds exist. The gun adds itself to
	 * the proxy weapon list and to WWII.itemList, so each construction registers one more weapon.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, 
			int switchAmmo, int playSoundTime, float speed, Type t, boolean specialSound, 
			int flength, int endTime, int pDelay, int fSound, float arDamage, String dName) {
		super();
		// Guns with the fp45 prefix go to the misc tab; every other gun goes to the gun tab.
		this.func_77637_a(gunSounds.equals("fp45") ? WWII.tabmisc : WWII.guntab);
		this.func_77625_d(1);
		tpath = gunSounds;
		fireSound = "ww2:" + gunSounds + "Fire";
		unloadSound = "ww2:" + gunSounds + "Out";
		reloadSound = "ww2:" + gunSounds + "In";
		slideSound = "ww2:" + gunSounds + "Slide";
		SoundLoader.addSound(new Sound(gunSounds + "Fire", gunSounds + "/" + gunSounds + "Fire", "master"));
		// Every gun gets a Fire sound; the In sound is skipped for pnzrfst and flamethrowers.
		if(!gunSounds.equalsIgnoreCase("pnzrfst") && t != Type.flamethrower) SoundLoader.addSound(new Sound(gunSounds + "In", gunSounds + "/" + gunSounds + "In", "player"));
		// Out and Slide sounds (and boltSlide) are registered only when the first ammo is not a
		// single bullet, an empty ammo array included, and the gun is not garand, pnzrfst or a
		// flamethrower. c96 gets no Out sound and mg guns get no Slide sound.
		if(!gunSounds.equalsIgnoreCase("garand") && !gunSounds.equalsIgnoreCase("pnzrfst") && (ammoTypes.length <= 0 || ammoTypes[0].type != AmmoType.bullet) && t != Type.flamethrower) {
			if(!gunSounds.equalsIgnoreCase("c96")) SoundLoader.addSound(new Sound(gunSounds + "Out", gunSounds + "/" + gunSounds + "Out", "player"));
			if (t != Type.mg) {
				SoundLoader.addSound(new Sound(gunSounds + "Slide", gunSounds + "/" + gunSounds + "Slide", "player"));
			}
			boltSlide = true;
		}
		this.type = type;
		this.recoil = recoil;
		this.wrecoil = recoil;
		this.damage = damage;
		// The model field exists only in the client build, so it is assigned only there.
		if (WWII.sideHelper.getSide() == Side.CLIENT)registerModel(base);
		// Read from the passed model on both sides, because the server's reload countdowns also
		// need it.
		reloadLength = base.getAnimLength();
		this.delay = delay;
		this.ogdelay = delay;
		this.speed = speed;
		ammos = ammoTypes;
		switchTime = switchAmmo;
		pst = playSoundTime;
		gtype = t;
		esSound = specialSound;
		fireLength = flength;
		this.endTime = endTime;
		this.pDelay = pDelay;
		firstSound = fSound;
		this.arcDamage = arDamage;
		WWII.proxy.addWeapon(this);

		if(gtype == Type.flamethrower)startSound = "ww2:" + gunSounds + "Start";
		// A bolt sound exists for rifles fed single bullets and for any gun whose first ammo is
		// wellMag.
		if (ammoTypes.length > 0 && 
				(ammoTypes[0].type == AmmoType.bullet && gtype == Type.rifle || ammoTypes[0] == WWII.wellMag)) {
			bSound = "ww2:" + gunSounds + "Bolt";
			SoundLoader.addSound(new Sound(gunSounds + "Bolt", gunSounds + "/" + gunSounds + "Bolt", "player"));
		}
		if (ammoTypes.length > 0 && ammoTypes[0].type == AmmoType.bullet && gtype == Type.shotgun) {
			pSound = "ww2:" + gunSounds + "Pump";
			SoundLoader.addSound(new Sound(gunSounds + "Pump", gunSounds + "/" + gunSounds + "Pump", "player"));
		}
		defaultDName = dName;
		WWII.itemList.add(this);
	}
	
	@SideOnly(Side.CLIENT)
	public void registerModel(ModelGunBase m){
		model = m;
	}
	
	/**
	 * Wraps one ammo type in a one-element array.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, 
			int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName) {
		this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[] {ammoType}, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
	}
	
	/**
	 * Adds the single-round reload marks and the start and end sound keys. The sounds are
	 * registered except for shotguns and the gewehr and pnzrfst prefixes; the keys are set either
	 * way.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, 
			int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, int rT, int eT, float arcDamage, String dName) {
		this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[] {ammoType}, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
		resTimeB = rT;
		endTimeB = eT;
		startSound = "ww2:" + gunSounds + "Start";
		endSound = "ww2:" + gunSounds + "End";
		if (t != Type.shotgun && !gunSounds.equalsIgnoreCase("gewehr") && !gunSounds.equalsIgnoreCase("pnzrfst")) {
			SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
			SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
		}
	}

    /**
     * Same as the previous constructor but for several ammo types, and here the gewehr prefix also
     * gets start and end sounds.
     */
    public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, 
			int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, int rT, int eT, float arcDamage, String dName) {
		this(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
		resTimeB = rT;
		endTimeB = eT;
		startSound = "ww2:" + gunSounds + "Start";
		endSound = "ww2:" + gunSounds + "End";
		if (t != Type.shotgun && !gunSounds.equalsIgnoreCase("pnzrfst")) {
			SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
			SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
		}
	}
	
	/**
	 * On the client, using the item calls the renderer's func_78441_a three times. On both sides
	 * the stack is returned unchanged, so using the gun never consumes it.
	 */
	public ItemStack func_77659_a(ItemStack itemstack, World world,
			EntityPlayer entityplayer) {
		if (world.field_72995_K) {
			for (int i = 0; i < 3; i++)
				Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
		}
		return itemstack;
	}

	/**
	 * Tag accessors. They assume the tag exists, which func_77663_a makes sure of before any
	 * update runs.
	 */
	public int getAmmo(ItemStack gunStack) {
		return gunStack.field_77990_d.func_74762_e("ammo");
	}

    /**
     * Mode is stored as an int and widened to float. The tooltip names 1 as Single (Reduced Auto
     * for bar) and 0 as Auto, Slam-Fire or Fanning.
     */
    public float getMode(ItemStack gunStack) {
        return gunStack.field_77990_d.func_74762_e("mode");
    }
    
    public void setMode(ItemStack gunStack, int value) {
    	gunStack.field_77990_d.func_74768_a("mode", value);
    }
    
    public int getCurrentAmmo(ItemStack gunStack) {
		return gunStack.field_77990_d.func_74762_e("sAmmo");
	}

    public void setCurrentAmmo(ItemStack gunStack, int value) {
		gunStack.field_77990_d.func_74768_a("sAmmo", value);
	}
    
    public String getShortName() {
    	return defaultDName;
	}
    
	/**
	 * True only when the entity's own water check passes and the block at eye level has material
	 * field_151586_h. Eye level is lowered by 0.8 in stance 1 or 0.5 in stance 2: an eye at y 64.6
	 * in stance 1 tests block 63.
	 */
	private boolean isInWater(EntityPlayer thePlayer) {
		float height = 0;
		WW2Player player = WW2Player.get(thePlayer);
		if (player.getStance() == 1)
			height = 0.8f;
		else if (player.getStance() == 2)
			height = 0.5f;
		if (thePlayer.func_70090_H()) {
			int x = MathHelper.func_76128_c(thePlayer.field_70165_t);
			int y = MathHelper.func_76128_c(thePlayer.field_70163_u
					+ thePlayer.func_70047_e() - height);
			int z = MathHelper.func_76128_c(thePlayer.field_70161_v);
			Material material = thePlayer.field_70170_p.func_147439_a(x, y, z)
					.func_149688_o();
			return material == Material.field_151586_h;

		}
		return false;
	}
	
	/**
	 * Server tick for the held gun. It first updates the off-hand gun, then decays recoil, updates
	 * dirt and wetness and drives the reload path. While the 'firing' tag is set and rounds
	 * remain, it spends the 'delay' countdown and then calls fire.
	 */
	public void onUpdateServer(ItemStack gunStack, World world, EntityPlayer player, int index, boolean mainHand) {
		WW2Player p = WW2Player.get(player);
		// In dual-wield mode, the stack one slot past the held slot is recorded on WW2Player and
		// gets its own server tick with mainHand true. The identity check keeps a gun from
		// updating itself twice.
		if(p.dualWield) {
			ItemStack stack = player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c + 1);
			p.dualWieldGun = stack;
			if (stack != gunStack) {
				if(stack != null) {
					if (stack.func_77973_b() instanceof ItemGun) {
						((ItemGun)stack.func_77973_b()).onUpdateServer(stack, world, player, index, true);
					}
				}
			}
		}
		// Single or autosingle guns, or any gun with an m1convert grip, in mode 1 (bar excepted)
		// have 'firing' cleared at the start of every tick. In that mode the held-trigger shot
		// path below never runs.
		if(gunStack.field_77990_d != null && 
				gunStack.field_77990_d.func_74767_n("firing") && ((type == GunType.single || type == GunType.autosingle) || 
				GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert) &&
				getMode(gunStack) == 1 && this != WWII.bar) gunStack.field_77990_d.func_74757_a("firing", false);
		// Vertical recoil loses 20% per tick, and a further 10% once the trigger has been held
		// over 7 ticks: 10 becomes 8, or 7.2 with the longer hold.
		if (gunStack.field_77990_d.func_74760_g("recoil") > 0) {
			gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") * 0.8f);
			if(gunStack.field_77990_d.func_74762_e("heldTime") > 7) gunStack.field_77990_d.func_74776_a("recoil",
					gunStack.field_77990_d.func_74760_g("recoil") * 0.9f);
		}
		// Side recoil moves 0.2 toward zero per tick and snaps to zero inside ±0.2: 0.5 goes to
		// 0.3, then 0.1, then 0.
		if(gunStack.field_77990_d.func_74760_g("sRecoil") < 0.2f && gunStack.field_77990_d.func_74760_g("sRecoil") > -0.2f && 
				gunStack.field_77990_d.func_74760_g("sRecoil") != 0) gunStack.field_77990_d.func_74776_a("sRecoil", 0f);
		if(gunStack.field_77990_d.func_74760_g("sRecoil") > 0) gunStack.field_77990_d.func_74776_a("sRecoil", gunStack.field_77990_d.func_74760_g("sRecoil") - 0.2f);
		if(gunStack.field_77990_d.func_74760_g("sRecoil") < 0) gunStack.field_77990_d.func_74776_a("sRecoil", gunStack.field_77990_d.func_74760_g("sRecoil") + 0.2f);
		if(gunStack.field_77990_d.func_74760_g("recoil") < 0) gunStack.field_77990_d.func_74776_a("recoil", 0);
		
		BiomeGenBase biome = world.func_72959_q().func_76935_a((int) player.field_70165_t, (int) player.field_70161_v);
		// Blood and mud each drop by one with a 1 in 20 chance per tick when isInWater holds.
		// Otherwise the chance is 1 in 1000, and only when the world and biome weather checks at
		// the player's block all pass.
		if (gunStack.field_77990_d.func_74762_e("bloodamount") > 0
				&& ((isInWater(player) && rand.nextInt(20) == 0)
						|| (world.func_72896_J() && biome.func_76738_d() && world.func_72937_j(
								(int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v) && (rand
								.nextInt(1000) == 0)))) {

			gunStack.field_77990_d.func_74768_a("bloodamount",
					gunStack.field_77990_d.func_74762_e("bloodamount") - 1);
		}
		if (gunStack.field_77990_d.func_74762_e("mudamount") > 0
				&& ((isInWater(player) && rand.nextInt(20) == 0) ||
						(world.func_72896_J() && biome.func_76738_d() && world.func_72937_j(
								(int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v) && (rand .nextInt(1000) == 0)))) {

			gunStack.field_77990_d.func_74768_a("mudamount",
					gunStack.field_77990_d.func_74762_e("mudamount") - 1);
		}
		// Wetness rises 10 per tick in water, capped at 70. When the weather checks pass it gains
		// 1 with a 1 in 30 chance while below 70. Otherwise it falls by 1 with a 1 in 100 chance.
		if (isInWater(player)) {
			if (gunStack.field_77990_d.func_74762_e("wetness") < 70) {
				gunStack.field_77990_d.func_74768_a("wetness",
						gunStack.field_77990_d.func_74762_e("wetness") + 10);
			}
			if (gunStack.field_77990_d.func_74762_e("wetness") > 70) {
				gunStack.field_77990_d.func_74768_a("wetness", 70);
			}
		} else {
			if (world.func_72896_J() && biome.func_76738_d() && world.func_72937_j(
					(int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v)) {
				if ((rand .nextInt(30) == 0)
						&& gunStack.field_77990_d.func_74762_e("wetness") < 70) {
					gunStack.field_77990_d.func_74768_a("wetness",
							gunStack.field_77990_d.func_74762_e("wetness") + 1);
				}
			} else if (gunStack.field_77990_d.func_74762_e("wetness") > 0
					&& rand.nextInt(100) == 0) {
				gunStack.field_77990_d.func_74768_a("wetness",
						gunStack.field_77990_d.func_74762_e("wetness") - 1);
			}
		}
			
			// 'firean' is set to fireLength on a shot and lowered at the end of each tick, so it
			// equals fireLength - 2 two ticks after the shot. If that shot took the last round,
			// the garand guns play their ping at that point.
			if(gunStack.field_77990_d.func_74762_e("firean") == fireLength - 2 && gunStack.field_77990_d.func_74762_e("ammo") <= 0 &&
					(gunStack.func_77973_b() == WWII.garand || gunStack.func_77973_b() == WWII.garandC)) {
				world.func_72956_a(player, "ww2:garandPing", 1.0f, 1.0f);
			}
			// Reload work runs while the countdown is active, while the gun is still rising
			// ('gunUp' under 49), or while it is lowering ('gunDown' above 0). Bullet-fed guns,
			// and guns whose selected ammo is a clip or bullet, use the single-round path; all
			// others use the magazine path.
			if (gunStack.field_77990_d.func_74762_e("reload") > 0 || gunStack.field_77990_d.func_74762_e("gunUp") < 49
					|| gunStack.field_77990_d.func_74762_e("gunDown") > 0
					) {
				if(ammos[0].type == AmmoType.bullet || getCurrentAmmo(gunStack) != 25 && ammos.length > 1 && (ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip || ammos[getCurrentAmmo(gunStack)].type == AmmoType.bullet)) {
					reloadBulletS(gunStack, world, player);
				}else reloadNormalS(gunStack, world, player);
			}
			if (gunStack.field_77990_d.func_74762_e("delay") > 0)
				gunStack.field_77990_d.func_74768_a("delay",
						gunStack.field_77990_d.func_74762_e("delay") - 1);
			// A held trigger with rounds left counts 'heldTime', which handleAutoRecoilS uses to
			// shape the recoil.
			if (gunStack.field_77990_d.func_74767_n("firing") && gunStack.field_77990_d.func_74762_e("ammo") > 0) {
				gunStack.field_77990_d.func_74768_a("heldTime", gunStack.field_77990_d.func_74762_e("heldTime") + 1);
				// By operator precedence this reads (delay at or below pDelay and not a shotgun)
				// or c96S. Shotguns play their shot sound separately further down.
				if (gunStack.field_77990_d.func_74762_e("delay") <= pDelay
						&& gtype != Type.shotgun || this == WWII.c96S) {
					// Hearing range is 100 blocks, or 80 underwater. A suppressed gun (hiStandard,
					// welrod or a suppressor attachment) is heard at 32, or 16 underwater.
					// Underwater, volume and pitch both drop to 0.75.
					boolean suppressed = this == WWII.hiStandard || this == WWII.welrod || hasSuppressor(gunStack);
					float dist = isInWater(player) ? (suppressed ? 16 : 80) : (suppressed ? 32 : 100);
					float watMod = isInWater(player) ? 0.25f : 0.0F;
					// Finds the server world matching the player's dimension and samples light at
					// the player, one block higher in stance 0, scaled from 0–15 to 0–1. The value
					// is stored on WW2Player and sent with the sound.
					for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
						if(MinecraftServer.func_71276_C().field_71305_c[i].field_73011_w.field_76574_g == player.field_71093_bK) {
							WorldServer server = MinecraftServer.func_71276_C().field_71305_c[i];
							float light = server.func_72849_a((int) player.field_70165_t, (int) player.field_70163_u + (p.getStance() == 0 ? 1 : 0), (int) (player.field_70161_v - 1), true) / 15.0F;
							p.light = light;
							PacketGunServer.Handler.playSound(getAmmo(gunStack), server, 
									player, fireSound + (hasSuppressor(gunStack) ? "Suppress" : ""), 1.0F - watMod, 1.0F - watMod, dist, light);
							}
					}
				}
				// Shots happen only once the countdown has run out, so the fire rate comes from
				// the 'delay' value written after each shot.
				if (gunStack.field_77990_d.func_74762_e("delay") <= 0) {
					// Enemy attraction radius: 15 for hiStandard, 30 for every other gun.
					int range = this == WWII.hiStandard ? 15 : 30;
					player.field_70170_p.func_72872_a(EntityWW2Zombie.class, AxisAlignedBB.func_72330_a(player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range, player.field_70165_t + range, player.field_70163_u + range, player.field_70161_v + range));
					// Firing in stance 1 adds one mud with a 1 in 16 chance per shot; the count
					// never goes past 7.
					if (gunStack.field_77990_d.func_74762_e("mudamount") < 7) {
						if (rand.nextInt(16) == 0 && p.getStance() == 1) {
							gunStack.field_77990_d.func_74768_a("mudamount",
									gunStack.field_77990_d.func_74762_e("mudamount") + 1);
						}
					} else {
						gunStack.field_77990_d.func_74768_a("mudamount", 7);
					}
					PacketGunServer.attractEnemies(player, range);
					// fire runs before the round is removed. That is why fire's own empty check
					// and its garand clip check use the count from before this shot.
					fire(player, gunStack, gunStack.field_77990_d.func_74762_e("sType"));
					// Next delay is the barrel attachment delay plus a base, plus 2 in mode 1. The
					// base is 2 with an m1convert or svtconvert grip; otherwise 5 for revolvers,
					// delay - 3 for shotguns, or delay. Example: delay 6 with no barrel attachment
					// in mode 1 gives 8.
					int atDelay = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment ? ((ItemAttachment) GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach"))).delay : 0;
					gunStack.field_77990_d.func_74768_a("delay", atDelay + (GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) != WWII.m1convert &&
							GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) != WWII.svtconvert ?
							(revov ? 5 : (gtype == Type.shotgun ? delay - 3 : delay)) : 2) + (getMode(gunStack) == 1 ? 2 : 0));
					// Starts the three animation counters at fireLength; 'fire' and 'firean' count
					// down at the end of this method.
					gunStack.field_77990_d.func_74768_a("fire", fireLength);
					gunStack.field_77990_d.func_74768_a("firef", fireLength);
					gunStack.field_77990_d.func_74768_a("firean", fireLength);
					gunStack.field_77990_d.func_74768_a("ammo", gunStack.field_77990_d.func_74762_e("ammo") - 1);
					handleAutoRecoilS(gunStack, player);
					// Spread grows with each shot until it reaches 20. The added amount is delay,
					// raised in whole steps while negative and cut by a third when above 1, so
					// delay 6 adds 4.
					if(gunStack.field_77990_d.func_74760_g("offGun") < 20) {
						float del = delay;
						while(del < 0) del++;
						if(del > 1)del -= del/3;
						gunStack.field_77990_d.func_74776_a("offGun",
								gunStack.field_77990_d.func_74760_g("offGun") + del);
					}
					// Shotguns play their shot here at volume 10, because the timed sound above
					// skips them.
					if (gtype == Type.shotgun) {
                        player.field_70170_p.func_72956_a(player, fireSound, 10.0f, 1.0f);
                    }
				}
			} else {
				// Releasing the trigger or running dry clears the hold count and the spread.
				gunStack.field_77990_d.func_74768_a("heldTime", 0);
				gunStack.field_77990_d.func_74776_a("offGun", 0);
			}
		
		// Keeps ammo from going below zero, then counts down the 'fire' and 'firean' counters once
		// per tick.
		if(gunStack.field_77990_d.func_74762_e("ammo") < 0)gunStack.field_77990_d.func_74768_a("ammo", 0);
		if (gunStack.field_77990_d.func_74762_e("fire") > 0) gunStack.field_77990_d.func_74768_a("fire", gunStack.field_77990_d.func_74762_e("fire") - 1);
		if (gunStack.field_77990_d.func_74762_e("firean") > 0) gunStack.field_77990_d.func_74768_a("firean", gunStack.field_77990_d.func_74762_e("firean") - 1);
	}

	/**
	 * Adds one shot's recoil to the 'recoil' and 'sRecoil' tags on the server, in the same pattern
	 * as the client's handleAutoFire. Stance divides the kick, 'heldTime' limits the full kick to
	 * the first shots of a burst, and a bipod reduces it. Aiming and attachments then divide the
	 * totals. less shortens the bipod kick window by 4 ticks for svt40, m1carbine, m2carbine,
	 * sturmgewehr and c96S.
	 */
	public void handleAutoRecoilS(ItemStack gunStack, EntityPlayer player) {
		float rAmount = WWIIDataHandler.western ? wrecoil : recoil;
		WW2Player p = WW2Player.get(player);
		int less = this == WWII.svt40 || this == WWII.m1carbine || this == WWII.m2carbine || this == WWII.sturmgewehr || this == WWII.c96S ? 4
				: 0;
		// Shotguns add only vertical kick, divided by 1.2 in stance 2, and no random side recoil.
		if (gtype == Type.shotgun) {
			gunStack.field_77990_d.func_74776_a(
					"recoil",
					gunStack.field_77990_d.func_74760_g("recoil")
							+ rAmount
							/ (p.getStance() == 2 ? 1.2f
									: 1f));
		} else {
			// Without a bipod, the full kick applies while 'heldTime' is below a window. The
			// window is 4 ticks for delay under 2, 6 for delay 2, and 10000 (no limit in practice)
			// for delay 3 or more, plus 6 when twoHands is set and the player dual-wields. The
			// kick is rAmount divided by 1.5 in stance 2, 3.2 in stance 1, or 1 otherwise.
			if (p.bipodOut == 0) {
				int plus = twoHands && p.dualWield? 6 : 0;
				if (gunStack.field_77990_d.func_74762_e("heldTime") < (delay >= 3 ? 10000 : delay >= 2 ? 6 : 4) + plus) {
					gunStack.field_77990_d.func_74776_a(
							"recoil",
							gunStack.field_77990_d.func_74760_g("recoil")
									+ rAmount
									/ (p.getStance() == 2 ? 1.5f
											: p.getStance() == 1 ? 3.2f
													: 1.0f));
					// Random extras by stance (stance 1, stance 2, other): vertical up to 1/1.8,
					// 1/1.6 or 1/1.4, and a side kick of ±(0.5 to 1.5) divided by 1.6, 1.4 or 1.2.
					if (p.getStance() == 1) {
						gunStack.field_77990_d.func_74776_a(
								"recoil",
								gunStack.field_77990_d
										.func_74760_g("recoil")
										+ (rand.nextFloat()) / 1.8f);
						gunStack.field_77990_d.func_74776_a(
								"sRecoil",
								gunStack.field_77990_d
										.func_74760_g("sRecoil")
										+ (rand.nextInt(2) == 0 ? -1
												: 1)
										* (rand.nextFloat() + 0.5f)
										/ 1.6f);
					} else if (p.getStance() == 2) {
						gunStack.field_77990_d.func_74776_a(
								"recoil",
								gunStack.field_77990_d
										.func_74760_g("recoil")
										+ (rand.nextFloat()) / 1.6f);
						gunStack.field_77990_d.func_74776_a(
								"sRecoil",
								gunStack.field_77990_d
										.func_74760_g("sRecoil")
										+ (rand.nextInt(2) == 0 ? -1
												: 1)
										* (rand.nextFloat() + 0.5f)
										/ 1.4f);
					} else {
						gunStack.field_77990_d.func_74776_a(
								"recoil",
								gunStack.field_77990_d
										.func_74760_g("recoil")
										+ (rand.nextFloat()) / 1.4f);
						gunStack.field_77990_d.func_74776_a(
								"sRecoil",
								gunStack.field_77990_d
										.func_74760_g("sRecoil")
										+ (rand.nextInt(2) == 0 ? -1
												: 1)
										* (rand.nextFloat() + 0.5f)
										/ 1.2f);
					}
				} else {
					// Past the window, only side recoil is added.
					if (p.getStance() == 1) {
						gunStack.field_77990_d.func_74776_a(
								"sRecoil",
								gunStack.field_77990_d
										.func_74760_g("sRecoil")
										+ (rand.nextInt(2) == 0 ? -1
												: 1)
										* (rand.nextFloat() + 0.5f)
										/ 1.6f);
					} else if (p.getStance() == 2) {
						gunStack.field_77990_d.func_74776_a(
								"sRecoil",
								gunStack.field_77990_d
										.func_74760_g("sRecoil")
										+ (rand.nextInt(2) == 0 ? -1
												: 1)
										* (rand.nextFloat() + 0.5f)
										/ 1.4f);
					} else {
						gunStack.field_77990_d.func_74776_a(
								"sRecoil",
								gunStack.field_77990_d
										.func_74760_g("sRecoil")
										+ (rand.nextInt(2) == 0 ? -1
												: 1)
										* (rand.nextFloat() + 0.5f)
										/ 1.2f);
					}
					// Hold-count reset. The bound is the base window plus half the full window.
					// With delay 1 and no bonus the window is 4 and the bound 4 + 4/2 = 6, so a
					// 'heldTime' of 4 or 5 drops to 0 and the full kick comes back.
					if(gunStack.field_77990_d.func_74762_e("heldTime") < (delay >= 3 ? 10000 : 4) + plus + 
							((delay >= 3 ? 10000 : delay >= 2 ? 6 : 4) + plus)/2) {
						gunStack.field_77990_d.func_74768_a("heldTime", 0);
					}
				}
			} else{
				// With a bipod out, the base kick is rAmount/4, and only during the first 8 - less
				// held ticks. The random parts use the stance 1 sizes.
				if(gunStack.field_77990_d.func_74762_e("heldTime") < 8 - less) {
					gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") +
						rAmount/4);
				}
				gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") +
						(rand.nextFloat())/1.8f);
				gunStack.field_77990_d.func_74776_a(
						"sRecoil",
						gunStack.field_77990_d
								.func_74760_g("sRecoil")
								+ (rand.nextInt(2) == 0 ? -1
										: 1)
								* (rand.nextFloat() + 0.5f)
								/ 1.6f);
			}
			// Aiming (sType 1) divides the accumulated recoil by 1.5, except for a pistol with no
			// stock attachment.
			Item stock = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach"));
			if (gunStack.field_77990_d.func_74762_e("sType") == 1 &&
					(gtype != Type.pistol || (stock instanceof ItemAttachment))) {
				gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") /
						1.5f);
			}
			// Each matching attachment or mode divides the accumulated totals, not just this
			// shot's kick: compensator 1.15, tgrip 1.1, bar in mode 1 1.15, c96stock 1.3 on single
			// guns or 1.25 on others. Example: 3.0 with a compensator and tgrip becomes
			// 3.0/1.15/1.1 ≈ 2.37.
			if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) == WWII.compensator) {
				gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") /
						1.15f);
				gunStack.field_77990_d.func_74776_a("sRecoil", gunStack.field_77990_d.func_74760_g("sRecoil") /
						1.15f);
			}
			if (GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) == WWII.tgrip) {
				gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") /
						1.1f);
				gunStack.field_77990_d.func_74776_a("sRecoil", gunStack.field_77990_d.func_74760_g("sRecoil") /
						1.1f);
			}
			if(getMode(gunStack) == 1 && this == WWII.bar) {
				gunStack.field_77990_d.func_74776_a("recoil", gunStack.field_77990_d.func_74760_g("recoil") /
						1.15f);
				gunStack.field_77990_d.func_74776_a("sRecoil", gunStack.field_77990_d.func_74760_g("sRecoil") /
						1.15f);
			}
			if (GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach")) == WWII.c96stock) {
				if(type == GunType.single) {
					gunStack.field_77990_d.func_74776_a("recoil", 
							gunStack.field_77990_d.func_74760_g("recoil") / 1.3f);
					gunStack.field_77990_d.func_74776_a("sRecoil", 
							gunStack.field_77990_d.func_74760_g("sRecoil") / 1.3f);
				} else {
					gunStack.field_77990_d.func_74776_a("recoil", 
							gunStack.field_77990_d.func_74760_g("recoil") / 1.25f);
					gunStack.field_77990_d.func_74776_a("sRecoil", 
							gunStack.field_77990_d.func_74760_g("sRecoil") / 1.25f);
				}
			}
		}
	}
	
	/**
	 * Decides whether the player may fire or aim. It is always true during a melee (hitTime above
	 * 0) or a reload. Otherwise a heavy gun needs a bipod out, stance 1, stance 2 when not aiming
	 * or not belt-fed, or any stance when not aiming and not belt-fed. In stance 1, horizontal
	 * motion must sum to within ±0.0001 unless the gun is a pistol. The func_70051_ag flag must be
	 * off unless the gun is a pistol. notBelt is read from the current item and holds when nothing
	 * is selected or the selected ammo is not belt.
	 */
	@SideOnly(Side.CLIENT)
	public boolean inFirePos(EntityPlayer player) {
		WW2Player p = WW2Player.get(player);
		boolean notBelt = player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun &&
				(player.func_71045_bC().field_77990_d != null && 
				(getCurrentAmmo(player.func_71045_bC()) == 25 || (getCurrentAmmo(player.func_71045_bC()) < ammos.length && ammos[getCurrentAmmo(player.func_71045_bC())].type != AmmoType.belt)));
		return p != null && (WWIIClientTicker.hitTime > 0 || ((!heavy || p.bipodOut == 1 || p.getStance() == 1 || p.getStance() == 2 && (WWIIClientTicker.sType == 0 || notBelt) || (WWIIClientTicker.sType == 0 && notBelt)) &&
				((p.getStance() != 1 || ((player.field_70159_w + player.field_70179_y < 0.0001f && player.field_70159_w + player.field_70179_y > -0.0001f) || gtype == Type.pistol)) && (!(player.func_70051_ag()) || gtype == Type.pistol))) || WWIIClientTicker.reloading);
	}
	
	/**
	 * True if the barrel or grip attachment is a bipod, or the gun has a built-in one. A stack
	 * without a tag reports false even then.
	 */
	public boolean hasBipod(ItemStack stack) {
		if(stack.field_77990_d == null) return false;
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
		Item attach2 = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).isBipod) ||
				(attach2 != null && attach2 instanceof ItemAttachment && ((ItemAttachment)attach2).isBipod)|| hasBipod;
	}
	
	public boolean hasScope(ItemStack stack) {
		if(stack.field_77990_d == null) return false;
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope);
	}
	
	public boolean hasSuppressor(ItemStack stack) {
		if(stack.field_77990_d == null) return false;
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).suppressor);
	}
	
	public ItemAttachment getScope(ItemStack stack) {
		if(stack.field_77990_d == null) return null;
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ? 
				(ItemAttachment)attach : null;
	}
	
	/**
	 * Any type other than barrel, grip or sight is written to the stock slot.
	 */
	public void setAttachment(AttachmentType type, ItemStack stack, String name) {
		stack.field_77990_d.func_74778_a(type == AttachmentType.barrel ? "barrelAttach" : type == AttachmentType.grip ? "gripAttach" :
			type == AttachmentType.sight ? "sightAttach" : "stockAttach", name);
	}
	
	/**
	 * Slot numbers: 1 is stock, 2 grip, 3 barrel, and any other number the sight.
	 */
	public boolean hasItemInSlot(ItemStack stack, int slot) {
		if(stack.field_77990_d == null) return false;
		Item attach = GameRegistry.findItem("ww2", slot == 1 ? stack.field_77990_d.func_74779_i("stockAttach") :
			slot == 2 ? stack.field_77990_d.func_74779_i("gripAttach") : 
				slot == 3 ? stack.field_77990_d.func_74779_i("barrelAttach") : stack.field_77990_d.func_74779_i("sightAttach"));
		return attach != null;
	}
	
	public Item getItemInSlot(ItemStack stack, int slot) {
		if(stack.field_77990_d == null) return null;
		Item attach = GameRegistry.findItem("ww2", slot == 1 ? stack.field_77990_d.func_74779_i("stockAttach") :
			slot == 2 ? stack.field_77990_d.func_74779_i("gripAttach") : 
				slot == 3 ? stack.field_77990_d.func_74779_i("barrelAttach") : stack.field_77990_d.func_74779_i("sightAttach"));
		return attach;
	}
	
	/**
	 * Zoom from a scope sight, kept below the current FOV. A zoom of 80 with an FOV of 70 returns
	 * 69, so subtracting it leaves an FOV of 1.
	 */
	@SideOnly(Side.CLIENT)
	public float getZoom(ItemStack stack) {
		if(stack.field_77990_d == null) return 0;
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		float zoom = (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ? 
				((ItemAttachment)attach).zoom : 0;
		float fov = Minecraft.func_71410_x().field_71474_y.field_74334_X;
		return zoom >= fov ? fov - 1 : zoom;
	}
	/**
	 * Sensitivity reduction from a scope sight, subtracted from the saved mouse sensitivity when
	 * aiming; 0 without a scope.
	 */
	@SideOnly(Side.CLIENT)
	public float getSensitivity(ItemStack stack) {
		if(stack.field_77990_d == null) return 0;
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		float sen = (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ? 
				((ItemAttachment)attach).sensitivity : 0;
		return sen;
	}

	/**
	 * Client tick for the held gun. It syncs aim and kill state to the server and handles trigger
	 * presses: bolt cycling, semi-auto, automatic, dry fire and cutting a single-round reload
	 * short. It also runs the sight toggle with its FOV and sensitivity changes, melee, and the
	 * reload steps. View recoil lives in WWIIClientTicker statics; ammo and counters change in the
	 * local tag, and PacketGunServer reports them to the server.
	 */
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack gunStack, World world, EntityPlayer player, int index, boolean mainHand) {
		WW2Player.get(player);
		
		// Forgets the previous sights-key state once that key is released.
		if(!Settings.sightsPressed()) dwprevMouseDown = false;
		// While screenDelay runs, the trigger reads as held last tick and released now, so no
		// fresh press can register.
		if(WWIIClientTicker.screenDelay > 0) {
			ItemGun.mouseDown = false;
			ItemGun.prevMouseDown = true;
 		}
		// Saves the shared trigger state so a mainHand call can restore it at the end. A mainHand
		// call uses the sights key as its trigger. Otherwise the fire key is the trigger, and the
		// last call's state becomes the previous one.
		boolean pMD = prevMouseDown;
		boolean mD = mouseDown;
		if (mainHand) {
			ItemGun.prevMouseDown = dwprevMouseDown;
			ItemGun.mouseDown = Settings.sightsPressed();
		} else {
			ItemGun.prevMouseDown = mouseDown;
			ItemGun.mouseDown = Settings.firePressed();
		}
		
		// The tag mirrors the client kill flag, and each change is sent once as PacketKill.
		if(gunStack.field_77990_d.func_74767_n("killing") != WWIIClientTicker.killing) {
			WWII.ww2Channel.sendToServer(new PacketKill(player, 1, WWIIClientTicker.killing));
			gunStack.field_77990_d.func_74757_a("killing", WWIIClientTicker.killing);
		}
		
		// Likewise, the aim state sType is sent with the scope choice whenever it changes.
		if (gunStack.field_77990_d.func_74762_e("sType") != WWIIClientTicker.sType) {
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 2, WWIIClientTicker.sType,
					gunStack.field_77990_d.func_74762_e("usingGScope")));
			gunStack.field_77990_d.func_74768_a("sType", WWIIClientTicker.sType);
		}

		if (gunStack.field_77990_d.func_74762_e("fire") > 0) {
			gunStack.field_77990_d.func_74768_a("fire", gunStack.field_77990_d.func_74762_e("fire") - 1);
		}
		// Releasing the trigger, starting a reload or leaving fire position stops automatic fire.
		// The tag is cleared and packet type 3 tells the server, carrying the current recoil. The
		// slot sent is the held slot, plus one for the dual-wield gun.
		if (!ItemGun.mouseDown || WWIIClientTicker.reloading || !inFirePos(player)) {
			if (gunStack.field_77990_d.func_74767_n("firing")) {
				gunStack.field_77990_d.func_74757_a("firing", false);
				PacketGunServer pgs = new PacketGunServer(player, 3, false, WWIIClientTicker.recoil, WWIIClientTicker.sRecoil);
				pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
				WWII.ww2Channel.sendToServer(pgs);
			}
		}
		if (WWIIDataHandler.western && !gunStack.func_82833_r().equalsIgnoreCase(westName)) {
			gunStack.func_151001_c(EnumChatFormatting.RESET + westName);
		}
		// Aiming ends whenever fire position is lost or a dual-wield gun is out.
		if((!inFirePos(player) || WWIIClientTicker.dualWieldGun != null) && WWIIClientTicker.sType != 0) WWIIClientTicker.sType = 0; 
		
		// A fresh press during a single-round reload that has not yet reached endTimeB (and whose
		// selected ammo is not index 1) cuts it short. The countdown jumps to endTimeB - 4 and
		// packet type 6 tells the server; shotguns also replay the fire animation.
		if (ItemGun.mouseDown
				&& !ItemGun.prevMouseDown
				&& (ammos.length <= 0 || (ammos[0].type == AmmoType.bullet || (getCurrentAmmo(gunStack) != 25
						&& (ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip || ammos[getCurrentAmmo(gunStack)].type == AmmoType.bullet))))
				&& WWIIClientTicker.reloading
				&& FMLClientHandler.instance().getClient().field_71462_r == null
				&& gunStack.field_77990_d.func_74762_e("reload") > endTimeB
				&& getCurrentAmmo(gunStack) != 1) {
			gunStack.field_77990_d.func_74768_a("reload", endTimeB - 4);
			if(gtype == Type.shotgun) {
				WWIIClientTicker.fireAnim = fireLength;
			}
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 6));
		}

		Minecraft mc = Minecraft.func_71410_x();

		// Firing needs all of these: no melee in progress, the trigger down, fire position, no
		// reload, at least one round, no open screen and no screenDelay.
		if (WWIIClientTicker.hitTime <= 0
				&& ItemGun.mouseDown
				&& inFirePos(player)
				&& !WWIIClientTicker.reloading
				&& getAmmo(gunStack) > 0
				&& FMLClientHandler.instance().getClient().field_71462_r == null && WWIIClientTicker.screenDelay <= 0) {
			// With the kill flag set and no delay, a creative player only loses the flag. Anyone
			// else spends a round, plays the shot effects and sends PacketKill type 0. If the
			// player has existed 20 ticks or more, field_70725_aQ is also set to 1.
			if (WWIIClientTicker.killing && WWIIClientTicker.delay == 0) {
				if (player.field_71075_bZ.field_75098_d) {
					WWIIClientTicker.killing = false;
				} else {
					gunStack.field_77990_d.func_74768_a("ammo",
							gunStack.field_77990_d.func_74762_e("ammo") - 1);
					// Smoke gains 26 minus 8% of its current value, so it approaches 325 under
					// steady fire: 0 becomes 26, and 100 becomes 118.
					WWIIClientTicker.smokeTime += 26 - WWIIClientTicker.smokeTime * 0.08f;
					if(ammos[0].type != AmmoType.bullet)WWIIClientTicker.fireAnim = fireLength;
					WWIIClientTicker.fire = fireLength;
					WWIIClientTicker.killing = false;
					WWIIClientTicker.delay = delay;
					WWII.ww2Channel.sendToServer(new PacketKill(player, 0));
					if (player.field_70173_aa >= 20) {
						player.field_70725_aQ = 1;
					}
				}
			} else {
				// A fresh press with the bolt open only cycles it (packet 4, fire animation,
				// delay) and fires nothing; revolvers never take this path.
				if (!gunStack.field_77990_d.func_74767_n("bolted") && !prevMouseDown && !revov) {
					PacketGunServer pgs = new PacketGunServer(player, 4);
					pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
					WWII.ww2Channel.sendToServer(pgs);
					WWIIClientTicker.fireAnim = fireLength;
					WWIIClientTicker.delay = delay;
					gunStack.field_77990_d.func_74757_a("bolted", true);
				}

				// Semi-auto branch: any nonzero mode except on bar, or webley in western mode.
				// Each shot needs a fresh press with the bolt closed. A revolver may also fire
				// while revovTime is running, once cckTime has expired.
				if ((getMode(gunStack) != 0 && this != WWII.bar) || (this == WWII.webley && WWIIDataHandler.western)) {
					if ((!prevMouseDown && gunStack.field_77990_d
							.func_74767_n("bolted"))
							|| (revov && (!prevMouseDown || WWIIClientTicker.revovTime > 0) && WWIIClientTicker.cckTime <= 0)) {
						// Double action. revovTime flips between 2 and 3. A cocked revolver
						// ('bolted') fires on the first press. An uncocked one sets 2, then fires
						// on the next tick the trigger is still held, when the value becomes 3.
						// After a cocked shot, packet 7 reports the hammer down.
						if (revov) {
							if (WWIIClientTicker.revovTime == 2) {
								WWIIClientTicker.revovTime = 3;
							} else {
								WWIIClientTicker.revovTime = 2;
							}
							if (WWIIClientTicker.revovTime > 2 || gunStack.field_77990_d.func_74767_n("bolted")) {
								handleSingleFire(gunStack, world, player);
								WWIIClientTicker.revovTime = 0;
								if (gunStack.field_77990_d.func_74767_n("bolted")) {
									PacketGunServer pgs = new PacketGunServer(player, 7, false);
									pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
									WWII.ww2Channel.sendToServer(pgs);
									gunStack.field_77990_d.func_74757_a("bolted", false);
								}
							}
						}else handleSingleFire(gunStack, world, player);
					}
				} else {
					// Automatic branch. The server is told once that firing has started. Revolvers
					// fan only when cckTime equals endTimeB - 1.
					if (!gunStack.field_77990_d.func_74767_n("firing")) {
						gunStack.field_77990_d.func_74757_a("firing", true);
						PacketGunServer pgs = new PacketGunServer(player, 3, true, WWIIClientTicker.recoil, WWIIClientTicker.sRecoil);
						pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
						WWII.ww2Channel.sendToServer(pgs);
					}
					if (!revov || WWIIClientTicker.cckTime == endTimeB - 1) {
						handleAutoFire(gunStack, world, player);
					}
				}
			}
		}
		else if (WWIIClientTicker.hitTime <= 0
				&&
				ItemGun.mouseDown 
				&& (!ItemGun.prevMouseDown || (revov && WWIIClientTicker.revovTime > 0)) && inFirePos(player)) {
			// This branch runs when the trigger is pressed but firing is blocked. A shotgun with
			// an open action pumps (packet 4) once the delay is below delay - 1. Otherwise an
			// empty gun clicks, provided there is no reload, no open screen and no recent shot.
			if(!gunStack.field_77990_d.func_74767_n("bolted") && gtype == Type.shotgun) {
				if(WWIIClientTicker.delay < delay - 1 && !revov) {
					PacketGunServer pgs = new PacketGunServer(player, 4);
					pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
					WWII.ww2Channel.sendToServer(pgs);
					WWIIClientTicker.fireAnim = fireLength;
					WWIIClientTicker.delay = delay;
					gunStack.field_77990_d.func_74757_a("bolted", true);
				}
			} else if (gunStack.field_77990_d.func_74762_e("ammo") <= 0
					&& FMLClientHandler.instance().getClient().field_71462_r == null
					&& !WWIIClientTicker.reloading
					 && (WWIIClientTicker.delay == 0 || WWIIClientTicker.delay > 3)
					 && WWIIClientTicker.fire == 0) {
				// An empty revolver plays a trigger pull on the first tick, then a dry fire on the
				// next (at once if cocked), and decocks with packet 7.
				if (revov) {
					WWIIClientTicker.revovTime++;
					if(WWIIClientTicker.revovTime == 1)WWII.ww2Channel.sendToServer(new PacketSound("ww2:triggerPull", player));
					if(WWIIClientTicker.revovTime > 1 || gunStack.field_77990_d.func_74767_n("bolted")) {
						WWII.ww2Channel.sendToServer(new PacketSound("ww2:dryFire", player));
						WWIIClientTicker.revovTime = 0;
						if (gunStack.field_77990_d.func_74767_n("bolted")) {
							PacketGunServer pgs = new PacketGunServer(player, 7, false);
							pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
							WWII.ww2Channel.sendToServer(pgs);
							gunStack.field_77990_d.func_74757_a("bolted", false);
						}
					}
				} else {
					// Setting the delay to 1 fails the dry-fire gate (0 or above 3) on later
					// presses until the value changes.
					WWII.ww2Channel.sendToServer(new PacketSound("ww2:triggerPull", player));
					WWIIClientTicker.delay = 1;
				}
			}
		}
		// With the trigger fully released, the client hold count resets and a pending
		// double-action pull decays one step per tick.
		if (!ItemGun.mouseDown && !ItemGun.prevMouseDown) {
			WWIIClientTicker.heldTime = 0;
			if (revov && WWIIClientTicker.revovTime > 0) WWIIClientTicker.revovTime--;
		}
		// sightTime debounces the sight toggle; releasing both keys clears it so the next press
		// acts at once.
		if (!Settings.sightsPressed() && !Settings.meleePressed()
				&& WWIIClientTicker.sightTime > 0) {
			WWIIClientTicker.sightTime = 0;
		}
		// The bolt sound is sent when fireAnim reaches fireLength - 7 (fireLength - 5 for welrod
		// and enfield4). This applies to welrod and to bullet-fed rifles.
		if ((this == WWII.welrod || (ammos.length > 0 && ammos[0].type == AmmoType.bullet && gtype == Type.rifle))
				&& WWIIClientTicker.fireAnim == (fireLength - (this != WWII.welrod && this != WWII.enfield4 ? 7 : 5))) {
			WWII.ww2Channel.sendToServer(new PacketSound(bSound, player));
		}
		// Pump sound at fireLength - 3 for bullet-fed shotguns.
		if (ammos.length > 0 && ammos[0].type == AmmoType.bullet && gtype == Type.shotgun && WWIIClientTicker.fireAnim == fireLength - 3) {
			WWII.ww2Channel.sendToServer(new PacketSound(pSound, player));
		}
		
		// The client reload uses the same path choice as the server, plus a check for an empty
		// ammo array.
		if (WWIIClientTicker.reloading) {
			if(ammos.length > 0 && (ammos[0].type == AmmoType.bullet || getCurrentAmmo(gunStack) != 25 && ammos.length > 1 && (ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip || ammos[getCurrentAmmo(gunStack)].type == AmmoType.bullet))) {
				reloadBulletC(gunStack, world, player);
			}else reloadNormalC(gunStack, world, player);
		}
		
		// Sight toggle, only without a dual-wield gun. Leaving aim restores the sensitivity.
		// Entering aim saves sensitivity and FOV, then applies one of three views. Iron sights
		// lower FOV by 10 and set sensitivity to 0.4. A scope applies getZoom and getSensitivity.
		// A scoped gun with canUseSights and 'usingGScope' 0 uses the iron-sight values. hideTime
		// is 4 for the scope view of such a gun, 1 for other scope or iron-sight views, and left
		// unchanged on unscoped guns.
		if (WWIIClientTicker.dualWieldGun == null
				&& Settings.sightsPressed()
				&& WWIIClientTicker.hitTime <= 0
				&& inFirePos(player)
				&& WWIIClientTicker.sightTime <= 0
				&& FMLClientHandler.instance().getClient().field_71462_r == null) {
			WWIIClientTicker.offGun = 0;
			WWIIClientTicker.offGunY = 0;
			if (WWIIClientTicker.sType == 1) {
				WWIIClientTicker.sType = 0;
				WWIIClientTicker.hideTime = 0;
				mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity;
			} else if (!WWIIClientTicker.reloading) {
				WWIIClientTicker.sType = 1;
				WWIIClientTicker.originalMouseSensitivity = mc.field_71474_y.field_74341_c;
				WWIIClientTicker.originalFOV = mc.field_71474_y.field_74334_X;
				if (hasScope(gunStack)) {
					if(canUseSights) {
						if (gunStack.field_77990_d.func_74762_e("usingGScope") == 0) {
							mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - 10.0f;
							mc.field_71474_y.field_74341_c = 0.4f;
							WWIIClientTicker.hideTime = 1;
						} else {
							mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - getZoom(gunStack);
							mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity - getSensitivity(gunStack);
							WWIIClientTicker.hideTime = 4;
						}
					}else {
						mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - getZoom(gunStack);
						mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity - getSensitivity(gunStack);
						WWIIClientTicker.hideTime = 1;
					}
				} else {
					mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - 10.0f;
					mc.field_71474_y.field_74341_c = 0.4f;
				}
			}
			// Starts the 10-tick toggle debounce and the sight move.
			WWIIClientTicker.sightTime = 10;
			WWIIClientTicker.moveSPos = 3;
		}
		// Melee needs no aiming, no reload and no open screen, and is never allowed with the
		// panzerfaust. It starts hitTime at 12.
		if(WWIIClientTicker.sType == 0 && Settings.meleePressed() &&
				WWIIClientTicker.hitTime <= 0 && !WWIIClientTicker.reloading &&
				FMLClientHandler.instance().getClient().field_71462_r == null && !(hasScope(gunStack) &&
				gunStack.field_77990_d.func_74762_e("usingGScope") == 1 && WWIIClientTicker.sType == 1) && this != WWII.panzerfaust) {
			WWIIClientTicker.hitTime = 12;
		}
		// Aimed panzerfaust: the melee key cycles 'adjustRange' through 0, 1, 2, 0 and sends it
		// with packet 8. fire later lowers the pitch by 3 or 5 degrees for 1 or 2.
		if(Settings.meleePressed() && WWIIClientTicker.sType == 1 && this == WWII.panzerfaust &&
				WWIIClientTicker.sightTime <= 0) {
			if(gunStack.field_77990_d.func_74762_e("adjustRange") < 2) {
				gunStack.field_77990_d.func_74768_a("adjustRange", gunStack.field_77990_d.func_74762_e("adjustRange") + 1);
			}else gunStack.field_77990_d.func_74768_a("adjustRange", 0);
			WWII.ww2Channel.sendToServer(new PacketGunServer(player, 8, gunStack.field_77990_d.func_74762_e("adjustRange"), 0));
			WWIIClientTicker.sightTime = 10;
		}
		
		// Seven ticks into the 12-tick melee, this plays the bayonet sound (bayonet or fg42) or,
		// when not aiming, the plain melee sound, and sends PacketMelee. It then traces a short
		// ray for a hit effect: 0.7 plus the bayonet's range, or 2.8 without a bayonet.
		if(WWIIClientTicker.hitTime == 7) {
			if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet || this == WWII.fg42) { 
				WWII.ww2Channel.sendToServer(new PacketSound("ww2:bayonet", player));
			}else if(WWIIClientTicker.sType == 0)WWII.ww2Channel.sendToServer(new PacketSound("ww2:melee", player));
			WWII.ww2Channel.sendToServer(new PacketMelee(player, 1));
			MovingObjectPosition movingobjectposition = rayTrace(3.2F, 1.0F, player);
			if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) { 
                    final ItemBayonet bayonet = (ItemBayonet)GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach"));
                    movingobjectposition = rayTrace(0.7D + bayonet.range, 1.0F, player);
            }else {
            	movingobjectposition = rayTrace(2.8F, 1.0F, player);
            }
            if (movingobjectposition != null) {
                final Block block = player.field_70170_p.func_147439_a(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
                if (block != Blocks.field_150350_a) {
                    final int meta = player.field_70170_p.func_72805_g(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
                    // The effect data combines the block id with the metadata shifted left by 12
                    // bits.
                    player.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d, Block.func_149682_b(block) + (meta << 12));
                }
            }
		}
		// If a stack is marked 'mgItem' while the ticker has no mounted gun, every such stack is
		// removed from the inventory and PacketMGServer tells the server.
		if(gunStack.field_77990_d.func_74767_n("mgItem") && WWIIClientTicker.mg == null) {
			for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); inv++) {
				if(player.field_71071_by.func_70301_a(inv) != null && player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun) {
					ItemStack s = player.field_71071_by.func_70301_a(inv);
					if(s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem")) {
						player.field_71071_by.func_70299_a(inv, null);
					}
				}
			}
			WWII.ww2Channel.sendToServer(new PacketMGServer(player, 1));
		}
		
		// Opening any screen, or a kill in progress, drops aim and restores sensitivity.
		if((FMLClientHandler.instance().getClient().field_71462_r != null || WWIIClientTicker.killing) && WWIIClientTicker.sType != 0) {
			WWIIClientTicker.sType = 0;
			WWIIClientTicker.hideTime = 0;
			mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity;
		}
		
		if (!gunStack.field_77990_d.func_74767_n("firing") || gunStack.field_77990_d.func_74762_e("ammo") <= 0) {
			gunStack.field_77990_d.func_74768_a("heldTime", 0);
			gunStack.field_77990_d.func_74776_a("offGun", 0);
		}
		
		// Restores the trigger statics saved at the start and records the sights key for the next
		// call.
		if (mainHand) {
			prevMouseDown = pMD;
			mouseDown = mD;
			dwprevMouseDown = Settings.sightsPressed();
		}
		// Counts 'fire' and 'firean' down on the client.
		if (gunStack.field_77990_d.func_74762_e("fire") > 0)
			gunStack.field_77990_d.func_74768_a("fire",
					gunStack.field_77990_d.func_74762_e("fire") - 1);
		if (gunStack.field_77990_d.func_74762_e("firean") > 0)
			gunStack.field_77990_d.func_74768_a("firean", 
					gunStack.field_77990_d.func_74762_e("firean") - 1);
	}
	
	/**
	 * Turns the gun into a revolver: capacity 6, a clip-load sound, and a clip countdown equal to
	 * reloadLength. Call it after construction and before any stacks are created, because
	 * createNBTData reads bulletCount and revov for capacity, mode and the open hammer.
	 */
	public void setRevov() {
		revov = true;
		bulletCount = 6;
		reloadSoundC = "ww2:" + tpath + "InC";
		reloadLengthC = reloadLength;
		SoundLoader.addSound(new Sound(tpath + "InC", tpath + "/" + tpath + "InC", "player"));
	}

	/**
	 * Replaces the tag with defaults. Flamethrowers and the panzerfaust start full (ammo equals
	 * capacity); all others start empty with no ammo selected (25). Mode starts at 1 for single
	 * guns, autosingle shotguns and revolvers. 'bolted' starts true except for revolvers. The
	 * attachment slots hold the defaults' registry names, and bar always gets barhandle and
	 * barbipod.
	 */
	public void createNBTData(ItemStack gunStack) {
		gunStack.func_77982_d(new NBTTagCompound());
		gunStack.field_77990_d.func_74768_a("bulletCount",
				(WWIIDataHandler.western ? wBulletCount : bulletCount));
		gunStack.field_77990_d.func_74768_a("ammo", (gtype == Type.flamethrower || this == WWII.panzerfaust ? gunStack.field_77990_d
				.func_74762_e("bulletCount") : 0));
		gunStack.field_77990_d.func_74768_a("secammo", 0);
		gunStack.field_77990_d.func_74776_a("light", 0);
		gunStack.field_77990_d.func_74768_a("prevammo", (this == WWII.fp45 ? 1 : 0));
		gunStack.field_77990_d.func_74757_a("mgItem", (false));
		gunStack.field_77990_d
				.func_74768_a(
						"mode",
						(((type == GunType.autosingle && gtype == Type.shotgun)
								|| type == GunType.single || revov) ? 1 : 0));
		gunStack.field_77990_d.func_74757_a("bolted",
				(!revov));
		gunStack.field_77990_d.func_74757_a("isSpecial",
				(false));
		gunStack.field_77990_d.func_74768_a("sSkin", 0);
		gunStack.field_77990_d.func_74768_a("pRevSound",
				gunStack.field_77990_d.func_74762_e("ammo"));
		gunStack.field_77990_d.func_74768_a("gunUp", 49);
		gunStack.field_77990_d.func_74768_a("gunDown", 0);
		gunStack.field_77990_d.func_74768_a("sAmmo", 25);
		gunStack.field_77990_d.func_74768_a("delay", 0);
		gunStack.field_77990_d.func_74776_a("recoil", 0);
		gunStack.field_77990_d.func_74776_a("sRecoil", 0);
		gunStack.field_77990_d.func_74768_a("sType", 0);
		gunStack.field_77990_d.func_74757_a("false", (false));
		gunStack.field_77990_d.func_74768_a("fire", 0);
		gunStack.field_77990_d.func_74768_a("firef", 0);
		// 'usingGScope' 1 makes a scoped gun aim through the scope by default.
		gunStack.field_77990_d.func_74768_a("usingGScope", 1);
		gunStack.field_77990_d.func_74768_a("revovTime", 0);
		gunStack.field_77990_d.func_74768_a("mudamount", 0);
		gunStack.field_77990_d.func_74768_a("prevmudamount", 0);
		gunStack.field_77990_d.func_74768_a("bloodamount",
				(0));
		gunStack.field_77990_d.func_74768_a("prevbloodamount", 0);
		gunStack.field_77990_d.func_74776_a("bloodtime", 0);
		gunStack.field_77990_d.func_74768_a("wetness", 0);
		gunStack.field_77990_d.func_74757_a("firing", (false));
		gunStack.field_77990_d.func_74778_a("gripAttach",
				(this == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : 
					defaultGrip != null ? GameRegistry.findUniqueIdentifierFor(defaultGrip).name : ""));
		gunStack.field_77990_d.func_74778_a("barrelAttach",
				(this == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : 
					defaultBarrel != null ? GameRegistry.findUniqueIdentifierFor(defaultBarrel).name : ""));
		gunStack.field_77990_d.func_74778_a("sightAttach",
				(defaultScope != null ? GameRegistry.findUniqueIdentifierFor(defaultScope).name : ""));
		gunStack.field_77990_d.func_74778_a("stockAttach",
				(defaultStock != null ? GameRegistry.findUniqueIdentifierFor(defaultStock).name : ""));
		gunStack.field_77990_d.func_74768_a("adjustRange",
				(0));
		gunStack.field_77990_d.func_74757_a("devheldit", 
				(false));
		gunStack.field_77990_d.func_74776_a("offGun", 0);
	}

	/**
	 * Runs on each inventory tick for every gun stack, but updates only the stack the player
	 * reports for equipment slot 0.
	 */
	@Override
	public void func_77663_a(ItemStack gunStack, World world, Entity entity,
			int slot, boolean held) {
		// mosinCb uses delay 10 in western mode. Revolvers in western mode switch to 15 (webley)
		// or 7 while the delay still equals ogdelay. With western mode off, every gun returns to
		// ogdelay after these assignments.
		if(this == WWII.mosinCb && WWIIDataHandler.western)delay = 10;
		else if(this == WWII.mosinCb) delay = 20;
		if(delay == ogdelay && revov && WWIIDataHandler.western) {
			if(this == WWII.webley) delay = 15;
			else delay = 7;
		} else if(!WWIIDataHandler.western) delay = ogdelay;
		// The first tick of a fresh stack builds its tag, which lets the accessors assume one
		// exists.
		if (gunStack.field_77990_d == null) {
			createNBTData(gunStack);
		}

		if (entity instanceof EntityPlayer) {

			if (((EntityPlayer) entity).func_71124_b(0) == gunStack) {
				if (gunStack.field_77990_d != null) {
					EntityPlayer player = (EntityPlayer) entity;
					
					// Blood ages by 0.1 per tick while present and stops once it reaches 70.
					if(gunStack.field_77990_d.func_74762_e("bloodamount") > 0 && gunStack.field_77990_d.func_74760_g("bloodtime") < 70) {
						gunStack.field_77990_d.func_74776_a("bloodtime", 
								gunStack.field_77990_d.func_74760_g("bloodtime") + 0.1f);
					}
					// Copies mud and blood before this tick's updates change them.
					gunStack.field_77990_d.func_74768_a("prevmudamount", gunStack.field_77990_d.func_74762_e("mudamount"));
					gunStack.field_77990_d.func_74768_a("prevbloodamount", gunStack.field_77990_d.func_74762_e("bloodamount"));
					
					// The client world goes to onUpdateClient, always with mainHand false.
					// Otherwise the server update gets the held flag as mainHand.
					if (world.field_72995_K) {
						onUpdateClient(gunStack, world, player, slot, false);
					} else {
						onUpdateServer(gunStack, world, player, slot, held);
					}
				}
			}
		}
	}
	
	public float[] transform = new float[3];
	public float[] tpTransform = new float[3];
	public float[] sightTransform = new float[3];
	public float[] offset = new float[3];
	public float[] rotation = new float[3];
	public float[] scale = new float[3];

	public float boltMove = 0.0f;

	public float[] boltOffset = new float[3];

	public AnimationType animType;
	
	/**
	 * Ray start at the player's position, 0.8 lower in stance 1 and 0.5 lower in stance 2;
	 * partialTicks is not used.
	 */
	public Vec3 getPosition(float partialTicks, EntityPlayer p)
    {
		WW2Player player = WW2Player.get(p);
    	if(player.getStance() == 1)
    		return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - 0.8F, p.field_70161_v);
    	else if(player.getStance() == 2){
    		return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - 0.5d, p.field_70161_v);
    	}
        return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u, p.field_70161_v);
    }
	
	/**
	 * Aim direction for client hit effects. It takes the view rotation, subtracts the ticker's
	 * recoil, and adds spread from the 'offGun' tag and the gun's inaccuracy. The result becomes a
	 * unit vector through yaw and pitch trigonometry, with 0.017453292 converting degrees to
	 * radians.
	 */
	public Vec3 getLook(float partialTicks, EntityPlayer p)
    {
		Random rand2 = new Random(System.nanoTime() * System.currentTimeMillis() * p.field_70173_aa);
		Random rand = new Random(System.currentTimeMillis() * System.nanoTime());
    	ItemStack stack = p.func_71124_b(0);
    	int veOff = 0;
    	int hoOff = 0;
    	// Spread offsets are whole numbers divided by 10 (15 with a bipod), and then by 10 again
    	// below. An 'offGun' of 25 gives at most 24/10 = 2, so 0.2 degrees; any 'offGun' under 10
    	// rounds to 0.
    	if(stack != null && stack.field_77990_d.func_74760_g("offGun") > 0) {
    		veOff = field_77697_d.nextInt((int)stack.field_77990_d.func_74760_g("offGun")) * (rand.nextInt(2) == 0 ? -1 : 1);
    		hoOff = rand.nextInt((int)stack.field_77990_d.func_74760_g("offGun")) * (field_77697_d.nextInt(2) == 0 ? -1 : 1);
    	}
    	WW2Player player = WW2Player.get(p);
    	int am = player.bipodOut == 1 ? 15 : 10;
    	veOff /= am;
    	hoOff /= am;
    	float off1 = 0;
    	float off2 = 0;
    	int inA = inaccuracy;
    	if(WWIIDataHandler.western && this == WWII.mosinCb) inA = 20;
        if (inA > 0) {
			off1 = rand.nextInt(inA)
					* (rand.nextInt(2) == 0 ? 1 : -1);
			off2 = rand2.nextInt(inA)
					* (rand2.nextInt(2) == 0 ? 1 : -1);
        }
        off1 += veOff;
    	off2 += hoOff;
    	// sRecoil turns the yaw and recoil turns the pitch, each also shifted by a tenth of the
    	// offsets. sRecoil 2 with an offset of 5 turns the yaw by 2·1.5 + 0.5 = 3.5 degrees.
    	float rY = p.field_70177_z - (WWIIClientTicker.sRecoil * 1.5f + off1/10);
    	float rP = p.field_70125_A - (WWIIClientTicker.recoil * 1.0f + off2/10);
    	// Shotguns replace the offsets with up to ±3 random on each axis, before the 1.5 factor.
    	if(gtype == Type.shotgun) {
    		rY = p.field_70177_z - ((WWIIClientTicker.sRecoil + rand.nextFloat() * 3 * (rand.nextInt(2) == 0 ? 1 : -1)) * 1.5f );
    		rP = p.field_70125_A - ((WWIIClientTicker.recoil + rand2.nextFloat() * 3 * (rand2.nextInt(2) == 0 ? 1 : -1)) * 1.5f );
    	}
        // At partialTicks 1 the adjusted angles are used directly; otherwise pitch and yaw are
        // blended from the previous rotation toward them.
        if (partialTicks == 1.0F)
        {
            float yawCos = MathHelper.func_76134_b(-rY * 0.017453292F - (float)Math.PI);
            float yawSin = MathHelper.func_76126_a(-rY * 0.017453292F - (float)Math.PI);
            float pitchCos = -MathHelper.func_76134_b(-rP * 0.017453292F);
            float pitchSin = MathHelper.func_76126_a(-rP * 0.017453292F);
            return Vec3.func_72443_a(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
        }
        else
        {
            float pitch = p.field_70127_C + (rP - p.field_70127_C) * partialTicks;
            float yaw = p.field_70126_B + (rY - p.field_70126_B) * partialTicks;
            float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
            float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
            float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
            float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
            return Vec3.func_72443_a(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
        }
    }

	/**
	 * Traces a block ray from getPosition along getLook for the given distance; the result is null
	 * when nothing is hit, which every caller checks.
	 */
	public MovingObjectPosition rayTrace(double distance, float partialTicks, EntityPlayer p)
    {
        Vec3 start = getPosition(partialTicks, p);
        Vec3 look = getLook(partialTicks, p);
        Vec3 end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return p.field_70170_p.func_72933_a(start, end);
    }
	
	/**
	 * Client semi-auto shot. For the dual-wield gun, the ticker's recoil is swapped with the
	 * dual-wield copy on entry and swapped back on exit, so both guns share the statics. When the
	 * delay and bolt allow, it plays the shot, spends a round locally and sends packet type 0. It
	 * then shows the impact and sets the next delay and the view recoil.
	 */
	public void handleSingleFire(ItemStack gunStack, World world, EntityPlayer player) {
		float sr = WWIIClientTicker.sRecoil;
		float r = WWIIClientTicker.recoil;
		if(gunStack == WWIIClientTicker.dualWieldGun) {
			WWIIClientTicker.recoil = WWIIClientTicker.dwrecoil;
			WWIIClientTicker.sRecoil = WWIIClientTicker.dwsRecoil;
		}
		// Random drift of the view offset: up to 5/5000 = 0.001 while aiming, or 0.005 otherwise.
		// It is applied only while the offset stays within ±0.015 or ±0.05.
		float max = WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 0.015f : 0.05F;
		float yawDiff = clamp(rand.nextFloat() * 5 / (WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 5000 : 1000) * (rand.nextInt(2) == 0 ? -1 : 1), -max, max);
		if(yawDiff > 0 && WWIIClientTicker.offGun < max) {
			WWIIClientTicker.offGun += yawDiff;
		}else if(yawDiff < 0 && WWIIClientTicker.offGun > -max) {
			WWIIClientTicker.offGun += yawDiff;
		}
		
		int cDelay = WWIIClientTicker.delay;

		// Fires when the delay has run out or stands above the gun's delay. Slow guns (delay 11 or
		// more) may fire early: at 4 ticks left, 1 for shotguns, 0 with autoBolt. The bolt must be
		// closed unless the gun is a revolver.
		if ((cDelay <= 0 || (WWIIClientTicker.delay > delay) || 
				(delay >= 11 ? (Settings.autoBolt ? cDelay <= 0 :
							gtype == Type.shotgun ? cDelay <= 1 : cDelay <= 4) : false)) 
				&& (gunStack.field_77990_d.func_74767_n("bolted") || revov)) {

			float volume = Settings.gunVolume / 100.0F;
			player.func_85030_a(fireSound + (hasSuppressor(gunStack) ? "Suppress" : ""), volume, 1.0f);

			WWIIClientTicker.smokeTime += 26 - WWIIClientTicker.smokeTime * 0.08f;
			gunStack.field_77990_d.func_74768_a("ammo",
					gunStack.field_77990_d.func_74762_e("ammo") - 1);
			boolean skipdel = false;
			// Self-loading guns, autoBolt and fp45 play the cycling animation now. Manual-bolt
			// guns leave the bolt open after the shot. The exception is a shot that empties a gun
			// that is neither shotgun nor revolver: the bolt stays closed, since there is nothing
			// to chamber.
			if(ammos.length > 0) {
				if(ammos[0].type != AmmoType.bullet && this != WWII.welrod || Settings.autoBolt || this == WWII.fp45) {
					WWIIClientTicker.fireAnim = fireLength + (Settings.autoBolt && delay >= 15 ? 2 : 0);
					gunStack.field_77990_d.func_74768_a("firean", fireLength);
				}else {
					if(gunStack.field_77990_d.func_74762_e("ammo") <= 0 && gtype != Type.shotgun && !revov)gunStack.field_77990_d.func_74757_a("bolted", true);
					else gunStack.field_77990_d.func_74757_a("bolted", false);
				}
			}
			gunStack.field_77990_d.func_74768_a("fire", fireLength);
			WWIIClientTicker.fire = fireLength;
			gunStack.field_77990_d.func_74768_a("firef", fireLength);
			WW2Player p = WW2Player.get(player);
			if (gunStack.field_77990_d.func_74762_e("mudamount") < 7) {
				if (rand.nextInt(16) == 0 && p.getStance() == 1) {
					gunStack.field_77990_d.func_74768_a("mudamount",
							gunStack.field_77990_d.func_74762_e("mudamount") + 1);
				}
			} else {
				gunStack.field_77990_d.func_74768_a("mudamount", 7);
			}
			// Packet type 0 carries the aim state, recoil, side recoil, mud and autoBolt for the
			// server's shot.
			PacketGunServer pgs = new PacketGunServer(player, 0,
					WWIIClientTicker.sType, WWIIClientTicker.recoil, 
					WWIIClientTicker.sRecoil, gunStack.field_77990_d.func_74762_e("mudamount"),
					Settings.autoBolt);
			pgs.slot = player.field_71071_by.field_70461_c + (gunStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
			WWII.ww2Channel.sendToServer(pgs);
			// Shows an impact effect at the block hit within 100 blocks; rockets show none.
			if(gtype != Type.rocket) {
				MovingObjectPosition movingobjectposition = rayTrace(100, 1.0F, player);
				if (movingobjectposition != null) {
					Block block = player.field_70170_p.func_147439_a(movingobjectposition.field_72311_b,
							movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
					if (block != Blocks.field_150350_a) {
						int meta = player.field_70170_p
								.func_72805_g(movingobjectposition.field_72311_b,
										movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
						player.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b,
								movingobjectposition.field_72312_c,
								movingobjectposition.field_72309_d, Block.func_149682_b(block) + (meta << 12));
					}
				}
			}
			int atDelay = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment ? ((ItemAttachment) GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach"))).delay : 0;
			// The next delay starts at 2 for non-shotgun autosingle guns (not revolvers) or with
			// an m1convert grip; otherwise it is delay, or 4 for bar in mode 1. Then 2 is added
			// for welrod or for autoBolt with delay above 15, and the barrel attachment delay is
			// added last. Example: delay 20 with autoBolt and a barrel delay of 1 gives 23.
			if((type == GunType.autosingle && !revov) || 
					GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert)
			{
					if(gtype != Type.shotgun) WWIIClientTicker.delay = 2;
					else WWIIClientTicker.delay = this == WWII.bar && getMode(gunStack) == 1 ?
							4 : delay;
			}else WWIIClientTicker.delay = this == WWII.bar && getMode(gunStack) == 1 ?
						4 : delay;
			
			if(Settings.autoBolt && delay > 15 || this == WWII.welrod) {
				WWIIClientTicker.delay += 2;
			}
			WWIIClientTicker.delay += atDelay;
			
			float rAmount = WWIIDataHandler.western ? wrecoil : recoil;

			if(gunStack.field_77990_d.func_74760_g("offGun") < 20) {
				float del = delay;
				while(del < 0) del++;
				if(del > 1)del -= del/3;
				gunStack.field_77990_d.func_74776_a("offGun",
						gunStack.field_77990_d.func_74760_g("offGun") + del);
			}
			// c96S lowers some divisors by 0.2, which makes its random kick larger.
			float c96Pen = this == WWII.c96S ? 0.2f : 0;
			// Recoil is set, not added. With a bipod it is rAmount·(1 + 1/5.2), so 2 gives about
			// 2.38, plus a random part by stance.
			if(p.bipodOut == 1) {
				WWIIClientTicker.recoil = rAmount + rAmount/5.2f;
				if (p.getStance() == 1) {
					WWIIClientTicker.recoil += (rand.nextFloat()) / 1.8f;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.6f;
				} else if (p.getStance() == 2) {
					WWIIClientTicker.recoil += (rand.nextFloat()) / (1.5f - c96Pen);
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / (1.4f - c96Pen);
				} else {
					WWIIClientTicker.recoil += (rand.nextFloat()) / (1.2f - c96Pen);
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / (1.2f - c96Pen);
				}
			}else {
				// Without a bipod, recoil is rAmount plus rAmount divided by 1.5, 3.2 or 1 for
				// stance 2, stance 1 or other. rAmount 2 in stance 1 gives 2.625.
				WWIIClientTicker.recoil = rAmount + rAmount/(p.getStance() == 2 ? 1.5f : p.getStance() == 1 ? 3.2f : 1);
				if (p.getStance() == 1) {
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.4f;
				} else if (p.getStance() == 2) {
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.2f;
				} else {
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.0f;
				}
			}
			// Same aim and attachment divisors as handleAutoRecoilS, except that c96stock uses
			// 1.45 on single guns. Here the attachments also shrink the view offset.
			Item stock = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach"));
			if (WWIIClientTicker.sType == 1 && (gtype != Type.pistol || stock instanceof ItemAttachment)) {
				WWIIClientTicker.recoil /= 1.5f;
			}
			if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) == WWII.compensator) {
				WWIIClientTicker.recoil /= 1.15f;
				WWIIClientTicker.offGun /= 1.15f;
			}
			if (GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) == WWII.tgrip) {
				WWIIClientTicker.recoil /= 1.1f;
				WWIIClientTicker.offGun /= 1.1f;
			}
			if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach")) == WWII.c96stock) {
				if(type == GunType.single) {
					WWIIClientTicker.recoil /= 1.45f;
					WWIIClientTicker.offGun /= 1.45f;
				} else {
					WWIIClientTicker.recoil /= 1.25f;
					WWIIClientTicker.offGun /= 1.25f;
				}
			}
		}
		if(gunStack == WWIIClientTicker.dualWieldGun) {
			WWIIClientTicker.dwrecoil = WWIIClientTicker.recoil;
			WWIIClientTicker.dwsRecoil = WWIIClientTicker.sRecoil;
			WWIIClientTicker.recoil = r;
			WWIIClientTicker.sRecoil = sr;
		}
	}
	
	/**
	 * Server-side shot resolution, called from onUpdateServer before the round is removed. A
	 * mounted or bipod gun shifts the player's position for the shot and restores it afterwards.
	 * Rockets and flamethrowers spawn EntityBullet, shotguns run 30 AttackHelper pellets, and
	 * other guns make one AttackHelper shot offset by recoil, spread and inaccuracy.
	 */
	public void fire(EntityPlayer p, ItemStack stack, int sType) {
		if (stack.field_77990_d.func_74762_e("ammo") == 0)
			return;
		AttackHelper helper = new AttackHelper(this);
		WW2Player player = WW2Player.get(p);
		double prevX = p.field_70165_t;
		double prevY = p.field_70163_u;
		double prevZ = p.field_70161_v;
		if(stack.field_77990_d.func_74767_n("mgItem") || player.bipodOut == 1) {
			// Mounted or bipod fire moves the shot origin sideways with the yaw inside its 90°
			// quadrant. Yaw 100 gives direction 1 and extra 10, so z grows by 10/75 ≈ 0.13. Yaw
			// 350 gives direction 0 and extra 350, which the > 200 check turns into -10.
			int direction = MathHelper.func_76128_c(p.field_70177_z * 4f / 360f + 0.5) & 3;
			float wrappedYaw = p.field_70177_z;
			int off = 0;
			while(wrappedYaw > 360) {
				wrappedYaw -= 360;
				off += 360;
			}
			while(wrappedYaw < 0) {
				wrappedYaw += 360;
				off -= 360;
			}
			float extra = wrappedYaw - direction * 90;
			if(direction == 0 && p.field_70177_z - off - direction * 90 > 200)
				extra -= 360;
			if(direction == 0) p.field_70165_t += extra/75;
			if(direction == 1) p.field_70161_v += extra/75;
			if(direction == 2) p.field_70165_t -= extra/75;
			if(direction == 3) p.field_70161_v -= extra/75;
			if(stack.field_77990_d.func_74767_n("mgItem")) { 
				// Height follows pitch: pitch/120 - 0.1 for a mounted gun; for a bipod, pitch/50,
				// less 0.2 in stance 0.
				p.field_70163_u = p.field_70163_u + p.field_70125_A/120f - 0.1F;
			} else {
				p.field_70163_u = p.field_70163_u + p.field_70125_A/50f - (player.getStance() == 0 ? 0.2f : 0.0f);
			}
			
		}
		Random rand = new Random(System.currentTimeMillis() * System.nanoTime());
		int veOff = 0;
		int hoOff = 0;
		if(stack.field_77990_d.func_74760_g("offGun") > 0) {
			veOff = field_77697_d.nextInt((int)stack.field_77990_d.func_74760_g("offGun")) * (rand.nextInt(2) == 0 ? -1 : 1);
			hoOff = rand.nextInt((int)stack.field_77990_d.func_74760_g("offGun")) * (field_77697_d.nextInt(2) == 0 ? -1 : 1);
		}
		int am = player.bipodOut == 1 ? 15 : 10;
		veOff /= am;
		hoOff /= am;
		// Drop-off comes from the first ammo, or from its cartridge when that ammo is not a single
		// bullet; it is 0 when the gun has no ammo.
		helper.dropOff = ammos.length > 0 ? (ammos[0].type == AmmoType.bullet ? ammos[0].dropOff : ammos[0].cartridge.dropOff) : 0;
		
		// Rockets on the server take their blast radius, speed and drop from the launcher
		// (bazookaA1 with ammo index 1, panzershreck, panzerfaust, or other). The second number is
		// an accuracy class. A moving player uses getMovingValue (8, 2 or 4). A still player gets
		// 1 in stance 2, 0 in stance 1 and 2 otherwise. Aiming takes 1 off in both cases. Pitch is
		// restored after the spawn.
		if(gtype == Type.rocket && !p.field_70170_p.field_72995_K) {
			float prevPit = p.field_70125_A;
			if(this == WWII.panzerfaust && sType == 1) {
				int adjust = stack.field_77990_d.func_74762_e("adjustRange");
				if(adjust == 1) p.field_70125_A -= 3f;
				else if(adjust == 2) p.field_70125_A -= 5;
			}
			float radius = this == WWII.bazookaA1 && getCurrentAmmo(stack) == 1 ?
					5 : this == WWII.panzershreck ? 5 : this == WWII.panzerfaust ?
					7 : 4.5f;
			float speed = this == WWII.bazookaA1 && getCurrentAmmo(stack) == 1 ?
					4.5f : this == WWII.panzershreck ? 4.3f : this == WWII.panzerfaust ?
					3.0f : 4.425f;
			EntityBullet bullet = new EntityBullet(p.field_70170_p, p, speed,
				(isMoving(p) ? getMovingValue(p) : player.getStance() == 2 ? 1
					: player.getStance() == 1 ? 0 : 2) -(sType == 1 ? 1 : 0), 
								WWIIDataHandler.western ? westDamage : damage, sType, true, radius);
			bullet.dropAmount = this == WWII.bazookaA1 && getCurrentAmmo(stack) == 1 ?
					0.005f : this == WWII.panzershreck ? 0.0065f :
						this == WWII.panzerfaust ? 0.03f : 0.006f;
			p.field_70170_p.func_72838_d(bullet);
			p.field_70125_A = prevPit;
		} else if(gtype == Type.shotgun && !p.field_70170_p.field_72995_K) {
			// Thirty pellets, each aimed at the stored recoil and side recoil plus up to ±2
			// (western) or ±3 random on both axes, with range 200.
			helper.shotgun = true;
			for (int i = 0; i < 30; i++) {
				float spread = WWIIDataHandler.western ? 2.0f : 3.0f;
				helper.attack(1.0f, p, 200,
						stack.field_77990_d.func_74760_g("recoil")
								+ rand.nextFloat() * spread
								* (rand.nextInt(2) == 0 ? 1 : -1),
						stack.field_77990_d.func_74760_g("sRecoil")
								+ rand.nextFloat() * spread
								* (rand.nextInt(2) == 0 ? 1 : -1));
			}
		} else if(gtype == Type.flamethrower) {
			EntityBullet bullet = new EntityBullet(p.field_70170_p, p, 4f,
					(isMoving(p) ? getMovingValue(p) : player.getStance() == 2 ? 1
							: player.getStance() == 1 ? 0 : 2) -(sType == 1 ? 1 : 0), 
									WWIIDataHandler.western ? westDamage : damage,
											sType);
				p.field_70170_p.func_72838_d(bullet);
		} else {
			// Single shot with a random offset below inaccuracy, widened by 4 for an uncocked
			// revolver and then divided by 10. Example: inaccuracy 5, uncocked, gives nextInt(9),
			// so at most 0.8.
			Random rand2 = new Random(System.nanoTime() * System.currentTimeMillis() * p.field_70173_aa);
			float off1 = 0;
			float off2 = 0;
			int inA = inaccuracy;
			if(WWIIDataHandler.western && this == WWII.mosinCb) inA = 20;
	        if (inA > 0) {
	        	int xtra = revov && !stack.field_77990_d.func_74767_n("bolted") ? 4 : 0;
				off1 = rand.nextInt(inA + xtra)
						* (rand.nextInt(2) == 0 ? 1 : -1);
				off2 = rand2.nextInt(inA + xtra)
						* (rand2.nextInt(2) == 0 ? 1 : -1);
	        }
			helper.attack(1.0f, p, 200,
					veOff + (stack.field_77990_d.func_74760_g("recoil") + off1/10),
					hoOff + (stack.field_77990_d.func_74760_g("sRecoil") + off2/10));
		}
		// Moves the player back from the mounted or bipod shift.
		p.field_70165_t = prevX;
		p.field_70163_u = prevY;
		p.field_70161_v = prevZ;
		// When this shot takes the last round, garand guns give non-creative players with ammo
		// selected an empty clip item, registered with 0 rounds, through func_70099_a.
		if ((this == WWII.garand || this == WWII.garandC)
				&& stack.field_77990_d.func_74762_e("ammo") - 1 == 0
				&& !p.field_71075_bZ.field_75098_d && !p.field_70170_p.field_72995_K && getCurrentAmmo(stack) != 25) {
			ItemStack stack2 = new ItemStack(
					ammos[getCurrentAmmo(stack)]);
			ItemAmmo ammo = (ItemAmmo) stack2.func_77973_b();
			ammo.registerCompound(stack2, 0);
			stack2.func_77964_b(1);
			p.func_70099_a(stack2, 1);
		}
	}
	
	/**
	 * Melee strike. A bayonet attachment reaches 0.7 plus its range and fg42 reaches 3.2. Any
	 * other gun strikes at 2.8 with the gun flags switched and a fixed damage of 10.
	 */
	public void bayonet(EntityPlayer p, ItemStack stack) {
		if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
			ItemBayonet bayonet = (ItemBayonet)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
			AttackHelper helper = new AttackHelper(this, true);
			helper.attack(1.0f, p, 0.7D + bayonet.range, true);
		} else if(this == WWII.fg42) {
			AttackHelper helper = new AttackHelper(this, true);
			helper.attack(1.0f, p, 3.2D, true);
		} else {
			// plain rifle-butt strike
			AttackHelper helper = new AttackHelper(this, true);
			helper.gun = false;
			helper.gunm = true;
			helper.damage = 10.0f;
			helper.attack(1.0f, p, 2.8F, false);
		}
	}
	
	/**
	 * Builds the tooltip: rounds against capacity, fire mode, weight and accepted ammo. Capacity
	 * is 'bulletCount' when positive, otherwise the selected or first ammo's maxAmmo, otherwise
	 * the largest maxAmmo. A round over capacity shows as '+': capacity 8 with 9 loaded reads
	 * 'Ammo: 8+1/8'.
	 */
	@Override
	public void func_77624_a(ItemStack gunStack, EntityPlayer player, List list, boolean advanced) {
		if(gunStack.field_77990_d != null) {
			if(getCurrentAmmo(gunStack) != 25 && ammos.length > 0) {
				String ammoText = "" + getAmmo(gunStack);
				int max = gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? gunStack.field_77990_d.func_74762_e("bulletCount") :
					ammos[getCurrentAmmo(gunStack)].maxAmmo;
				if(max <= 0) {
					for(int i = 0; i < ammos.length; i++) {
						if(ammos[i].maxAmmo > max) max = ammos[i].maxAmmo;
					}
				}
				if(getAmmo(gunStack) > max) {
					ammoText = max + (getAmmo(gunStack) > (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ?
							gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo) ? "+" + (getAmmo(gunStack) - max) : "");
				}
				list.add(EnumChatFormatting.GRAY + "Ammo: " + ammoText + "/" + (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ?
						gunStack.field_77990_d.func_74762_e("bulletCount") : ammos.length > 1 && ammos[1].type == AmmoType.sclip ?
								ammos[0].maxAmmo : ammos[getCurrentAmmo(gunStack)].maxAmmo));
			} else {
				// Flamethrower fuel is shown as a percentage, with capacity/100·2 as the gallon
				// figure: 250 of 500 reads '50% of 10.0gal'.
				if(gtype == Type.flamethrower) {
					list.add(EnumChatFormatting.GRAY + "Fuel: " + (int)((float)gunStack.field_77990_d.func_74762_e("ammo") /
							gunStack.field_77990_d.func_74762_e("bulletCount") * 100.0f) + "% of " +
							gunStack.field_77990_d.func_74762_e("bulletCount") / 100.0f * 2.0f + "gal");
				}
				if(this == WWII.panzerfaust) {
					list.add(EnumChatFormatting.GRAY + "Armed: " + (gunStack.field_77990_d.func_74762_e("ammo") > 0 ? "Yes" : "No"));
				} else if(ammos.length > 0) {
					list.add(EnumChatFormatting.GRAY + "Ammo: " + gunStack.field_77990_d.func_74762_e("ammo") + "/" +
							(gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo));
				} else {
					list.add(EnumChatFormatting.GRAY + "Ammo: NONE");
				}
			}
			if(gtype != Type.flamethrower && ammos.length > 0) {
				list.add(EnumChatFormatting.GRAY + "Fire Mode: " + (gunStack.field_77990_d.func_74762_e("mode") == 1 ?
						(this == WWII.bar ? "Reduced Auto" : "Single") :
							gtype == Type.shotgun ? "Slam-Fire" : revov ? "Fanning" : "Auto"));
				list.add("");
			}
		}
		// Weight is speed negated times 100, so a speed of -0.05 shows about 5.
		if(getSpeed(gunStack) != 0) {
			list.add("Weight: " + getSpeed(gunStack) * -1.0f * 100.0f);
		}
		if(gtype != Type.flamethrower && ammos.length > 0) {
			list.add("Ammunition Type: ");
			for(int i = 0; i < ammos.length; i++) {
				list.add(" " + ammos[i].func_77653_i(null));
			}
		}
		super.func_77624_a(gunStack, player, list, advanced);
	}
	
	public float speedMod = 0;
	
	/**
	 * Stores the speed of the stack in equipment slot 0, which may not be this gun's stack.
	 */
	public void setSpeedModifier(EntityPlayer p) {
		speedMod = getSpeed(p.func_71124_b(0));
	}
	
	/**
	 * Base speed minus the weight of each attachment present in the four slots.
	 */
	public float getSpeed(ItemStack stack) {
		float s = speed;
		if(stack.field_77990_d != null) {
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach")) != null && 
					GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment) {
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"))).weight;
	       	}
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach")) != null) { 
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"))).weight;
	       	}
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach")) != null) {
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach"))).weight;
	       	}
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("stockAttach")) != null) {
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("stockAttach"))).weight;
	       	}
		}
		return s;
	}

	@Override
    public Multimap func_111205_h()
    {
        return super.func_111205_h();
    }
	
	/**
	 * Limits value to the range min to max.
	 */
	private float clamp(float value, float min, float max) {
		if(value < min) return min;
		else if(value > max) return max;
		return value;
	}
	
	/**
	 * Client automatic fire, run each tick while the trigger is held. It keeps the bolt closed and
	 * the 'fire' counter full, and counts 'heldTime'. On ticks when the delay allows, it plays the
	 * shot, shows impact effects, spends a round locally, and sets the delay and view recoil. It
	 * sends no per-shot packet; the server fires from the 'firing' flag that onUpdateClient sets.
	 */
	public void handleAutoFire(ItemStack gunStack, World world,
			EntityPlayer player) {
		float sr = WWIIClientTicker.sRecoil;
		float r = WWIIClientTicker.recoil;
		if(gunStack == WWIIClientTicker.dualWieldGun) {
			WWIIClientTicker.recoil = WWIIClientTicker.dwrecoil;
			WWIIClientTicker.sRecoil = WWIIClientTicker.dwsRecoil;
		}
		float rAmount = WWIIDataHandler.western ? wrecoil : recoil;
		float max = WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 0.015f : 0.05F;
		// The drift step is doubled and given a random sign, so it can push either way.
		float yawDiff = clamp(rand.nextFloat() * 5 / (WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 5000 : 1000) * (rand.nextInt(2) == 0 ? -1 : 1), -max, max);
		if(yawDiff > 0 && WWIIClientTicker.offGun < max) {
			WWIIClientTicker.offGun += yawDiff*2 * (rand.nextInt(2) == 0 ? -1 : 1);
		}else if(yawDiff < 0 && WWIIClientTicker.offGun > -max) {
			WWIIClientTicker.offGun += yawDiff*2 * (rand.nextInt(2) == 0 ? -1 : 1);
		}
		WW2Player p = WW2Player.get(player);
		if (!gunStack.field_77990_d.func_74767_n("bolted")) {
			gunStack.field_77990_d.func_74757_a("bolted", true);
		}
		gunStack.field_77990_d.func_74768_a("fire", fireLength);
		WWIIClientTicker.heldTime++;
		// Shoots when the delay is 0, or in mode 0 when it stands above the gun's delay.
		if (WWIIClientTicker.delay == 0
				|| ((getMode(gunStack) == 0
						&& WWIIClientTicker.delay > delay))) {

			float volume = Settings.gunVolume / 100.0F;
			player.func_85030_a(fireSound + (hasSuppressor(gunStack) ?
					"Suppress" : ""), volume, 1.0f);
			gunStack.field_77990_d.func_74768_a("fire", fireLength);
			gunStack.field_77990_d.func_74768_a("firef", fireLength);
			gunStack.field_77990_d.func_74768_a("firean", fireLength);
			// Shotguns show thirty impact effects from fresh getLook rays, each with its own
			// random spread.
			if (gtype == Type.shotgun) {
				for (int i = 0; i < 30; i++) {
					MovingObjectPosition movingobjectposition = rayTrace(100, 1.0F, player);
					if (movingobjectposition != null) {
						Block b = player.field_70170_p.func_147439_a(movingobjectposition.field_72311_b,
								movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
						if (b != Blocks.field_150350_a) {
							int meta = player.field_70170_p.func_72805_g(movingobjectposition.field_72311_b,
									movingobjectposition.field_72312_c,movingobjectposition.field_72309_d);
							player.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b,
									movingobjectposition.field_72312_c, movingobjectposition.field_72309_d, 
									Block.func_149682_b(b) + (meta << 12));
						}
					}
				}
			} else if(gtype != Type.flamethrower){
				MovingObjectPosition movingobjectposition = rayTrace(100, 1.0F, player);
				if (movingobjectposition != null) {
					Block b = player.field_70170_p.func_147439_a(movingobjectposition.field_72311_b,
							movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
					if (b != Blocks.field_150350_a) {
						int meta = player.field_70170_p.func_72805_g(movingobjectposition.field_72311_b,
								movingobjectposition.field_72312_c,
								movingobjectposition.field_72309_d);
						player.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b,
								movingobjectposition.field_72312_c,
								movingobjectposition.field_72309_d, Block.func_149682_b(b) + (meta << 12));
					}
				}
			}
			if(gunStack.field_77990_d.func_74760_g("offGun") < 20) {
				// m1carbine and svt40 grow spread as if their delay were 2.
				float del = this == WWII.m1carbine || this == WWII.svt40 ? 2 : delay;
				while(del < 0) del++;
				if(del > 1)del -= del/3;
				gunStack.field_77990_d.func_74776_a("offGun",
						gunStack.field_77990_d.func_74760_g("offGun") + del);
			}
			gunStack.field_77990_d.func_74768_a("ammo",
					gunStack.field_77990_d.func_74762_e("ammo") - 1);
			// Smoke adds 10 for guns under 10 damage, otherwise 15, minus 8% of the current
			// amount.
			WWIIClientTicker.smokeTime += (damage < 10 ? 10 : 15)
					- WWIIClientTicker.smokeTime * 0.08f;
			int atDelay = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment ? ((ItemAttachment) GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach"))).delay : 0;
			// Same delay formula the server uses after its shot.
			WWIIClientTicker.delay = 
					atDelay + (GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) != WWII.m1convert &&
					GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) != WWII.svtconvert ?
					(revov ? 5 : (gtype == Type.shotgun ? delay - 3 : delay)) : 2) + (getMode(gunStack) == 1 ? 2 : 0);
			gunStack.field_77990_d.func_74776_a("acc",
					gunStack.field_77990_d.func_74760_g("acc") + 0.4f);
			// Shotguns and revolvers get the full kick while 'heldTime' is below 1000 (shotgun) or
			// 2 (revolver, plus 6 with twoHands while dual-wielding). The revolver count wraps to
			// 0 at 3.
			if (gtype == Type.shotgun || revov) {
				int plus = twoHands && WWIIClientTicker.dualWieldGun != null ? 6 : 0;
				if (WWIIClientTicker.heldTime < (gtype == Type.shotgun ? 1000 : 2 + plus))
					WWIIClientTicker.recoil = rAmount
							+ rAmount
							/ (p.getStance() == 2 ? 1.4f
									: p.getStance() == 1 ? 3.2f : 1.0f);

				if (WWIIClientTicker.heldTime == (gtype == Type.shotgun ? 0 : 3))
					WWIIClientTicker.heldTime = 0;
				if (p.getStance() == 1) {
					WWIIClientTicker.recoil += (rand.nextFloat()) / 1.8f;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.6f;
				} else if (p.getStance() == 2) {
					WWIIClientTicker.recoil += (rand.nextFloat()) / 1.6f;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.4f;
				} else {
					WWIIClientTicker.recoil += (rand.nextFloat()) / 1.4f;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
							: 1)
							* (rand.nextFloat() + 0.5f) / 1.2f;
				}
			}
			float c96Pen = this == WWII.c96S ? 0.2f : 0;
			// Other guns use the server's window logic with a dual-wield bonus of 2. The count
			// resets once it reaches the bound: delay 2 gives a window of 6 and a bound of 4 + 6/2
			// = 7.
			if (gtype != Type.shotgun && gtype != Type.flamethrower && !revov) {
				int less = this == WWII.svt40 || this == WWII.m1carbine || this == WWII.m2carbine || this == WWII.sturmgewehr || this == WWII.c96S ? 4
						: 0;
				int plus = twoHands && WWIIClientTicker.dualWieldGun != null ? 2 : 0;
				if (p.bipodOut == 0) {

					if (WWIIClientTicker.heldTime < (delay >= 3 ? 10000
							: delay >= 2 ? 6 : 4) + plus) {
						WWIIClientTicker.recoil = rAmount
								+ rAmount
								/ (p.getStance() == 2 ? 1.5f
										: p.getStance() == 1 ? 3.2f : 1.0f);
						if (p.getStance() == 1) {
							WWIIClientTicker.recoil += (rand.nextFloat()) / 1.8f;
							WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
									: 1)
									* rand.nextFloat() / 1.6f;
						} else if (p.getStance() == 2) {
							WWIIClientTicker.recoil += (rand.nextFloat()) / 1.6f;
							WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
									: 1)
									* rand.nextFloat() / 1.4f;
						} else {
							WWIIClientTicker.recoil += (rand.nextFloat()) / 1.4f;
							WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
									: 1)
									* rand.nextFloat() / 1.2f;
						}
					} else {
						if (p.getStance() == 1) {
							WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
									: 1)
									* (rand.nextFloat() + 0.5f) / 1.6f;
						} else if (p.getStance() == 2) {
							WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
									: 1)
									* (rand.nextFloat() + 0.5f) / (1.4f - c96Pen);
						} else {
							WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1
									: 1)
									* (rand.nextFloat() + 0.5f) / (1.2f - c96Pen);
						}
						if (WWIIClientTicker.heldTime >= (delay >= 3 ? 10000 : 4) + plus
								+ ((delay >= 3 ? 10000 : delay >= 2 ? 6 : 4) + plus)/2)
							WWIIClientTicker.heldTime = 0;
					}
					Item stock = GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach"));
					if (WWIIClientTicker.sType == 1 && (gtype != Type.pistol || stock instanceof ItemAttachment)) {
						WWIIClientTicker.recoil /= 1.5f;
					}
				}else {
					// With a bipod, rAmount/4 is added only during the first 8 - less held ticks,
					// plus a random kick.
					if(WWIIClientTicker.heldTime < 8 - less) {
						WWIIClientTicker.recoil += rAmount/4;
					}
					WWIIClientTicker.recoil += (rand.nextFloat())/1.8f;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * 
							(rand.nextFloat() + 0.5f) / 2.0f;
				}
				
				// Attachment divisors as in handleAutoRecoilS, also applied to the view offset.
				if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("barrelAttach")) == WWII.compensator) {
					WWIIClientTicker.recoil /= 1.15f;
					WWIIClientTicker.offGun /= 1.15f;
				}
				if (GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("gripAttach")) == WWII.tgrip) {
					WWIIClientTicker.recoil /= 1.1f;
					WWIIClientTicker.offGun /= 1.1f;
				}
				if(getMode(gunStack) == 1 && this == WWII.bar) {
					WWIIClientTicker.recoil /= 1.15f;
					WWIIClientTicker.offGun /= 1.15f;
				}
				if(GameRegistry.findItem("ww2", gunStack.field_77990_d.func_74779_i("stockAttach")) == WWII.c96stock) {
					if(type == GunType.single) {
						WWIIClientTicker.recoil /= 1.3f;
						WWIIClientTicker.offGun /= 1.3f;
					} else {
						WWIIClientTicker.recoil /= 1.25f;
						WWIIClientTicker.offGun /= 1.25f;
					}
				}
			}
			// Stores the dual-wield gun's recoil in its own copy and restores the main values.
			if(gunStack == WWIIClientTicker.dualWieldGun) {
				WWIIClientTicker.dwrecoil = WWIIClientTicker.recoil;
				WWIIClientTicker.dwsRecoil = WWIIClientTicker.sRecoil;
				WWIIClientTicker.recoil = r;
				WWIIClientTicker.sRecoil = sr;
			}
		}
	}
	
	/**
	 * Moving means any velocity component, vertical included, beyond ±0.1.
	 */
	public boolean isMoving(EntityPlayer player) {
		return player.field_70159_w > 0.1 || player.field_70181_x > 0.1D || player.field_70179_y > 0.1 || 
				player.field_70159_w < -0.1 || player.field_70181_x < -0.1D || player.field_70179_y < -0.1;
	}
	
	/**
	 * Accuracy class while moving: 8 with the func_70051_ag flag, 2 with the func_70093_af flag,
	 * otherwise 4. A still player also gets 4.
	 */
	public int getMovingValue(EntityPlayer player) {
		return ((player.field_70159_w > 0.1
				|| player.field_70181_x > 0.1D
				|| player.field_70179_y > 0.1
				|| player.field_70159_w < -0.1
				|| player.field_70181_x < -0.1D || player.field_70179_y < -0.1) && player.func_70051_ag() ? 8
				: ((player.field_70159_w > 0.1
						|| player.field_70181_x > 0.1D
						|| player.field_70179_y > 0.1
						|| player.field_70159_w < -0.1
						|| player.field_70181_x < -0.1D || player.field_70179_y < -0.1) && player.func_70093_af() ? 2
						: 4));
	}
	
	public IIcon[] sIcon = new IIcon[10];
	
	/**
	 * Returns the same icon for every damage value.
	 */
	public IIcon func_77617_a(int p_77617_1_) {
    	return this.field_77791_bV;
    }
	
	/**
	 * The texture is 'ww2:' + tpath + '/' + the unlocalized name without its first five
	 * characters: 'item.x' with tpath 'p' gives 'ww2:p/x'.
	 */
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister p_94581_1_)
    {
		field_77791_bV = p_94581_1_.func_94245_a("ww2:" + tpath + "/" + 
				func_77658_a().substring(5));
    }
	
	/**
	 * Takes one item from a main inventory slot and clears the slot when it reaches zero; returns
	 * false only for a negative slot.
	 */
	public boolean consumeInventoryItem(InventoryPlayer inventory, int slot)
    {
        if (slot < 0)
        {
            return false;
        }
        else if (--inventory.field_70462_a[slot].field_77994_a <= 0)
        {
            inventory.field_70462_a[slot] = null;
            return true;
        }
        else
        {
            return true;
        }
    }
	
	/**
	 * Returning true cancels the normal attack on the entity.
	 */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        return true;
    }
	
	/**
	 * Returning true cancels further swing handling.
	 */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
    {
        return true;
    }
	
	/**
	 * Survival players cannot break blocks while holding a gun; creative players can.
	 */
	public boolean onBlockStartBreak(ItemStack itemstack, int X, int Y, int Z, EntityPlayer player)
    {
        return !player.field_71075_bZ.field_75098_d;
    }
	
	public boolean func_150894_a(ItemStack itemStack, World world, Block block, int x, int y, int z, EntityLivingBase entity)
    {
        return true;
    }

	/**
	 * Client magazine reload, stepped each tick while reloading. The countdown starts at
	 * reloadLength, or at reloadLength - switchTime when nothing is selected. At reloadLength -
	 * switchTime a magazine is taken, and at 1 the gun comes back up and the reload ends. Only the
	 * local count changes here; reloadNormalS consumes the items.
	 */
	@SideOnly(Side.CLIENT)
	public void reloadNormalC(ItemStack gunStack, World world,
			EntityPlayer player) {
		if (gunStack.field_77990_d.func_74762_e("reload") > 0)
			gunStack.field_77990_d.func_74768_a("reload",
					gunStack.field_77990_d.func_74762_e("reload") - 1);
		// The start waits until the gun is fully lowered ('gunUp' 48). Garand guns, c96, mg42 and
		// browning may start at any 'gunUp' below 49.
		if (gunStack.field_77990_d.func_74762_e("gunUp") == 48
				|| ((this == WWII.garand || this == WWII.garandC || this == WWII.c96 || this == WWII.mg42 || this == WWII.browning)
						&& gunStack.field_77990_d
								.func_74762_e("gunUp") < 49)) {
			if (gunStack.field_77990_d.func_74762_e("reload") <= 0) {
				if (getCurrentAmmo(gunStack) == 25
						&& this != WWII.garand && this != WWII.garandC && this != WWII.c96 && this != WWII.mg42
						&& this != WWII.browning) {
					gunStack.field_77990_d.func_74768_a("reload",
							reloadLength - switchTime);
				} else {
					gunStack.field_77990_d.func_74768_a("reload",
							reloadLength);
				}
			}
		}
		if (gunStack.field_77990_d.func_74762_e("reload") == reloadLength
				- switchTime) {
			boolean brk = false;
			setCurrentAmmo(gunStack, 25);
			// An infinite mounted gun picks the ammo with the largest maxAmmo, the later one on
			// ties, and fills it.
			if(gunStack.field_77990_d.func_74767_n("mgItem") && WWIIDataHandler.infMgs) {
				ItemAmmo ammo = null;
				int pos = 0;
				for(int i = 0; i < ammos.length; i++) {
					if(ammo == null || ammos[i].maxAmmo >= ammo.maxAmmo) {
						ammo = ammos[i];
						pos = i;
					}
				}
				if(ammo != null) {
					setCurrentAmmo(gunStack, pos);
					gunStack.field_77990_d.func_74768_a("ammo", ammo.maxAmmo);
				}
			}else {
					// Otherwise the first inventory stack holding an accepted magazine (not a clip
					// or bullet) with rounds is added to the rounds already in the gun. A gun
					// whose ammo is a magazine followed by a clip always selects index 0.
					for (int inv = 0; inv < player.field_71071_by
							.func_70302_i_(); inv++) {
						if (player.field_71071_by.func_70301_a(inv) != null
								&& player.field_71071_by.func_70301_a(inv)
										.func_77973_b() instanceof ItemAmmo) {
							for (int i = 0; i < ammos.length; i++) {
								if (player.field_71071_by.func_70301_a(inv)
										.func_77973_b() == ammos[i]) {
									ItemAmmo ammo = (ItemAmmo) player.field_71071_by
											.func_70301_a(inv).func_77973_b();
	
									if (ammo.getAmmo(player.field_71071_by
											.func_70301_a(inv)) > 0
											&& ammos[i].type != AmmoType.sclip
											&& ammos[i].type != AmmoType.bullet) {
										setCurrentAmmo(gunStack, ammos.length > 1 && ammos[0].type == AmmoType.mag && ammos[1].type == AmmoType.sclip ? 0 : i);
										gunStack.field_77990_d.func_74768_a(
												"ammo",
												gunStack.field_77990_d
														.func_74762_e("ammo")
														+ ammo.getAmmo(player.field_71071_by
																.func_70301_a(inv)));
										brk = true;
									}
								}
							}
							if(brk) break;
						}
					}
			}
			// If no magazine is found, the countdown jumps to 1 to end the reload.
			if (getCurrentAmmo(gunStack) == 25) {
				gunStack.field_77990_d.func_74768_a("reload", 1);
				WWIIClientTicker.reloading = false;
			}
		}
		// reising finishes at 18 and keeps counting down; other guns finish at 1 and clear the
		// countdown. welrod then cycles its bolt.
		if (this == WWII.reising && gunStack.field_77990_d.func_74762_e("reload") == 18
				|| this != WWII.reising && gunStack.field_77990_d.func_74762_e("reload") == 1) {
			gunStack.field_77990_d.func_74768_a("gunDown", 48);
			gunStack.field_77990_d.func_74768_a("gunUp", 49);
			if(this != WWII.reising) gunStack.field_77990_d.func_74768_a("reload", 0);
			if(this == WWII.welrod) {
				WWII.ww2Channel.sendToServer(new PacketGunServer(player, 4));
				WWIIClientTicker.fireAnim = fireLength;
				WWIIClientTicker.delay = delay;
				gunStack.field_77990_d.func_74757_a("bolted", true);
			}
		}
		// 'gunUp' rises by 6 per tick toward 49 but is held at 48 during the countdown (49 for
		// reising below 18), so the gun stays lowered through a reload.
		if (gunStack.field_77990_d.func_74762_e("gunUp") < 49)
			gunStack.field_77990_d.func_74768_a("gunUp",
					(gunStack.field_77990_d.func_74762_e("gunUp") + 6));
		if (gunStack.field_77990_d.func_74762_e("reload") > 0) {
			gunStack.field_77990_d.func_74768_a("gunUp", (this == WWII.reising && gunStack.field_77990_d.func_74762_e("reload") < 18) ? 49 : 48);
		}
	}

	/**
	 * Server magazine reload. It follows the same countdown as reloadNormalC, but also unloads the
	 * old magazine into an item, consumes the new one from the inventory, and plays the sounds at
	 * their ticks. Example: with reloadLength 40 and switchTime 15, the unload happens at 40, the
	 * load at 25 and the finish at 1.
	 */
	public void reloadNormalS(ItemStack gunStack, World world,
			EntityPlayer player) {
		
		if (gunStack.field_77990_d.func_74762_e("gunUp") < 49)
			gunStack.field_77990_d.func_74768_a("gunUp",
					(gunStack.field_77990_d.func_74762_e("gunUp") + 6));
		if (gunStack.field_77990_d.func_74762_e("reload") > 0) {
			gunStack.field_77990_d.func_74768_a("gunUp", (this == WWII.reising && gunStack.field_77990_d.func_74762_e("reload") < 18) ? 49 : 48);
			gunStack.field_77990_d.func_74768_a("reload",
					(gunStack.field_77990_d.func_74762_e("reload") - 1));
		}
		// The unload sound plays firstSound ticks into the reload, except for garand guns and c96.
		if (gunStack.field_77990_d.func_74762_e("reload") == reloadLength
				- firstSound && this != WWII.garand && this != WWII.c96 && this != WWII.garandC) {
			world.func_72956_a(player, unloadSound, 1.0f, 1.0f);
		}
		if (gunStack.field_77990_d.func_74762_e("gunUp") == 48
				|| ((this == WWII.garand || this == WWII.garandC || this == WWII.c96 || this == WWII.mg42 || this == WWII.browning) && gunStack.field_77990_d
						.func_74762_e("gunUp") < 49)) {
			if (gunStack.field_77990_d.func_74762_e("reload") <= 0) {
				// 'prevammo' records the rounds before unloading; the later checks treat 0 as a
				// reload from empty.
				gunStack.field_77990_d.func_74768_a("prevammo", gunStack.field_77990_d
						.func_74762_e("ammo"));
				if (getCurrentAmmo(gunStack) == 25
						&& this != WWII.garand && this != WWII.garandC && this != WWII.c96 && this != WWII.mg42
						&& this != WWII.browning) {
					gunStack.field_77990_d.func_74768_a("reload",
							reloadLength - switchTime);
				} else {
								
					// The old magazine becomes an item holding the rounds left, one fewer if
					// closedBolt keeps a round. It goes to non-creative players unless the gun is
					// an infinite mounted gun. Garand guns, fp45 and c96 make no item, nor do mg42
					// and browning when empty or with nothing selected.
					if(!(this == WWII.garand || this == WWII.garandC || this == WWII.fp45 || this == WWII.c96 || ((this == WWII.mg42 || this == WWII.browning) && (getCurrentAmmo(gunStack) == 25 || gunStack.field_77990_d.func_74762_e("ammo") <= 0)))) {
						ItemStack stack = new ItemStack(
								ammos[getCurrentAmmo(gunStack)]);
						ItemAmmo ammo = (ItemAmmo) stack.func_77973_b();
						ammo.registerCompound(stack, closedBolt && getAmmo(gunStack) > 0 ? 
														getAmmo(gunStack)- 1 : getAmmo(gunStack));
						if (!player.field_71075_bZ.field_75098_d) {
							if(!gunStack.field_77990_d.func_74767_n("mgItem") || !WWIIDataHandler.infMgs) {
								new AddItemInv().addItemStackToBackInventory(stack, player.field_71071_by);
								player.func_70099_a(stack, 1);
							}
						}
					}
					
					
					// With closedBolt and a loaded gun, one round stays chambered: 12 rounds leave
					// a magazine of 11 and a gun holding 1.
					gunStack.field_77990_d.func_74768_a("ammo", closedBolt && getAmmo(gunStack) > 0 ? 1 : 0);
					gunStack.field_77990_d.func_74768_a("reload", reloadLength);
				}
			}
		}
		if (gunStack.field_77990_d.func_74762_e("gunDown") > 0) {
			gunStack.field_77990_d.func_74768_a("gunDown", (gunStack
					.field_77990_d.func_74762_e("gunDown") - 4));
		}
		// A reload begun with rounds left skips from endTime straight to 3, except on browning.
		if (endTime > 0
				&& gunStack.field_77990_d.func_74762_e("reload") == endTime
				&& gunStack.field_77990_d.func_74762_e("prevammo") != 0 && this != WWII.browning) {
			gunStack.field_77990_d.func_74768_a("reload", 3);
		}
		if (gunStack.field_77990_d.func_74762_e("reload") == reloadLength
				- switchTime) {

			boolean brk = false;
			setCurrentAmmo(gunStack, 25);
			if(gunStack.field_77990_d.func_74767_n("mgItem") && WWIIDataHandler.infMgs) {
				ItemAmmo ammo = null;
				int pos = 0;
				for(int i = 0; i < ammos.length; i++) {
					if(ammo == null || ammos[i].maxAmmo >= ammo.maxAmmo) {
						ammo = ammos[i];
						pos = i;
					}
				}
				if(ammo != null) {
					setCurrentAmmo(gunStack, pos);
					gunStack.field_77990_d.func_74768_a("ammo", ammo.maxAmmo);
				}
			}else {
					for (int inv = 0; inv < player.field_71071_by
							.func_70302_i_(); inv++) {
						if (player.field_71071_by.func_70301_a(inv) != null
								&& player.field_71071_by.func_70301_a(inv)
										.func_77973_b() instanceof ItemAmmo) {
							Item it = player.field_71071_by.func_70301_a(inv)
									.func_77973_b();
							for (int i = 0; i < ammos.length; i++) {
								if (it == ammos[i]) {
									ItemAmmo ammo = (ItemAmmo) player.field_71071_by
											.func_70301_a(inv).func_77973_b();
	
									if (ammo.getAmmo(player.field_71071_by
											.func_70301_a(inv)) > 0
											&& ammos[i].type != AmmoType.sclip
											&& ammos[i].type != AmmoType.bullet) {
										setCurrentAmmo(gunStack, ammos.length > 1 && ammos[0].type == AmmoType.mag && ammos[1].type == AmmoType.sclip ? 0 : i);
										gunStack.field_77990_d.func_74768_a(
												"ammo",
												getAmmo(gunStack)
												+ ammo.getAmmo(player.field_71071_by
																.func_70301_a(inv)));
										// Non-creative players lose the magazine item. c96 also
										// gets an empty clip back, handed to func_70099_a when the
										// inventory add returns false.
										if (!player.field_71075_bZ.field_75098_d) {
											consumeInventoryItem(
													player.field_71071_by, inv);
											if(this == WWII.c96) {
												ItemStack ammoStack = new ItemStack(ammos[0], 1);
												((ItemAmmo)ammoStack.func_77973_b()).registerCompound(ammoStack, 0);
												ammoStack.func_77964_b(1);
												if(!player.field_71071_by.func_70441_a(ammoStack))player.func_70099_a(ammoStack, 1);
											}
										}
										brk = true;
									}
								}
							}
							if(brk) break;
						}
					}
			}
			if (getCurrentAmmo(gunStack) == 25) {
				gunStack.field_77990_d.func_74768_a("reload", 1);
			}
		}
		// reloadSound plays at pst. The slide sound plays only after an empty reload: at pst with
		// esSound, or at pst - 8 otherwise for boltSlide guns other than mg42 and browning.
		if (gunStack.field_77990_d.func_74762_e("reload") == pst) {
			world.func_72956_a(player, reloadSound, 1.0f, 1.0f);
			if(esSound && gunStack.field_77990_d.func_74762_e("prevammo") == 0) {
				world.func_72956_a(player, slideSound, 1.0f, 1.0f);
			}
		}
		if(!esSound && gunStack.field_77990_d.func_74762_e("reload") == pst - 8 && gunStack.field_77990_d.func_74762_e("prevammo") == 0 && boltSlide && this != WWII.mg42 &&
				this != WWII.browning) {
			world.func_72956_a(player, slideSound, 1.0f, 1.0f);
		}
		if (this == WWII.reising && gunStack.field_77990_d.func_74762_e("reload") == 18
				|| this != WWII.reising && gunStack.field_77990_d.func_74762_e("reload") == 1) {
			gunStack.field_77990_d.func_74768_a("gunDown", 48);
			gunStack.field_77990_d.func_74768_a("gunUp", 49);
			if(this != WWII.reising) gunStack.field_77990_d.func_74768_a("reload", 0);
		}
	}

	/**
	 * Client single-round and clip reload. It picks the countdown length, adds a clip or one round
	 * to the local count at endTimeB + 1 (+6 for clips), and handles the bolt at resTimeB + 8. It
	 * clears the reloading flag as the gun comes back up. Items are consumed only by
	 * reloadBulletS.
	 */
	@SideOnly(Side.CLIENT)
	public void reloadBulletC(ItemStack gunStack, World world,
			EntityPlayer player) {
		// 'prevammo' tracks the count during the first and last few ticks of the countdown.
		if(!revov && gunStack.field_77990_d.func_74762_e("reload") > (getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type != AmmoType.sclip ?
				reloadLength : reloadLengthC) - 3) {
			gunStack.field_77990_d.func_74768_a("prevammo", (gunStack.field_77990_d
					.func_74762_e("ammo")));
		} else if(!revov && gunStack.field_77990_d.func_74762_e("reload") < 3) {
			gunStack.field_77990_d.func_74768_a("prevammo", (gunStack.field_77990_d
				.func_74762_e("ammo")));
		}
		// Countdown length: reloadLengthC for a clip; the bolt-rifle animation length for loose
		// rounds in a gun whose first ammo is not a bullet; otherwise reloadLength.
		if (gunStack.field_77990_d.func_74762_e("reload") <= 0 && gunStack.field_77990_d.func_74762_e("gunUp") < 49) {
			gunStack.field_77990_d.func_74768_a("reload", getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip ?
							reloadLengthC : getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.bullet && ammos[0].type != AmmoType.bullet ? ReloadAnimations.boltRifleAnimPos.length : reloadLength);
		}
		
		if (gunStack.field_77990_d.func_74762_e("reload") > 0) {
			gunStack.field_77990_d.func_74768_a("reload",
					(gunStack.field_77990_d.func_74762_e("reload") - 1));
		}
		if (gunStack.field_77990_d.func_74762_e("gunDown") > 0) {
			gunStack.field_77990_d.func_74768_a("gunDown", (gunStack
					.field_77990_d.func_74762_e("gunDown") - 4));
		}
		// Loads only while under capacity. A clip is preferred when it fits (no sight, or
		// zf41scope) and its stack has rounds; otherwise an accepted loose bullet adds one round.
		// Example: with capacity 5 and 0 loaded, a 5-round clip fits; with 1 loaded it does not,
		// and a bullet is used.
		if (gunStack.field_77990_d.func_74762_e("reload") == endTimeB + 1 + (getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip ? 6 : 0)
				&& gunStack.field_77990_d.func_74762_e("ammo") < (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ?
					gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
			boolean found = false;
			boolean bullet = false;
			int a = 0;
			boolean brk = false;
			for (int inv = 0; inv < player.field_71071_by.func_70302_i_(); inv++) {
				if (player.field_71071_by.func_70301_a(inv) != null
						&& player.field_71071_by.func_70301_a(inv)
								.func_77973_b() instanceof ItemAmmo) {
					for (int i = 0; i < ammos.length; i++) {
						if (player.field_71071_by.func_146028_b(ammos[i])) {
							ItemAmmo ammo = (ItemAmmo) player.field_71071_by
									.func_70301_a(inv).func_77973_b();
							if (ammos[i] == ammo
									&& ammos[i].type == AmmoType.sclip
									&& (getScope(gunStack) == null || getScope(
											gunStack) == WWII.zf41scope)
									&& getAmmo(gunStack) + ammos[i].maxAmmo <= (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? 
											gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
								if (ammo.getAmmo(player.field_71071_by
										.func_70301_a(inv)) > 0) {
									setCurrentAmmo(gunStack, i);
									found = true;
									bullet = false;
									a = i;
									gunStack.field_77990_d.func_74768_a(
											"ammo",
											gunStack.field_77990_d
													.func_74762_e("ammo")
													+ ammos[a].maxAmmo);
									gunStack.field_77990_d
											.func_74768_a("pRevSound",
													(gunStack.field_77990_d
															.func_74762_e("ammo")));
									brk = true;
									break;
								}
							} else if (ammos[i].type == AmmoType.bullet && getAmmo(gunStack) < (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? gunStack.field_77990_d.func_74762_e("bulletCount") : 
									ammos[0].maxAmmo)) {
									found = true;
									bullet = true;
									a = i;
							}
						}
					}
				}
				if(brk)break;
			}
			if (found) {
				setCurrentAmmo(gunStack, a);
			}
			if (bullet) {
				setCurrentAmmo(gunStack, a);
				gunStack.field_77990_d.func_74768_a("ammo",
						gunStack.field_77990_d.func_74762_e("ammo") + 1);
				gunStack.field_77990_d.func_74768_a("pRevSound",
						gunStack.field_77990_d.func_74762_e("ammo"));
			}

			// When nothing usable is found, no ammo is selected (25).
			if (!found) {
				setCurrentAmmo(gunStack, 25);
			}
			if(revov)gunStack.field_77990_d.func_74768_a("prevammo", (gunStack.field_77990_d
					.func_74762_e("ammo")));
		}

		
		if (gunStack.field_77990_d.func_74762_e("gunUp") < 49)
			gunStack.field_77990_d.func_74768_a("gunUp",
					(gunStack.field_77990_d.func_74762_e("gunUp") + 6));
		if (gunStack.field_77990_d.func_74762_e("reload") > 0) {
			gunStack.field_77990_d.func_74768_a("gunUp", 48);
		}
		// The reloading flag ends once 'gunDown' is between 1 and 30.
		if (gunStack.field_77990_d.func_74762_e("gunDown") <= 30
				&& gunStack.field_77990_d.func_74762_e("gunDown") > 0
				&& WWIIClientTicker.reloading) {

			WWIIClientTicker.reloading = false;
		}
		// At resTimeB + 8, with rounds in and not a shotgun, an open bolt closes. Otherwise one
		// round is removed, or all rounds for a revolver.
		if (gunStack.field_77990_d.func_74762_e("reload") == resTimeB + 8
				&& gunStack.field_77990_d.func_74762_e("ammo") > 0
				&& gtype != Type.shotgun) {
			if (!gunStack.field_77990_d.func_74767_n("bolted") && !revov) {
				 gunStack.field_77990_d.func_74757_a("bolted", true);
			} else {
				if(!revov)gunStack.field_77990_d.func_74768_a("prevammo",
						gunStack.field_77990_d.func_74762_e("ammo"));
				if(revov)gunStack.field_77990_d.func_74768_a("ammo", 0);
				else gunStack.field_77990_d.func_74768_a("ammo", 
						(gunStack.field_77990_d.func_74762_e("ammo") - 1));
			}
		}
		// Shotguns replay the fire animation at endTimeB - 4.
		if(gunStack.field_77990_d.func_74762_e("reload") == endTimeB - 4 && gtype == Type.shotgun) {
				WWIIClientTicker.fireAnim = fireLength;
		}
	}

	/**
	 * Server single-round reload. The countdown runs down from resTimeB. At endTimeB + 1 one round
	 * or clip is loaded and taken from the inventory, and at endTimeB the counter goes back to
	 * resTimeB while another round fits. Example: with resTimeB 20 and endTimeB 10, a round loads
	 * as the count reaches 11, and at 10 it resets to 20 for the next round.
	 */
	public void reloadBulletS(ItemStack gunStack, World world,
			EntityPlayer player) {
		if(!revov && gunStack.field_77990_d.func_74762_e("reload") > (getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type != AmmoType.sclip ?
				reloadLength - 3 : reloadLengthC)) {
			gunStack.field_77990_d.func_74768_a("prevammo", (gunStack.field_77990_d
					.func_74762_e("ammo")));
		} else if(!revov && gunStack.field_77990_d.func_74762_e("reload") < 3) {
			gunStack.field_77990_d.func_74768_a("prevammo", (gunStack.field_77990_d
				.func_74762_e("ammo")));
		}
		if (gunStack.field_77990_d.func_74762_e("reload") <= 0 && gunStack.field_77990_d.func_74762_e("gunUp") < 49) {
			gunStack.field_77990_d.func_74768_a("reload", getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip ?
							reloadLengthC : getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.bullet && ammos[0].type != AmmoType.bullet ? ReloadAnimations.boltRifleAnimPos.length : reloadLength);
		}
		if (gunStack.field_77990_d.func_74762_e("gunUp") < 49)
			gunStack.field_77990_d.func_74768_a("gunUp",
					(gunStack.field_77990_d.func_74762_e("gunUp") + 6));
		if (gunStack.field_77990_d.func_74762_e("gunDown") > 0) {
			gunStack.field_77990_d.func_74768_a("gunDown", (gunStack
					.field_77990_d.func_74762_e("gunDown") - 4));
		}
		// For enfield4 with ammo index 1, the check comes 4 ticks earlier and the reset lands 4
		// ticks later. A fitting clip ends the search; a bullet marks the search as found, but a
		// later clip can still win.
		if (gunStack.field_77990_d.func_74762_e("reload") == endTimeB - (this == WWII.enfield4 && getCurrentAmmo(gunStack) == 1 ? 4 : 0)) {
			boolean found = false;
			int a = 0;
			for (int i = 0; i < ammos.length; i++) {
				if (player.field_71071_by.func_146028_b(ammos[i])) {
					if (ammos[i].type == AmmoType.sclip
							&& getAmmo(gunStack) + ammos[i].maxAmmo <= (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? 
									gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
						found = true;
						a = i;
						break;
					}else if(ammos[i].type == AmmoType.bullet && getAmmo(gunStack) < (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? 
							gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
						found = true;
						a = i;
					}
				}
			}
			if (found) {
				setCurrentAmmo(gunStack, a);
				gunStack.field_77990_d.func_74768_a("reload", resTimeB + (this == WWII.enfield4 && getCurrentAmmo(gunStack) == 1 ? 4 : 0));
			}
		}
		if (gunStack.field_77990_d.func_74762_e("reload") > 0) {
			gunStack.field_77990_d.func_74768_a("gunUp", 48);
			gunStack.field_77990_d.func_74768_a("reload",
					(gunStack.field_77990_d.func_74762_e("reload") - 1));
		}
		// startSound plays firstSound ticks into the reload, not for shotguns, and for
		// magazine-first guns only when rounds were left.
		if ((gunStack.field_77990_d.func_74762_e("reload") == ((getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip) ? reloadLengthC - 2 : 
			getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.bullet ? ReloadAnimations.boltRifleAnimPos.length : reloadLength) - firstSound) && gtype != Type.shotgun && 
				startSound != null && ((ammos[0].type != AmmoType.mag) || gunStack.field_77990_d.func_74762_e("prevammo") > 0)) {
			world.func_72956_a(player, startSound, 1.0f, 1.0f);
		}
		// A revolver with empties drops them at this tick, with a sound keyed by the count: 3
		// plays 'ww2:revov3drop'.
		if ((gunStack.field_77990_d.func_74762_e("reload") == ((getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip) ? reloadLengthC : reloadLength) - firstSound - 3)
				&& revov && gunStack.field_77990_d.func_74762_e("pRevSound") > 0
				) {
			if(getCurrentAmmo(gunStack) != 25 && (ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip) && !revov) {
				world.func_72956_a(player, "ww2:sClipFall", 1.0f, 1.0f);
			} else {
				world.func_72956_a(
						player,
						"ww2:revov"
								+ gunStack.field_77990_d
										.func_74762_e("pRevSound") + "drop",
						1.0f, 1.0f);
			}
			gunStack.field_77990_d.func_74768_a("pRevSound", 0);
		}
		// fp45 plays its single drop sound at tick 45.
		if ((gunStack.field_77990_d.func_74762_e("reload") == 45)
				&& this == WWII.fp45 && gunStack.field_77990_d.func_74762_e("pRevSound") > 0
				) {
			world.func_72956_a(player, "ww2:revov1drop", 1.0f, 1.0f);
			gunStack.field_77990_d.func_74768_a("pRevSound", 0);
		}
		// At resTimeB + 8 an open bolt closes. A revolver instead drops all its rounds as ammos[0]
		// items for non-creative players and empties. Any other gun ejects one round as an item
		// and loses it.
		if (gunStack.field_77990_d.func_74762_e("reload") == resTimeB + 8
				&& gunStack.field_77990_d.func_74762_e("ammo") > 0
				&& gtype != Type.shotgun) {
			if (!gunStack.field_77990_d.func_74767_n("bolted") && !revov) {
				 gunStack.field_77990_d.func_74757_a("bolted", true);
			} else if(revov) {
				if (!player.field_71075_bZ.field_75098_d) {
					player.func_70099_a(new ItemStack(ammos[0],
							gunStack.field_77990_d.func_74762_e("ammo")), 1);
				}
				gunStack.field_77990_d.func_74768_a("ammo", 0);
			}else {
				if (!player.field_71075_bZ.field_75098_d) {
					player.func_70099_a(new ItemStack(ammos[0]), 1);
				}
				gunStack.field_77990_d.func_74768_a("ammo",
					(gunStack.field_77990_d.func_74762_e("ammo") - 1));
			}
		}
		if (gunStack.field_77990_d.func_74762_e("reload") == endTimeB + 1 + (getCurrentAmmo(gunStack) != 25 && ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip ? 5 : 0)
				&& gunStack.field_77990_d.func_74762_e("ammo") < (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ?
						gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
			boolean found = false;
			boolean bullet = false;
			int a = 0;
			boolean brk = false;
			for (int inv = 0; inv < player.field_71071_by.func_70302_i_(); inv++) {
				if (player.field_71071_by.func_70301_a(inv) != null
						&& player.field_71071_by.func_70301_a(inv)
								.func_77973_b() instanceof ItemAmmo) {
					for (int i = 0; i < ammos.length; i++) {
						if (player.field_71071_by.func_146028_b(ammos[i])) {
							ItemAmmo ammo = (ItemAmmo) player.field_71071_by
									.func_70301_a(inv).func_77973_b();
							// A fitting clip is consumed, and an empty clip registered with 0
							// rounds goes back to the inventory, or to func_70099_a when that add
							// fails. The load sound is reloadSound for rockets, reloadSoundC for
							// revolvers, otherwise 'ww2:sClip'.
							if (ammos[i] == ammo
									&& ammos[i].type == AmmoType.sclip
									&& (getScope(gunStack) == null || getScope(
											gunStack) == WWII.zf41scope)
									&& getAmmo(gunStack) + ammos[i].maxAmmo <= (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? 
											gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
								if (ammo.getAmmo(player.field_71071_by
										.func_70301_a(inv)) > 0) {
									setCurrentAmmo(gunStack, i);
									found = true;
									bullet = false;
									a = i;
									world.func_72956_a(
											player,
											(gtype == Type.rocket ? reloadSound
													: (revov ? reloadSoundC
															: "ww2:sClip")),
											1.0f, 1.0f);
									gunStack.field_77990_d.func_74768_a(
											"ammo",
											gunStack.field_77990_d
													.func_74762_e("ammo")
													+ ammos[a].maxAmmo);
									gunStack.field_77990_d
											.func_74768_a("pRevSound",
													(gunStack.field_77990_d
															.func_74762_e("ammo")));

									ItemStack ammoStack = new ItemStack(
											ammos[a], 1);
									((ItemAmmo) ammoStack.func_77973_b())
											.registerCompound(
													ammoStack,
													0);
									ammoStack.func_77964_b(1);
									if (!player.field_71075_bZ.field_75098_d) {
										consumeInventoryItem(
												player.field_71071_by, inv);
										if (!player.field_71071_by
												.func_70441_a(ammoStack))
											player.func_70099_a(ammoStack, 1);
									}
									brk = true;
									break;
								}
							}else if(ammos[i].type == AmmoType.bullet && getAmmo(gunStack) < (gunStack.field_77990_d.func_74762_e("bulletCount") > 0 ? 
									gunStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)) {
									found = true;
									bullet = true;
									a = i;
							}
						}
					}
				}
				if(brk)break;
			}
			if (found) {
				setCurrentAmmo(gunStack, a);
			}
			// A loose round costs non-creative players one matching item.
			if (bullet) {
				world.func_72956_a(player, ammos[0].type == AmmoType.bullet ? reloadSound : "ww2:loadBullet", 1.0f, 1.0f);
				if (!player.field_71075_bZ.field_75098_d) {
					player.field_71071_by.func_146026_a(ammos[a]);
				}
				gunStack.field_77990_d.func_74768_a("ammo",
						gunStack.field_77990_d.func_74762_e("ammo") + 1);
				gunStack.field_77990_d.func_74768_a("pRevSound",
						gunStack.field_77990_d.func_74762_e("ammo"));
			}

			if (!found) {
				setCurrentAmmo(gunStack, 25);
			}
			if(revov)gunStack.field_77990_d.func_74768_a("prevammo", (gunStack.field_77990_d
					.func_74762_e("ammo")));
		}
		// endSound plays six ticks before endTimeB (not for shotguns); the clip fall sound follows
		// one tick later for non-revolver clips.
		if (gunStack.field_77990_d.func_74762_e("reload") == endTimeB - 6 && gtype != Type.shotgun) {
				world.func_72956_a(player, endSound, 1.0f, 1.0f);
		}
		if (gunStack.field_77990_d.func_74762_e("reload") == endTimeB - 7
				&& getCurrentAmmo(gunStack) != 25 && (ammos[getCurrentAmmo(gunStack)].type == AmmoType.sclip) && !revov) {
			world.func_72956_a(player, "ww2:sClipFall", 1.0f, 1.0f);
		}
		// Finish: 'gunDown' is set to 8 for bullet-first guns or 44 otherwise, 'gunUp' to 49, and
		// the countdown is cleared.
		if (gunStack.field_77990_d.func_74762_e("reload") == 1) {
			gunStack.field_77990_d.func_74768_a("gunDown", (ammos[0].type == AmmoType.bullet ? 8 : 44));
			gunStack.field_77990_d.func_74768_a("gunUp", 49);
			gunStack.field_77990_d.func_74768_a("reload", 0);
		}
	}

	public float linkSpace;

	public int renderAmount;

	/**
	 * Lengthens the full-recoil window while dual-wielding: 6 ticks in handleAutoRecoilS and for
	 * revolvers in handleAutoFire, 2 for other guns in handleAutoFire.
	 */
	public boolean twoHands = false;
	
	public boolean dualWield;
}
