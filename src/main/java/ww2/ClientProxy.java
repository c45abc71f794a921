/*
 * Client-side proxy that attaches the mod's renderers to its items, entities, blocks and tile
 * entities, then reacts to client events for as long as the game runs. registerRenders sets
 * everything up and registers this object on both the Forge and FML event buses; from then on the
 * @SubscribeEvent methods fire on their own. Each frame they draw HUD overlays and world-space
 * markers, and on each entity update they adjust blood, dying and zombie state. Those handlers
 * read and write per-player WW2Player data (blood, side, money) and static flags in
 * WWIIClientTicker and WWIIDataHandler. The static cproxy and the event handlers only work once
 * registerRenders has run.
 */
package ww2;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityBullet;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.gui.GuiChooseSpawn;
import ww2.gui.GuiLoadout;
import ww2.gui.GuiSettings;
import ww2.handlers.KeyBindings;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemAttachment;
import ww2.items.ItemBinoculars;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;
import ww2.items.ItemSpecialGun;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.loading.SoundLoader;
import ww2.models.ScopeRenderHelper;
import ww2.models.entities.ModelWW2Soldier;
import ww2.models.entities.ModelWW2Zombie;
import ww2.models.rifles.ModelSpringfield;
import ww2.packet.PacketKill;
import ww2.packet.PacketWW2Player;
import ww2.particle.ParticleEffects;
import ww2.renders.RenderBarbedWire;
import ww2.renders.RenderBarbedWireInv;
import ww2.renders.RenderBase;
import ww2.renders.RenderBinocs;
import ww2.renders.RenderBullet;
import ww2.renders.RenderBuy;
import ww2.renders.RenderCrate;
import ww2.renders.RenderGlobalWW2;
import ww2.renders.RenderGraveWeapon;
import ww2.renders.RenderGrenade;
import ww2.renders.RenderGrenadeItem;
import ww2.renders.RenderGun;
import ww2.renders.RenderHedgehog;
import ww2.renders.RenderItemS;
import ww2.renders.RenderMachineGun;
import ww2.renders.RenderModelForAnim;
import ww2.renders.RenderParachute;
import ww2.renders.RenderTileEntities;
import ww2.renders.RenderWW2Soldier;
import ww2.renders.RenderWW2Zombie;
import ww2.renders.RenderWeapon;
import ww2.renders.WWIIRenderPlayer;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileWaveCapture;
import ww2.tileentity.TileWeaponGrave;

/**
 * Adds client-only work to CommonProxy: renderer registration, HUD and world drawing, and
 * per-entity potion handling. The weapon lists it fills through addWeapon and addSeco come from
 * the parent class.
 */
public class ClientProxy extends CommonProxy{

	/**
	 * Static handle to the active client proxy. It stays null until registerRenders assigns it.
	 */
	public static ClientProxy cproxy;

	/**
	 * Returns the armor model last stored through setArmorModel, or null if none has been set.
	 */
	@Override
	public ModelBiped getArmorModel(){
		return model;
	}

	@Override
	public void setArmorModel(ModelBiped p){
		model = p;
	}

	/**
	 * Shared animation renderer for the springfield model, built once when the class loads.
	 */
	public static RenderModelForAnim renderAnim = new RenderModelForAnim(new ModelSpringfield(), "springfield");

	public ModelBiped model;
	public KeyBinding fire;

	@Override
	public void registerRenders() {

		// The global renderer is created only once, so calling this again keeps the existing
		// instance.
		if(RenderGlobalWW2.instance == null)
			RenderGlobalWW2.instance = new RenderGlobalWW2(Minecraft.func_71410_x());
		
		WWII.saves = FMLClientHandler.instance().getSavesDirectory();
		
		// From here on, other code can reach this proxy through ClientProxy.cproxy.
		cproxy = this;

		MinecraftForge.EVENT_BUS.register(new WWIIRenderPlayer());
		// Puts this object on the Forge bus so that its render, GUI, sound, living and toss
		// handlers receive events.
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(RenderTileEntities.instance);

		// Each RenderGun takes per-gun placement numbers. The chained setHandOff, setFlamePos and
		// setHandPos calls adjust the same instance before it is registered. Several items share a
		// model name, such as "thompson" and "mosin", and differ only in offsets.
		registerGunRender(WWII.type64, new RenderGun(-0.060F, 0.52F, -0.1F, "type64",     0.00F, 0.000F, 0.072F, -0.05F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(38F, -8F, 5F));
		registerGunRender(WWII.thompson, new RenderGun(   0.00F, 0.000F, 0.000F, "thompson",   0.00F, 0.0003125F, -0.007F).setHandOff(0.0F,0.0F,0.0F).setFlamePos(26F, -3F));
		registerGunRender(WWII.thompson2, new RenderGun(   0.00F, 0.000F, 0.000F, "thompson",   0.00F, 0.0003125F, 0.004F).setHandOff(0.0F,0.0F,0.0F).setFlamePos(26F, -3F));
		registerGunRender(WWII.colt, new RenderGun(      -0.010F, 0.000F, 0.000F, "colt",      0.10F, 0.010F,  0.015F,   0.10F).setFlamePos(10F, -2.5F).setHandPos(new Position(0.0D, -0.15F, 0.025F), new Position(0.0D, 0.0D, 0.15F)));
		registerGunRender(WWII.springfield, new RenderGun(     0.00F, 0.100F, -0.20F, "springfield", 0.10F, 0.0016F, 0.00150F, 0.000F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.springfieldS1, new RenderGun(     0.00F, 0.100F, -0.20F, "springfieldSniper1", 0.10F, 0.0016F, -0.0F, 0.000F, -0.0625F, 0.0F, 0.28F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.springfieldS, new RenderGun(      0.00F, 0.100F, -0.20F, "springfieldSniper", 0.10F, 0.0016F, -0.0F, 0.000F,-0.05950F, -0.00275F, 0.230F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.bar, new RenderGun(      -0.030F, 0.080F, -0.20F, "barA2",        0.00F, 0.031F, -0.0080F, 0.000F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.garand, new RenderGun(     0.00F, 0.100F, -0.30F, "garand",      0.00F, 0.0016F, 0.00850F, 0.045F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.garandC, new RenderGun(     0.00F, 0.130F, -0.30F, "garandC",      0.00F, 0.0016F, 0.00850F, 0.045F, 0.0F,0.0F, 0.340F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.mp40, new RenderGun(      0.00F, 0.1275F, -0.30F, "mp40",        0.30F, 0.0F, 0.0F,     0.10F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(24F));
		registerGunRender(WWII.mp41, new RenderGun(      0.00F, 0.1275F, -0.35F, "mp41",        0.30F, 0.0F, 0.0F,     0.10F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(24F));
		registerGunRender(WWII.kar98, new RenderGun(       -0.05F, 0.100F, -0.20F, "kar98",      0.10F, 0.0516F, -0.0330F, -0.100F, -0.064500004F, 0.04795F, 0.240F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.luger, new RenderGun(       0.00F, -0.04F, 0.000F, "luger",       0.10F, -0.0005F, -0.040F, 0.100F).setFlamePos(10F, -2.5F));

		registerGunRender(WWII.c96, new RenderGun(-0.05F, -0.1F, 0.05F, "c96", 0.1F, 0.0425F, 0.020000001F, 0.0F).setFlamePos(14F, -2.5F).setHandPos(new Position(0.0D, -0.25D, 0.025F), new Position(0.0D, -0.05F, 0.15F)));
		registerGunRender(WWII.c96S, new RenderGun(-0.05F, -0.1F, 0.05F, "c96", 0.1F, 0.0425F, 0.020000001F, 0.0F).setHandOff(0.0F, 0.0F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(14F, -2.5F).setHandPos(new Position(0.0D, -0.25D, 0.025F), new Position(0.0D, -0.05F, 0.15F)));
		registerGunRender(WWII.fp45, new RenderGun(-0.025F, 0.08F, 0.05F, "fp45", 0.10F, 0.025F, -0.070F).setFlamePos(8F, -2.5F).setHandPos(new Position(0.0D, -0.35F, 0.025F), new Position(0.0D, -0.15F, 0.15F)));
		registerGunRender(WWII.trench, new RenderGun(0.00F, 0.200F, -0.35F, "trenchgun", 0.30F, 0, 0, 0.100F));
		registerGunRender(WWII.greasegun, new RenderGun(0.00F, 0.035F, -0.20F, "greasegun", 0.30F, 0, 0, 0.100F).setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(16.5F, -4.2F));
		registerGunRender(WWII.webley, new RenderGun(        -0.0325F,  -0.065F, 0.20F, "webley",     0.00F, 0.031F,  0.043F, 0.100F).setFlamePos(10F, -2.5F).setHandPos(new Position(0.0D, -0.35F, 0.0D), new Position(0.0D, -0.05F, 0.05F)));
		registerGunRender(WWII.enfieldRev, new RenderGun(-0.0285F,  -0.065F, 0.30F, "enfield",    0.00F, 0.004F,  0.015F, 0.100F).setFlamePos(12F, -2.5F));
		registerGunRender(WWII.welrod, new RenderGun(      0.00F, 0.030F, 0.035F, "welrod",    0.10F, 0, -0.005F).setFlamePos(12F, -2.5F));
		registerGunRender(WWII.sten, new RenderGun(-0.012F, 0.035F, -0.20F, "sten",     0.30F, 0.0170F, -0.010F, 0.0F).setHandOff(-0.35F, -0.2F, 0.0F, -0.155F, -0.05F, 0).setFlamePos(24.0F));
		registerGunRender(WWII.enfield4, new RenderGun( 0.00F, 0.100F, -0.20F, "enfield4",       0.10F, 0.0014F,  -0.0225F, 0.0F, -0.0600F, 0.0F, 0.2250F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(32F));
		registerGunRender(WWII.bren, new RenderGun(      0.00F, 0.035F, -0.30F, "bren",    0.30F, 0.0580F,  0.0650F, 0.100F).setHandOff(-0.35F, -0.15F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(34F));
		registerGunRender(WWII.tokarev, new RenderGun(      0.00F, -0.05F, 0.000F, "tokarev",    0.10F, 0.000F,  0.05F, 0.100F).setFlamePos(12F, -2.5F));
		registerGunRender(WWII.ppsh, new RenderGun(0.00F, 0.1275F, -0.30F, "ppsh",     0.30F, 0.0010F, -0.0375F,  0.100F).setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(18F));
		registerGunRender(WWII.mosin, new RenderGun(0.00F, 0.100F, -0.20F, "mosin",       0.10F, 0.0016F,  -0.0160F, -0.05F, -0.0595F, -0.00275F, 0.200F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31.8F));
		registerGunRender(WWII.mosinPU, new RenderGun(0.00F, 0.100F, -0.20F, "mosin",       0.10F, 0.0016F,  -0.0180F, 0.0F, -0.0595F, -0.00275F, 0.200F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31.8F));
		registerGunRender(WWII.mosinCb, new RenderGun(0.00F, 0.100F, -0.20F, "mosin",       0.10F, 0.0016F,  -0.02F, 0.0F, -0.0595F, -0.00275F, 0.200F).setHandOff(-0.35F, -0.2F, 0.0F, -0.15F, -0.07F, 0.0F).setFlamePos(22F));
		registerGunRender(WWII.dp28, new RenderGun( -0.030F, 0.105F, -0.30F, "dp28",       0.00F, 0.0310F,  -0.0275F, 0.025F).setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(28F));
		registerGunRender(WWII.svt40, new RenderGun( 0.000F, 0.100F, -0.20F, "svt40",       0.10F, 0.00125F,  -0.0450F, 0.0F, -0.0695F, -0.00275F, 0.215F).setHandOff(-0.35F, -0.2F, 0.0F));
		registerGunRender(WWII.flamethrower, new RenderGun(0.00F, 0.035F, 0.10F, "flamethrower", 0.30F, -0.015F, 0.0F, -0.20F));
		registerGunRender(WWII.flammenwerfer, new RenderGun(0.00F, 0.035F, 0.10F, "flammenwerfer", 0.30F, -0.015F, 0.0F, -0.20F));
		registerGunRender(WWII.lifebuoy, new RenderGun(0.00F, 0.035F, 0.35F, "lifebuoy", 0.30F, 0.025F, 0.05F, -0.20F));
		registerGunRender(WWII.reising, new RenderGun(0, 0.27F, -0.30F, "reising", 0.30F, 0.00325F, -0.048499998F, -0.0F).setHandOff(-0.175F, -0.1F, 0.0F).setFlamePos(18.5F, -6.5F));
		// The carbine renderers are built into locals so that yOff can be set after construction.
		// It has to be set before registerGunRender, because that call builds the model and binds
		// the renderer.
		RenderGun m1crg = new RenderGun(-0.035F, 0.30F, -0.575F, "m1carbine", 0.3F, 0.0225F, -0.0685F, -0.1F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31F, -6.5F);
		m1crg.yOff = 0.05F;
		RenderGun m2crg = new RenderGun(-0.035F, 0.30F, -0.575F, "m2carbine", 0.3F, 0.0225F, -0.0620F, -0.1F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31F, -6.5F);
		m2crg.yOff = 0.05F;
		registerGunRender(WWII.m1carbine, m1crg);
		registerGunRender(WWII.m2carbine, m2crg);
		registerGunRender(WWII.browning, new RenderGun(-0.067F,  0.00F, -0.05F, "browning", 0.3F, 0.0055F, 0.0680F).setFlamePos(34F));
		registerGunRender(WWII.mg42, new RenderGun(0.00F, 0.135F, -0.05F, "mg42", 0.3F, 0.001F, -0.0250F, -0.250F).setFlamePos(32F));
		registerGunRender(WWII.hiPower, new RenderGun(0.00F, 0.000F, 0.000F, "hiPower",   0.10F, 0, 0.015F).setFlamePos(12F, -2.5F));
		registerGunRender(WWII.gewehr, new RenderGun(     0.00F, 0.100F, -0.30F, "gewehr",      0.10F, 0.00125F, -0.05750F, 0.100F, -0.04375F, 0.0F, 0.34F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F));
		registerGunRender(WWII.walp38, new RenderGun(0.00F, 0.000F, 0.000F, "p38",   0.10F, 0, 0.005F, 0.100F).setFlamePos(14F, -3F));
		registerGunRender(WWII.ppk, new RenderGun(0.00F, 0.000F, 0.000F, "ppk",   0.10F, 0, 0.005F, 0.100F).setFlamePos(10F, -2.5F));
		registerGunRender(WWII.bazookaA1, new RenderGun(0.15F, 0.00F, -1.10F, "bazooka", 1.00F, -0.01F, -0.08F, 0.100F).setHandOff(-0.35F, -0.2F, 0.0F));
		registerGunRender(WWII.panzershreck, new RenderGun(0.15F, 0.00F, -1.10F, "panzershreck", 1.00F, -0.05F, 0.13F, 0.15F));
		registerGunRender(WWII.panzerfaust, new RenderGun(0.07F, 0.035F, -0.40F, "panzerfaust", 0.30F, -0.12F, 0.13F, -0.8F));
		registerGunRender(WWII.sturmgewehr, new RenderGun( 0.00F, 0.225F, -0.425F, "stg44",       0.30F, 0.005F,  0.000F, 0.100F, 0.0F, -0.0025F, 0.300F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(34F));
		registerGunRender(WWII.hiStandard, new RenderGun(0.00F, 0.000F, 0.035F, "hiStandard",   0.10F, 0, 0.015F));
		registerGunRender(WWII.fg42, new RenderGun(0, 0.225F, -0.525F, "fg42", 0.30F, 0.005F, 0.03F, -0.100F, -0.015F, 0, 0.3F).setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(30F));
		registerGunRender(WWII.m1917, new RenderGun(-0.0285F,  -0.035F, 0.20F, "m1917", 0.00F, 0.01F, 0.04F, 0.100F));
		registerGunRender(WWII.swm10, new RenderGun(-0.0285F,  -0.035F, 0.20F, "swm10", 0.00F, 0.01F, 0.03F, 0.100F));

		registerGunRender(WWII.thomS, new RenderGun(0.00F, 0.000F, 0.100F, "thompson",   0.00F, 0.0003125F, 0.010F).setHandOff(0.0F,0.0F,0.0F).setFlamePos(20F, -3F).setHandPos(new Position(0.15F, -0.1F, 0.025F), new Position(-0.25D, -0.05F, 0.15F)));
		registerGunRender(WWII.thomM, new RenderGun(0.00F, 0.000F, 0.000F, "thompsonMA",   0.00F, 0.0003125F, 0.004F).setHandOff(0.0F,0.0F,0.0F).setFlamePos(26F, -3F));

		registerGunRender(WWII.cheG, new RenderGun(     0.00F, 0.100F, -0.30F, "chegewehr",      0.10F, 0.00125F, -0.05750F, 0.100F, -0.04375F, 0.0F, 0.34F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F));
		registerGunRender(WWII.cheGC, new RenderGun(     0.00F, 0.100F, -0.30F, "chegewehrc",      0.10F, 0.00125F, -0.05750F, 0.100F, -0.04375F, 0.0F, 0.34F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F));
		registerGunRender(WWII.ppsG, new RenderGun(0.00F, 0.1275F, -0.30F, "ppsg",     0.30F, 0.0010F, -0.0375F,  0.100F).setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(18F));

		registerGunRender(WWII.werke, new RenderGun(           -0.05F, 0.100F, -0.20F, "werke98",         0.10F, 0.0516F, -0.0330F, -0.11F, -0.064500004F, 0.04795F, 0.240F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));

		RenderGun m2Sc = new RenderGun(-0.035F, 0.30F, -0.575F, "m2S", 0.3F, 0.0225F, -0.0775F, -0.05F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31F, -6.5F);
		m2Sc.yOff = 0.05F;
		registerGunRender(WWII.m2S, m2Sc);

		registerGunRender(WWII.type14, new RenderGun(0.00F, 0.000F, 0.000F, "type14",   0.10F, 0.0075F, 0.0075F, 0.100F).setFlamePos(15F, -3.5F).setHandPos(new Position(0.0D, -0.15F, 0.025F), new Position(0.0D, 0.0D, 0.15F)));
		registerGunRender(WWII.arisaka, new RenderGun(           -0.10F, 0.100F, -0.30F, "arisaka",  0.10F, 0.1016F, -0.0280F, -0.00F, -0.064500004F, 0.04795F, 0.240F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30F));

		// Melee renderers follow the same pattern: the model name plus three offsets, with an
		// optional boolean used only by trenBayo.
		registerMeleeRender(WWII.knifeUS3, new RenderWeapon("knifeus3",     0.04F, 0.27F, 0.000F));
		registerMeleeRender(WWII.sprinBayo, new RenderWeapon("bayo1903", 0.04F, 0.27F, 0.000F));
		registerMeleeRender(WWII.garaBayo, new RenderWeapon("bayo1942",     0.04F, 0.27F, 0.000F));
		registerMeleeRender(WWII.garaBayo1, new RenderWeapon("bayo1942",     0.04F, 0.27F, 0.000F));
		registerMeleeRender(WWII.trenBayo, new RenderWeapon("bayo1917",     0.06F, 0.27F, 0.000F, true));
		registerMeleeRender(WWII.karaBayo, new RenderWeapon("bayoKar",     0.04F, 0.27F, 0.000F));

		registerMeleeRender(WWII.knifeBoot, new RenderWeapon("bootknife",     0.04F, 0.27F, 0.000F));
		registerMeleeRender(WWII.katana, new RenderWeapon("katana",     0.00F, 0.38F, 0.150F));
		registerMeleeRender(WWII.etool, new RenderWeapon("etool",     0.04F, 0.100F, 0.09F));
		registerMeleeRender(WWII.getool, new RenderWeapon("getool",   0.04F, 0.100F, 0.09F));

		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new RenderBullet());
		RenderingRegistry.registerEntityRenderingHandler(EntityGrenade.class, new RenderGrenade());
		RenderingRegistry.registerEntityRenderingHandler(EntityParachute.class, new RenderParachute());

		// Barbed wire is a block, so its Item form is looked up first. Both the wire and the fence
		// blocks share one inventory renderer class.
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(WWII.barbedWire), new RenderBarbedWireInv());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(WWII.barbedWireFence), new RenderBarbedWireInv());

		MinecraftForgeClient.registerItemRenderer(WWII.binocsUS, new RenderBinocs());

		registerGrenadeRender(WWII.fragGrenade, new RenderGrenadeItem("fragGrenade"));
		registerGrenadeRender(WWII.stielGrenade, new RenderGrenadeItem("stielGrenade"));
		registerGrenadeRender(WWII.millBomb, new RenderGrenadeItem("millBomb"));
		// Only f1Grenade and satchelCharge pass the extra flag and offsets. The other grenades use
		// the short constructor.
		registerGrenadeRender(WWII.f1Grenade, new RenderGrenadeItem("f1Grenade", true, -0.225F, 0.0F, 0.02F));
		registerGrenadeRender(WWII.satchelCharge, new RenderGrenadeItem("satchelCharge", true, -0.25F, -0.3F, 0.0F));

		RenderingRegistry.registerEntityRenderingHandler(EntityMachineGun.class, new RenderMachineGun());
		RenderingRegistry.registerEntityRenderingHandler(EntityWW2Zombie.class, new RenderWW2Zombie(new ModelWW2Zombie(0, true), new ModelWW2Zombie(0.01F, true), 0));
		RenderingRegistry.registerEntityRenderingHandler(EntitySoldier.class, new RenderWW2Soldier(new ModelWW2Soldier(), new ModelWW2Soldier(0.01F), 0));
		
		RenderingRegistry.registerBlockHandler(new RenderCrate());
		RenderingRegistry.registerBlockHandler(new RenderHedgehog());
		RenderingRegistry.registerBlockHandler(new RenderBarbedWire());

		ClientRegistry.bindTileEntitySpecialRenderer(TileItemS.class, new RenderItemS());
		ClientRegistry.bindTileEntitySpecialRenderer(TileWeaponGrave.class, new RenderGraveWeapon());
		ClientRegistry.bindTileEntitySpecialRenderer(TileWaveCapture.class, new RenderBase());
		ClientRegistry.bindTileEntitySpecialRenderer(TileBuy.class, new RenderBuy());

		// Key input, the client ticker and the gun pickup handler go on the FML bus.
		FMLCommonHandler.instance().bus().register(new KeyBindings.KeyInputHandler());
		FMLCommonHandler.instance().bus().register(new WWIIClientTicker());
		// Registering this object on the FML bus as well is what lets the ItemPickupEvent handler
		// run, since that event is posted on the FML bus and not the Forge one.
		FMLCommonHandler.instance().bus().register(this);
	}
	
	/**
	 * When a stack whose item is an ItemGun is dropped, this raises WWIIClientTicker.weightCheck
	 * so that the ticker re-evaluates carried weight. Tossing any other item leaves the flag as it
	 * is.
	 */
	@SubscribeEvent
	public void tossItemEvent(ItemTossEvent event)
	{
		ItemStack itemStack = event.entityItem.func_92059_d();
		if (itemStack.func_77973_b() instanceof ItemGun)
		{
			WWIIClientTicker.weightCheck = true;
		}
	}
	
	/**
	 * Same name as the toss handler, but it is chosen by its event type. It handles FML item
	 * pickups and raises the same weightCheck flag when the picked-up stack holds a gun.
	 */
	@SubscribeEvent
	public void tossItemEvent(PlayerEvent.ItemPickupEvent event)
	{
		ItemStack itemStack = event.pickedUp.func_92059_d();
		if (itemStack.func_77973_b() instanceof ItemGun)
		{
			WWIIClientTicker.weightCheck = true;
		}
	}

	/**
	 * Builds the gun's model before binding the renderer to the item, so the renderer already has
	 * its model when it is first used.
	 */
	public static void registerGunRender(Item i, RenderGun rg){
		ItemGun gun = (ItemGun)i;
		rg.createModel(gun);
		MinecraftForgeClient.registerItemRenderer(gun, rg);
	}

	/**
	 * Variant of registerGunRender that builds the model through createObjModel instead of
	 * createModel. The binding step is the same.
	 */
	public static void registerObjGunRender(Item i, RenderGun rg){
		ItemGun gun = (ItemGun)i;
		rg.createObjModel(gun);
		MinecraftForgeClient.registerItemRenderer(gun, rg);
	}

	public void registerMeleeRender(Item i, RenderWeapon rw){
		ItemMelee me = (ItemMelee)i;
		rw.createModel(me);
		MinecraftForgeClient.registerItemRenderer(me, rw);
	}

	public void registerGrenadeRender(Item i, RenderGrenadeItem rg){
		ItemGrenade g = (ItemGrenade)i;
		rg.createModel(g);
		MinecraftForgeClient.registerItemRenderer(g, rg);
	}

	/**
	 * Sorts a gun into the loadout lists. ItemSpecialGun instances are ignored entirely. Every
	 * other gun goes into weapons. Flamethrowers and rockets stop there, pistols also go to
	 * secondaries, and all remaining types go to primaries. For example, a rocket-type gun appears
	 * in weapons only.
	 */
	@Override
	public void addWeapon(ItemGun gun){
		if(gun instanceof ItemSpecialGun)
			return;
		weapons.add(gun);
		if(gun.gtype != Type.flamethrower && gun.gtype != Type.rocket)
			if(gun.gtype == Type.pistol)
				secondaries.add(gun);
			else
				primaries.add(gun);
	}

	/**
	 * Adds an item straight to secondaries with no type check, for items that are not handled by
	 * addWeapon.
	 */
	@Override
	public void addSeco(Item it) {
		secondaries.add(it);
	}

	/**
	 * Clearing first makes a second call rebuild the sound list instead of adding duplicates.
	 */
	@Override
	public void addSounds() {
		SoundLoader.sounds.clear();
		SoundLoader.addSounds();
	}

	/**
	 * Client game instance, fetched once when this proxy is constructed and used by all the
	 * drawing code.
	 */
	protected final Minecraft mc = Minecraft.func_71410_x();

	/**
	 * Cancels the given overlay event so Forge skips drawing that HUD element.
	 */
	public void cancleREvent(RenderGameOverlayEvent event){
		event.setCanceled(true);
	}

	/**
	 * Labels for capture points, looked up by the capture point's index in WWIIClientTicker's
	 * arrays.
	 */
	public String capturePointNames[] = new String[]{"A", "B", "C", "D"};

	/**
	 * After the full HUD is drawn, and unless WWII.deci is set, this tints the whole screen in one
	 * of three health bands. Health in (10, 15] uses the first colour, (5, 10] the second, and [0,
	 * 5] the third. Above 15 nothing is drawn, so health 12 picks the first band and health 16
	 * draws no tint.
	 */
	@SubscribeEvent
	public void renderGameOverlay(RenderGameOverlayEvent.Post event)
	{
		if(event.type == RenderGameOverlayEvent.ElementType.ALL){
			ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
			int width = scaledresolution.func_78326_a();
			int height = scaledresolution.func_78328_b();

			// The colour is reset to white before and after the fill, so the tint does not carry
			// into later GL drawing.
			if (!WWII.deci){
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				if (mc.field_71439_g.func_110143_aJ() <= 15 && mc.field_71439_g.func_110143_aJ() > 10){
					Gui.func_73734_a(0, 0, width, height, 548601856);
				}
				else if (mc.field_71439_g.func_110143_aJ() <= 10 && mc.field_71439_g.func_110143_aJ() > 5){
					Gui.func_73734_a(0, 0, width, height, 1085472768);
				}
				else if (mc.field_71439_g.func_110143_aJ() <= 5 && mc.field_71439_g.func_110143_aJ() >= 0){
					Gui.func_73734_a(0, 0, width, height, 1655898112);
				}
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	@SideOnly(Side.CLIENT)
	public void onRender(RenderGameOverlayEvent event)
	{
		ItemStack heldItem = mc.field_71439_g.func_71124_b(0);
		// hideGui is true only when the ticker's prevHide flag is set and the held stack is a gun,
		// melee weapon or grenade. With an empty hand the HUD is never hidden by this rule.
		boolean hideGui = WWIIClientTicker.prevHide && heldItem != null && (heldItem.func_77973_b() instanceof ItemGun || heldItem.func_77973_b() instanceof ItemMelee || heldItem.func_77973_b() instanceof ItemGrenade);

		ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
		int width = scaledresolution.func_78326_a();
		int height = scaledresolution.func_78328_b();

		// Post events cannot be cancelled, so the hiding rules apply only to the other subtypes.
		if (!(event instanceof RenderGameOverlayEvent.Post))
		{
			// While the spawn chooser screen is open, every element except ALL is cancelled, which
			// leaves only the background pass.
			if ((this.mc.field_71462_r instanceof GuiChooseSpawn)){
				if (event.type != RenderGameOverlayEvent.ElementType.ALL){
					event.setCanceled(true);

					return;
				}
			}
			// Hiding applies only when no screen is open, so menus opened over the game still show
			// the HUD.
			if (hideGui && mc.field_71462_r == null)
			{
				event.setCanceled(true);
				return;
			}
		}

		if (event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS)
		{
			ItemStack stack = mc.field_71439_g.func_71124_b(0);
			// The crosshair is suppressed when a mod weapon is held, a machine gun is mounted, or
			// the loadout screen is open. It is kept only when the settings flag field_74330_P is
			// on and WWIIClientTicker.sType is 1.
			if (((stack != null && (stack.func_77973_b() instanceof ItemGun || stack.func_77973_b() instanceof ItemMelee || stack.func_77973_b() instanceof ItemGrenade)) || WWIIClientTicker.mg != null || FMLClientHandler.instance().getClient().field_71462_r instanceof GuiLoadout) && (!this.mc.field_71474_y.field_74330_P || WWIIClientTicker.sType  != 1))
			{
				// The Gui icon sheet is bound again before cancelling, so later HUD elements that
				// draw from it find it already bound.
				mc.func_110434_K().func_110577_a(Gui.field_110324_m);
				this.cancleREvent(event);
			}
		}
		else if (!event.isCancelable() && event.type == RenderGameOverlayEvent.ElementType.EXPERIENCE)
		{
			ItemStack stack = mc.field_71439_g.func_71124_b(0);
			if (stack != null && stack.field_77990_d != null)
				if (stack.func_77973_b() instanceof ItemGun)
				{
					ItemGun gun = (ItemGun) stack.func_77973_b();
					// The flat scope overlay is used only when fancy scopes are off, the gun has a
					// scope, the stack's NBT usingGScope is 1, and sType is 1.
					if (!Settings.fancyScopes && gun.hasScope(stack) && stack.field_77990_d.func_74762_e("usingGScope") == 1 && WWIIClientTicker.sType == 1)
					{
						this.renderOverlay(width, height, stack, gun);
					}
				}
			// A player with a positive field_70725_aQ or with field_70128_L set gets the type 0
			// dead overlay.
			if (mc.field_71439_g.field_70725_aQ > 0 || mc.field_71439_g.field_70128_L)
			{
				this.renderOverlay(width, height, 0);
			}
			// The zombie overlay appears once the zombie effect's remaining duration is below 970.
			// renderOverlay then picks its stage from the same duration.
			if (mc.field_71439_g.func_70644_a(WWII.zombie) && mc.field_71439_g.func_70660_b(WWII.zombie).func_76459_b() < 970)
			{
				this.renderOverlay(width, height, 1);
			}
			// Shows a status line for each capture point whose active flag is set. The point's
			// health is truncated to int for display.
			for (int i = 0; i < WWIIClientTicker.capturePointHealth.length; i++){
				if(WWIIClientTicker.active[i])
					this.renderCapturePointStatus(i, capturePointNames[i], (int) WWIIClientTicker.capturePointHealth[i]);
			}
			WW2Player player = WW2Player.get(mc.field_71439_g);
			if(WWIIClientTicker.tactView)this.renderLives(player.side);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Money is shown only when it is positive and the data handler's giveMoney setting is
			// on.
			if (player != null && player.money > 0  && WWIIDataHandler.giveMoney){
				this.renderMoney(player.money);
			}
			// The blood overlay is drawn while the blood effect is active or stored blood is below
			// 100. The numb effect suppresses it.
			if ((mc.field_71439_g.func_70644_a(WWII.blood) || (player != null && player.blood < 100.0F)) && !mc.field_71439_g.func_70644_a(WWII.numb))
			{
				this.renderOverlay(width, height, 2);
			}
			if (mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars && WWIIClientTicker.sType == 1)
			{
				this.renderOverlay(width, height, 3);
			}
			// The dying overlays are skipped while the player is leaving the battlefield, since
			// that case draws its own overlay below.
			if (mc.field_71439_g.func_70644_a(WWII.dying) && !mc.field_71439_g.func_70644_a(WWII.numb) && !WWIIClientTicker.lvngBttlfld)
			{
				// The type 2 darkening is added here only when blood is full, because otherwise
				// the blood check above has already drawn it this frame.
				if (player.blood >= 100.0F || mc.field_71439_g.func_70644_a(WWII.numb)) this.renderOverlay(width, height, 2);
				this.renderOverlay(width, height, 5);
			}
			// Leaving the battlefield borrows the blood overlay. Blood is set to 50 so the
			// overlay's alpha becomes (100 - 50) * 0.01 = 0.5, and the real value is put back
			// afterwards. If the dying effect is active, type 2 takes its alpha from the dying
			// duration instead.
			if(WWIIClientTicker.lvngBttlfld){
				float prevBlood = player.blood;
				player.blood = 50.0F;
				this.renderOverlay(width, height, 2);
				renderLeaving();
				player.blood = prevBlood;
			}
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Draws both teams' remaining lives, with the viewer's own team first in green. Side 1 lists
	 * Allies first and any other non-zero side lists Axis first. Side 0 draws nothing.
	 */
	protected void renderLives(int side){
		if(side == 0) return;
		ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
		int guiWidth = scaledresolution.func_78326_a();
		int guiHeight = scaledresolution.func_78328_b();
		// The scaled width is divided by the raw display width using integer division. A scaled
		// width of 427 on an 854-pixel display gives 0, so x becomes 0 - 0 + 15 = 15 and the lines
		// sit near the top-left at y 20 and 30.
		int width = guiWidth / this.mc.field_71443_c;
		int height = guiHeight / this.mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		if(side == 1){
			fontRenderer.func_78261_a(EnumChatFormatting.DARK_GREEN + "      Allies: " +  WWIIDataHandler.allyLives, width - width / 4 * 2 + 15, height + 20, 0xffffff);
			fontRenderer.func_78261_a(EnumChatFormatting.DARK_RED + "      Axis: " + WWIIDataHandler.axisLives + EnumChatFormatting.RESET, width - width / 4 * 2 + 15, height + 30, 0xffffff);
		} else {
			fontRenderer.func_78261_a(EnumChatFormatting.DARK_GREEN + "      Axis: " + WWIIDataHandler.axisLives, width - width / 4 * 2 + 15, height + 20, 0xffffff);
			fontRenderer.func_78261_a(EnumChatFormatting.DARK_RED + "      Allies: " + WWIIDataHandler.allyLives + EnumChatFormatting.RESET, width - width / 4 * 2 + 15, height + 30, 0xffffff);
		}
	}

	/**
	 * Centres the return-to-battlefield warning on screen, using the ticker's bfdist as the
	 * distance. The horizontal and vertical offsets each subtract half the text's width or font
	 * height.
	 */
	protected void renderLeaving(){
		ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
		int guiWidth = scaledresolution.func_78326_a();
		int guiHeight = scaledresolution.func_78328_b();
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		String s = EnumChatFormatting.BOLD + "Return to Battlefield! " + WWIIClientTicker.bfdist + " block(s) away!";
		fontRenderer.func_78261_a(s, guiWidth / 2 - fontRenderer.func_78256_a(s) / 2, guiHeight / 2 - fontRenderer.field_78288_b / 2, 0xffffff);
	}

	/**
	 * Uses the same integer-divided anchor as renderLives, so the text is centred on x 15 at y 10.
	 */
	protected void renderMoney(int money){
		ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
		int guiWidth = scaledresolution.func_78326_a();
		int guiHeight = scaledresolution.func_78328_b();
		int width = guiWidth / this.mc.field_71443_c;
		int height = guiHeight / this.mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		this.drawCenteredString(fontRenderer, EnumChatFormatting.DARK_GREEN + "$"+money, width - width / 4 * 2 + 15, height + 10, 0xffffff);
	}

	/**
	 * Lists the name of each entry in EntitySoldier.soldiers, one per 10-pixel row, starting at y
	 * 10.
	 */
	protected void renderScores(int i){

		ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
		int guiWidth = scaledresolution.func_78326_a();
		int guiHeight = scaledresolution.func_78328_b();
		int width = guiWidth / this.mc.field_71443_c;
		int height = guiHeight / this.mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		for (int x = 0; x < EntitySoldier.soldiers.size(); x++){
			this.drawCenteredString(fontRenderer, EnumChatFormatting.DARK_RED + "" + EntitySoldier.soldiers.get(x).getName(), width - width / 4 * 2 + 15, height + 10 + x * 10, 0xffffff);
		}
	}

	/**
	 * Capture point health is coloured red below 30, yellow below 60, and plain from 60 up. The
	 * row is 10 * (id + 2), so point 0 draws at y 20 and point 3 at y 50.
	 */
	protected void renderCapturePointStatus(int id, String name, int health){
		ScaledResolution scaledresolution = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
		int guiWidth = scaledresolution.func_78326_a();
		int guiHeight = scaledresolution.func_78328_b();
		int width = guiWidth / this.mc.field_71443_c;
		int height = guiHeight / this.mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		this.drawCenteredString(fontRenderer, "      " + name + ": " + (health < 30 ? EnumChatFormatting.RED : (health < 60 ? EnumChatFormatting.YELLOW : EnumChatFormatting.RESET)) + "%" + health, width - width / 4 * 2 + 15, height + 10 * (id + 2), 0xffffff);
	}

	/**
	 * Centres text horizontally on x by moving left by half its rendered width. A 40-pixel string
	 * at x 15 starts at x -5.
	 */
	public void drawCenteredString(FontRenderer fontRenderer, String text,
			int x, int y, int color)
	{
		fontRenderer.func_78261_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
	}

	/**
	 * Draws the scope's texture as a quad centred horizontally, as tall as the screen and four
	 * heights wide. With width 427 and height 240, it runs from x -267 to 693. Depth and alpha
	 * testing are switched off during the draw and restored afterwards. Nothing is drawn unless
	 * the scope is an ItemAttachment.
	 */
	protected void renderOverlay(int width, int height, ItemStack stack, ItemGun gun)
	{
		if (gun.getScope(stack) instanceof ItemAttachment)
		{
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(false);
			// Separate blend factors for colour and alpha: colour uses standard alpha blending,
			// while the destination alpha takes the source alpha unchanged.
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			mc.func_110434_K().func_110577_a(gun.getScope(stack).stexture);
			Tessellator tessellator = Tessellator.field_78398_a;
			tessellator.func_78382_b();
			tessellator.func_78374_a(width / 2 - 2 * height, height, -90.0D, 0.0D, 1.0D);
			tessellator.func_78374_a(width / 2 + 2 * height, height, -90.0D, 1.0D, 1.0D);
			tessellator.func_78374_a(width / 2 + 2 * height, 0.0D, -90.0D, 1.0D, 0.0D);
			tessellator.func_78374_a(width / 2 - 2 * height, 0.0D, -90.0D, 0.0D, 0.0D);
			tessellator.func_78381_a();
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
	/**
	 * Convenience form with no custom texture. A type outside 0, 1, 2, 3 and 5 draws nothing,
	 * because its texture stays null.
	 */
	protected void renderOverlay(int width, int height, int type)
	{
		renderOverlay(width, height, type, null);
	}

	/**
	 * Draws a full-screen textured quad chosen by type: 0 dead, 1 zombie stage, 2 blood darkening,
	 * 3 binoculars, 5 dying. Any other type uses the supplied texture. Depth and alpha testing are
	 * switched off while drawing and switched back on after the quad.
	 */
	protected void renderOverlay(int width, int height, int type, ResourceLocation tex)
	{
		WW2Player p = WW2Player.get(mc.field_71439_g);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_NORMALIZE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_ALPHA_TEST);

		ResourceLocation texture = null;

		if (type == 0){
			texture = new ResourceLocation("ww2:textures/gui/dead.png");
		}else if (type == 1){
			int dur = mc.field_71439_g.func_70660_b(WWII.zombie).func_76459_b();
			// Zombie stage grows as the remaining duration shrinks: below 330 is stage 1, below
			// 550 stage 2, below 770 stage 3, and 770 up to the caller's limit of 970 is stage 4.
			// A duration of 600 loads z3.png.
			int zombieStage = dur < 330 ? 1 : dur < 550 ? 2 : dur < 770 ? 3 : 4;
			texture = new ResourceLocation("ww2:textures/gui/z" + zombieStage + ".png");
		}else if (type == 2){
			if (mc.field_71439_g.func_70644_a(WWII.dying)){
				int dur = mc.field_71439_g.func_70660_b(WWII.dying).func_76459_b();
				// While dying, the black tint's alpha rises as the dying duration falls. A
				// duration of 40 gives (100 - 40) * 0.01 = 0.6.
				GL11.glColor4f(0.0F, 0.0F, 0.0F, (100 - dur) * 0.01F);
			}else{
				// Otherwise the alpha follows missing blood. Blood 80 gives 0.2 and blood 100
				// gives a fully transparent tint.
				GL11.glColor4f(0.0F, 0.0F, 0.0F, (100.0F - p.blood) * 0.01F);
			}
			texture = new ResourceLocation("ww2:textures/gui/bOverlay.png");
		}else if (type == 3){
			texture = new ResourceLocation("ww2:textures/gui/binocs.png");
		}else if(type == 5){
			// The dying texture fades with blood. Blood 100 draws it at full alpha and blood 30 at
			// 0.3.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, p.blood * 0.01F);
			texture = new ResourceLocation("ww2:textures/gui/dying.png");
		}else{
			texture = tex;
		}
		
		if(texture != null){
			mc.func_110434_K().func_110577_a(texture);
			Tessellator tessellator = Tessellator.field_78398_a;
			tessellator.func_78382_b();
			tessellator.func_78374_a(0.0D, height, -90.0D, 0.0D, 1.0D);
			tessellator.func_78374_a(width, height, -90.0D, 1.0D, 1.0D);
			tessellator.func_78374_a(width, 0.0D, -90.0D, 1.0D, 0.0D);
			tessellator.func_78374_a(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
			tessellator.func_78381_a();
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
	
	/**
	 * Whenever a screen closes (the event's gui is null), the shared mouseDown flag is cleared, so
	 * gun firing starts released after any GUI.
	 */
	@SubscribeEvent
	public void onGuiClose(GuiOpenEvent event){
		if(event.gui == null)
			ItemGun.mouseDown = false;
	}

	/**
	 * Reads Minecraft's private timer through reflection, trying both listed field names.
	 * onPotionUpdate calls it to read and change the game speed.
	 */
	@SideOnly(Side.CLIENT)
	public Timer getClientTimer()
	{
		return ObfuscationReflectionHelper.getPrivateValue(Minecraft.class, Minecraft.func_71410_x(), new String[]{"timer", "field_71428_T"});
	}

	/**
	 * Countdown shared by all entities this handler bleeds. Each bleeding update lowers it by the
	 * effect's amplifier plus one, and it is refilled after a blood particle spawns.
	 */
	int bleedTime = 20;
	public int mirrorFBO;
	public int mirrorTex;
	public int mirrorDepth;
	public int framecount;
	public Field renderEndNanoTime;
	public ScopeRenderHelper mirrorRenderGlobal;
	public boolean isObfuscated;
	public Field timer;

	/**
	 * While the client player has the dying effect, every positioned sound has its pitch halved
	 * through reflection, so a pitch of 1.0 plays at 0.5. Other sound types and non-dying players
	 * are left untouched.
	 */
	@SubscribeEvent
	public void slowSounds(PlaySoundEvent17 event){
		if(mc.field_71439_g != null && mc.field_71439_g.func_70644_a(WWII.dying)){
			if(event.sound instanceof PositionedSound){

				// halve the sound's pitch while dying
				Field soundPitchField = ReflectionHelper.findField(PositionedSound.class, new String[]{"field_147663_c", "field_147663_c"});
				try {
					soundPitchField.set(event.sound, (Float) soundPitchField.get(event.sound) / 2);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// The same, now altered, sound object is handed back as the result, so the game
				// plays it with the lower pitch.
				event.result = event.sound;
			}
		}
	}

	/**
	 * Adds a 40x20 button with id 501 to the options screen, placed at x = width / 2 - 155 and y =
	 * height / 6 + 168.
	 */
	@SubscribeEvent
	public void onGuiOpen(GuiScreenEvent.InitGuiEvent.Post event){
		if(event.gui instanceof GuiOptions)
			event.buttonList.add(new GuiButton(501, event.gui.field_146294_l / 2 - 155, event.gui.field_146295_m / 6 + 168, 40, 20, "CTB"));
	}

	/**
	 * Matches on button id alone, so a button with id 501 on any screen opens GuiSettings, not
	 * only the one added to the options screen.
	 */
	@SubscribeEvent
	public void actionPerformed(GuiScreenEvent.ActionPerformedEvent event){
		if(event.button.field_146127_k == 501)
			mc.func_147108_a(new GuiSettings());
	}

	/**
	 * Runs on every living entity update to manage the mod's potion effects: zombie and blood
	 * expiry, the dying slow-motion, bleeding, and slow blood recovery when not bleeding.
	 */
	@SubscribeEvent
	public void onPotionUpdate(LivingEvent.LivingUpdateEvent event){
		// When the zombie effect reaches exactly one tick left, players report a type 2 kill to
		// the server, and the effect is removed from any entity before it can expire normally.
		if(event.entityLiving.func_70644_a(WWII.zombie) && event.entityLiving.func_70660_b(WWII.zombie).func_76459_b() == 1)
		{
			if(event.entityLiving instanceof EntityPlayer)
				WWII.ww2Channel.sendToServer(new PacketKill((EntityPlayer)event.entityLiving, 2));
			event.entityLiving.func_82170_o(WWII.zombie.field_76415_H);
		}
		if (event.entityLiving.func_70644_a(WWII.blood) && event.entityLiving.func_70660_b(WWII.blood).func_76459_b() == 1){
			event.entityLiving.func_82170_o(WWII.blood.field_76415_H);
		}
		// While dying, the client-side game timer is slowed to half speed once. The check for a
		// speed of at least 1 stops it being set again every update.
		if(event.entityLiving.func_70644_a(WWII.dying))
		{
			if(event.entityLiving.field_70170_p.field_72995_K && this.getClientTimer().field_74278_d >= 1F)
			{
				this.getClientTimer().field_74278_d = 0.5F;
			}
			// At two ticks or less remaining, a type 4 kill is sent for the entity and the dying
			// effect is removed.
			if (event.entityLiving.func_70660_b(WWII.dying).func_76459_b() <= 2)
			{
				WWII.ww2Channel.sendToServer(new PacketKill((EntityPlayer)event.entityLiving, 4));
				event.entityLiving.func_82170_o(WWII.dying.field_76415_H);
			}
		}
		else if (event.entityLiving.field_70170_p.field_72995_K && this.getClientTimer().field_74278_d < 1F)
		{
			this.getClientTimer().field_74278_d = 1F;
		}
		if (event.entityLiving.func_70644_a(WWII.blood) && event.entityLiving instanceof EntityPlayer){
			// Bleeding only happens in non-creative mode with the bleed setting on. Otherwise the
			// branch below removes the effect, and creative players also get their blood refilled.
			if(!((EntityPlayer)event.entityLiving).field_71075_bZ.field_75098_d && WWIIDataHandler.bleed){
				WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
				if (p.blood  > 0.0F)
				{
					// Blood loss and countdown both scale with amplifier plus one. Amplifier 0
					// drains 0.05 per update and reaches a particle after 20 updates. Amplifier 2
					// drains 0.15 and lowers the countdown by 3 each update.
					p.blood -= 0.05F * (event.entityLiving.func_70660_b(WWII.blood).func_76458_c() + 1);
					bleedTime -= event.entityLiving.func_70660_b(WWII.blood).func_76458_c() + 1;
				}
				Random rand = new Random();
				if(bleedTime <= 0){
					// The countdown is refilled by 20 plus 0 to 29, so the next blood particle
					// comes after 20 to 49 more countdown units.
					bleedTime += 20 + rand.nextInt(30);
					EntityPlayer player = (EntityPlayer)event.entityLiving;
					ParticleEffects.spawnParticle("WWBlood", player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0, 0);
				}
				// At 2 blood or less, the entity takes 100 damage from the WWII.bled source every
				// update until the blood effect ends.
				if (p.blood <= 2.0F){
					event.entityLiving.func_70097_a(WWII.bled, 100.0F);
				}
				// Amplifiers above 2 are capped. The effect is replaced by one at amplifier 2
				// lasting 20 * 240 = 4800 ticks.
				if (event.entityLiving.func_70660_b(WWII.blood).func_76458_c() > 2){
					event.entityLiving.func_82170_o(WWII.blood.field_76415_H);
					event.entityLiving.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 20 * 240, 2));
				}
			}else{
				event.entityLiving.func_82170_o(WWII.blood.field_76415_H);
				if (((EntityPlayer)event.entityLiving).field_71075_bZ.field_75098_d){
					WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
					if (p.blood < 100.0F){
						p.blood = 100.0F;
					}
				}
			}
		}else{
			if(event.entityLiving instanceof EntityPlayer){
				// Recovery needs a food level above 18 and adds 0.01 blood per update while blood
				// is under 100. Going from 50 to 100 takes 5000 updates.
				if(((EntityPlayer) event.entityLiving).func_71024_bL().func_75116_a() > 18){
					WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
					if(p != null)
						if (p.blood < 100.0F){
							p.blood += 0.01F;
						}
				}
			}
		}
	}

	/**
	 * A player killed by an EntityWW2Zombie reports a type 2 kill, the same code used when the
	 * zombie effect runs out.
	 */
	@SubscribeEvent
	public void onDeathEvent(LivingDeathEvent event){
		if (event.source.func_76346_g() != null){
			if (event.source.func_76346_g() instanceof EntityWW2Zombie && event.entityLiving instanceof EntityPlayer){
				WWII.ww2Channel.sendToServer(new PacketKill((EntityPlayer)event.entityLiving, 2));
			}
		}

		// Any player death refills blood to 100 and sends the player's data packet, so the server
		// starts the next life from full blood.
		if(event.entityLiving instanceof EntityPlayer){
			WW2Player p = WW2Player.get((EntityPlayer)event.entityLiving);
			p.blood = 100.0F;
			WWII.ww2Channel.sendToServer(new PacketWW2Player((EntityPlayer)event.entityLiving));
		}

	}
	/**
	 * For a player whose stance is 1, attacks from the damage source field_76368_d are cancelled.
	 * Other stances and sources pass through.
	 */
	@SubscribeEvent
	public void cancleWallDamage(LivingAttackEvent event)
	{
		if (event.entityLiving instanceof EntityPlayer)
		{
			WW2Player ww2player = WW2Player.get((EntityPlayer)event.entityLiving);
			if ((ww2player.getStance() == 1) && (event.source == DamageSource.field_76368_d)){
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Draws world-space markers after the world render: base names, pointers and capture icons,
	 * spawn labels for creative editing, and parachute ropes. All positions are made relative to
	 * the camera by subtracting the player's interpolated position.
	 */
	@SubscribeEvent
	public void onWorldRender(RenderWorldLastEvent event)
	{		
			Minecraft mc = Minecraft.func_71410_x();

			EntityPlayer player = mc.field_71439_g;
			// The player's position is interpolated between last tick and this tick using
			// partialTicks, so the markers stay steady between ticks. For example, 10.0 to 11.0 at
			// partialTicks 0.25 gives 10.25.
			double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.partialTicks;
			double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.partialTicks;
			double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.partialTicks;
			WW2Player prop = WW2Player.get(player);

			GL11.glDisable(GL11.GL_LIGHTING);
			// Depth testing stays off while base markers are drawn, so they show through terrain.
			// It is switched back on before the spawn labels.
			GL11.glDisable(GL11.GL_DEPTH_TEST);

			if(WWIIClientTicker.tactView || mc.field_71474_y.field_74330_P){
				for(int i = 0; i < WWIIDataHandler.bases.size(); i++){
					WW2Base base = WWIIDataHandler.bases.get(i);
					if(base != null){
						String s = "";
						// Names turn aqua for the viewer's own side and dark red for the enemy. If
						// either the base or the viewer has side 0, the name is left uncoloured.
						if(base.side != 0 && prop.side != 0){
							s = prop.side == base.side ? EnumChatFormatting.AQUA + "" : EnumChatFormatting.DARK_RED + "";
						}
						// The label sits centred on the block and 4.5 above it, drawn at scale 10
						// instead of the default 1.6.
						drawString(s + base.name + EnumChatFormatting.RESET, -x + base.position.x + 0.5D, -y + base.position.y + 4.5D, -z + base.position.z + 0.5D, 10F);
						if(mc.field_71474_y.field_74330_P && base.side != 0){
							for(WW2Base req : WWIIDataHandler.bases){
								// A pointer joins this base to each base one layer higher that
								// started on the same side. Bases that started on side 2 are drawn
								// in the enemy style.
								if(req.layer == base.layer+1 && req.originalSide == base.originalSide){
									drawBasePointer(base, req, -x + 0.5D, - y + 1D, -z + 0.5D, base.originalSide == 2);
								}
							}
						}
						ArrayList<WW2Base> bases = new ArrayList<WW2Base>();
						if(WWIIDataHandler.isBaseGamemode()){
							if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault")){
								// In Assault mode only the defenders' next capture points get
								// icons, which is the side opposite attackingSide (attacker 1
								// shows side 2's). Other base modes show the next points of both
								// sides.
								bases.addAll(WWIIClientTicker.getNextCP(WWIIDataHandler.attackingSide == 1 ? 2 : 1));
							}else{
								bases.addAll(WWIIClientTicker.getNextCP(1));
								bases.addAll(WWIIClientTicker.getNextCP(2));
							}
						}
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
						if(bases.contains(base)){
							// The icon's background texture is picked by the base's current side:
							// 0 uses "wut", 1 the ally icon, and 2 the axis icon.
							mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/countries/" + (base.side == 0 ? "wut" : (base.side == 1 ? WWIIDataHandler.allyIcon : WWIIDataHandler.axisIcon)) + "base.png"));
							drawBaseIcon(base, -x, -y, -z);
						}
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					}
				}
			}

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_LIGHTING);

			if(!WWIIDataHandler.gameType.equalsIgnoreCase("None") && player.field_71075_bZ.field_75098_d && mc.field_71474_y.field_74330_P){
				Position pos = WWIIDataHandler.lobbySpawn;
				// A lobby spawn at exactly 0, 0, 0 counts as unset and gets no label.
				if(pos.x != 0 || pos.y != 0 || pos.z != 0){
					drawString(EnumChatFormatting.YELLOW + "Lobby", -x + pos.x + 0.5D, -y + pos.y + 1D, -z + pos.z + 0.5D);
				}
			}

			if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM") && player.field_71075_bZ.field_75098_d && mc.field_71474_y.field_74330_P){
				for(int i = 0; i < WWIIDataHandler.axisSpawns.size(); i++){
					Position pos = WWIIDataHandler.axisSpawns.get(i);
					String s = EnumChatFormatting.DARK_RED + "Axis Spawn";
					drawString(s, -x + pos.x + 0.5D, -y + pos.y + 0.5D, -z + pos.z + 0.5D);
				}
				for(int i = 0; i < WWIIDataHandler.allySpawns.size(); i++){
					Position pos = WWIIDataHandler.allySpawns.get(i);
					String s = EnumChatFormatting.BLUE + "Ally Spawn";
					drawString(s, -x + pos.x + 0.5D, -y + pos.y + 0.5D, -z + pos.z + 0.5D);
				}
			}

			// These three game types share the spawnPosTDM list for their spawn labels.
			if((WWIIDataHandler.gameType.equalsIgnoreCase("FFA") || WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv") || WWIIDataHandler.gameType.equalsIgnoreCase("ArmsRace")) 
					&& player.field_71075_bZ.field_75098_d && mc.field_71474_y.field_74330_P){
				for(int i = 0; i < WWIIDataHandler.spawnPosTDM.size(); i++){
					Position pos = WWIIDataHandler.spawnPosTDM.get(i);
					String s = EnumChatFormatting.DARK_GREEN + "Spawn";
					drawString(s, -x + pos.x + 0.5D, -y + pos.y + 0.5D, -z + pos.z + 0.5D);
				}
			}

			if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && player.field_71075_bZ.field_75098_d && mc.field_71474_y.field_74330_P){
				for(int i = 0; i < WWIIDataHandler.attackSpawns.size(); i++){
					Position pos = WWIIDataHandler.attackSpawns.get(i);
					String s = EnumChatFormatting.DARK_BLUE + "Attacker Spawn";
					drawString(s, -x + pos.x + 0.5D, -y + pos.y + 1.5D, -z + pos.z + 0.5D);
				}
			}

			// Ropes are drawn when the player's field_70153_n entity is a parachute. There are
			// eight, attached at the corners and edge midpoints of a square 2.4 blocks across.
			if (player.field_70153_n instanceof EntityParachute)
			{
				EntityParachute parachute = (EntityParachute)player.field_70153_n;
				double startX = 0;
				double startY = 1.3F;
				double startZ = 0;
				float partialTicks = event.partialTicks;

				drawParaString(parachute, startX, startY, startZ, partialTicks, 1.2f, 0);
				drawParaString(parachute, startX, startY, startZ, partialTicks, -1.2f, 0);
				drawParaString(parachute, startX, startY, startZ, partialTicks, 1.2f, 1.2f);
				drawParaString(parachute, startX, startY, startZ, partialTicks, 1.2f, -1.2f);
				drawParaString(parachute, startX, startY, startZ, partialTicks, 0, 1.2f);
				drawParaString(parachute, startX, startY, startZ, partialTicks, 0, -1.2f);
				drawParaString(parachute, startX, startY, startZ, partialTicks, -1.2f, -1.2f);
				drawParaString(parachute, startX, startY, startZ, partialTicks, -1.2f, 1.2f);
			}
	}

	/**
	 * Draws a 6x6 capture icon eight blocks above the base, turned to face the viewer. A second,
	 * shorter quad drawn over it fills upward with capture progress.
	 */
	public void drawBaseIcon(WW2Base base, double px, double py, double pz)
	{
		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glTranslated(px, py, pz);
		// The first translate moves to the camera-relative origin and the second to the base's
		// block centre, eight blocks up.
		GL11.glTranslated(base.position.x + 0.5D, base.position.y + 8D, base.position.z + 0.5D);

		RenderManager renderManager = RenderManager.field_78727_a;
		// Rotating by the opposite of the view yaw, plus 180, keeps the icon facing the camera.
		// Culling is turned off so it still shows from behind.
		GL11.glRotatef(-renderManager.field_78735_i+180, 0.0F, 1.0F, 0.0F);

		float size = 3F;

		GL11.glDisable(GL11.GL_CULL_FACE);
		tessellator.func_78382_b();
		
		tessellator.func_78374_a(-size, size, 0D, 0.0D, 0.0D);
		tessellator.func_78374_a(-size, -size, 0D, 0.0D, 1.0D);
		tessellator.func_78374_a(size, -size, 0D, 1.0D, 1.0D);
		tessellator.func_78374_a(size, size, 0D, 1.0D, 0.0D);
		tessellator.func_78381_a();
		// The fill uses the opposite mapping from the background: side 2 takes the ally icon and
		// side 1 the axis icon. So a base's fill shows the other team's flag rising over the
		// owner's.
		mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/countries/" + (base.side == 0 ? "wut" : (base.side == 2 ? WWIIDataHandler.allyIcon : WWIIDataHandler.axisIcon)) + "base.png"));
		// fill level of the icon follows the capture progress
		float covered = (base.progress / 20f) / 25f;
		// Capture progress sets the fill. covered = progress/20/25 and fillTop = progress/20/(25/6)
		// - 3. At progress 0, fillTop is -3, the quad's bottom edge, so nothing is filled. At 250,
		// covered is 0.5 and fillTop is 0, half height. At 500, covered is 1.0 and fillTop is 3, the
		// full icon. Beyond 500 the fill runs past the top.
		float fillTop = (base.progress / 20f) / (25f / 6f) - 3f;
		tessellator.func_78382_b();
		// The fill's top texture coordinate is 1 - covered, so only the bottom part of the texture
		// is stretched over the filled area. Half progress shows the lower half of the image.
		tessellator.func_78374_a(-size, fillTop, 0D, 0.0D, 1.0F - covered);
		tessellator.func_78374_a(-size, -size, 0D, 0.0D, 1.0D);
		tessellator.func_78374_a(size, -size, 0D, 1.0D, 1.0D);
		tessellator.func_78374_a(size, fillTop, 0D, 1.0D, 1.0F - covered);
		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Draws a thin line loop between two bases with texturing off. The enemy style is reddish and
	 * runs 0.2 to 0.6 above the blocks. The friendly style uses its own colour and runs 0.6 to
	 * 1.0, so two overlapping links stay apart.
	 */
	public void drawBasePointer(WW2Base base1, WW2Base req, double px, double py, double pz, boolean enemy)
	{
		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		tessellator.func_78371_b(GL11.GL_LINE_STRIP);

		if(enemy){
			tessellator.func_78370_a(200, 50, 50, 255);
			GL11.glColor4f(1.0F, 0.5F, 0.5F, 1.0F);
		}else{
			tessellator.func_78378_d(0x0082C4);
			GL11.glColor4f(0.5F, 1.0F, 0.5F, 1.0F);
		}

		// Eight vertices in a line strip go back and forth between the two bases at two heights
		// each, which outlines a narrow band instead of a single line.
		if(enemy){
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.2F, pz + base1.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.4F, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.4F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.2F, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.4F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.4F, pz + base1.position.z);
		}else{
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.8F, pz + base1.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 1.0D, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.8F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.8F, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.8F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 1.0D, pz + base1.position.z);
		}

		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}

	/**
	 * Draws one black rope from the parachute's field_70154_o entity to the parachute canopy, with
	 * the canopy point shifted by offX and offZ. Nothing is drawn when that entity is null.
	 */
	public void drawParaString(EntityParachute parachute,double startX, double startY, double startZ, float partialTicks, float offX, float offZ)
	{
		Entity e = parachute.field_70154_o;

		if(e == null)
			return;

		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		tessellator.func_78371_b(GL11.GL_LINE_STRIP);
		tessellator.func_78378_d(0);

		float tilt = 0;
		Vec3 vec3 = Vec3.func_72443_a(-0.5D, 0.03D, 0.8D);
		vec3.func_72440_a(-(e.field_70127_C + (e.field_70125_A - e.field_70127_C) * partialTicks) * (float)Math.PI / 180.0F);
		vec3.func_72442_b(-(e.field_70126_B + (e.field_70177_z - e.field_70126_B) * partialTicks) * (float)Math.PI / 180.0F);
		vec3.func_72442_b(tilt * 0.5F);
		vec3.func_72440_a(-tilt * 0.7F);
		GL11.glTranslatef(0, -2, 0);

		double riderX = e.field_70169_q + (e.field_70165_t - e.field_70169_q) * partialTicks;
		double riderY = e.field_70167_r + (e.field_70163_u - e.field_70167_r) * partialTicks;
		double riderZ = e.field_70166_s + (e.field_70161_v - e.field_70166_s) * partialTicks;

		// Because offX is added to both the previous and current positions, it cancels inside the
		// interpolation. The result is the interpolated canopy position plus offX, and likewise
		// for offZ, with the canopy point raised 0.8.
		double paraX = parachute.field_70169_q + offX + (parachute.field_70165_t + offX - (parachute.field_70169_q+offX)) * partialTicks;
        double paraY = parachute.field_70167_r + (parachute.field_70163_u - parachute.field_70167_r) * partialTicks + 0.8F;
        double paraZ = parachute.field_70166_s + offZ + (parachute.field_70161_v + offZ - (parachute.field_70166_s+offZ)) * partialTicks;

		// The rope runs from the start point along the rider-to-canopy offset, within a frame
		// already moved down 2 blocks.
		double ropeX = (float)(paraX - riderX);
		double ropeY = (float)(paraY - riderY);
		double ropeZ = (float)(paraZ - riderZ);

		// Sixteen segments need seventeen vertices, which is why the loop runs from 0 to 16
		// inclusive.
		int segments = 16;

		// sagging rope from the rider to the canopy
		for (int i = 0; i <= segments; i++){

			float t = (float)i / segments;
			// The rope height is ropeY*(t²+t)/2 + 0.25. At t=0 it is 0.25, and at t=1 it is
			// ropeY+0.25. At t=0.5 it is 0.375*ropeY + 0.25, below the straight-line midpoint when the
			// canopy is above, so the rope sags.
			tessellator.func_78377_a(startX+ropeX*t, startY+ (ropeY*((t*t)+t) * 0.5F + 0.25F), startZ+ropeZ*t);
		}

		tessellator.func_78381_a();

		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}

	/**
	 * Default-size world label, at scale 1.6.
	 */
	public void drawString(String s, double x, double y, double z){
		drawString(s, x, y, z, 1.6f);
	}

	/**
	 * Draws a camera-facing text label at a camera-relative position. It puts a translucent dark
	 * box behind the text, then draws the text twice so it stays visible through blocks yet solid
	 * where in view.
	 */
	public void drawString(String s, double x, double y, double z, float scale){
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		// One font pixel becomes 1/60 of a block times scale. The default 1.6 gives about 0.027
		// blocks per pixel, and scale 10 for base names gives about 0.167.
		float pixelScale = 0.016666668f * scale;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y,(float)z);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		RenderManager renderManager = RenderManager.field_78727_a;
		GL11.glRotatef(-renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);
		// The negative X and Y scale flips the text so it reads correctly after the view-yaw
		// rotation. Font coordinates grow downward, so Y needs flipping too.
		GL11.glScalef(-pixelScale, -pixelScale, pixelScale);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		Tessellator tessellator = Tessellator.field_78398_a;
		int yShift = 0;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		tessellator.func_78382_b();
		int halfWidth = fontRenderer.func_78256_a(s) / 2;
		tessellator.func_78369_a(0.0F, 0.0F, 0.0F, 0.25F);
		// The backing box spans one pixel past the text on each side and from -1 to 8 vertically,
		// covering a single line of text.
		tessellator.func_78377_a(-halfWidth - 1, -1 + yShift, 0.0D);
		tessellator.func_78377_a(-halfWidth - 1, 8 + yShift, 0.0D);
		tessellator.func_78377_a(halfWidth + 1, 8 + yShift, 0.0D);
		tessellator.func_78377_a(halfWidth + 1, -1 + yShift, 0.0D);
		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// The first pass writes no depth and uses a translucent colour, so it shows through
		// blocks. The second pass writes depth at full colour, where the label is not hidden.
		fontRenderer.func_78276_b(s, -fontRenderer.func_78256_a(s) / 2, yShift, 553648127);
		GL11.glDepthMask(true);
		fontRenderer.func_78276_b(s, -fontRenderer.func_78256_a(s) / 2, yShift, -1);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}

	/**
	 * Pre-initialisation on the client is passed straight to WWIIClientTicker.preInit.
	 */
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		WWIIClientTicker.preInit(event);
	}
}
