/*
 * The mod entry point, whose handlers Forge calls in turn: preInit, init, postInit and
 * serverStarting. preInit finds the game folders and other mods, opens the "ww2" channel and
 * registers its messages. It then builds the items through ItemLoader and registers every non-null
 * static Item field by reflection, then registers entities, blocks and tile entities before
 * handing on to the side's proxy. init adds renders, the GUI handler and the event and tick
 * handlers, and postInit writes the sounds list on the client. Items, blocks, potions and damage
 * sources live in static fields read by the rest of the mod.
 */
package ww2;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.EnumHelper;

import ww2.blocks.BlockBarbedWire;
import ww2.blocks.BlockBunkerDoor;
import ww2.blocks.BlockCrate;
import ww2.entity.EntityBullet;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.GuiHandler;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.loading.ItemLoader;
import ww2.loading.Settings;
import ww2.loading.SoundLoader;
import ww2.packet.PacketGunClient;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMelee;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGuiClient;
import ww2.packet.PacketSound;
import ww2.packet.PacketSoundClient;
import ww2.packet.PacketStance;
import ww2.packet.PacketVoteClient;
import ww2.packet.PacketWW2Player;
import ww2.packet.PacketWW2PlayerClient;
import ww2.tileentity.TileBunkerDoor;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileWaveCapture;
import ww2.tileentity.TileWeaponGrave;

/**
 * The mod. It holds every item, block, potion and the network channel as statics; ItemLoader
 * extends it to build the items into these fields.
 */
@Mod(modid = "ww2", name = "WW2", version = "1.0")
public class WWII
{
	@Mod.Instance("ww2")
	public static WWII instance;
	
	@SidedProxy(clientSide = "ww2.ClientProxy", serverSide = "ww2.CommonProxy")
	public static CommonProxy proxy;
	
	/** Tells the items which side they are built on. */
	public static FMLCommonHandler sideHelper = FMLCommonHandler.instance();
	
	public static SimpleNetworkWrapper ww2Channel;
	
	/** Every gun, in the order built. */
	public static ArrayList<Item> itemList = new ArrayList<Item>();
	
	/** The game folder, and the folder that holds the world folders. */
	public static File mcDir;
	public static File saves;
	/** Running on a Bukkit (Cauldron) server, which keeps its worlds elsewhere. */
	public static boolean cauldron;
	/** DeciCraft is loaded and draws its own low-health screen. */
	public static boolean deci;
	/** Smart Moving is loaded and owns the player's size and poses. */
	public static boolean disableMoves;
	
	/**
	 * The icon field is read each time the tab asks for it, so thompson can still be null when the
	 * tab object is made.
	 */
	public static CreativeTabs guntab = new CreativeTabs("ww2guns")
	{
		@Override
		public Item func_78016_d()
		{
			return WWII.thompson;
		}
	};
	public static CreativeTabs tabmisc = new CreativeTabs("ww2misc")
	{
		@Override
		public Item func_78016_d()
		{
			return WWII.usHelm;
		}
	};
	
	/** Uniforms, and the soft hats. */
	public static ItemArmor.ArmorMaterial ARMORLIGHT = EnumHelper.addArmorMaterial("ARMORLIGHT", 10, new int[] { 2, 2, 1, 1 }, 15);
	public static ItemArmor.ArmorMaterial ARMORLIGHT2 = EnumHelper.addArmorMaterial("ARMORLIGHT2", 10, new int[] { 1, 1, 1, 1 }, 15);
	
	/** The zombie infection: it kills when it runs out. */
	public static Potion zombie = new WW2Potion(true, 0x3B5B2A, "potion.zombie");
	/** Bleeding: blood drains while it lasts. */
	public static Potion blood = new WW2Potion(true, 0x8A0303, "potion.bleeding");
	/** Bleeding out: the player dies when it runs out. */
	public static Potion dying = new WW2Potion(true, 0x400000, "potion.dying");
	/** Morphine: the pain and blood overlays are not shown. */
	public static Potion numb = new WW2Potion(false, 0xE0E0E0, "potion.numb");
	
	/** Death by losing all blood. */
	public static DamageSource bled = new WW2DamageSource("bled", true);
	
	/** Guns. */
	public static Item fp45, colt, m1917, swm10, hiStandard, thompson, thompson2, greasegun,
			springfield, springfieldS1, springfieldS, garand, garandC, m1carbine, m2carbine,
			reising, bar, trench, browning, bazookaA1, flamethrower, hiPower, luger, walp38, ppk,
			c96, c96S, mp40, mp41, kar98, gewehr, sturmgewehr, fg42, mg42, panzershreck,
			panzerfaust, flammenwerfer, webley, enfieldRev, welrod, sten, enfield4, bren, lifebuoy,
			tokarev, ppsh, mosin, mosinPU, mosinCb, svt40, dp28, type14, arisaka, type64, thomS,
			thomM, m2S, cheG, cheGC, ppsG, werke;
	
	/** Ammunition: rounds, then magazines, clips and belts. */
	public static Item acp45, sp38, lr22, sBullet, cb30, trShell, bRockA1, mm9, ma30, acp32,
			kBullet, mm33, mmR74, pnzrRock, web455, rev38, brit303, tokB, mosB, namB, ctMag, hsMag,
			revClip, spClip, t20Mag, t30Mag, t50Drum, t100Drum, m3a1Mag, reiMag, sClip, gClip,
			m1Mag, m2Mag, barMag, browningBelt, hiMag, lugMag, walMag, c96Clip, c96Mag10, c96Mag,
			c96Mag40, ppkMag, mp40Mag, kClip, gewMag, sturmMag, fgMag, mgMag, mgBelt, webClip,
			enfieldClip, wellMag, stenMag, clip303, brenMag, tokMag, ppshMag, ppshDrum, clipM,
			svtMag, dp28Drum, type14Mag;
	
	/** Attachments, and the wave-mode base selector. */
	public static Item tgrip, compensator, unertlscope, weaverscope, m84scope, m1convert, m1para,
			barbipod, barhandle, c96stock, sighthood, zf41scope, zf39scope, zf42scope, zf4scope,
			hub23, heavyMGBolt, stenSupp, leescope, puScope, svtconvert, waveBaseS;
	
	/** Melee weapons and bayonets. */
	public static Item knifeUS3, sprinBayo, garaBayo, garaBayo1, trenBayo, etool, knifeBoot,
			karaBayo, getool, leeBayo, mosBayo, mosCBayo, katana;
	
	/** Explosives. */
	public static Item fragGrenade, satchelCharge, stielGrenade, millBomb, f1Grenade;
	
	/** Clothing. */
	public static Item usMHelm, usHelm, usShirt, usLShirt, usPants, usBPants, usBoots, germanMHelm,
			germanHelm, germanShirt, germanPants, germanBoots, germanLShirt, germanLPants, ssHelm,
			ssShirt, ssPants, ssBoots, britHelm, britShirt, britPants, britBoots, canHelm,
			canShirt, canPants, canBoots, ushanka, ruHelm, ruShirt, ruPants, ruBoots;
	
	/** Soldier spawners. */
	public static Item usSold, usCorp, geSold, geCorp, geSS, ukSold, ukCorp, ruSold, ruCorp;
	
	/** Other tools. */
	public static Item wirecutters, binocsUS, cyanide, cure, rag, bandage, morphine, fixbase,
			parachute;
	
	/** Assigned and registered with the blocks. */
	public static Block barbedWire, barbedWireFence, crate2;
	
	/**
	 * A bullet's or a shell's hit, blamed on the shooter.
	 */
	public static DamageSource causeGunDamage(Entity shooter)
	{
		// The source is also marked as a projectile, so it counts as a ranged hit rather than a
		// melee one.
		return new EntityDamageSource("gun", shooter).func_76349_b();
	}
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent evt)
	{
		// The config folder is in the game folder. A dedicated server keeps its world folders in
		// the game folder; the client proxy points saves at the client's saves folder.
		mcDir = evt.getModConfigurationDirectory().getAbsoluteFile().getParentFile();
		saves = mcDir;
		try
		{
			// The class is only looked up, never used; finding it is what marks a Bukkit server.
			Class.forName("org.bukkit.Bukkit");
			cauldron = true;
		}
		catch (ClassNotFoundException e)
		{
			cauldron = false;
		}
		deci = Loader.isModLoaded("deci");
		disableMoves = Loader.isModLoaded("SmartMoving");
		
		// Ids 0 to 14 must be unique on this channel and the same on client and server, since the
		// id tells the receiver which message type arrived. Side.SERVER messages are handled on
		// the server, and Side.CLIENT ones on the client.
		ww2Channel = NetworkRegistry.INSTANCE.newSimpleChannel("ww2");
		// network messages
		ww2Channel.registerMessage(PacketGunServer.Handler.class, PacketGunServer.class, 0, Side.SERVER);
		ww2Channel.registerMessage(WWIIDataHandler.Handler.class, WWIIDataHandler.class, 1, Side.SERVER);
		ww2Channel.registerMessage(PacketKill.Handler.class, PacketKill.class, 2, Side.SERVER);
		ww2Channel.registerMessage(PacketMGServer.Handler.class, PacketMGServer.class, 3, Side.SERVER);
		ww2Channel.registerMessage(PacketMelee.Handler.class, PacketMelee.class, 4, Side.SERVER);
		ww2Channel.registerMessage(PacketSound.Handler.class, PacketSound.class, 5, Side.SERVER);
		ww2Channel.registerMessage(PacketStance.Handler.class, PacketStance.class, 6, Side.SERVER);
		ww2Channel.registerMessage(PacketMisc.Handler.class, PacketMisc.class, 7, Side.SERVER);
		ww2Channel.registerMessage(PacketWW2Player.Handler.class, PacketWW2Player.class, 8, Side.SERVER);
		ww2Channel.registerMessage(PacketGunClient.Handler.class, PacketGunClient.class, 9, Side.CLIENT);
		ww2Channel.registerMessage(PacketWW2PlayerClient.Handler.class, PacketWW2PlayerClient.class, 10, Side.CLIENT);
		ww2Channel.registerMessage(PacketSoundClient.Handler.class, PacketSoundClient.class, 11, Side.CLIENT);
		ww2Channel.registerMessage(PacketOpenGuiClient.Handler.class, PacketOpenGuiClient.class, 12, Side.CLIENT);
		ww2Channel.registerMessage(PacketVoteClient.Handler.class, PacketVoteClient.class, 13, Side.CLIENT);
		ww2Channel.registerMessage(DataRecieveClient.Handler.class, DataRecieveClient.class, 14, Side.CLIENT);
		
		if (evt.getSide() == Side.CLIENT)
			Settings.load(new File(evt.getModConfigurationDirectory(), "ww2_client.cfg"));
		// The guns add their sounds as they are built, after the fixed ones.
		proxy.addSounds();
		ItemLoader.loadItems(evt);
		// Runs after loadItems because it reads the fields that loadItems fills; any field still
		// null is skipped.
		registerItems();
		
		// entities, blocks, tile entities
		EntityRegistry.registerModEntity(EntityBullet.class, "bullet", 0, this, 128, 1, true);
		EntityRegistry.registerModEntity(EntityGrenade.class, "grenade", 1, this, 64, 5, true);
		EntityRegistry.registerModEntity(EntityMachineGun.class, "machineGun", 2, this, 80, 20, false);
		EntityRegistry.registerModEntity(EntityParachute.class, "parachute", 3, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntitySoldier.class, "soldier", 4, this, 80, 3, true);
		EntityRegistry.registerModEntity(EntityWW2Zombie.class, "zombie", 5, this, 80, 3, true);
		// The block fields are set after registerItems, which looks only at Item-typed fields
		// anyway.
		barbedWire = new BlockBarbedWire(false).func_149663_c("barbedWire").func_149658_d("ww2:barbedWire").func_149647_a(tabmisc);
		barbedWireFence = new BlockBarbedWire(true).func_149663_c("barbedWireFence").func_149658_d("ww2:barbedWireFence").func_149647_a(tabmisc);
		crate2 = new BlockCrate().func_149663_c("crate2").func_149658_d("ww2:crate").func_149647_a(tabmisc);
		// Only the game registry keeps hold of the bunker door block.
		Block bunkerDoor = new BlockBunkerDoor().func_149663_c("bunkerDoor").func_149658_d("ww2:bunkerDoor").func_149647_a(tabmisc);
		GameRegistry.registerBlock(barbedWire, "barbedWire");
		GameRegistry.registerBlock(barbedWireFence, "barbedWireFence");
		GameRegistry.registerBlock(crate2, "crate2");
		GameRegistry.registerBlock(bunkerDoor, "bunkerDoor");
		LanguageRegistry.addName(barbedWire, "Barbed Wire");
		LanguageRegistry.addName(barbedWireFence, "Barbed Wire Fence");
		LanguageRegistry.addName(crate2, "Supply Crate");
		LanguageRegistry.addName(bunkerDoor, "Bunker Door");
		GameRegistry.registerTileEntity(TileBunkerDoor.class, "ww2BunkerDoor");
		GameRegistry.registerTileEntity(TileCrate.class, "ww2Crate");
		GameRegistry.registerTileEntity(TileItemS.class, "ww2ItemS");
		GameRegistry.registerTileEntity(TileWeaponGrave.class, "ww2WeaponGrave");
		GameRegistry.registerTileEntity(TileWaveCapture.class, "ww2WaveCapture");
		GameRegistry.registerTileEntity(TileBuy.class, "ww2Buy");
		
		// The proxy's own preInit runs last, once the channel, items, blocks and tile entities
		// exist.
		proxy.preInit(evt);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent evt)
	{
		proxy.registerRenders();
		// GUI handler, event handlers
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
		// One handler object goes on both the Forge and the FML bus, so events from both share its
		// state.
		WWIIEventHandler events = new WWIIEventHandler();
		MinecraftForge.EVENT_BUS.register(events);
		FMLCommonHandler.instance().bus().register(events);
		FMLCommonHandler.instance().bus().register(new WWIIServerTicker());
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent evt)
	{
		// Every sound is known now; the list is the mod's sounds.json.
		if (sideHelper.getSide() == Side.CLIENT)
		{
			try
			{
				SoundLoader.writeSounds(new File(mcDir, "config/ww2/sounds.json"));
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The game settings start as a map load gives them: the defaults, then those saved while no
	 * map was named.
	 */
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent evt)
	{
		WWIIServerTicker.loadMap("default");
	}
	
	/**
	 * Registers every item field under its unlocalised name without "item.", so that
	 * GameRegistry.findItem("ww2", name) finds it.
	 */
	private static void registerItems()
	{
		// getDeclaredFields returns only the fields declared on WWII itself, public or not; fields
		// declared in subclasses such as ItemLoader are not seen.
		for (Field field : WWII.class.getDeclaredFields())
		{
			// Instance fields are skipped, as are fields whose type is not Item or a subtype, such
			// as blocks, potions, tabs and lists.
			if (!Modifier.isStatic(field.getModifiers()) || !Item.class.isAssignableFrom(field.getType()))
				continue;
			try
			{
				Item item = (Item) field.get(null);
				if (item != null)
					GameRegistry.registerItem(item, item.func_77658_a().substring(5));
			}
			catch (IllegalAccessException e)
			{
				// The checked exception is rethrown unchecked, so loading stops.
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * A potion of the mod, under the first free id.
	 */
	public static class WW2Potion extends Potion
	{
		public WW2Potion(boolean bad, int colour, String name)
		{
			super(freeId(), bad, colour);
			func_76390_b(name);
		}
		
		private static int freeId()
		{
			// Slot 0 is never used. freeId runs as the argument of the super call, before Potion's
			// constructor stores this potion in the table, so the next call finds that slot taken
			// and moves on.
			for (int i = 1; i < Potion.field_76425_a.length; i++)
			{
				if (Potion.field_76425_a[i] == null)
					return i;
			}
			// Reached when every slot from 1 on is taken; the table's length is set by the game.
			throw new IllegalStateException("No free potion id");
		}
	}
	
	public static class WW2DamageSource extends DamageSource
	{
		public WW2DamageSource(String type, boolean bypassesArmour)
		{
			super(type);
			// Only the armour flag is set; the other flags keep DamageSource's defaults.
			if (bypassesArmour)
				func_76348_h();
		}
	}
}
