/*
 * Builds and configures the mod's items during pre-initialization, storing each in a static field
 * reached through WWII and registering a display name for most of them with LanguageRegistry.
 * loadItems fixes the order the cross-references need: rounds and containers first, then guns that
 * take them, then attachments and bayonets that list guns, then per-gun settings that point at
 * those attachments and at one bayonet. Explosives, armor, miscellaneous items and soldier
 * spawners built from guns and armor follow. It also fills the shared thickness map with one float
 * per listed block. Every method is public and static, so calling one out of this order reads
 * fields this code has not yet assigned.
 */
package ww2.loading;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.EnumChatFormatting;

import ww2.WWII;
import ww2.items.AmmoType;
import ww2.items.AttachmentType;
import ww2.items.GunType;
import ww2.items.ItemAddWaveModeBase;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemBinoculars;
import ww2.items.ItemCure;
import ww2.items.ItemCyanide;
import ww2.items.ItemFixBase;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.items.ItemMG;
import ww2.items.ItemMelee;
import ww2.items.ItemParachute;
import ww2.items.ItemSatchelCharge;
import ww2.items.ItemSoldierSpawner;
import ww2.items.ItemSpecialGun;
import ww2.items.ItemWW2Armor;
import ww2.items.ItemWireCutters;
import ww2.items.Type;
import ww2.models.ModelGrenade;
import ww2.models.ModelMillsBomb;
import ww2.models.ModelSatchelCharge;
import ww2.models.ModelStielGrenade;
import ww2.models.explosives.ModelF1Grenade;
import ww2.models.flamethrowers.ModelBuoy;
import ww2.models.flamethrowers.ModelFlamenwerfer;
import ww2.models.flamethrowers.ModelFlamethrower;
import ww2.models.melee.ModelBootKnife;
import ww2.models.melee.ModelGShovel;
import ww2.models.melee.ModelGerBayonet;
import ww2.models.melee.ModelKatana;
import ww2.models.melee.ModelLeeBayonet;
import ww2.models.melee.ModelMosinBayonet;
import ww2.models.melee.ModelShovel;
import ww2.models.melee.ModelTrenchBayonet;
import ww2.models.melee.ModelUSBayonet;
import ww2.models.melee.ModelUSShortBayonet;
import ww2.models.melee.ModelUSTrenchKnife3;
import ww2.models.mgs.ModelBar;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelBrowning;
import ww2.models.mgs.ModelDP28;
import ww2.models.mgs.ModelFG42;
import ww2.models.mgs.ModelMG42;
import ww2.models.mgs.ModelType64;
import ww2.models.pistols.Model1911;
import ww2.models.pistols.ModelC96;
import ww2.models.pistols.ModelC96S;
import ww2.models.pistols.ModelFP45;
import ww2.models.pistols.ModelHiPower;
import ww2.models.pistols.ModelHiStandard;
import ww2.models.pistols.ModelLuger;
import ww2.models.pistols.ModelPPK;
import ww2.models.pistols.ModelTokarev;
import ww2.models.pistols.ModelType14;
import ww2.models.pistols.ModelWaltherP38;
import ww2.models.pistols.ModelWelrod;
import ww2.models.revolvers.ModelEnfield;
import ww2.models.revolvers.ModelM1917;
import ww2.models.revolvers.ModelSmithWesson10;
import ww2.models.revolvers.ModelWebley;
import ww2.models.rifles.ModelArisaka;
import ww2.models.rifles.ModelGarand;
import ww2.models.rifles.ModelGarandC;
import ww2.models.rifles.ModelGewehr;
import ww2.models.rifles.ModelKar98;
import ww2.models.rifles.ModelLeeEnfield4;
import ww2.models.rifles.ModelM1Carbine;
import ww2.models.rifles.ModelM44Carbine;
import ww2.models.rifles.ModelMosin;
import ww2.models.rifles.ModelMosinPU;
import ww2.models.rifles.ModelSVT40;
import ww2.models.rifles.ModelSpringfield;
import ww2.models.rifles.ModelSpringfieldSniper;
import ww2.models.rifles.ModelSpringfieldSniper1;
import ww2.models.rifles.ModelSturmgewehr;
import ww2.models.rifles.ModelTrenchgun;
import ww2.models.rockets.ModelBazookaA1;
import ww2.models.rockets.ModelPanzerfaust;
import ww2.models.rockets.ModelPanzershreck;
import ww2.models.smgs.ModelGreaseGun;
import ww2.models.smgs.ModelMP40;
import ww2.models.smgs.ModelMP41;
import ww2.models.smgs.ModelPPSH;
import ww2.models.smgs.ModelReising;
import ww2.models.smgs.ModelSten;
import ww2.models.smgs.ModelThompson;
import ww2.models.smgs.ModelThompsonM1;
import ww2.models.special.ModelMajorThompson;
import ww2.models.special.ModelThomS;
import ww2.models.special.ModelWerke98;
import ww2.renders.ReloadAnimations;

/**
 * Extends WWII so the unqualified item fields assigned below resolve to static fields of WWII or
 * its supertypes; only thickness is declared here, and loadSoldiers reaches the same names through
 * an explicit WWII prefix.
 */
public class ItemLoader extends WWII {
	
	/**
	 * Runs each loader once, in the order the cross-references demand; evt is passed only to
	 * loadClothing, which uses it to decide whether client models load. A second call would
	 * construct new item objects and overwrite every field, while put would store the same numbers
	 * over the existing thickness entries.
	 */
	public static void loadItems(FMLPreInitializationEvent evt) {
		// Rounds must exist before containers and guns: every container takes its round as an
		// argument, and loadGuns casts the ammo fields straight into gun constructors, where a
		// cast of a null field does not throw, so an absent round would not fail at that point.
		loadAmmo();
		// Must precede attachments, melee and spawners, which all take gun fields in their
		// constructor arguments.
		loadGuns();
		// Attachments name the gun or guns they fit, so loadGuns must already have run.
		loadAttachments();
		// Bayonets also take arrays of guns, and mosCBayo, made here, is read later by
		// registerGunStats.
		loadMelee();
		// Placed after attachments and melee because it stores m84scope, unertlscope, weaverscope
		// and puScope as default scopes and mosCBayo as a default barrel; run earlier, it would
		// store whatever those fields held before.
		registerGunStats();
		loadExplosives();
		// The only loader that receives evt, which it checks for the client side.
		loadClothing(evt);
		loadMisc();
		// Spawners list guns and armor pieces, so this comes after both loadGuns and loadClothing.
		loadSoldiers();
		
		// Maps each listed block to a float between 0.2F and 0.6F; twelve blocks are entered, and
		// get returns null for any block absent from the map, so a caller that unboxes the result
		// to a float must handle that case first.
		thickness.put(Blocks.field_150346_d, 0.6F);
		thickness.put(Blocks.field_150349_c, 0.6F);
		thickness.put(Blocks.field_150344_f, 0.4F);
		thickness.put(Blocks.field_150433_aE, 0.5F);
		thickness.put(Blocks.field_150431_aC, 0.3F);
		thickness.put(Blocks.field_150359_w, 0.4F);
		thickness.put(Blocks.field_150432_aD, 0.4F);
		thickness.put(Blocks.field_150403_cj, 0.6F);
		thickness.put(Blocks.field_150410_aZ, 0.3F);
		thickness.put(Blocks.field_150399_cn, 0.4F);
		thickness.put(Blocks.field_150397_co, 0.3F);
		thickness.put(Blocks.field_150362_t, 0.2F);
	}
	
	/**
	 * Public, static and mutable; the initializer creates the empty map when ItemLoader is
	 * initialized, which happens before loadItems can run, so the puts above never meet null.
	 * Until loadItems runs the map stays empty, and a repeated put for one block keeps only the
	 * last value.
	 */
	public static HashMap<Block, Float> thickness = new HashMap<Block, Float>();
	
	/**
	 * Constructs every gun and stores the object returned by the chained func_77655_b call, whose
	 * string can differ from the field name, e.g. thompson gets "thompsonM1928". ItemGun covers
	 * most guns, ItemMG six, ItemSpecialGun the rest. Ammo is passed as one cast ItemAmmo or as an
	 * ItemAmmo array, and the numbers after the Type and boolean come in a five-value or a
	 * seven-value form before the label string. registerGunStats later casts these fields to
	 * ItemGun, so each cast field must hold an ItemGun at runtime.
	 */
	public static void loadGuns() {
		// Seven-value form: after the boolean come 7,14,0,1, then 36,16 and 20.0F; colt on the
		// next line shows the five-value form, which ends with a single number (12) before the
		// label.
		fp45 =    new ItemGun(GunType.single,15.0F,9.0F,0,"fp45", new ModelFP45(), (ItemAmmo)acp45,20,27,0.0F, Type.pistol, false, 7,14,0,1,36,16,20.0F,"FP-45 Liberator").func_77655_b("fp45");
		colt =    new ItemGun(GunType.single,15.0F,8.0F,1,"colt",new Model1911(),(ItemAmmo)ctMag,19,10,0.0F, Type.pistol, true, 7,0,0,1,12,"Colt 1911").func_77655_b("colt");
		// Takes an array of two ItemAmmo, the loose acp45 round and revClip, the container built
		// over acp45, so this revolver shares its round with colt's magazine and the Thompson
		// containers.
		m1917 =    new ItemGun(GunType.autosingle,15.0F,8.0F,2,"m1917",new ModelM1917(),new ItemAmmo[]{(ItemAmmo)acp45,(ItemAmmo)revClip},19,10,0.0F, Type.pistol, true, 7,0,0,1,27,13,15.0F,"M1917 Revolver").func_77655_b("m1917");
		swm10 =    new ItemGun(GunType.autosingle,14.5F,7.0F,2,"swm10",new ModelSmithWesson10(),new ItemAmmo[]{(ItemAmmo)sp38,(ItemAmmo)spClip},19,10,0.0F, Type.pistol, true, 7,0,0,1,25,13,14.0F,"S&W Model 10").func_77655_b("swm10");
		hiStandard =    new ItemGun(GunType.single,14.0F,1.0F,1,"hiStandard",new ModelHiStandard(),(ItemAmmo)hsMag,19,10,0.0F, Type.pistol, true, 7,0,0,1,7,"High Standard HDM").func_77655_b("hiStandard");
		// Four containers, all built over acp45; thompson2 below keeps only the two box magazines
		// and swaps the model. Both pass "thompson" as the fifth argument, which thomS and thomM
		// reuse.
		thompson = new ItemGun(GunType.autosingle,15.0F,1.9F,2,"thompson",new ModelThompson(),new ItemAmmo[]{(ItemAmmo)t20Mag,(ItemAmmo)t30Mag,(ItemAmmo)t50Drum,(ItemAmmo)t100Drum},19,20,-0.108F, Type.smg, false, 7,18,0,1,7,"Thompson M1928").func_77655_b("thompsonM1928");
		thompson2 =    new ItemGun(GunType.autosingle,15.0F,1.9F,2,"thompson",new ModelThompsonM1(),new ItemAmmo[]{(ItemAmmo)t20Mag,(ItemAmmo)t30Mag},19,23,-0.106F, Type.smg, false, 7,20,0,1,7.5F,"Thompson M1A1").func_77655_b("thompsonM1A1");
		greasegun =    new ItemGun(GunType.auto,15.0F,1.9F,3,"grease",new ModelGreaseGun(),(ItemAmmo)m3a1Mag,19,18,-0.0815F, Type.smg, false, 7,17,0,1,9,"Grease Gun").func_77655_b("greasegun");
		springfield =    new ItemGun(GunType.single,18.0F,4.0F,20,"springfield",new ModelSpringfield(),new ItemAmmo[]{(ItemAmmo)sBullet,(ItemAmmo)sClip},19,10,-0.087F, Type.rifle, false, 20,0,0,1,41,18,20.0F,"Springfield A3").func_77655_b("springfield");
		springfieldS1 =    new ItemGun(GunType.single,18.0F,4.0F,20,"springfield",new ModelSpringfieldSniper1(),new ItemAmmo[]{(ItemAmmo)sBullet,(ItemAmmo)sClip},19,10,-0.089F, Type.rifle, false, 20,0,0,1,41,18,25.0F,"Springfield A1").func_77655_b("springfieldscope1");
		// Unlike springfieldS1 just above, this variant accepts only loose sBullet rounds, not
		// sClip; the strings "springfieldscope" and "springfieldscope1" go to fields springfieldS
		// and springfieldS1 respectively.
		springfieldS =    new ItemGun(GunType.single,18.0F,4.0F,20,"springfield",new ModelSpringfieldSniper(),(ItemAmmo)sBullet,19,10,-0.089F, Type.rifle, false, 20,0,0,1,41,18,25.0F,"Springfield A4").func_77655_b("springfieldscope");
		// garand and garandC match except for model, label, the last number (14.5F against 15) and
		// key string; registerGunStats later gives garandC its own inaccuracy, canUseSights and
		// the m84scope default.
		garand =    new ItemGun(GunType.single,18.0F,4.0F,3,"garand",new ModelGarand(),(ItemAmmo)gClip,19,5,-0.087F, Type.rifle, false, 7,0,0,1,14.5F,"M1 Garand").func_77655_b("garand");
		garandC =    new ItemGun(GunType.single,18.0F,4.0F,3,"garand",new ModelGarandC(),(ItemAmmo)gClip,19,5,-0.087F, Type.rifle, false, 7,0,0,1,15,"M1C Garand").func_77655_b("garandc");
		m1carbine =    new ItemGun(GunType.single,16.0F,3.0F,2,"m1carbine",new ModelM1Carbine(),new ItemAmmo[]{(ItemAmmo)m1Mag,(ItemAmmo)m2Mag},19,23,-0.052F, Type.rifle, false, 7,20,0,1,10,"M1 Carbine").func_77655_b("m1carbine");
		// Same arguments as m1carbine except GunType.autosingle in place of GunType.single, plus
		// label and key; each of m1carbine, m2carbine and m2S gets its own new ModelM1Carbine
		// instance.
		m2carbine =    new ItemGun(GunType.autosingle,16.0F,3.0F,2,"m1carbine",new ModelM1Carbine(),new ItemAmmo[]{(ItemAmmo)m1Mag,(ItemAmmo)m2Mag},19,23,-0.052F, Type.rifle, false, 7,20,0,1,10,"M2 Carbine").func_77655_b("m2carbine");
		// Built as ItemSpecialGun with reiMag as its only ammo; registerGunNames later registers
		// the same "M55 Reising" string.
		reising =    new ItemSpecialGun(GunType.autosingle,13.5F,1.5F,2,"m50",new ModelReising(), (ItemAmmo)reiMag,19,18,-0.062F, Type.rifle, false, 7,17,0,1,10,"M55 Reising").func_77655_b("reising");
		// First ItemMG; every ItemMG line passes 26,24 right after the ammo and 5 as the fourth
		// value after the boolean, where most other lines pass 1.
		bar =    new ItemMG(GunType.autosingle,17.0F,3.0F,2,"bar",new ModelBar(),(ItemAmmo)barMag,26,24,-0.1598F, Type.lmg, false, 7,23,0,5,14.5F,"BAR M1918A2").func_77655_b("barB");
		// The only Type.shotgun; its fourth value after the boolean is 12, and it takes the loose
		// trShell round with no container.
		trench =    new ItemGun(GunType.single,8.0F,6.0F,11,"trenchgun",new ModelTrenchgun(),(ItemAmmo)trShell,19,10,-0.08F, Type.shotgun, false, 10,0,0,12,33,13,6.0F,"Trenchgun").func_77655_b("trenchgun");
		browning =    new ItemMG(GunType.autosingle,17.0F,3.0F,2,"browning",new ModelBrowning(),(ItemAmmo)browningBelt,26,24,-0.31F, Type.mg, false, 7,23,0,5,10,"Browning M1919").func_77655_b("browning");
		bazookaA1 =    new ItemGun(GunType.single,40.0F,5.0F,1,"bazooka",new ModelBazookaA1(),new ItemAmmo[]{(ItemAmmo)bRockA1},25,22,-0.13F, Type.rocket, false, 7,14,0,1,30,10,20.0F,"Bazooka M1A1").func_77655_b("bazookam1a1");
		// An empty ItemAmmo array gives this gun no ammo items at all; the four guns built this
		// way (the three flamethrower types and panzerfaust) are the ones whose bulletCount
		// registerGunStats sets to 200, 155, 240 and 1.
		flamethrower = new ItemGun(GunType.auto,10.0F,0.5F,1,"flamethrower",new ModelFlamethrower(),new ItemAmmo[]{},19,20,-0.43F, Type.flamethrower, false, 7,18,0,1,1,"M2 Flamethrower").func_77655_b("flamethrower");
		hiPower =    new ItemGun(GunType.single,14.5F,5.0F,1,"hiPower",new ModelHiPower(),(ItemAmmo)hiMag,19,10,0.0F, Type.pistol, true, 7,0,0,1,8,"Browning Hi-Power").func_77655_b("hiPower");
		luger =    new ItemGun(GunType.single,14.5F,5.0F,2,"luger",new ModelLuger(),(ItemAmmo)lugMag,20,17,0.0F, Type.pistol, false, 7,16,0,1,10,"Luger P08").func_77655_b("luger");
		walp38 =    new ItemGun(GunType.single,14.5F,5.0F,1,"p38",new ModelWaltherP38(),(ItemAmmo)walMag,19,10,0.0F, Type.pistol, true, 7,0,0,1,8,"Walther P38").func_77655_b("p38");
		ppk =    new ItemGun(GunType.single,14.5F,5.5F,1,"ppk",new ModelPPK(),(ItemAmmo)ppkMag,19,10,0.0F, Type.pistol, true, 7,0,0,1,10,"Walther PPK").func_77655_b("ppk");
		c96 =    new ItemGun(GunType.single, 14.5F, 6.0F, 1, "c96", new ModelC96(), (ItemAmmo)c96Clip, 26, 23, 0.0F, Type.pistol, false, 7,16,0,1,8,"C96").func_77655_b("c96");
		// Three containers over ma30 in ascending size, c96Mag10, c96Mag and c96Mag40, while c96
		// above takes only c96Clip; c96stock later lists both pistols.
		c96S =    new ItemGun(GunType.autosingle, 14.5F, 5.0F, 1, "c96S", new ModelC96S(), new ItemAmmo[]{(ItemAmmo)c96Mag10,(ItemAmmo)c96Mag,(ItemAmmo)c96Mag40}, 26, 21, 0.0F, Type.pistol, false, 7,16,0,1,7,"M712 Schnellfeuer").func_77655_b("c96S");
		mp40 =    new ItemGun(GunType.auto,14.5F,1.65F,3,"mp40",new ModelMP40(), (ItemAmmo)mp40Mag,19,18,-0.0875F, Type.smg, false, 7,17,0,1,9,"MP 40").func_77655_b("mp40");
		mp41 =    new ItemGun(GunType.autosingle,14.5F,1.5F,3,"mp40",new ModelMP41(), (ItemAmmo)mp40Mag,19,18,-0.0875F, Type.smg, false, 7,17,0,1,9,"MP 41").func_77655_b("mp41");
		kar98 =    new ItemGun(GunType.single,18.0F,4.0F,20,"kar98",new ModelKar98(),new ItemAmmo[]{(ItemAmmo)kBullet,(ItemAmmo)kClip},19,10,-0.087F, Type.rifle, false, 20,0,0,1,41,18,20.0F,"Kar98k").func_77655_b("kar98");
		// Takes gewMag and also kClip, the stripper clip over kBullet that kar98 uses; cheG and
		// cheGC repeat these arguments except GunType.autosingle, 16.5F and 2.0F in place of 18.0F
		// and 4.0F, the class and the key, with the label left the same.
		gewehr =    new ItemGun(GunType.single,18.0F,4.0F,3,"gewehr",new ModelGewehr(),new ItemAmmo[]{(ItemAmmo)gewMag,(ItemAmmo)kClip},19,23,-0.097F, Type.rifle,false,7,20,0,1,30,15,15.0F,"Gewehr 43").func_77655_b("gewehr");
		sturmgewehr =    new ItemGun(GunType.autosingle,15.0F,1.5F,2,"sturmgewehr",new ModelSturmgewehr(),new ItemAmmo[]{(ItemAmmo)sturmMag},22,23,-0.113F, Type.rifle,false,7,20,0,1,10,"StG 44").func_77655_b("sturmgewehr");
		fg42 =    new ItemMG(GunType.autosingle,17.0F,3.0F,2,"fg42",new ModelFG42(), (ItemAmmo)fgMag,26,24,-0.109F, Type.lmg, false, 7,23,0,5,15,"FG-42").func_77655_b("fg42");
		// Two containers over kBullet, mgMag and mgBelt (second constructor arguments 50 and 250
		// in loadAmmo); its first group after the boolean is 7,0,0 where the other ItemMG lines
		// use 7,23,0.
		mg42 =    new ItemMG(GunType.auto,16.5F,2.0F,1,"mg42",new ModelMG42(),new ItemAmmo[]{(ItemAmmo)mgMag,(ItemAmmo)mgBelt},26,24,-0.31F, Type.mg,false,7,0,0,5,10,"MG-42").func_77655_b("mg42");
		panzershreck =    new ItemGun(GunType.single,40.0F,5.0F,1,"bazooka",new ModelPanzershreck(),(ItemAmmo)pnzrRock,25,22,-0.24F, Type.rocket, false, 7,14,0,1,30,10,20.0F,"Panzershreck").func_77655_b("panzershreck");
		panzerfaust =    new ItemGun(GunType.single,40.0F,5.0F,1,"pnzrfst",new ModelPanzerfaust(),new ItemAmmo[]{},25,22,0.0F, Type.rocket, false, 7,14,0,1,30,10,20.0F,"Panzerfaust").func_77655_b("panzerfaust");
		flammenwerfer =    new ItemGun(GunType.auto,10.0F,0.5F,1,"flamethrower",new ModelFlamenwerfer(), new ItemAmmo[]{},19,20,-0.34F, Type.flamethrower, false, 7,18,0,1,1,"Flammenwerfer 41").func_77655_b("flammenwerfer");
		webley =    new ItemGun(GunType.autosingle,14.5F,8.0F,2,"webley",new ModelWebley(),new ItemAmmo[]{(ItemAmmo)web455, (ItemAmmo)webClip},19,10,0.0F, Type.pistol, true, 7,0,0,1,27,13,15.0F,"Webley MkVI").func_77655_b("webley");
		enfieldRev =    new ItemGun(GunType.autosingle,14.5F,7.0F,2,"enfieldRev", new ModelEnfield(),new ItemAmmo[]{(ItemAmmo)rev38, (ItemAmmo)enfieldClip},19,10,0.0F, Type.pistol, true, 7,0,0,1,27,13,14.0F,"Enfield No.2").func_77655_b("enfieldRev");
		// welrod receives none of the settings in registerGunStats, so dropoff, inaccuracy and the
		// other fields keep whatever its constructor left.
		welrod =	  new ItemGun(GunType.single,14.5F,4.0F,12,"welrod", new ModelWelrod(),(ItemAmmo)wellMag,19,10,0.0F, Type.pistol, true, 13,0,0,1,15,"Welrod").func_77655_b("welrod");
		sten =    new ItemGun(GunType.auto,14.5F,1.8F,2,"sten",new ModelSten(),(ItemAmmo)stenMag,19,18,-0.0815F, Type.smg, false, 7,17,0,1,7,"Sten Mk II").func_77655_b("sten");
		enfield4 =    new ItemGun(GunType.single,18.0F,4.0F,15,"enfield4",new ModelLeeEnfield4(),new ItemAmmo[]{(ItemAmmo)brit303,(ItemAmmo)clip303},19,10,-0.087F, Type.rifle, false, 15,0,0,1,41,18,20.0F,"Lee Enfield No.4").func_77655_b("enfield4");
		bren =    new ItemMG(GunType.autosingle,17.0F,2.0F,2,"bren",new ModelBren(),(ItemAmmo)brenMag,26,24,-0.22F, Type.lmg, false, 7,23,0,5,10,"Bren Mk I").func_77655_b("bren");
		lifebuoy = new ItemGun(GunType.auto,10.0F,0.8F,1,"flamethrower",new ModelBuoy(),new ItemAmmo[]{},19,20,-0.35F, Type.flamethrower, false, 7,18,0,1,1,"Flamethrower No.2").func_77655_b("lifebuoy");
		tokarev =    new ItemGun(GunType.single,14.5F,6.0F,1,"tokarev",new ModelTokarev(),(ItemAmmo)tokMag,19,10,0.0F, Type.pistol, true, 7,0,0,1,9.5F,"TT-33").func_77655_b("tokarev");	
		ppsh = new ItemGun(GunType.auto,14.5F,4.0F,1,"ppsh",new ModelPPSH(),new ItemAmmo[]{(ItemAmmo)ppshMag,(ItemAmmo)ppshDrum},19,18,-0.0875F, Type.smg, false, 7,17,0,1,6,"PPSh-41").func_77655_b("ppsh");
		mosin = new ItemGun(GunType.single,18.0F,4.0F,20,"mosin",new ModelMosin(),new ItemAmmo[]{(ItemAmmo)mosB,(ItemAmmo)clipM},19,10,-0.088F, Type.rifle, false, 20,0,0,1,41,18,20.0F,"Mosin-Nagant").func_77655_b("mosin");
		mosinPU = new ItemGun(GunType.single,18.0F,4.0F,20,"mosin",new ModelMosinPU(),new ItemAmmo[]{(ItemAmmo)mosB,(ItemAmmo)clipM},19,10,-0.088F, Type.rifle, false, 20,0,0,1,41,18,20.0F,"Mosin-Nagant(PU)").func_77655_b("mosinPU");
		// Shares ammo with mosin but passes 7.0F, 15 (in both places mosin passes 20) and -0.078F;
		// registerGunStats gives it mosCBayo as default barrel and a bulletCount of 5.
		mosinCb = new ItemGun(GunType.single,18.0F,7.0F,15,"mosin",new ModelM44Carbine(),new ItemAmmo[]{(ItemAmmo)mosB,(ItemAmmo)clipM},19,10,-0.078F, Type.rifle, false, 15,0,0,1,41,18,20.0F,"Mosin-Nagant M44").func_77655_b("mosincb");
		// Three ammo items, svtMag, the Mosin stripper clip clipM and the loose round mosB;
		// registerGunStats later sets bulletCount to 10, and puScope lists this rifle.
		svt40 =    new ItemGun(GunType.single,18.0F,4.0F,3,"svt40",new ModelSVT40(),new ItemAmmo[]{(ItemAmmo)svtMag,(ItemAmmo)clipM,(ItemAmmo)mosB},19,23,-0.097F, Type.rifle, false, 7,20,0,1,41,18,15.0F,"SVT-40").func_77655_b("svt40");
		dp28 =    new ItemMG(GunType.auto,17.0F,2.0F,2,"dp28",new ModelDP28(),(ItemAmmo)dp28Drum,26,24,-0.25F, Type.lmg, false, 7,23,0,5,14.5F,"DP-28").func_77655_b("dp28");	
		type14 =    new ItemSpecialGun(GunType.single,14.5F,5.0F,2,"type14",new ModelType14(),(ItemAmmo)type14Mag,20,17,0.0F, Type.pistol, false, 7,16,0,1,8,"Type 14").func_77655_b("type14");
		// Takes kBullet and kClip, the same round and clip as kar98, and is built as
		// ItemSpecialGun; its only registerGunStats settings are canUseSights and a reload length.
		arisaka =    new ItemSpecialGun(GunType.single,18.0F,4.0F,20,"arisaka",new ModelArisaka(),new ItemAmmo[]{(ItemAmmo)kBullet,(ItemAmmo)kClip},19,10,-0.087F, Type.rifle, false, 20,0,0,1,41,18,20.0F,"Type 99").func_77655_b("arisaka");	
		// Declared Type.rifle but given the ItemMG pattern (26,24 and 5) and barMag from the BAR;
		// it also gets a bipod and is listed by garaBayo1.
		type64 =    new ItemSpecialGun(GunType.autosingle,17.0F,1.5F,2,"type64",new ModelType64(),(ItemAmmo)barMag,26,24,-0.1F, Type.rifle, false, 7,23,0,5,14.5F,"Type 64").func_77655_b("type64");
		// thomS and thomM share ammo and the "thompson" string; registerGunStats sets dualWield on
		// thomS through an ItemSpecialGun cast, so it must stay that class.
		thomS = new ItemSpecialGun(GunType.autosingle,14.5F,2.5F,1,"thompson",new ModelThomS(),new ItemAmmo[]{(ItemAmmo)t20Mag,(ItemAmmo)t30Mag},19,23,-0.07F, Type.smg, false, 7,20,0,1,7.5F,"Trench Sweeper").func_77655_b("thomS");
		thomM = new ItemSpecialGun(GunType.autosingle,14.5F,1.5F,2,"thompson",new ModelMajorThompson(),new ItemAmmo[]{(ItemAmmo)t20Mag,(ItemAmmo)t30Mag},19,23,-0.106F, Type.smg, false, 7,20,0,1,7.5F,"Major's Thompson").func_77655_b("thompsonMA");
		m2S =    new ItemSpecialGun(GunType.autosingle,15.0F,3.0F,2,"m1carbine",new ModelM1Carbine(),new ItemAmmo[]{(ItemAmmo)m1Mag,(ItemAmmo)m2Mag},19,23,-0.052F, Type.rifle, false, 7,20,0,1,10,"M1/M2 Carbine").func_77655_b("m2S");
		// cheG and cheGC have identical arguments apart from the key string; their distinct
		// display names come only from registerGunNames.
		cheG =    new ItemSpecialGun(GunType.autosingle,16.5F,2.0F,3,"gewehr",new ModelGewehr(),new ItemAmmo[]{(ItemAmmo)gewMag,(ItemAmmo)kClip},19,23,-0.097F, Type.rifle,false,7,20,0,1,30,15,15.0F,"Gewehr 43").func_77655_b("gewehrche");
		cheGC =    new ItemSpecialGun(GunType.autosingle,16.5F,2.0F,3,"gewehr",new ModelGewehr(),new ItemAmmo[]{(ItemAmmo)gewMag,(ItemAmmo)kClip},19,23,-0.097F, Type.rifle,false,7,20,0,1,30,15,15.0F,"Gewehr 43").func_77655_b("gewehrchec");
		ppsG = new ItemSpecialGun(GunType.auto,14.5F,4.0F,1,"ppsh",new ModelPPSH(),new ItemAmmo[]{(ItemAmmo)ppshMag,(ItemAmmo)ppshDrum},19,18,-0.0875F, Type.smg, false, 7,17,0,1,6,"PPSh-41").func_77655_b("ppsg");
		// Takes lr22, the round in hiStandard's magazine, and 16 as the fourth value after the
		// boolean; registerGunStats sets bulletCount 1 and canUseSights, and karaBayo, zf39scope,
		// zf42scope and hub23 list it.
		werke =	  new ItemSpecialGun(GunType.single, 15.0F, 1.0F, 20, "werke98", new ModelWerke98(), new ItemAmmo[]{(ItemAmmo)lr22},19,10,-0.087F, Type.rifle, false, 20,0,0,16,31,18,20.0F,"Werke M-KKW").func_77655_b("werke98");
		
		// Called last so every gun field is assigned before addName reads it.
		registerGunNames();
	}
	
	/**
	 * Registers one display name per gun; these strings are separate from the label each
	 * constructor received and often longer, e.g. colt was built with "Colt 1911" and is named
	 * "Colt M1911A1". Must follow the assignments in loadGuns, which is why loadGuns ends by
	 * calling it; called on its own before them, it would pass unassigned fields.
	 */
	public static void registerGunNames() {
		LanguageRegistry.addName(flamethrower, "M2 Flamethrower");
		LanguageRegistry.addName(flammenwerfer, "Flammenwerfer 41");
		LanguageRegistry.addName(lifebuoy, "Flamethrower, Portable, No. 2");
		LanguageRegistry.addName(bazookaA1, "M9A1 Bazooka");
		LanguageRegistry.addName(panzershreck, "Panzershreck");
		LanguageRegistry.addName(panzerfaust, "Panzerfaust 60");
		LanguageRegistry.addName(fp45, "FP-45 Liberator");
		LanguageRegistry.addName(colt, "Colt M1911A1");
		LanguageRegistry.addName(m1917, "M1917 Revolver");
		LanguageRegistry.addName(swm10, "S&W Model 10");
		LanguageRegistry.addName(hiStandard, "High Standard HDM");
		LanguageRegistry.addName(thompson, "Thompson M1928A1");
		LanguageRegistry.addName(thompson2, "Thompson M1A1");
		LanguageRegistry.addName(greasegun, "M3 'Grease Gun'");
		LanguageRegistry.addName(springfield, "Springfield M1903A3");
		LanguageRegistry.addName(springfieldS1, "Springfield M1903A1");
		LanguageRegistry.addName(springfieldS, "Springfield M1903A4");
		LanguageRegistry.addName(garand, "M1 Garand");
		LanguageRegistry.addName(garandC, "M1C Garand");
		LanguageRegistry.addName(m1carbine, "M1 Carbine");
		LanguageRegistry.addName(m2carbine, "M2 Carbine");
		LanguageRegistry.addName(trench, "Winchester Model 1912");
		LanguageRegistry.addName(bar, "BAR M1918A2");
		LanguageRegistry.addName(browning, "Browning M1919A4");
		LanguageRegistry.addName(hiPower, "Browning Hi-Power");
		LanguageRegistry.addName(luger, "Luger P08");
		LanguageRegistry.addName(walp38, "Walther P38");
		LanguageRegistry.addName(ppk, "Walther PPK");
		LanguageRegistry.addName(c96, "Mauser C96");
		LanguageRegistry.addName(c96S, "M712 Schnellfeuer");
		LanguageRegistry.addName(mp40, "Maschinenpistole 40");
		LanguageRegistry.addName(mp41, "Maschinenpistole 41");
		LanguageRegistry.addName(kar98, "Karabiner 98 Kurz");
		LanguageRegistry.addName(gewehr, "Gewehr 43");
		LanguageRegistry.addName(sturmgewehr, "Sturmgewehr 44");
		LanguageRegistry.addName(fg42, "Fallschirmjagergewehr 42");
		LanguageRegistry.addName(mg42, "Maschinengewehr 42");
		LanguageRegistry.addName(webley, "Webley Mk VI");
		LanguageRegistry.addName(enfieldRev, "Enfield No.2 Mk I");
		LanguageRegistry.addName(welrod, "Welrod Mk II");
		LanguageRegistry.addName(sten, "Sten Mk II");
		LanguageRegistry.addName(enfield4, "Lee Enfield No.4 Mk I");
		LanguageRegistry.addName(bren, "Bren Mk I");
		LanguageRegistry.addName(tokarev, "Tokarev TT-33");
		LanguageRegistry.addName(ppsh, "PPSh-41");
		LanguageRegistry.addName(mosin, "Mosin-Nagant M1891/30");
		LanguageRegistry.addName(mosinPU, "Mosin-Nagant M1891/30(PU)");
		LanguageRegistry.addName(mosinCb, "Mosin-Nagant M44 Carbine");
		LanguageRegistry.addName(dp28, "Degtyarev DP-28");
		LanguageRegistry.addName(svt40, "Tokarev SVT-40");
		LanguageRegistry.addName(type14, "Nambu Type 14");
		LanguageRegistry.addName(arisaka, "Arisaka Type 99");
		LanguageRegistry.addName(type64, "Howa Type 64");
		// The escaped quotes put literal double quotes into the name around Trench Sweeper.
		LanguageRegistry.addName(thomS, "Thompson \"Trench Sweeper\"");
		LanguageRegistry.addName(thomM, "Major's Thompson");
		// cheG and cheGC were built with the same label and identical stats; these two names are
		// what tell them apart.
		LanguageRegistry.addName(cheG, "\"CKD\" Gewehr 43 ");
		LanguageRegistry.addName(cheGC, "Camo \"CKD\" Gewehr 43 ");
		LanguageRegistry.addName(ppsG, "\"Commissar's\" PPSh-41");
		LanguageRegistry.addName(m2S, "\"Tactical\" M1/M2 Carbine");
		LanguageRegistry.addName(werke, "Gustloff Werke KKW");
		LanguageRegistry.addName(reising, "M55 Reising");
	}

	/**
	 * Sets per-gun fields after construction, each through a cast that throws ClassCastException
	 * unless the field holds an ItemGun (ItemSpecialGun for dualWield). dropoff is a float[][] of
	 * one single-value row then two three-value rows whose first entries grow, e.g. 50 then 100
	 * for colt, 100 then 200 for kar98; bazookaA1, panzershreck, panzerfaust, the three flame
	 * weapons, welrod, type14, arisaka and werke get none. reloadLengthC copies animation array
	 * lengths, so resizing those arrays changes it. Ten guns receive westName, westDamage and
	 * wrecoil. Needs the scope attachments and mosCBayo assigned first.
	 */
	public static void registerGunStats() {
		((ItemGun)fp45).dropoff = new float[][]{{2.0F},{50.0F,10.0F,3.0F},{100.0F,4.0F,5.0F}};
		((ItemGun)colt).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)m1917).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)swm10).dropoff = new float[][]{{2.2F},{50.0F,11.0F,4.0F},{100.0F,5.0F,6.0F}};
		((ItemGun)hiStandard).dropoff = new float[][]{{4.0F},{20.0F,8.0F,10.0F},{40.0F,2.0F,20.0F}};
		((ItemGun)thompson).dropoff = new float[][]{{1.65F},{50.0F,12.5F,2.5F},{100.0F,7.0F,4.0F}};
		((ItemGun)thompson2).dropoff = new float[][]{{1.65F},{50.0F,12.5F,2.5F},{100.0F,7.0F,4.0F}};
		((ItemGun)greasegun).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		((ItemGun)springfield).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)springfieldS).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)springfieldS1).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)garand).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)garandC).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)m1carbine).dropoff = new float[][]{{1.5F},{50.0F,14.0F,2.0F},{100.0F,9.0F,4.0F}};
		((ItemGun)m2carbine).dropoff = new float[][]{{1.5F},{50.0F,14.0F,2.0F},{100.0F,9.0F,4.0F}};
		((ItemGun)reising).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		((ItemGun)trench).dropoff = new float[][]{{3.0F},{20.0F,5.0F,5.0F},{100.0F,1.0F,10.0F}};
		((ItemGun)bar).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)browning).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)hiPower).dropoff = new float[][]{{2.2F},{50.0F,11.0F,4.0F},{100.0F,5.0F,6.0F}};
		((ItemGun)luger).dropoff = new float[][]{{2.2F},{50.0F,11.0F,4.0F},{100.0F,5.0F,6.0F}};
		((ItemGun)walp38).dropoff = new float[][]{{2.2F},{50.0F,11.0F,4.0F},{100.0F,5.0F,6.0F}};
		((ItemGun)ppk).dropoff = new float[][]{{2.2F},{50.0F,11.0F,4.0F},{100.0F,5.0F,6.0F}};
		((ItemGun)c96).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)c96S).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)mp40).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		((ItemGun)mp41).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		((ItemGun)kar98).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)gewehr).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)sturmgewehr).dropoff = new float[][]{{1.5F},{50.0F,14.0F,2.0F},{100.0F,9.0F,4.0F}};
		((ItemGun)fg42).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)mg42).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)webley).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)enfieldRev).dropoff = new float[][]{{2.2F},{50.0F,11.0F,4.0F},{100.0F,5.0F,6.0F}};
		((ItemGun)enfield4).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)sten).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		((ItemGun)bren).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)tokarev).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)ppsh).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		((ItemGun)mosin).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)mosinPU).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)mosinCb).dropoff = new float[][]{{1.5F},{50.0F,14.0F,2.0F},{100.0F,9.0F,4.0F}};
		((ItemGun)svt40).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)dp28).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)type64).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)thomS).dropoff = new float[][]{{2.0F},{50.0F,12.0F,3.0F},{100.0F,6.0F,5.0F}};
		((ItemGun)thomM).dropoff = new float[][]{{1.65F},{50.0F,12.5F,2.5F},{100.0F,7.0F,4.0F}};
		((ItemGun)m2S).dropoff = new float[][]{{1.5F},{50.0F,14.0F,2.0F},{100.0F,9.0F,4.0F}};
		((ItemGun)cheG).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)cheGC).dropoff = new float[][]{{1.0F},{100.0F,15.0F,2.0F},{200.0F,8.0F,4.0F}};
		((ItemGun)ppsG).dropoff = new float[][]{{1.8F},{50.0F,12.25F,2.75F},{100.0F,6.5F,4.5F}};
		
		((ItemGun)thompson).closedBolt = false;
		((ItemGun)thompson2).closedBolt = false;
		((ItemGun)thomS).closedBolt = false;
		((ItemGun)thomM).closedBolt = false;
		((ItemGun)greasegun).closedBolt = false;
		((ItemGun)bar).closedBolt = false;
		((ItemGun)browning).closedBolt = false;
		((ItemGun)mp40).closedBolt = false;
		((ItemGun)mp41).closedBolt = false;
		((ItemGun)fg42).closedBolt = false;
		((ItemGun)mg42).closedBolt = false;
		((ItemGun)sten).closedBolt = false;
		((ItemGun)bren).closedBolt = false;
		((ItemGun)ppsh).closedBolt = false;
		((ItemGun)dp28).closedBolt = false;
		((ItemGun)ppsG).closedBolt = false;
		
		((ItemGun)ppsh).muzzleFlash = 1;
		((ItemGun)ppsG).muzzleFlash = 1;
		
		((ItemGun)browning).hasBipod = true;
		((ItemGun)mg42).hasBipod = true;
		((ItemGun)fg42).hasBipod = true;
		((ItemGun)bren).hasBipod = true;
		((ItemGun)dp28).hasBipod = true;
		((ItemGun)type64).hasBipod = true;
		
		((ItemGun)fp45).inaccuracy = 12;
		((ItemGun)colt).inaccuracy = 8;
		((ItemGun)m1917).inaccuracy = 9;
		((ItemGun)swm10).inaccuracy = 8;
		((ItemGun)hiStandard).inaccuracy = 5;
		((ItemGun)tokarev).inaccuracy = 7;
		((ItemGun)luger).inaccuracy = 7;
		((ItemGun)walp38).inaccuracy = 7;
		((ItemGun)ppk).inaccuracy = 6;
		((ItemGun)c96).inaccuracy = 6;
		((ItemGun)c96S).inaccuracy = 6;
		((ItemGun)hiPower).inaccuracy = 6;
		((ItemGun)webley).inaccuracy = 9;
		((ItemGun)enfieldRev).inaccuracy = 8;
		
		((ItemGun)thompson).inaccuracy = 7;
		((ItemGun)thompson2).inaccuracy = 7;
		((ItemGun)greasegun).inaccuracy = 7;
		
		((ItemGun)type14).inaccuracy = 8;
		((ItemGun)ppsh).inaccuracy = 7;
		((ItemGun)thomS).inaccuracy = 10;
		((ItemGun)thomM).inaccuracy = 5;
		((ItemGun)ppsG).inaccuracy = 7;
		((ItemGun)m2S).inaccuracy = 5;
		
		((ItemGun)sturmgewehr).inaccuracy = 5;
		((ItemGun)gewehr).inaccuracy = 5;
		((ItemGun)svt40).inaccuracy = 4;
		((ItemGun)garand).inaccuracy = 4;
		((ItemGun)garandC).inaccuracy = 7;
		((ItemGun)mosinCb).inaccuracy = 5;
		
		((ItemGun)mp40).inaccuracy = 6;
		((ItemGun)mp41).inaccuracy = 6;
		((ItemGun)sten).inaccuracy = 6;
		
		((ItemGun)m1carbine).inaccuracy = 5;
		((ItemGun)m2carbine).inaccuracy = 5;
		((ItemGun)reising).inaccuracy = 5;
		
		((ItemGun)mg42).inaccuracy = 3;
		((ItemGun)browning).inaccuracy = 1;
		((ItemGun)trench).inaccuracy = 10;
		
		((ItemGun)cheG).inaccuracy = 5;
		((ItemGun)cheGC).inaccuracy = 5;
		((ItemGun)werke).inaccuracy = 5;
		
		//Scopes
		((ItemGun)kar98).canUseSights = true;
		((ItemGun)gewehr).canUseSights = true;
		((ItemGun)sturmgewehr).canUseSights = true;
		((ItemGun)garandC).canUseSights = true;
		((ItemGun)fg42).canUseSights = true;
		((ItemGun)mosinPU).canUseSights = true;
		((ItemGun)mosin).canUseSights = true;
		((ItemGun)mosinCb).canUseSights = true;
		((ItemGun)svt40).canUseSights = true;
		((ItemGun)arisaka).canUseSights = true;
		((ItemGun)werke).canUseSights = true;
		
		((ItemGun)garandC).defaultScope = m84scope;
		((ItemGun)springfieldS1).defaultScope = unertlscope;
		((ItemGun)springfieldS).defaultScope = weaverscope;
		((ItemGun)mosinPU).defaultScope = puScope;
		
		((ItemGun)cheG).canUseSights = true;
		((ItemGun)cheGC).canUseSights = true;
		
		((ItemGun)springfield).reloadLengthC = ModelSpringfield.animPosC.length;
		((ItemGun)springfieldS1).reloadLengthC = ModelSpringfieldSniper1.animPosC.length;
		((ItemGun)kar98).reloadLengthC = ModelKar98.animPosC.length;
		((ItemGun)gewehr).reloadLengthC = ReloadAnimations.boltRifleAnimPosC.length;
		((ItemGun)svt40).reloadLengthC = ReloadAnimations.boltRifleAnimPosC.length;
		((ItemGun)enfield4).reloadLengthC = ModelLeeEnfield4.animPosC.length;
		((ItemGun)mosin).reloadLengthC = ModelMosin.animPosC.length;
		((ItemGun)mosinPU).reloadLengthC = ModelMosin.animPosC.length;
		((ItemGun)mosinCb).reloadLengthC = ModelMosin.animPos.length;
		((ItemGun)arisaka).reloadLengthC = ModelArisaka.animPosC.length;
		
		((ItemGun)cheG).reloadLengthC = ReloadAnimations.boltRifleAnimPosC.length;
		((ItemGun)cheGC).reloadLengthC = ReloadAnimations.boltRifleAnimPosC.length;
		
		((ItemGun)thompson).zoomDown = true;
		((ItemGun)thompson2).zoomDown = true;
		((ItemGun)sturmgewehr).zoomDown = true;
		((ItemGun)mosin).zoomDown = true;
		((ItemGun)mosinPU).zoomDown = true;
		
		((ItemGun)m1917).setRevov();
		((ItemGun)swm10).setRevov();
		((ItemGun)webley).setRevov();
		((ItemGun)enfieldRev).setRevov();
		
		((ItemGun)panzerfaust).bulletCount = 1;
		((ItemGun)flamethrower).bulletCount = 200;
		((ItemGun)flammenwerfer).bulletCount = 155;
		((ItemGun)lifebuoy).bulletCount = 240;
		
		((ItemGun)enfield4).bulletCount = 10;
		((ItemGun)mosin).bulletCount = 5;
		((ItemGun)mosinPU).bulletCount = 5;
		((ItemGun)mosinCb).bulletCount = 5;
		((ItemGun)gewehr).bulletCount = 10;
		((ItemGun)svt40).bulletCount = 10;
		((ItemGun)werke).bulletCount = 1;
		
		((ItemGun)browning).heavy = true;
		((ItemGun)mg42).heavy = true;
		
		((ItemGun)c96S).twoHands = true;
		
		((ItemGun)cheG).bulletCount = 10;
		((ItemGun)cheGC).bulletCount = 10;
		
		((ItemGun)fp45).wBulletCount = 2;
		((ItemGun)kar98).wBulletCount = 1;
		((ItemGun)springfieldS1).wBulletCount = 1;
		((ItemGun)trench).wBulletCount = 4;
		((ItemGun)enfield4).wBulletCount = 16;
		((ItemGun)mosinCb).wBulletCount = 8;
		
		((ItemGun)fp45).westName = "Derringer";
		((ItemGun)m1917).westName = "Colt Navy 1851";
		((ItemGun)swm10).westName = "Colt Peacemaker";
		((ItemGun)enfieldRev).westName = "SW Schofield";
		((ItemGun)webley).westName = "Colt Walker";
		((ItemGun)mosinCb).westName = "Mare's Leg";
		((ItemGun)kar98).westName = "Smith Carbine";
		((ItemGun)springfieldS1).westName = "Sharps Rifle";
		((ItemGun)enfield4).westName = "Henry Rifle";
		((ItemGun)trench).westName = "W1893 Pump Shotgun";
		
		((ItemGun)fp45).westDamage = 9;
		((ItemGun)m1917).westDamage = 5;
		((ItemGun)swm10).westDamage = 13;
		((ItemGun)enfieldRev).westDamage = 7;
		((ItemGun)webley).westDamage = 14;
		((ItemGun)kar98).westDamage = 14;
		((ItemGun)enfield4).westDamage = 7;
		((ItemGun)springfieldS1).westDamage = 21;
		((ItemGun)trench).westDamage = 0.5F;
		((ItemGun)mosinCb).westDamage = 7;
		
		((ItemGun)fp45).wrecoil = 11;
		((ItemGun)m1917).wrecoil = 12;
		((ItemGun)swm10).wrecoil = 18;
		((ItemGun)enfieldRev).wrecoil = 16;
		((ItemGun)webley).wrecoil = 24;
		((ItemGun)mosinCb).wrecoil = 8;
		((ItemGun)kar98).wrecoil = 12;
		((ItemGun)enfield4).wrecoil = 8;
		((ItemGun)springfieldS1).wrecoil = 12;
		((ItemGun)trench).wrecoil = 12;
		((ItemGun)mosinCb).defaultBarrel = mosCBayo;
		
		ItemSpecialGun.col = EnumChatFormatting.DARK_AQUA;
		ItemSpecialGun.col = EnumChatFormatting.YELLOW;
		
		((ItemSpecialGun)thomS).dualWield = true;
	}
	
	/**
	 * Builds rounds, then containers, then sets container fields and registers names. A round
	 * takes AmmoType.bullet, two integers and usually a float; a container takes AmmoType.mag,
	 * sclip or belt, an integer matching the count in its display name where one appears (t30Mag
	 * gets 30 and "Thompson Box Magazine(30)"), a second integer, and the round it holds, so each
	 * round must be assigned above its containers. Among the Thompson containers that second
	 * integer falls as the first rises: 5, 4, 2, 1 for 20, 30, 50, 100. gClip also gets eTexture.
	 */
	public static void loadAmmo() {
		// acp45 feeds ctMag, revClip, the four Thompson containers, m3a1Mag and reiMag, and fp45
		// and m1917 also accept it loose.
		acp45 =    new ItemAmmo(AmmoType.bullet,1,43,0.02F).func_77655_b("acp45");
		sp38 =    new ItemAmmo(AmmoType.bullet,1,46,0.03F).func_77655_b("sp38");
		lr22 =    new ItemAmmo(AmmoType.bullet,1,60,0.25F).func_77655_b("lr22");
		// sBullet and kBullet pass 5 as their first integer; trShell passes 6, and every other
		// round passes 1.
		sBullet =    new ItemAmmo(AmmoType.bullet,5,20,0.01F).func_77655_b("sBullet");
		cb30 =    new ItemAmmo(AmmoType.bullet,1,50,0.0325F).func_77655_b("cb30");
		trShell =    new ItemAmmo(AmmoType.bullet,6,24,0.01F).func_77655_b("trShell");
		// Rocket rounds use the three-argument constructor without a float; bRockA1 is the only
		// ammo bazookaA1 accepts, and pnzrRock the only one panzershreck accepts.
		bRockA1 =	 new ItemAmmo(AmmoType.bullet,1,2).func_77655_b("bRocketA1");
		mm9 =    new ItemAmmo(AmmoType.bullet,1,48,0.025F).func_77655_b("mm9");
		ma30 =    new ItemAmmo(AmmoType.bullet,1,48,0.035F).func_77655_b("ma30");
		acp32 =    new ItemAmmo(AmmoType.bullet,1,50,0.0325F).func_77655_b("acp32");
		kBullet =    new ItemAmmo(AmmoType.bullet,5,20,0.01F).func_77655_b("kBullet");
		mm33 =    new ItemAmmo(AmmoType.bullet,1,49,0.0325F).func_77655_b("mm33");
		mmR74 =    new ItemAmmo(AmmoType.bullet,1,15,0.005F).func_77655_b("mmR74");
		pnzrRock =	 new ItemAmmo(AmmoType.bullet,1,2).func_77655_b("pnzrRocket");
		// web455 and rev38 copy the numbers of acp45 and sp38 exactly (43 with 0.02F, 46 with
		// 0.03F), and tokB below repeats the sp38 numbers.
		web455 =    new ItemAmmo(AmmoType.bullet,1,43,0.02F).func_77655_b("web455");
		rev38 =    new ItemAmmo(AmmoType.bullet,1,46,0.03F).func_77655_b("rev38");
		brit303 =    new ItemAmmo(AmmoType.bullet,1,25,0.01F).func_77655_b("brit303");
		tokB = new ItemAmmo(AmmoType.bullet,1,46,0.03F).func_77655_b("tokB");
		mosB = new ItemAmmo(AmmoType.bullet,1,20,0.01F).func_77655_b("mosB");
		namB = new ItemAmmo(AmmoType.bullet,1,50,0.06F).func_77655_b("namB");
		
		// First container: AmmoType.mag with 7 and 5 over acp45; colt takes ctMag as its only
		// ammo.
		ctMag =    new ItemAmmo(AmmoType.mag,7,5,acp45).func_77655_b("cClip");
		hsMag =    new ItemAmmo(AmmoType.mag,10,4,lr22).func_77655_b("hsClip");
		// Every AmmoType.sclip container passes 5 as its second integer; the revolver ones hold 6
		// and the rifle ones 5.
		revClip =    new ItemAmmo(AmmoType.sclip,6,5,acp45).func_77655_b("revClip");
		spClip =    new ItemAmmo(AmmoType.sclip,6,5,sp38).func_77655_b("spClip");
		t20Mag =    new ItemAmmo(AmmoType.mag,20,5,acp45).func_77655_b("tclip20");
		t30Mag =    new ItemAmmo(AmmoType.mag,30,4,acp45).func_77655_b("tclip30");
		t50Drum =    new ItemAmmo(AmmoType.mag,50,2,acp45).func_77655_b("tdrum50");
		t100Drum =    new ItemAmmo(AmmoType.mag,100,1,acp45).func_77655_b("tdrum100");
		m3a1Mag =    new ItemAmmo(AmmoType.mag,30,4,acp45).func_77655_b("m3a1Clip");
		reiMag = new ItemAmmo(AmmoType.mag,20,5,acp45).func_77655_b("reiMag");
		sClip =    new ItemAmmo(AmmoType.sclip,5,5,sBullet).func_77655_b("sClip");
		gClip =    new ItemAmmo(AmmoType.mag,8,5,sBullet).func_77655_b("garandClip");
		m1Mag =    new ItemAmmo(AmmoType.mag,15,4,cb30).func_77655_b("m1Clip");
		m2Mag =    new ItemAmmo(AmmoType.mag,30,3,cb30).func_77655_b("m2Clip");
		barMag =    new ItemAmmo(AmmoType.mag,20,5,sBullet).func_77655_b("barClip");
		// Belts pass AmmoType.belt, 250 and 1; browningBelt over sBullet and mgBelt over kBullet
		// are the only two.
		browningBelt =    new ItemAmmo(AmmoType.belt,250,1,sBullet).func_77655_b("bBelt");
		hiMag =    new ItemAmmo(AmmoType.mag,13,3,mm9).func_77655_b("hiClip");
		lugMag =    new ItemAmmo(AmmoType.mag,8,4,mm9).func_77655_b("lugerClip");
		walMag =    new ItemAmmo(AmmoType.mag,8,4,mm9).func_77655_b("waClip");
		c96Clip =    new ItemAmmo(AmmoType.mag, 10, 4, ma30).func_77655_b("c96Clip");
		// c96Mag10 and c96Clip both hold 10 over ma30 but differ in second integer (6 against 4)
		// and in which gun takes them: c96Clip goes to c96, the three magazines to c96S.
		c96Mag10 =  new ItemAmmo(AmmoType.mag, 10, 6, ma30).func_77655_b("c96Mag10");
		c96Mag =    new ItemAmmo(AmmoType.mag, 20, 3, ma30).func_77655_b("c96Mag");
		c96Mag40 =  new ItemAmmo(AmmoType.mag, 40, 1, ma30).func_77655_b("c96Mag40");
		ppkMag = new ItemAmmo(AmmoType.mag,8,4,acp32).func_77655_b("ppkMag");
		mp40Mag =    new ItemAmmo(AmmoType.mag,32,4,mm9).func_77655_b("mp40Clip");
		kClip =    new ItemAmmo(AmmoType.sclip,5,5,kBullet).func_77655_b("kClip");
		gewMag =    new ItemAmmo(AmmoType.mag,10,4,kBullet).func_77655_b("gewClip");
		sturmMag =    new ItemAmmo(AmmoType.mag,30,3,mm33).func_77655_b("sturmClip");
		fgMag =    new ItemAmmo(AmmoType.mag,20,3,kBullet).func_77655_b("fgMag");
		mgMag =    new ItemAmmo(AmmoType.mag,50,2,kBullet).func_77655_b("mg42Drum");
		mgBelt =    new ItemAmmo(AmmoType.belt,250,1,kBullet).func_77655_b("mgBelt");
		webClip =    new ItemAmmo(AmmoType.sclip,6,5,web455).func_77655_b("webClip");
		enfieldClip =    new ItemAmmo(AmmoType.sclip,6,5,rev38).func_77655_b("enfieldClip");
		wellMag =	  new ItemAmmo(AmmoType.mag,6,5,mm9).func_77655_b("wellMag");
		stenMag =    new ItemAmmo(AmmoType.mag,32,4,mm9).func_77655_b("stenMag");
		clip303 =    new ItemAmmo(AmmoType.sclip,5,5,brit303).func_77655_b("clip303");
		brenMag =    new ItemAmmo(AmmoType.mag,30,3,brit303).func_77655_b("brenMag");
		tokMag = new ItemAmmo(AmmoType.mag,8,5,tokB).func_77655_b("tokMag");
		ppshMag = new ItemAmmo(AmmoType.mag,35,4,tokB).func_77655_b("ppshMag");
		// ppshDrum passes 71 and ppshMag 35, both over tokB; ppsh and ppsG each accept both.
		ppshDrum = new ItemAmmo(AmmoType.mag,71,2,tokB).func_77655_b("ppshDrum");
		clipM = new ItemAmmo(AmmoType.sclip,5,5,mosB).func_77655_b("mosClip");
		svtMag = new ItemAmmo(AmmoType.mag,10,4,mosB).func_77655_b("svtMag");
		dp28Drum = new ItemAmmo(AmmoType.mag,47,2,mosB).func_77655_b("dpDrum");		
		// Last container; the per-container assignments that follow act on the built objects, so
		// they must stay after construction.
		type14Mag = new ItemAmmo(AmmoType.mag,8,5,namB).func_77655_b("type14Mag");
		
		((ItemAmmo)gClip).eTexture = true;
		
		((ItemAmmo)ctMag).pouchAmount = 2;
		((ItemAmmo)hsMag).pouchAmount = 1;
		((ItemAmmo)revClip).pouchAmount = 3;
		((ItemAmmo)spClip).pouchAmount = 3;
		((ItemAmmo)t30Mag).pouchAmount = 3;
		((ItemAmmo)m3a1Mag).pouchAmount = 3;
		((ItemAmmo)sClip).pouchAmount = 10;
		((ItemAmmo)gClip).pouchAmount = 8;
		((ItemAmmo)m1Mag).pouchAmount = 2;
		((ItemAmmo)m2Mag).pouchAmount = 2;
		((ItemAmmo)barMag).pouchAmount = 6;
		((ItemAmmo)hiMag).pouchAmount = 2;
		((ItemAmmo)lugMag).pouchAmount = 2;
		((ItemAmmo)walMag).pouchAmount = 1;
		((ItemAmmo)c96Clip).pouchAmount = 2;
		((ItemAmmo)c96Mag10).pouchAmount = 1;
		((ItemAmmo)c96Mag).pouchAmount = 1;
		((ItemAmmo)c96Mag40).pouchAmount = 1;
		((ItemAmmo)ppkMag).pouchAmount = 1;
		((ItemAmmo)mp40Mag).pouchAmount = 3;
		((ItemAmmo)kClip).pouchAmount = 6;
		((ItemAmmo)gewMag).pouchAmount = 3;
		((ItemAmmo)sturmMag).pouchAmount = 3;
		((ItemAmmo)fgMag).pouchAmount = 4;
		((ItemAmmo)mgMag).pouchAmount = 1;
		((ItemAmmo)webClip).pouchAmount = 3;
		((ItemAmmo)enfieldClip).pouchAmount = 3;
		((ItemAmmo)wellMag).pouchAmount = 1;
		((ItemAmmo)stenMag).pouchAmount = 3;
		((ItemAmmo)clip303).pouchAmount = 4;
		((ItemAmmo)brenMag).pouchAmount = 3;
		((ItemAmmo)tokMag).pouchAmount = 1;
		((ItemAmmo)ppshMag).pouchAmount = 3;
		((ItemAmmo)ppshDrum).pouchAmount = 1;
		((ItemAmmo)clipM).pouchAmount = 4;
		((ItemAmmo)dp28Drum).pouchAmount = 3;
		((ItemAmmo)svtMag).pouchAmount = 2;
		
		// Round names come first, then containers; each addName passes an item assigned earlier in
		// this method.
		LanguageRegistry.addName(acp45, ".45 ACP");
		LanguageRegistry.addName(sp38, ".38 Special");
		LanguageRegistry.addName(lr22, ".22 Long Rifle");
		LanguageRegistry.addName(sBullet, ".30-06 Springfield");
		LanguageRegistry.addName(trShell, "12 Gauge Shell");
		LanguageRegistry.addName(cb30, ".30 Carbine");
		LanguageRegistry.addName(mm9, "9*19 mm Parabellum");
		LanguageRegistry.addName(ma30, "7.63*25mm Mauser");
		LanguageRegistry.addName(acp32, ".32 ACP");
		LanguageRegistry.addName(kBullet, "7.92*57mm Mauser");
		LanguageRegistry.addName(mm33, "7.92*33mm Kurz");
		LanguageRegistry.addName(mmR74, "9.3*74mmR");
		// pnzrRock is named with the rounds, while bRockA1 is named among the containers further
		// down.
		LanguageRegistry.addName(pnzrRock, "Panzerschreck Rocket");
		LanguageRegistry.addName(web455, ".455 Webley");
		LanguageRegistry.addName(rev38, ".380/200 Revolver Mk I");
		LanguageRegistry.addName(brit303, ".303 British");
		LanguageRegistry.addName(tokB, "7.62*25mm Tokarev");
		LanguageRegistry.addName(mosB, "7.62*54mmR");
		LanguageRegistry.addName(namB, "8*22mm Nambu");
		
		LanguageRegistry.addName(ctMag, "Colt Magazine");
		LanguageRegistry.addName(t20Mag, "Thompson Box Magazine(20)");
		LanguageRegistry.addName(t30Mag, "Thompson Box Magazine(30)");
		LanguageRegistry.addName(t50Drum, "Thompson Drum Magazine(50)");
		LanguageRegistry.addName(t100Drum, "Thompson Drum Magazine(100)");
		LanguageRegistry.addName(hsMag, "High Standard Magazine");
		LanguageRegistry.addName(sClip, ".30-06 Stripper Clip");
		LanguageRegistry.addName(kClip, "7.92*57mm Stripper Clip");
		LanguageRegistry.addName(clip303, ".303 British Stripper Clip");
		LanguageRegistry.addName(barMag, "BAR Magazine");
		LanguageRegistry.addName(gClip, "Garand Clip");
		LanguageRegistry.addName(mp40Mag, "Maschinenpistole 40 Magazine");
		LanguageRegistry.addName(lugMag, "Luger Magazine");
		LanguageRegistry.addName(sturmMag, "Sturmgewehr 44 Magazine");
		// The AmmoType.sclip revolver containers are named as moon clips, the rifle ones as
		// stripper clips.
		LanguageRegistry.addName(revClip, ".45 Moon Clip");
		LanguageRegistry.addName(spClip, ".38 Moon Clip");
		LanguageRegistry.addName(m3a1Mag, "M3A1 Magazine");
		LanguageRegistry.addName(reiMag, "M50 Reising Magazine");
		LanguageRegistry.addName(m1Mag, "M1 Carbine Magazine");
		LanguageRegistry.addName(m2Mag, "M2 Carbine Magazine");
		LanguageRegistry.addName(browningBelt, ".30-06 Belt");
		LanguageRegistry.addName(mgMag, "MG-42 Drum Magazine");
		LanguageRegistry.addName(mgBelt, "7.92*57mm Mauser Belt");
		LanguageRegistry.addName(hiMag, "Browning Hi-Power Magazine");
		LanguageRegistry.addName(gewMag, "Gewehr 43 Magazine");
		LanguageRegistry.addName(walMag, "Walther P38 Magazine");
		LanguageRegistry.addName(ppkMag, "Walther PPK Magazine");
		LanguageRegistry.addName(bRockA1, "M6A1 Rocket");
		LanguageRegistry.addName(c96Clip, "7.63*25mm Stripper Clip");
		LanguageRegistry.addName(c96Mag10, "M712 Magazine(10)");
		LanguageRegistry.addName(c96Mag, "M712 Magazine(20)");
		LanguageRegistry.addName(c96Mag40, "M712 Magazine(40)");
		LanguageRegistry.addName(fgMag, "Fallschirmjagergewehr 42 Magazine");
		LanguageRegistry.addName(webClip, ".455 Moon Clip");
		LanguageRegistry.addName(enfieldClip, ".380/200 Moon Clip");
		LanguageRegistry.addName(wellMag, "Welrod Mk II Magazine");
		LanguageRegistry.addName(stenMag, "Sten Mk II Magazine");
		LanguageRegistry.addName(brenMag, "Bren Mk I Magazine");
		LanguageRegistry.addName(tokMag, "TT-33 Magazine");
		LanguageRegistry.addName(ppshMag, "PPSh-41 Box Magazine");
		LanguageRegistry.addName(ppshDrum, "PPSh-41 Drum Magazine");
		LanguageRegistry.addName(clipM, "7.62*54mmR Stripper Clip");
		LanguageRegistry.addName(dp28Drum, "DP-28 Drum Magazine");
		LanguageRegistry.addName(svtMag, "SVT-40 Magazine");
		
		// Named after the other containers; type14 accepts only this one.
		LanguageRegistry.addName(type14Mag, "Type 14 Magazine");
	}
	
	/**
	 * Builds knives, tools and bayonets, naming each right after construction. ItemMelee takes a
	 * model, two integers, two floats and a boolean; ItemBayonet takes the same plus an array of
	 * guns, so loadGuns must have run or the arrays hold unassigned fields. etool, getool and
	 * katana are the only items passing a nonzero second float, and the only ones passing true.
	 */
	public static void loadMelee() {
		knifeUS3 = new ItemMelee(new ModelUSTrenchKnife3(),12,6,2.0F,0.0F,false).func_77655_b("knifeUS3");
		LanguageRegistry.addName(knifeUS3, "M3 Trench Knife");
		// sprinBayo and garaBayo list the same five guns; garaBayo1 adds type64 to that list.
		sprinBayo =  new ItemBayonet(new ModelUSBayonet(),12,10,3.5F,0.0F,false,new Item[]{springfield,springfieldS,springfieldS1,garand,garandC}).func_77655_b("sprinBayo");
		LanguageRegistry.addName(sprinBayo, "M1905 Bayonet");
		garaBayo =  new ItemBayonet(new ModelUSBayonet(),12,10,3.5F,0.0F,false,new Item[]{springfield, springfieldS, springfieldS1,garand,garandC}).func_77655_b("garaBayo");
		LanguageRegistry.addName(garaBayo, "M1942 Bayonet");
		garaBayo1 =  new ItemBayonet(new ModelUSShortBayonet(),12,8,2.5F,0.0F,false,new Item[]{springfield, springfieldS, springfieldS1,garand,garandC, type64}).func_77655_b("garaBayo1");
		LanguageRegistry.addName(garaBayo1, "M1 Bayonet");
		trenBayo =  new ItemBayonet(new ModelTrenchBayonet(),12,10,3.7F,0.0F,false,new Item[]{trench}).func_77655_b("trenBayo");
		LanguageRegistry.addName(trenBayo, "M1917 Bayonet");
		etool =    new ItemMelee(new ModelShovel(),15,12,3.25F,0.15F,true).func_77655_b("etool");
		LanguageRegistry.addName(etool, "U.S. Entrenching Tool");
		knifeBoot = new ItemMelee(new ModelBootKnife(),12,6,2.0F,0.0F,false).func_77655_b("knifeBoot");
		LanguageRegistry.addName(knifeBoot, "German Boot Knife");
		karaBayo =  new ItemBayonet(new ModelGerBayonet(),12,8,2.5F,0.0F,false,new Item[]{kar98, werke}).func_77655_b("karBayo");
		LanguageRegistry.addName(karaBayo, "S84/98 III Bayonet");
		getool =    new ItemMelee(new ModelGShovel(),17,12,3.1F,0.15F,true).func_77655_b("getool");
		LanguageRegistry.addName(getool, "German Entrenching Tool");
		// leeBayo, mosBayo and mosCBayo each have usable set to false right after naming, through
		// a cast to ItemBayonet.
		leeBayo =  new ItemBayonet(new ModelLeeBayonet(),12,6,2.5F,0.0F,false,new Item[]{enfield4}).func_77655_b("leeBayo");
		LanguageRegistry.addName(leeBayo, "No.4 Mk II Bayonet");
		((ItemBayonet)leeBayo).usable = false;
		mosBayo = new ItemBayonet(new ModelMosinBayonet(),12,6,4.0F,0.0F,false,new Item[]{mosin,mosinPU}).func_77655_b("mosBayo");
		LanguageRegistry.addName(mosBayo, "Mosin Bayonet");
		((ItemBayonet)mosBayo).usable = false;
		// Reuses ModelLeeBayonet and lists only mosinCb; registerGunStats installs this object as
		// mosinCb's defaultBarrel, so it must be assigned before that method runs.
		mosCBayo = new ItemBayonet(new ModelLeeBayonet(),12,6,2.5F,0.0F,false,new Item[]{mosinCb}).func_77655_b("mosCBayo");
		LanguageRegistry.addName(mosCBayo, "M44 Carbine Folding Bayonet");
		((ItemBayonet)mosCBayo).usable = false;
		// Plain ItemMelee with the largest first integer here, 25 against 12 to 17 for the others.
		katana =  new ItemMelee(new ModelKatana(),25,11,3.5F,0.05F,true).func_77655_b("katana");
		LanguageRegistry.addName(katana, "Katana");
	}

	/**
	 * Builds attachments, each with an AttachmentType and the gun or guns it fits, then calls the
	 * stats and name methods. Magnifying sights take two extra floats, e.g. unertlscope 48.0F and
	 * 0.5F; sighthood is a sight without them. Four sights chain setScopeTexture before
	 * func_77655_b with a ww2: resource path. Guns must already be assigned, and m84scope,
	 * unertlscope, weaverscope and puScope must exist before registerGunStats stores them as
	 * defaults.
	 */
	public static void loadAttachments() {	
		tgrip = new ItemAttachment(AttachmentType.grip,thompson).func_77655_b("thomgrip");
		compensator = new ItemAttachment(AttachmentType.barrel,thompson).func_77655_b("compensator");
		// Single-gun form: the second argument is one Item, where later lines pass an Item array.
		unertlscope = new ItemAttachment(AttachmentType.sight,springfieldS1,48.0F,0.5F).setScopeTexture("ww2:textures/gui/scopes/unertlscope").func_77655_b("unertlscope");
		weaverscope = new ItemAttachment(AttachmentType.sight,springfieldS,42.5F,0.3F).setScopeTexture("ww2:textures/gui/scopes/weaverscope").func_77655_b("weaverscope");
		// Lists springfieldS and garandC; its texture path is reused by leescope below.
		m84scope = new ItemAttachment(AttachmentType.sight,new Item[]{springfieldS,garandC},42.5F,0.3F).setScopeTexture("ww2:textures/gui/scopes/m84scope").func_77655_b("m48scope");
		m1convert = new ItemAttachment(AttachmentType.grip,m1carbine).func_77655_b("m1conversion");
		m1para = new ItemAttachment(AttachmentType.stock,m1carbine).func_77655_b("m1para");
		barbipod = new ItemAttachment(AttachmentType.barrel,bar).func_77655_b("barbipod");
		barhandle = new ItemAttachment(AttachmentType.grip,bar).func_77655_b("barhandle");
		c96stock = new ItemAttachment(AttachmentType.stock,new Item[]{c96, c96S}).func_77655_b("c96stock");
		sighthood = new ItemAttachment(AttachmentType.sight, kar98).func_77655_b("sighthood");
		// The ZF scopes pass no scope texture, unlike unertlscope, weaverscope, m84scope and
		// leescope.
		zf41scope = new ItemAttachment(AttachmentType.sight,new Item[]{kar98, sturmgewehr},41.5F,0.1F).func_77655_b("zf41scope");
		zf39scope = new ItemAttachment(AttachmentType.sight,new Item[]{kar98, werke},45.0F,0.35F).func_77655_b("zf39scope");
		zf42scope = new ItemAttachment(AttachmentType.sight,new Item[]{kar98, werke},46.5F,0.4F).func_77655_b("zf42scope");
		// Lists four guns, gewehr, sturmgewehr, fg42 and cheG.
		zf4scope = new ItemAttachment(AttachmentType.sight,new Item[]{gewehr, sturmgewehr, fg42, cheG},45.5F,0.35F).func_77655_b("zf4scope");
		hub23 = new ItemAttachment(AttachmentType.barrel,new Item[]{kar98, werke}).func_77655_b("hub23");
		// Fits only mg42 and later gets delay 1 in registerAttachmentStats.
		heavyMGBolt = new ItemAttachment(AttachmentType.barrel,new Item[]{mg42}).func_77655_b("heavyMGBolt");
		stenSupp = new ItemAttachment(AttachmentType.barrel,new Item[]{sten}).func_77655_b("stenSupp");
		leescope = new ItemAttachment(AttachmentType.sight,new Item[]{enfield4},44.0F,0.3F).setScopeTexture("ww2:textures/gui/scopes/m84scope").func_77655_b("leescope");
		// Lists mosinPU and svt40, and becomes mosinPU's defaultScope in registerGunStats.
		puScope = new ItemAttachment(AttachmentType.sight,new Item[]{mosinPU,svt40},44.0F,0.325F).func_77655_b("puScope");
		svtconvert = new ItemAttachment(AttachmentType.grip,svt40).func_77655_b("svtconversion");
		
		// Stats before names; both read fields assigned above, and the stats method casts each to
		// ItemAttachment.
		registerAttachmentStats();
		registerAttachmentNames();
	}
	
	/**
	 * Sets weight, bipod, suppressor and delay values through ItemAttachment casts, then gives
	 * descriptions to grips, barrels and stocks; no sight attachment receives a desc here.
	 * setWeight values run from -0.01F for m1para to 0.0302F for barbipod, and hub23 and stenSupp
	 * are the two marked as suppressors.
	 */
	public static void registerAttachmentStats() {
		((ItemAttachment)m1para).setWeight(-0.01F);
		((ItemAttachment)barbipod).setBipod(true);
		((ItemAttachment)barbipod).setWeight(0.0302F);
		((ItemAttachment)barhandle).setWeight(0.02F);
		((ItemAttachment)hub23).suppressor = true;
		((ItemAttachment)heavyMGBolt).delay = 1;
		((ItemAttachment)stenSupp).suppressor = true;
		((ItemAttachment)stenSupp).setWeight(0.025F);
		
		// setDesc repeats the ItemAttachment cast, so each argument must be an attachment built in
		// loadAttachments.
		setDesc(tgrip,"Vertical Handgrip");
		setDesc(compensator,"Cutts Compensator");
		setDesc(m1convert,"Select Fire Mod");
		setDesc(m1para,"Paratrooper Stock");
		setDesc(barbipod,"Bipod");
		setDesc(barhandle,"Carrying Handle");
		setDesc(c96stock,"Stock");
		setDesc(hub23,"Suppressor");
		setDesc(heavyMGBolt,"Heavy Bolt");
		setDesc(stenSupp,"Suppressor");
		
		// svtconvert shares its description with m1convert.
		setDesc(svtconvert,"Select Fire Mod");
	}
	
	/**
	 * attachment must be an ItemAttachment, or the cast throws ClassCastException. A null
	 * attachment throws NullPointerException when desc is assigned.
	 */
	public static void setDesc(Item attachment, String desc) {
		((ItemAttachment)attachment).desc = desc;
	}
	
	/**
	 * Registers attachment names and also creates waveBaseS before naming it. The scope names
	 * carry a magnification such as "7.8x Unertl Scope", a string unrelated to the two floats the
	 * constructor received.
	 */
	public static void registerAttachmentNames() {
		LanguageRegistry.addName(tgrip, "Thompson Vertical Grip");
		LanguageRegistry.addName(compensator, "Cutts Compensator");
		LanguageRegistry.addName(unertlscope, "7.8x Unertl Scope");
		LanguageRegistry.addName(weaverscope, "2.5x M73B1 Scope");
		LanguageRegistry.addName(m84scope, "2.5x M84 Scope");
		LanguageRegistry.addName(m1convert, "M1/M2 Conversion Kit");
		LanguageRegistry.addName(m1para, "M1 Paratrooper Stock");
		LanguageRegistry.addName(barbipod, "BAR Bipod");
		LanguageRegistry.addName(barhandle, "BAR Carrying Handle");
		LanguageRegistry.addName(c96stock, "C96 Stock");
		// sighthood is named as an action on the Kar98 sight hood rather than as a part.
		LanguageRegistry.addName(sighthood, "Remove Kar98 Sight hood");
		LanguageRegistry.addName(zf41scope, "1.5x ZF-41 Scope");
		LanguageRegistry.addName(zf39scope, "4x ZF-39 Scope");
		LanguageRegistry.addName(zf42scope, "5x ZF-42 Scope");
		LanguageRegistry.addName(zf4scope, "4x ZF-4 Scope");
		LanguageRegistry.addName(hub23, "HUB-23 Suppressor");
		LanguageRegistry.addName(heavyMGBolt, "Heavy MG-42 Bolt");
		LanguageRegistry.addName(stenSupp, "Sten Suppressor");
		LanguageRegistry.addName(leescope, "No.42 3.5x Scope");
		
		// Built here rather than in loadMisc; its addName on the next lines must come after this
		// assignment.
		waveBaseS = new ItemAddWaveModeBase().func_77655_b("selector");
		
		LanguageRegistry.addName(waveBaseS, "Selector");
		LanguageRegistry.addName(puScope, "3.5x PU Scope");
		// Named differently from its desc "Select Fire Mod".
		LanguageRegistry.addName(svtconvert, "AVT Trigger Housing");
	}
	
	/**
	 * Builds grenades from a model, a boolean and a label; the satchel charge passes three more
	 * values (200, 0.2F, true) through ItemSatchelCharge. fragGrenade, millBomb and f1Grenade pass
	 * true, stielGrenade and the satchel false.
	 */
	public static void loadExplosives() {
		fragGrenade = new ItemGrenade(new ModelGrenade(),true,"Frag Grenade").func_77655_b("fragGrenade");
		LanguageRegistry.addName(fragGrenade, "MK2 Frag Grenade");
		satchelCharge = new ItemSatchelCharge(new ModelSatchelCharge(),false,"Satchel Charge",200,0.2F,true).func_77655_b("satchelCharge");
		LanguageRegistry.addName(satchelCharge, "Satchel Charge");
		stielGrenade = new ItemGrenade(new ModelStielGrenade(),false,"Stielhandgranate").func_77655_b("stielGrenade");
		LanguageRegistry.addName(stielGrenade, "Model 24 Stielhandgranate");
		millBomb = new ItemGrenade(new ModelMillsBomb(),true,"Mill's Bomb").func_77655_b("millBomb");
		LanguageRegistry.addName(millBomb, "Mill's Bomb");
		// Reuses the "Frag Grenade" label of fragGrenade; only the registered names differ.
		f1Grenade = new ItemGrenade(new ModelF1Grenade(),true,"Frag Grenade").func_77655_b("f1Grenade");
		LanguageRegistry.addName(f1Grenade, "F1 Frag Grenade");
	}
	
	/**
	 * Builds armor pieces with ARMORLIGHT or ARMORLIGHT2, the constant 1, a piece index and two
	 * path strings, then loads client models and registers names. The index follows the piece: 0
	 * for every helmet or hat, 1 for shirts, 2 for pants, 3 for boots. Only ssHelm and ushanka use
	 * ARMORLIGHT2. Several pieces share the second path, e.g. usBoots and usPants both pass
	 * "us/trousers".
	 */
	public static void loadClothing(FMLPreInitializationEvent evt) {
		usMHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"us/usMedHelm","us_medic").func_77655_b("usMedHelm");
		usHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"us/usHelm","us/helmet").func_77655_b("usHelm");
		usShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"us/usShirt","us/m1941jacket").func_77655_b("usTunic");
		usLShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"us/usLateShirt","us/m1943jacket").func_77655_b("usLateTunic");
		usPants = new ItemWW2Armor(ARMORLIGHT,1,2,"us/usPants","us/trousers").func_77655_b("usLegs");
		usBPants = new ItemWW2Armor(ARMORLIGHT,1,2,"us/usbPants","us/btrousers").func_77655_b("usBLegs");
		usBoots = new ItemWW2Armor(ARMORLIGHT,1,3,"us/usBoots","us/trousers").func_77655_b("usBoots");
		
		germanMHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"ge/germanMedHelm","ge/mstalhelm").func_77655_b("germanMedHelm");
		germanHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"ge/germanHelm","ge/stalhelm").func_77655_b("germanHelm");
		germanShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"ge/germanShirt","ge/m43feldbluse").func_77655_b("germanTunic");
		// germanPants passes the same second path as germanShirt, as germanLPants does with
		// germanLShirt.
		germanPants = new ItemWW2Armor(ARMORLIGHT,1,2,"ge/germanPants","ge/m43feldbluse").func_77655_b("germanLegs");
		germanBoots = new ItemWW2Armor(ARMORLIGHT,1,3,"ge/germanBoots","ge/geboots").func_77655_b("germanBoots");
		germanLShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"ge/germanShirtLate","ge/m44feldbluse").func_77655_b("germanTunicLate");
		germanLPants = new ItemWW2Armor(ARMORLIGHT,1,2,"ge/germanPantsLate","ge/m44feldbluse").func_77655_b("germanLegsLate");
		
		// ssHelm, like ushanka further down, uses ARMORLIGHT2.
		ssHelm = new ItemWW2Armor(ARMORLIGHT2,1,0,"ge/ssHelm","ss_1").func_77655_b("ssHelm");
		ssShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"ge/ssShirt","ss_1").func_77655_b("ssShirt");
		ssPants = new ItemWW2Armor(ARMORLIGHT,1,2,"ge/ssPants","ss_2").func_77655_b("ssPants");
		ssBoots = new ItemWW2Armor(ARMORLIGHT,1,3,"ge/ssBoots","ss_1").func_77655_b("ssBoots");
		
		britHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"uk/britHelm","brit_1").func_77655_b("britHelm");
		britShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"uk/britShirt","brit_1").func_77655_b("britTunic");
		britPants = new ItemWW2Armor(ARMORLIGHT,1,2,"uk/britPants","brit_2").func_77655_b("britLegs");
		britBoots = new ItemWW2Armor(ARMORLIGHT,1,3,"uk/britBoots","brit_1").func_77655_b("britBoots");
		
		canHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"uk/canHelm","can_1").func_77655_b("canHelm");
		canShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"uk/canShirt","can_1").func_77655_b("canTunic");
		canPants = new ItemWW2Armor(ARMORLIGHT,1,2,"uk/canPants","can_2").func_77655_b("canLegs");
		canBoots = new ItemWW2Armor(ARMORLIGHT,1,3,"uk/canBoots","can_1").func_77655_b("canBoots");
		
		ushanka = new ItemWW2Armor(ARMORLIGHT2,1,0,"ru/ushanka","ru/ushanka").func_77655_b("ushanka");
		ruHelm = new ItemWW2Armor(ARMORLIGHT,1,0,"ru/ruHelm","ru/m40helm").func_77655_b("ruHelm");
		ruShirt = new ItemWW2Armor(ARMORLIGHT,1,1,"ru/ruShirt","ru/m35tunic").func_77655_b("ruTunic");
		ruPants = new ItemWW2Armor(ARMORLIGHT,1,2,"ru/ruPants","ru/trousers").func_77655_b("ruLegs");
		ruBoots = new ItemWW2Armor(ARMORLIGHT,1,3,"ru/ruBoots","ru/trousers").func_77655_b("ruBoots");
		
		// getSide on the event tells client from server; on the server side the
		// ModelLoader.loadModels call is skipped. It runs after every armor piece above is
		// assigned.
		if(evt.getSide().equals(Side.CLIENT)){
			ModelLoader.loadModels();
		}
		
		// Each addName passes an armor field assigned above.
		LanguageRegistry.addName(usMHelm, "U.S. M1 Helmet(Medic)");
		LanguageRegistry.addName(usHelm, "U.S. M1 Helmet");
		LanguageRegistry.addName(usShirt, "U.S. M1941 Field Jacket");
		LanguageRegistry.addName(usLShirt, "U.S. M1943 Field Jacket");
		LanguageRegistry.addName(usPants, "U.S. Soldier Pants");
		LanguageRegistry.addName(usBPants, "U.S. Soldier Pants(Brown)");
		LanguageRegistry.addName(usBoots, "U.S. Soldier Boots");
		
		LanguageRegistry.addName(germanMHelm, "German Medic Helmet");
		LanguageRegistry.addName(germanHelm, "German Stalhelm");
		LanguageRegistry.addName(germanShirt, "German M43 Feldbluse");
		LanguageRegistry.addName(germanPants, "German M43 Trousers");
		LanguageRegistry.addName(germanBoots, "German Soldier Boots");
		LanguageRegistry.addName(germanLShirt, "German Soldier Tunic(Late War)");
		LanguageRegistry.addName(germanLPants, "German Soldier Pants(Late War)");
		
		LanguageRegistry.addName(ssHelm, "Waffen-SS Officer Hat");
		LanguageRegistry.addName(ssShirt, "Waffen-SS Officer Shirt");
		LanguageRegistry.addName(ssPants, "Waffen-SS Officer Pants");
		LanguageRegistry.addName(ssBoots, "Waffen-SS Officer Boots");
		
		LanguageRegistry.addName(britHelm, "British Soldier Helmet");
		LanguageRegistry.addName(britShirt, "British Soldier Tunic");
		LanguageRegistry.addName(britPants, "British Soldier Pants");
		LanguageRegistry.addName(britBoots, "British Soldier Boots");
		
		LanguageRegistry.addName(canHelm, "Canadian Soldier Hat");
		LanguageRegistry.addName(canShirt, "Canadian Soldier Tunic");
		LanguageRegistry.addName(canPants, "Canadian Soldier Pants");
		LanguageRegistry.addName(canBoots, "Canadian Soldier Boots");
		
		LanguageRegistry.addName(ushanka, "Ushanka");
		LanguageRegistry.addName(ruHelm, "Soviet SSh-40 Helmet");
		LanguageRegistry.addName(ruShirt, "Soviet M35/40 Tunic");
		LanguageRegistry.addName(ruPants, "Soviet M40 Trousers");
		LanguageRegistry.addName(ruBoots, "Soviet Kirza Boots");
	}
	
	/**
	 * Builds spawner items from a label, a weapon array, an outfit array and an integer. Each
	 * outfit lists boots, pants, shirt and helmet in that order; usSold, usCorp and ruSold have
	 * two outfits, the others one. Weapons may repeat: usSold lists garand twice among five
	 * entries. The integer is 1 for US, British and Soviet spawners and 2 for German and SS ones.
	 * No addName is called for spawners here. Needs loadGuns and loadClothing to have run, which
	 * loadItems ensures by calling this last.
	 */
	public static void loadSoldiers() {
		usSold = new ItemSoldierSpawner("U.S. Soldier",new Item[]{WWII.garand,WWII.garand,WWII.springfield,WWII.bar,WWII.m1carbine},new Item[][]{{WWII.usBoots,WWII.usPants,WWII.usShirt,WWII.usHelm},{WWII.usBoots,WWII.usPants,WWII.usLShirt,WWII.usHelm}},1).func_77655_b("usSold");
		usCorp = new ItemSoldierSpawner("U.S. Corporal",new Item[]{WWII.thompson2,WWII.thompson2,WWII.greasegun},new Item[][]{{WWII.usBoots,WWII.usBPants,WWII.usShirt,WWII.usHelm},{WWII.usBoots,WWII.usBPants,WWII.usLShirt,WWII.usHelm}},1).func_77655_b("usCorp");
		geSold = new ItemSoldierSpawner("German Soldier",new Item[]{WWII.kar98,WWII.kar98,WWII.gewehr},new Item[][]{{WWII.germanBoots,WWII.germanPants,WWII.germanShirt,WWII.germanHelm}},2).func_77655_b("geSold");
		geCorp = new ItemSoldierSpawner("German Corporal",new Item[]{WWII.mp40,WWII.mp40,WWII.sturmgewehr},new Item[][]{{WWII.germanBoots,WWII.germanPants,WWII.germanShirt,WWII.germanHelm}},2).func_77655_b("geCorp");
		geSS = new ItemSoldierSpawner("SS Agent",new Item[]{WWII.mp40,WWII.mp41,WWII.gewehr,WWII.sturmgewehr},new Item[][]{{WWII.ssBoots,WWII.ssPants,WWII.ssShirt,WWII.ssHelm}},2).func_77655_b("geSS");
		ukSold = new ItemSoldierSpawner("British Soldier",new Item[]{WWII.enfield4,WWII.enfield4,WWII.bren},new Item[][]{{WWII.britBoots,WWII.britPants,WWII.britShirt,WWII.britHelm}},1).func_77655_b("ukSold");
		ukCorp = new ItemSoldierSpawner("British Corporal",new Item[]{WWII.sten,WWII.sten,WWII.thompson2},new Item[][]{{WWII.britBoots,WWII.britPants,WWII.britShirt,WWII.britHelm}},1).func_77655_b("ukCorp");
		// Lists six weapons with mosin and ppsh each twice; its second outfit swaps ruHelm for
		// ushanka.
		ruSold = new ItemSoldierSpawner("Soviet Soldier",new Item[]{WWII.mosin,WWII.mosinCb,WWII.ppsh,WWII.dp28,WWII.mosin,WWII.ppsh},new Item[][]{{WWII.ruBoots,WWII.ruPants,WWII.ruShirt,WWII.ruHelm},{WWII.ruBoots,WWII.ruPants,WWII.ruShirt,WWII.ushanka}},1).func_77655_b("ruSold");
		ruCorp = new ItemSoldierSpawner("Soviet Corporal",new Item[]{WWII.svt40,WWII.ppsh},new Item[][]{{WWII.ruBoots,WWII.ruPants,WWII.ruShirt,WWII.ruHelm}},1).func_77655_b("ruCorp");
	}
	
	/**
	 * Builds utility items and names each right after construction. The three ItemHeal items take
	 * two floats, a boolean and an integer, rising from rag (2.0F, 3.0F, true, 1) to bandage
	 * (4.0F, 6.5F, true, 2), with morphine (10.0F, 16.0F) the only one passing false and 0.
	 */
	public static void loadMisc() {		
		wirecutters = new ItemWireCutters().func_77655_b("wirecutters");
		LanguageRegistry.addName(wirecutters, "Wire Cutters");
		binocsUS = new ItemBinoculars().func_77655_b("usbinocs");
		LanguageRegistry.addName(binocsUS, "U.S. Binoculars");
		cyanide = new ItemCyanide().func_77655_b("cyanide");
		LanguageRegistry.addName(cyanide, "Cyanide");
		cure = new ItemCure().func_77655_b("cure");
		LanguageRegistry.addName(cure, "Zombie Infection Cure");
		rag = new ItemHeal(2.0F,3.0F,true,1).func_77655_b("rag");
		LanguageRegistry.addName(rag, "Rag");
		bandage = new ItemHeal(4.0F,6.5F,true,2).func_77655_b("bandage");
		LanguageRegistry.addName(bandage, "Bandage");
		morphine = new ItemHeal(10.0F,16.0F,false,0).func_77655_b("morphine");
		LanguageRegistry.addName(morphine, "Morphine");
		fixbase = new ItemFixBase().func_77655_b("fixbase");
		LanguageRegistry.addName(fixbase, "Fix Base");
		parachute = new ItemParachute().func_77655_b("parachute");
		LanguageRegistry.addName(parachute, "Parachute");
	}
}
