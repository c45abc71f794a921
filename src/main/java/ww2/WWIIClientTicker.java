/*
 * Runs the client side of the mod's weapon handling from three FML tick handlers, and keeps the
 * state they share in static fields. onRenderTick installs the mod's camera renderer and
 * RenderGlobalWW2 each frame. While a scoped gun is in sight mode it calls updateScope, which
 * draws the scope view into the mirrorTex texture that preInit must create first. onPlayerTick
 * sizes each player's box by stance and shakes the client player's view at low health.
 * onClientTick does the rest once per tick: HUD capture values, the battlefield-bounds check,
 * sight FOV and sensitivity, machine-gun and bipod riding through rideMG, view-model offsets,
 * revolver timers, countdowns, recoil and key rebinding.
 */
package ww2;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import ww2.entity.EntityMachineGun;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AmmoType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemBinoculars;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.misc.ReflectedFields;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMisc;
import ww2.packet.PacketSound;
import ww2.packet.PacketStance;
import ww2.packet.PacketWW2Player;
import ww2.renders.RenderGlobalWW2;
import ww2.renders.WWIICameraRenderer;
import ww2.renders.WWIIRenderPlayer;

/**
 * Most state is public static so other classes can read and set it. renderer, prevRenderer,
 * prevSlot, prevSightAttach, prevGun, rideTries and frameCount belong to the instance that
 * receives the tick events.
 */
@SideOnly(Side.CLIENT)
public class WWIIClientTicker {
    /**
     * View-model rotation and position offsets. onClientTick moves them a fixed step per tick
     * toward targets chosen by whether the gun is in fire position, whether killing is set and the
     * gun type, then clamps them.
     */
    public static float kRotX;
    public static float kRotY;
    public static float kRotZ;
    /**
     * A second rotation set for the same animation. khRotY climbs to 42 and khRotZ to 20 while
     * killing in fire position; otherwise they step back to 0.
     */
    public static float khRotX;
    public static float khRotY;
    public static float khRotZ;
    public static float kPosX;
    public static float kPosY;
    public static float kPosZ;

    /**
     * Counted down by one per tick. While it is between 5 or 6 and 9 and sType is not 1, the FOV
     * is put back to originalFOV.
     */
    public static int sightTime;
    /**
     * A float that is still decremented by whole units, one per tick, while positive.
     */
    public static float moveSPos;
    /**
     * Decremented each tick, except that it holds at exactly 10 while the melee key is pressed.
     */
    public static int hitTime;

    /**
     * Per-tick countdowns: each drops by one in onClientTick while positive. The dw versions
     * belong to the off-hand gun and are swapped in while that gun updates.
     */
    public static int fire;
    public static int fireAnim;
    public static int delay;
    public static int dwdelay;
    public static int screenDelay;
    /**
     * Sight mode as this class uses it. Only 1 enables the zoomed FOV and reduced sensitivity;
     * bipodOut 1 forces it to 1 every tick, and most resets set it to 0.
     */
    public static int sType;
    public static int prevGScope;

    /**
     * Counted down by one per tick while positive, and zeroed on a slot or attachment change.
     */
    public static float smokeTime;

    /**
     * recoil decays ×0.8 per tick, or ×0.72 once heldTime passes 7, and lifts pitch each tick.
     * sRecoil moves 0.2 per tick toward zero and turns yaw. recoil2 is a smoothed sum of recoil.
     * The dw fields repeat this for the off-hand gun.
     */
    public static float recoil;
    public static float sRecoil;
    public static float recoil2;
    public static float dwrecoil;
    public static float dwsRecoil;
    public static float dwrecoil2;

    /**
     * The player's own sensitivity and FOV. Sight, scope and binocular values are computed as
     * offsets from them, and they are restored whenever sights are not in use. They are
     * re-captured from the settings while GuiOptions or GuiControls is open. 0.5 stands until the
     * first capture; originalFOV is set by the constructor.
     */
    public static float originalMouseSensitivity = 0.5F;
    public static float originalFOV = 0F;
    public static boolean reloading = false;

    /**
     * Cleared on reload, on a slot change and when the gun leaves fire position. Each clear is
     * copied to wwp.killing and sent with PacketWW2Player.
     */
    public static boolean killing = false;
    public static int killTimer = 0;
    /**
     * The slot field_70461_c from last tick. It is written at the end of onClientTick and in the
     * grenade branch, so comparisons earlier in the tick see the old slot.
     */
    public int prevSlot;
    public Item prevSightAttach;
    /**
     * The machine gun the client player rides, or null. It is cleared, with PacketMGServer 3 then
     * 1, when the player is no longer its gunner holding an mgItem gun, or on a new press of the
     * sights key.
     */
    public static EntityMachineGun mg;
    /**
     * Only read here to add extra recoil decay above 7 ticks. dwheldTime is swapped into heldTime
     * while the off-hand gun updates.
     */
    public static int heldTime;
    public static int dwheldTime;

    /**
     * rideMG state. direction 0 to 3 picks a quarter turn, so the allowed yaw is ±yawLim around
     * direction × 90. Pitch is held between pitchLimDown and pitchLimUp, -25 to 30 by default.
     */
    public static int direction;
    public static float bipYaw;
    public static float yawLim = 55F;
    public static float pitchLimUp = 30;
    public static float pitchLimDown = -25;
    /**
     * The position rideMG set this tick; the pb fields hold the one from the tick before.
     */
    public static double bPosX;
    public static double bPosY;
    public static double bPosZ;
    public static double pbPosX;
    public static double pbPosY;
    public static double pbPosZ;

    /**
     * When false, dualWieldGun is cleared every tick whatever the next slot holds.
     */
    public static boolean dualWielding = false;
    /**
     * Starts at 1, set by updateScope when it is 0 or less, and then climbs one per tick to a cap
     * while sType is 1: 15 with the scope in use, 4 with plain sights, 20 for guns without sights.
     * Leaving sight mode sets it to 0.
     */
    public static int hideTime;

    /**
     * Counted down each tick; a bipodDeploy sound packet goes out on the tick it reaches 1.
     */
    public static int bipodSoundTime = 0;

    public static int grenadeDelay;

    /**
     * Reset to false and 110 when a grenade is held and the slot changed, and every tick no
     * grenade is held. A fuse above 110 counts down to 110.
     */
    public static boolean pinPulled;
    public static int fuse = 110;

    /**
     * Revolver hammer timers for the main and off-hand guns. They are compared with the gun's
     * endTimeB in onClientTick and zeroed when the gun is not a revolver.
     */
    public static int cckTime = 0;
    public static int dwcckTime = 0;
    public static int revovTime = 0;
    public static int dwrevovTime = 0;
    /**
     * Four HUD rows. active marks rows backed by a base in a base gamemode; capturePointHealth
     * holds the percentage shown for them.
     */
    public static float[] capturePointHealth = new float[4];
    public static boolean[] active = new boolean[4];
    public static int prevSType;

    /**
     * View-model sway offsets. They follow yaw and pitch changes, ease back when the view is still
     * and are kept within ±0.015 in sights or ±0.05 otherwise.
     */
    public static float offGun;
    public static float offGunY;

    /**
     * renderer is the WWIICameraRenderer, built on first need; prevRenderer is the renderer it
     * replaced. prevRenderer is put back only once the client player is gone.
     */
    private EntityRenderer renderer;
    private EntityRenderer prevRenderer;
    /**
     * Stance from last tick. A change while the bipod is out and no gun is ridden folds the bipod.
     */
    public static int prevStance = 0;

    /**
     * Breath value used in the FOV formulas. It rises while the key at field_74311_E is down and
     * falls otherwise, never below 0.
     */
    public static float cBreathe = 0f;

    /**
     * Yaw and pitch from the last tick a gun was held, used as the base for the sway deltas.
     */
    private static float prevYaw;
    private static float prevPitch;
    public static boolean weightCheck = false;
    /**
     * weight is sent with PacketMisc 6 only when it differs from prevWeight, so the packet goes
     * out on changes alone.
     */
    public static float weight;
    public static float prevWeight;
    public static EntityPlayer lastAttacked;
    public static int hitType = 0;
    /**
     * lvngBttlfld is true while the player is outside the battlefield box. battlefieldCheckDelay
     * spaces the checks 40 ticks apart only while it is false.
     */
    public static boolean lvngBttlfld;
    public static int battlefieldCheckDelay;
    /**
     * dualWieldGun is the stack one slot to the right of the current one, used as the off-hand
     * gun. lastGunFired is not touched in this class.
     */
    public static ItemStack dualWieldGun;
    public static ItemStack lastGunFired;
    /**
     * The item held at the last slot or attachment change; holding the same item again triggers
     * three func_78441_a calls.
     */
    Item prevGun;

    public WWIIClientTicker() {
        // Copies field_74334_X into originalFOV when the ticker is built; this needs Minecraft
        // already running.
        Minecraft mc = Minecraft.func_71410_x();
        originalFOV = mc.field_71474_y.field_74334_X;
    }

    /**
     * Returns value held inside min to max, and expects min not greater than max.
     */
    private float clamp(float value, float min, float max) {
        if(value < min)
            return min;
        else if(value > max)
            return max;
        else
            return value;
    }

    int frameCount = 0;
    /**
     * prevHide keeps field_74319_N from the start of a frame so the end of the frame can put it
     * back. prevRDown holds last tick's sights key so only a fresh press dismounts.
     */
    public static boolean prevHide = false;
    public static boolean prevRDown = false;
    public static RenderGlobal originalRenderGlobal = null;

    /**
     * changed flips once, so originalRenderGlobal keeps the first RenderGlobal seen. mirrorTex is
     * the 1024 × 1024 scope texture, and renderEndNanoTime is the reflected timing field of
     * EntityRenderer.
     */
    public static boolean changed = false;
    public static int mirrorTex;
    public static Field renderEndNanoTime;
    public static boolean isObfuscated;

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // The END phase restores the hide flag set at START, swaps in the camera renderer and
        // reinstalls RenderGlobalWW2. START saves the flag, may clear it, and renders the scope.
        if(event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.field_71474_y.field_74319_N = prevHide;
            if(mc.field_71439_g != null) {
                WW2Player p = WW2Player.get(mc.field_71439_g);
                // The camera renderer goes in when a gun is held from func_71124_b(0) or the
                // stance is 1 or 2, and func_70608_bn is false. Nothing swaps it back while the
                // client player exists, so once installed it stays.
                if((mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || p.getStance() == 1 || p.getStance() == 2) && !mc.field_71439_g.func_70608_bn()) {
                    if(renderer == null) {
                        renderer = new WWIICameraRenderer(mc, mc.func_110442_L());
                    }
                    if(mc.field_71460_t != renderer) {
                        prevRenderer = mc.field_71460_t;
                        mc.field_71460_t = renderer;
                    }
                }
                if(renderer != null) {
                    // The camera offset applies only when field_74320_O is 0: 0.85 in stance 1,
                    // and 0.4 in stance 2 unless a machine gun is ridden. Every other case gets 0.
                    if(mc.field_71474_y.field_74320_O == 0) {
                        if(p.getStance() == 1) {
                            ((WWIICameraRenderer) renderer).offsetY = 0.85F;
                        } else if(p.getStance() == 2 && mg == null) {
                            ((WWIICameraRenderer) renderer).offsetY = 0.4F;
                        } else {
                            ((WWIICameraRenderer) renderer).offsetY = 0F;
                        }
                    } else {
                        ((WWIICameraRenderer) renderer).offsetY = 0F;
                    }
                }
            } else if(prevRenderer != null && mc.field_71460_t != prevRenderer) {
                mc.field_71460_t = prevRenderer;
            }
            // The first RenderGlobal seen is stored in originalRenderGlobal before RenderGlobalWW2
            // replaces it, which happens every frame.
            if(!changed) {
                changed = true;
                originalRenderGlobal = Minecraft.func_71410_x().field_71438_f;
            }
            Minecraft.func_71410_x().field_71438_f = RenderGlobalWW2.instance;
            RenderGlobalWW2.ran = false;
        } else if(event.phase == TickEvent.Phase.START) {
            Minecraft mc = Minecraft.func_71410_x();
            // The hide flag is saved only with no screen open, but END writes prevHide back every
            // frame. Holding a gun, melee item or grenade turns field_74319_N off for the frame,
            // and END restores the player's choice.
            if(mc.field_71462_r == null) {
                prevHide = mc.field_71474_y.field_74319_N;
                if(mc.field_71474_y.field_74319_N && mc.field_71439_g.func_71045_bC() != null && (mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemMelee || mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGrenade))
                    mc.field_71474_y.field_74319_N = false;
            }
            // The scope pass runs only in view 0, with no screen, a scoped gun carrying NBT, sType
            // 1 and a nonzero usingGScope. It also needs field_71451_h set, and the push and pop
            // around it keep the GL matrix unchanged.
            if(mc.field_71441_e != null && mc.field_71462_r == null && mc.field_71474_y.field_74320_O == 0 && mc.field_71439_g != null && mc.field_71439_g.func_71045_bC() != null && mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71045_bC().field_77990_d != null && ((ItemGun) mc.field_71439_g.func_71045_bC().func_77973_b()).hasScope(mc.field_71439_g.func_71045_bC()) && sType == 1 && mc.field_71439_g.func_71045_bC().field_77990_d.func_74762_e("usingGScope") != 0) {
                GL11.glPushMatrix();
                if(mc.field_71451_h != null) {
                    updateScope(event.renderTickTime);
                }
                GL11.glPopMatrix();
            }
        }
    }

    /**
     * Must run on the GL thread before the first updateScope. It allocates a zeroed RGB buffer of
     * 1024 × 1024 × 3 = 3,145,728 bytes with nearest filtering, then unbinds the texture.
     */
    public static void preInit(FMLPreInitializationEvent event) {
        mirrorTex = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mirrorTex);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, 1024, 1024, 0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, BufferUtils.createByteBuffer(1024 * 1024 * 3));
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        // Two field names are tried in turn. If both fail, renderEndNanoTime stays null and
        // updateScope neither reads nor restores the timing value.
        try {
            renderEndNanoTime = EntityRenderer.class.getDeclaredField("renderEndNanoTime");
        } catch(Exception e) {
        }
        if(renderEndNanoTime == null) {
            try {
                renderEndNanoTime = EntityRenderer.class.getDeclaredField("field_78534_ac");
            } catch(Exception e) {
            }
        }
        if(renderEndNanoTime != null) {
            renderEndNanoTime.setAccessible(true);
        }
        // Installs RenderGlobalWW2 at once; onRenderTick re-installs it at the end of every frame.
        Minecraft.func_71410_x().field_71438_f = RenderGlobalWW2.instance;
    }

    public static float scopeFov = 0;

    /**
     * Renders a second frame from the player's eye with the scope FOV and copies it into
     * mirrorTex. It does nothing unless Settings.fancyScopes is on. Every setting it changes is
     * saved first and restored at the end, so the main frame is drawn with the player's own
     * values.
     */
    public void updateScope(float partialTick) {
        if(!Settings.fancyScopes)
            return;
        int width = Display.getWidth();
        int height = Display.getHeight();
        // The capture area is made square from the shorter side and capped at the texture size.
        // For example, a 1920 × 1080 display gives 1080 × 1080, which is then cut to 1024 × 1024.
        if(width > height) {
            width = height;
            if(width > 1024)
                width = height = 1024;
        } else if(height > width) {
            height = width;
            if(width > 1024)
                width = height = 1024;
        }
        Minecraft mc = Minecraft.func_71410_x();
        boolean prevGl = mc.field_71474_y.field_74349_h;
        long endTime = 0;
        int prevDisplayWidth = mc.field_71443_c;
        int prevDisplayHeight = mc.field_71440_d;
        boolean hide = mc.field_71474_y.field_74319_N;
        int view = mc.field_71474_y.field_74320_O;
        int limit = mc.field_71474_y.field_74350_i;
        MovingObjectPosition mouseOver = mc.field_71476_x;
        float fov = mc.field_71474_y.field_74334_X;
        boolean prevRan = RenderGlobalWW2.ran;
        // The timing value is read only with a nonzero field_74350_i; otherwise endTime stays 0
        // and nothing is written back.
        if(limit != 0 && renderEndNanoTime != null) {
            try {
                endTime = renderEndNanoTime.getLong(mc.field_71460_t);
            } catch(Exception e) {
            }
        }
        // The extra pass runs in view 0 with field_74319_N on and field_74349_h off, so only the
        // world is drawn into the texture.
        mc.field_71474_y.field_74349_h = false;
        mc.field_71474_y.field_74319_N = true;
        mc.field_71474_y.field_74320_O = 0;
        WW2Player wwp = WW2Player.get(mc.field_71439_g);
        if(FMLClientHandler.instance().getClient().field_71462_r == null) {
            mc.field_71474_y.field_74341_c = originalMouseSensitivity;
            mc.field_71474_y.field_74334_X = originalFOV;
            if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && sType == 1) {
                ItemStack stack = mc.field_71439_g.func_71124_b(0);
                ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                // Scope FOV is 50 − zoom − (cBreathe / 6) × 35, plus 40 with the bipod out. For
                // zoom 20, cBreathe 0.6 and no bipod this gives 50 − 20 − 3.5 = 26.5. hideTime is
                // started at 1 if it has not begun.
                mc.field_71474_y.field_74334_X = 50 - gun.getZoom(stack) - (cBreathe / 6) * 35 + (wwp.bipodOut == 1 ? 40 : 0);
                mc.field_71474_y.field_74341_c = originalMouseSensitivity - gun.getSensitivity(stack);
                if(hideTime <= 0)
                    hideTime = 1;
            }
        } else if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
            originalMouseSensitivity = mc.field_71474_y.field_74341_c;
            originalFOV = mc.field_71474_y.field_74334_X;
        }
        // A negative result becomes 1. scopeFov keeps the final value for other readers.
        if(mc.field_71474_y.field_74334_X < 0)
            mc.field_71474_y.field_74334_X = 1;
        scopeFov = mc.field_71474_y.field_74334_X;
        // The display size fields are shrunk to the square so the pass renders only into the area
        // that is copied.
        mc.field_71440_d = height;
        mc.field_71443_c = width;
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT | GL11.GL_POLYGON_BIT | GL11.GL_VIEWPORT_BIT | GL11.GL_ENABLE_BIT | GL11.GL_TEXTURE_BIT);
        // The frame budget assumes at least 30 fps. With a limit of 60 the deadline passed is
        // endTime + 16,666,666 ns; with limit 0 endTime is 0 and the deadline is 33,333,333 ns.
        int fps = Math.max(30, mc.field_71474_y.field_74350_i);
        // render the scope view off-screen, then copy it into the mirror texture
        mc.field_71460_t.func_78471_a(partialTick, endTime + 1000000000 / fps);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mirrorTex);
        // Copies the lower-left width × height pixels of the framebuffer into mirrorTex;
        // glPopAttrib then restores the saved GL state.
        GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, 0, 0, width, height, 0);
        GL11.glPopAttrib();
        // Writes back the timing value read before the extra pass, so the main frame's pacing is
        // not shifted by it.
        if(limit != 0 && renderEndNanoTime != null) {
            try {
                renderEndNanoTime.setLong(mc.field_71460_t, endTime);
            } catch(Exception e) {
            }
        }
        // Restores RenderGlobalWW2.ran, field_71476_x and the saved settings and sizes, undoing
        // everything the pass changed.
        RenderGlobalWW2.ran = prevRan;
        mc.field_71476_x = mouseOver;
        mc.field_71474_y.field_74350_i = limit;
        mc.field_71474_y.field_74320_O = view;
        mc.field_71474_y.field_74319_N = hide;
        mc.field_71443_c = prevDisplayWidth;
        mc.field_71440_d = prevDisplayHeight;
        mc.field_71474_y.field_74334_X = fov;
        mc.field_71474_y.field_74349_h = prevGl;
    }

    /**
     * Inclusive on both ends, so isBetween(16, 16, 20) is true.
     */
    public static boolean isBetween(int x, int lower, int upper) {
        return lower <= x && x <= upper;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs for every player the event reports, not only the client player, unless
        // WWII.disableMoves is set, and only at START.
        if(!WWII.disableMoves) {
            if(event.phase == TickEvent.Phase.START) {
                WWIIRenderPlayer.doAnim(event.player);
                WW2Player p = WW2Player.get(event.player);
                // Stance 1 makes a 0.6 × 0.6 box and stance 2 a 0.6 × 1.3 box, with lower eye
                // heights. Any other stance returns to 1.8 only when field_70131_O is not already
                // 1.8, so the resize is not redone every tick.
                if(p.getStance() == 1) {
                    ReflectedFields.forceSetSize(event.player, 0.6F, 0.6F);
                    // The box top is set to its bottom plus the height given to forceSetSize.
                    event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 0.6F;
                    event.player.field_70747_aH = 0F;
                    event.player.eyeHeight = event.player.getDefaultEyeHeight() - event.player.field_70129_M / 2.05F;
                } else if(p.getStance() == 2) {
                    ReflectedFields.forceSetSize(event.player, 0.6F, 1.3F);
                    event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 1.3F;
                    event.player.field_70747_aH = 0F;
                    event.player.eyeHeight = event.player.getDefaultEyeHeight() - 0.3F;
                } else if(event.player.field_70131_O != 1.8F) {
                    ReflectedFields.forceSetSize(event.player, 0.6F, 1.8F);
                    event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 1.8F;
                    event.player.eyeHeight = event.player.getDefaultEyeHeight();
                }
                if(event.player == Minecraft.func_71410_x().field_71439_g) {
                    // Shake step by whole health: 16–20 gives 0, 10–15 gives 0.1, 6–9 gives 0.25,
                    // 0–5 gives 0.5, and anything else 0. The int cast truncates, so 15.5 health
                    // counts as 15 and gives 0.1.
                    double shakeSpeed = 0;
                    int playerHealth = (int) event.player.func_110143_aJ();
                    double roll = Math.random();
                    if(isBetween(playerHealth, 16, 20)) {
                        shakeSpeed = 0;
                    } else if(isBetween(playerHealth, 10, 15)) {
                        shakeSpeed = 0.1;
                    } else if(isBetween(playerHealth, 6, 9)) {
                        shakeSpeed = 0.25;
                    } else if(isBetween(playerHealth, 0, 5)) {
                        shakeSpeed = 0.5;
                    } else {
                        shakeSpeed = 0;
                    }
                    // The shake applies only when field_75098_d is false and health is below 16.
                    // The random roll picks one of four equal quarters: yaw up, pitch up, yaw down
                    // or pitch down, by the step.
                    if(!event.player.field_71075_bZ.field_75098_d && event.player.func_110143_aJ() < 16) {
                        if(roll < 0.25) {
                            EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
                            player.field_70177_z += shakeSpeed;
                        } else if(roll < 0.5) {
                            EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
                            player.field_70125_A += shakeSpeed;
                        } else if(roll < 0.75) {
                            EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
                            player.field_70177_z -= shakeSpeed;
                        } else {
                            EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
                            player.field_70125_A -= shakeSpeed;
                        }
                    }
                }
            }
        }
    }

    static Random rand = new Random();

    /**
     * Bases with side 0 or null entries are skipped, so a call with side 0 always returns an empty
     * list. The side's own bases are sorted by layer, lowest first, and only the lowest layer is
     * kept.
     */
    public static ArrayList<WW2Base> getNextCP(final int side) {
        ArrayList<WW2Base> points = new ArrayList<WW2Base>();
        ArrayList<WW2Base> allyBases = new ArrayList<WW2Base>();
        ArrayList<WW2Base> enemyBases = new ArrayList<WW2Base>();
        for(int i = 0; i < WWIIDataHandler.bases.size(); i++) {
            WW2Base cp = WWIIDataHandler.bases.get(i);
            if(cp != null && cp.side != 0) {
                if(cp.side == side) {
                    allyBases.add(cp);
                } else {
                    enemyBases.add(cp);
                }
            }
        }
        Collections.sort(allyBases, new Comparator<WW2Base>() {

            @Override
            public int compare(WW2Base a, WW2Base b) {
                if(a.layer > b.layer)
                    return 1;
                else if(a.layer < b.layer)
                    return -1;
                else
                    return a.side != a.originalSide ? 1 : -1;
            }
        });
        // The first base found in that layer with side not equal to originalSide clears what was
        // gathered so far. The originals before it in the sorted list are dropped. For example,
        // with layer 1 sorted as A original then B captured, the result is [B]; with no captured
        // base it is every base in the layer.
        if(!allyBases.isEmpty()) {
            int lowest = allyBases.get(0).layer;
            boolean originalsOnly = true;
            for(WW2Base base : allyBases) {
                if(base.layer == lowest) {
                    if(base.side != base.originalSide) {
                        if(originalsOnly) {
                            points.clear();
                            originalsOnly = false;
                        }
                    }
                    points.add(base);
                }
            }
        }
        return points;
    }

    /**
     * Keeps list order and takes every base whose side equals side, including side 0.
     */
    public static ArrayList<WW2Base> getFriendlyCP(int side) {
        ArrayList<WW2Base> points = new ArrayList<WW2Base>();
        if(!WWIIDataHandler.bases.isEmpty()) {
            for(WW2Base cp : WWIIDataHandler.bases) {
                if(cp.side == side) {
                    points.add(cp);
                }
            }
        }
        return points;
    }

    static int bfdist = 0;

    /**
     * Places the player behind the ridden machine gun or on the bipod, turns yaw into a sideways
     * shift, and clamps pitch and yaw to the mount's limits. onClientTick resets rideTries before
     * each call.
     */
    public void rideMG(Minecraft mc, WW2Player wwp) {
        float yaw = mc.field_71439_g.field_70177_z;
        int off = 0;
        // Brings yaw into 0 to 360 and counts whole turns in off; 725 becomes 5 with off 720.
        // Limits later compare yaw − off − direction × 90 so the player's full yaw can be rebuilt.
        while(yaw > 360F) {
            yaw -= 360F;
            off += 360;
        }
        while(yaw < 0F) {
            yaw += 360F;
            off -= 360;
        }
        // The player is put one block behind the gun along its facing: direction 0 gives z − 1, 1
        // gives x + 1, 2 gives z + 1 and 3 gives x − 1.
        if(mg != null) {
            direction = mg.direction;
            if(direction == 0) {
                mc.field_71439_g.field_70161_v = mg.field_70161_v - 1.0D;
                mc.field_71439_g.field_70165_t = mg.field_70165_t;
            }
            if(direction == 1) {
                mc.field_71439_g.field_70165_t = mg.field_70165_t + 1.0D;
                mc.field_71439_g.field_70161_v = mg.field_70161_v;
            }
            if(direction == 2) {
                mc.field_71439_g.field_70161_v = mg.field_70161_v + 1.0D;
                mc.field_71439_g.field_70165_t = mg.field_70165_t;
            }
            if(direction == 3) {
                mc.field_71439_g.field_70165_t = mg.field_70165_t - 1.0D;
                mc.field_71439_g.field_70161_v = mg.field_70161_v;
            }
        }
        // bipYaw is yaw relative to the mount's axis. For direction 0 a relative yaw above 200 is
        // taken as negative, so 350 becomes −10. The shift along the side axis is bipYaw / 75, so
        // 55° moves 0.73 blocks.
        bipYaw = yaw - (direction * 90);
        if(direction == 0 && mc.field_71439_g.field_70177_z - off - (direction * 90) > 200F)
            bipYaw -= 360F;
        if(direction == 0)
            mc.field_71439_g.field_70165_t += (bipYaw / 75F);
        if(direction == 1)
            mc.field_71439_g.field_70161_v += (bipYaw / 75F);
        if(direction == 2)
            mc.field_71439_g.field_70165_t -= (bipYaw / 75F);
        if(direction == 3)
            mc.field_71439_g.field_70161_v -= (bipYaw / 75F);
        // The height change follows pitch: pitch / 120 − 0.1 when riding a gun, or pitch / 50 with
        // a further −0.2 in stance 0 on a bipod.
        if(mg != null)
            mc.field_71439_g.field_70163_u += (mc.field_71439_g.field_70125_A / 120F) - 0.10000000149011612;
        else
            mc.field_71439_g.field_70163_u += (mc.field_71439_g.field_70125_A / 50F) - (wwp.getStance() == 0 ? 0.2F : 0F);
        mc.field_71439_g.field_70140_Q = 0F;
        mc.field_71439_g.field_82151_R = 0F;

        pbPosX = bPosX;
        pbPosY = bPosY;
        pbPosZ = bPosZ;
        bPosX = mc.field_71439_g.field_70165_t;
        bPosY = mc.field_71439_g.field_70163_u;
        bPosZ = mc.field_71439_g.field_70161_v;

        if(mc.field_71439_g.field_70125_A < pitchLimDown)
            mc.field_71439_g.field_70125_A = pitchLimDown;
        if(mc.field_71439_g.field_70125_A > pitchLimUp)
            mc.field_71439_g.field_70125_A = pitchLimUp;
        // A relative yaw between yawLim and 200 is clamped to yawLim. For direction 0 a relative
        // yaw above 200 sets the lower limit to 305. For example, yaw 290 becomes 305, which is
        // −55 around the full turn.
        float ylm = yawLim;
        if(direction == 0 && mc.field_71439_g.field_70177_z - off - (direction * 90) > 200F)
            ylm = -(360F - yawLim);
        if(mc.field_71439_g.field_70177_z - off - (direction * 90) > yawLim && mc.field_71439_g.field_70177_z - off - (direction * 90) < 200F)
            mc.field_71439_g.field_70177_z = yawLim + off + direction * 90;
        if(mc.field_71439_g.field_70177_z - off - (direction * 90) < -ylm)
            mc.field_71439_g.field_70177_z = -ylm + off + direction * 90;
        // turn the player back toward the gun's axis while stuck inside a block
        // At most 10 tries per tick, each stepping yaw 5° toward the axis. Each try re-runs the
        // whole placement, so position and limits are recomputed for the new yaw; the nested
        // calls count their tries in the same rideTries.
        while(mc.field_71439_g.func_70094_T() && rideTries < 10) {
            if(mc.field_71439_g.field_70177_z - off - (direction * 90) > 0F)
                mc.field_71439_g.field_70177_z -= 5F;
            else if(mc.field_71439_g.field_70177_z - off - (direction * 90) < 0F)
                mc.field_71439_g.field_70177_z += 5F;
            rideTries++;
            rideMG(mc, wwp);
        }
    }

    /**
     * Matches by identity with ==, not equals, over func_70302_i_ slots; returns −1 when the stack
     * is not in the inventory.
     */
    public int getIndexOf(InventoryPlayer ip, ItemStack stack) {
        for(int i = 0; i < ip.func_70302_i_(); i++) {
            if(ip.func_70301_a(i) == stack) {
                return i;
            }
        }
        return -1;
    }

    int happened = 0;
    private int rideTries;
    private static boolean prevBob;
    public static boolean tactView;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Everything below runs at END and only while the client player exists; later steps read
        // values set earlier in the same tick.
        if(event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            if(mc.field_71439_g != null) {
                WW2Player wwp = WW2Player.get(mc.field_71439_g);
                // The HUD's rows for the first four bases: the share of each that its owner still
                // holds, as the capture progress runs to 500.
                for(int i = 0; i < active.length; i++) {
                    active[i] = WWIIDataHandler.isBaseGamemode() && i < WWIIDataHandler.bases.size();
                    if(active[i])
                        capturePointHealth[i] = Math.max(0F, 100F - WWIIDataHandler.bases.get(i).progress / 5F);
                }
                if(mc.field_71460_t instanceof WWIICameraRenderer) {
                    ((WWIICameraRenderer) mc.field_71460_t).updateOffset();
                }
                // lobbySpawn gets a default Position so the distance below can always be computed.
                if(WWIIDataHandler.lobbySpawn == null)
                    WWIIDataHandler.lobbySpawn = new Position();
                // Distance is the sum of the absolute x, y and z offsets; offsets of 3, 1 and 4
                // give 8.
                double dist = Math.abs(mc.field_71439_g.field_70165_t - WWIIDataHandler.lobbySpawn.x) + Math.abs(mc.field_71439_g.field_70163_u - WWIIDataHandler.lobbySpawn.y) + Math.abs(mc.field_71439_g.field_70161_v - WWIIDataHandler.lobbySpawn.z);
                boolean stop = false;
                if(dist <= 20D) {
                    stop = true;
                    lvngBttlfld = false;
                }
                // Outside the battlefield the check runs every tick. Otherwise it runs once every
                // 40 ticks, counted down in battlefieldCheckDelay. Within 20 blocks of the lobby
                // spawn the check is skipped.
                if(battlefieldCheckDelay > 0 && !lvngBttlfld) {
                    battlefieldCheckDelay--;
                } else if(!mc.field_71439_g.field_70128_L && WWIIDataHandler.isBaseGamemode() && !stop) {
                    battlefieldCheckDelay = 40;
                    // The box spans the attack spawns when the player's side attacks in Assault,
                    // every next-CP base, and its spawns for bases the player's side holds.
                    // Original spawns count when the base is still original, enSpawns when it was
                    // captured. A bound still at 0 is taken as unset and filled by the next
                    // position, and with no positions the box is centred on the origin.
                    double xMin = 0D, zMin = 0D, xMax = 0D, zMax = 0D;
                    ArrayList<Position> poses = new ArrayList<Position>();
                    ArrayList<WW2Base> bases = new ArrayList<WW2Base>();
                    if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && wwp.side == WWIIDataHandler.attackingSide)
                        poses.addAll(WWIIDataHandler.attackSpawns);
                    bases.addAll(getNextCP(0));
                    bases.addAll(getNextCP(1));
                    bases.addAll(getNextCP(2));
                    for(WW2Base base : bases) {
                        poses.add(base.position);
                        if(base.side == base.originalSide && wwp.side == base.side)
                            poses.addAll(base.spawns);
                        if(base.side != base.originalSide && wwp.side == base.side)
                            poses.addAll(base.enSpawns);
                    }
                    for(Position pos : poses) {
                        if(pos.x < xMin || xMin == 0D)
                            xMin = pos.x;
                        if(pos.x > xMax || xMax == 0D)
                            xMax = pos.x;
                        if(pos.z < zMin || zMin == 0D)
                            zMin = pos.z;
                        if(pos.z > zMax || zMax == 0D)
                            zMax = pos.z;
                    }
                    // The box is widened by mapBounds on each side. Positions from x 100 to 300
                    // with mapBounds 50 give 50 to 350.
                    xMin -= WWIIDataHandler.mapBounds;
                    zMin -= WWIIDataHandler.mapBounds;
                    xMax += WWIIDataHandler.mapBounds;
                    zMax += WWIIDataHandler.mapBounds;
                    // Only players with a side and field_75098_d false are checked. bfdist adds
                    // the x and z overshoot, so 10 past xMax with z inside gives 10.
                    if(wwp.side != 0 && !mc.field_71439_g.field_71075_bZ.field_75098_d) {
                        if(mc.field_71439_g.field_70165_t > xMax || mc.field_71439_g.field_70165_t < xMin || mc.field_71439_g.field_70161_v > zMax || mc.field_71439_g.field_70161_v < zMin) {
                            lvngBttlfld = true;
                            double xDist = (mc.field_71439_g.field_70165_t > xMax ? Math.abs(mc.field_71439_g.field_70165_t - xMax) : mc.field_71439_g.field_70165_t < xMin ? Math.abs(mc.field_71439_g.field_70165_t - xMin) : 0D);
                            double zDist = (mc.field_71439_g.field_70161_v > zMax ? Math.abs(mc.field_71439_g.field_70161_v - zMax) : mc.field_71439_g.field_70161_v < zMin ? Math.abs(mc.field_71439_g.field_70161_v - zMin) : 0D);
                            bfdist = (int) (xDist + zDist);
                            // A further 15 blocks outside the widened box sends PacketKill with 5.
                            // lvngBttlfld is set, so the check runs every tick, and the packet
                            // repeats every tick while the player stays that far out.
                            xMax += 15;
                            zMax += 15;
                            xMin -= 15;
                            zMin -= 15;
                            // too far outside the battlefield: ask the server to kill the player
                            if(mc.field_71439_g.field_70165_t > xMax || mc.field_71439_g.field_70165_t < xMin || mc.field_71439_g.field_70161_v > zMax || mc.field_71439_g.field_70161_v < zMin) {
                                WWII.ww2Channel.sendToServer(new PacketKill(mc.field_71439_g, 5));
                            }
                        } else
                            lvngBttlfld = false;
                    } else
                        lvngBttlfld = false;
                }
                // Near the lobby spawn with no screen open, the menus open once field_70173_aa
                // passes 10. Side 0 outside co-op opens gui 17. Otherwise, with tdmenu off or a
                // class gamemode, a missing or out-of-range selClas opens gui 12, and a base
                // gamemode opens gui 16. The open screen then stops the repeat.
                if(WWIIDataHandler.hasGame() && dist <= 8D && mc.field_71462_r == null && !mc.field_71439_g.field_71075_bZ.field_75098_d && mc.field_71439_g.field_70173_aa > 10) {
                    if(wwp.side == 0 && !WWIIDataHandler.isCoOp()) {
                        mc.field_71439_g.openGui(WWII.instance, 17, mc.field_71439_g.field_70170_p, 0, 0, 0);
                    } else if(!WWIIDataHandler.tdmenu || WWIIDataHandler.isClassGamemode()) {
                        if(wwp.selClas == -1 || wwp.selClas > WWIIDataHandler.classes.size()) {
                            mc.field_71439_g.openGui(WWII.instance, 12, mc.field_71439_g.field_70170_p, 9, 0, 0);
                        } else if(WWIIDataHandler.isBaseGamemode()) {
                            mc.field_71439_g.openGui(WWII.instance, 16, mc.field_71439_g.field_70170_p, 9, 0, 0);
                        }
                    }
                }
                // With fullWeight, weight is the sum of getSpeed over every gun in the inventory,
                // sent only when it changes. Without it, the held gun's speed is used further
                // down, or 0 when none is held.
                if(WWIIDataHandler.fullWeight) {
                    weight = 0f;
                    for(int i = 0; i < mc.field_71439_g.field_71071_by.func_70302_i_(); i++) {
                        ItemGun item = mc.field_71439_g.field_71071_by.func_70301_a(i) != null && mc.field_71439_g.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemGun ? (ItemGun) mc.field_71439_g.field_71071_by.func_70301_a(i).func_77973_b() : null;
                        if(item != null)
                            weight += item.getSpeed(mc.field_71439_g.field_71071_by.func_70301_a(i));
                    }
                    if(weight != prevWeight) {
                        WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
                        prevWeight = weight;
                    }
                }
                if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && !reloading) {
                    ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                    ItemStack prevDualWieldGun = dualWieldGun;
                    dualWieldGun = null;
                    // Slots below 8 only, so slot + 1 is at most 8. Both guns must be pistols or
                    // flagged dualWield, and neither may be WWII.welrod.
                    if(mc.field_71439_g.field_71071_by.field_70461_c < 8 && (gun.gtype == Type.pistol || gun.dualWield) && gun != WWII.welrod) {
                        ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(mc.field_71439_g.field_71071_by.field_70461_c + 1);
                        if(stack != null && stack.func_77973_b() instanceof ItemGun && (((ItemGun) stack.func_77973_b()).gtype == Type.pistol || ((ItemGun) stack.func_77973_b()).dualWield) && stack.func_77973_b() != WWII.welrod) {
                            dualWieldGun = stack;
                        }
                    }
                    if(!dualWielding)
                        dualWieldGun = null;
                    // Change is judged by item, not stack, so swapping to another stack of the
                    // same item sends nothing. Any real change updates wwp and sends
                    // PacketWW2Player.
                    if((prevDualWieldGun != null && dualWieldGun != null && prevDualWieldGun.func_77973_b() != dualWieldGun.func_77973_b()) || (prevDualWieldGun != null && dualWieldGun == null) || (prevDualWieldGun == null && dualWieldGun != null)) {
                        wwp.dualWield = dualWieldGun != null;
                        wwp.dualWieldGun = dualWieldGun;
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g, true));
                    }
                    // Sway step is the yaw change divided by 5000 for a pistol in sights, 7000 for
                    // other guns in sights and 1000 otherwise, clamped to ±max. Turning 20°
                    // outside sights adds 0.02.
                    float max = sType == 1 && gun.gtype != Type.flamethrower ? 0.015F : 0.05F;
                    float yawDiff = clamp((mc.field_71439_g.field_70177_z - prevYaw) / (sType == 1 ? gun.gtype == Type.pistol ? 5000 : 7000 : 1000), -max, max);
                    if(mc.field_71439_g.field_70177_z > prevYaw && offGun < max) {
                        offGun += yawDiff;
                    } else if(mc.field_71439_g.field_70177_z < prevYaw && offGun > -max) {
                        offGun += yawDiff;
                    }
                    // With the view still and recoil at most 0.3, the offset steps back toward
                    // zero, but only when sType is not 0. In sight mode an offset under 0.005
                    // steps 0.002 per tick and a larger one 0.0025; any other nonzero sType steps
                    // 0.006. A remainder smaller than one step snaps to 0.
                    if(Math.abs(yawDiff) < 0.0001f && recoil <= 0.3f && sType != 0) {
                        float back = sType == 1 && Math.abs(offGun) < 0.005 ? 0.002f : sType == 1 && Math.abs(offGun) < 0.003 ? 0.00075f : sType == 1 && Math.abs(offGun) < 0.001 ? 0.000075f : sType == 1 ? 0.0025f : 0.006f;
                        if(offGun > 0)
                            offGun -= back;
                        if(offGun < 0)
                            offGun += back;
                        if(offGun < back && offGun > -back && offGun != 0)
                            offGun = 0;
                    }
                    offGun = clamp(offGun, -max, max);
                    // Pitch sway works the same way, divided by 5000 in sights or 1000 otherwise,
                    // with no recoil condition on its return.
                    float pitchDiff = clamp((mc.field_71439_g.field_70125_A - prevPitch) / (sType == 1 ? 5000 : 1000), -max, max);
                    if(mc.field_71439_g.field_70125_A > prevPitch && offGunY < max) {
                        offGunY += pitchDiff;
                    } else if(mc.field_71439_g.field_70125_A < prevPitch && offGunY > -max) {
                        offGunY += pitchDiff;
                    }
                    if(Math.abs(pitchDiff) < 0.0001f && sType != 0) {
                        float back = sType == 1 && Math.abs(offGunY) < 0.005 ? 0.002f : sType == 1 && Math.abs(offGunY) < 0.003 ? 0.00075f : sType == 1 && Math.abs(offGunY) < 0.001 ? 0.000075f : sType == 1 ? 0.0025f : 0.006f;
                        if(offGunY > 0)
                            offGunY -= back;
                        if(offGunY < 0)
                            offGunY += back;
                        if(offGunY < back && offGunY > -back && offGunY != 0)
                            offGunY = 0;
                    }
                    offGunY = clamp(offGunY, -max, max);

                    // The base angles update only while a gun is held. The first delta after
                    // picking a gun up again includes any turning done meanwhile.
                    prevYaw = mc.field_71439_g.field_70177_z;
                    prevPitch = mc.field_71439_g.field_70125_A;
                } else {
                    offGun = 0f;
                    offGunY = 0f;
                }
                if(GameSettings.func_100015_a(mc.field_71474_y.field_74311_E) && mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun) {
                    ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                    if(gun.hasScope(mc.field_71439_g.func_71124_b(0)) && mc.field_71439_g.func_71124_b(0).field_77990_d != null && mc.field_71439_g.func_71124_b(0).field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || fireAnim <= 1)) {
                        // With the scope in use cBreathe rises by max / 20 to max = (48.8 − (int)
                        // zoom) / 12. Zoom 20 gives max 2.4, reached in 20 steps of 0.12. Without
                        // that scope state, or with the zf41 scope, it moves to 0.5 in steps of
                        // 0.1.
                        float max = (48.8f - ((int) gun.getScope(mc.field_71439_g.func_71124_b(0)).zoom)) / 12.0F;
                        if(cBreathe < max)
                            cBreathe += max / 20;
                        if(cBreathe > max)
                            cBreathe = max;
                    } else {
                        if(!gun.hasScope(mc.field_71439_g.func_71124_b(0)) || (mc.field_71439_g.func_71124_b(0).field_77990_d.func_74762_e("usingGScope") != 1 || (gun.getScope(mc.field_71439_g.func_71124_b(0)) == WWII.zf41scope))) {
                            if(cBreathe < 0.5F)
                                cBreathe += 0.1F;
                            else if(cBreathe != 0.5F)
                                cBreathe = 0.5F;
                        }
                    }
                } else {
                    if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && ((ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b()).hasScope(mc.field_71439_g.func_71124_b(0)) && mc.field_71439_g.func_71124_b(0).field_77990_d != null && mc.field_71439_g.func_71124_b(0).field_77990_d.func_74762_e("usingGScope") == 1 && ((ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b()).getScope(mc.field_71439_g.func_71124_b(0)) != WWII.zf41scope && (((ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b()).ammos.length == 0 || ((ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b()).ammos[0].type != AmmoType.bullet || fireAnim <= 1)) {
                        ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                        // This uses integer division: zoom 25 gives (60 − 25) / 10 = 3 and a fall
                        // of 0.2 per tick. In every other case the fall is 0.2 per tick, stopping
                        // at 0.
                        float max = (60 - ((int) gun.getScope(mc.field_71439_g.func_71124_b(0)).zoom)) / 10;
                        if(cBreathe > 0F)
                            cBreathe -= max / 15F;
                        if(cBreathe < 0F)
                            cBreathe = 0F;
                    } else {
                        if(cBreathe > 0F)
                            cBreathe -= 0.2F;
                        if(cBreathe < 0F)
                            cBreathe = 0F;
                    }
                }
                WW2Player p = WW2Player.get(Minecraft.func_71410_x().field_71439_g);
                // Each tick with no screen, FOV and sensitivity restart from the originals and are
                // then lowered for the sight in use. The result never builds up from one tick to
                // the next.
                if(FMLClientHandler.instance().getClient().field_71462_r == null) {
                    mc.field_71474_y.field_74341_c = originalMouseSensitivity;
                    mc.field_71474_y.field_74334_X = originalFOV;
                    if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && sType == 1) {
                        ItemStack stack = mc.field_71439_g.func_71124_b(0);
                        ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                        if(stack.field_77990_d != null && stack.field_77990_d.func_74762_e("usingGScope") != 0 && gun.hasScope(stack)) {
                            // With fancyScopes the main view stays at 70 and the zoom comes from
                            // updateScope's texture. Otherwise it is 60 − zoom − (cBreathe / 6) ×
                            // 35, plus 40 with the bipod; zoom 20 and cBreathe 1.2 give 33.
                            mc.field_71474_y.field_74334_X = (Settings.fancyScopes ? 70 : (60 - gun.getZoom(stack) - (cBreathe / 6) * 35 + (wwp.bipodOut == 1 ? 40 : 0)));
                            mc.field_71474_y.field_74341_c = originalMouseSensitivity - gun.getSensitivity(stack);
                        } else {
                            // Plain sights give originalFOV − 10 − cBreathe × 35, plus 40 with the
                            // bipod. For 70 and cBreathe 0.5 that is 42.5, with sensitivity
                            // lowered by 0.1.
                            mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - 10 - cBreathe * 35 + (p.bipodOut == 1 ? 40 : 0);
                            mc.field_71474_y.field_74341_c = originalMouseSensitivity - 0.1f;
                        }
                    } else if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars && sType == 1) {
                        // The previous lines have just restored the originals, so this capture
                        // leaves them as they were. Binoculars then take 0.3 off the sensitivity
                        // and 50 off the FOV.
                        originalMouseSensitivity = mc.field_71474_y.field_74341_c;
                        originalFOV = mc.field_71474_y.field_74334_X;
                        mc.field_71474_y.field_74341_c = originalMouseSensitivity - 0.3F;
                        mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - 50;
                    }
                    // Sensitivity never drops to 0 or below; the floor is 0.0001.
                    if(mc.field_71474_y.field_74341_c <= 0)
                        mc.field_71474_y.field_74341_c = 0.0001F;
                } else if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
                    originalFOV = mc.field_71474_y.field_74334_X;
                } else if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiControls) {
                    originalMouseSensitivity = mc.field_71474_y.field_74341_c;
                }
                if(sType == 0 && FMLClientHandler.instance().getClient().field_71462_r == null) {
                    if(mc.field_71474_y.field_74341_c != originalMouseSensitivity) {
                        mc.field_71474_y.field_74341_c = originalMouseSensitivity;
                    }
                    mc.field_71474_y.field_74334_X = originalFOV;
                }
                if(FMLClientHandler.instance().getClient().field_71462_r == null) {
                    // When no gun or binoculars is held, no gun is ridden, and FOV, sensitivity or
                    // hideTime are still changed, sight mode ends and the originals return. A held
                    // gun or binoculars with sType 0 and a changed FOV is restored the same way.
                    if((mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars)) || (mg != null) || (mc.field_71474_y.field_74341_c == originalMouseSensitivity && mc.field_71474_y.field_74334_X == originalFOV && hideTime == 0)) {
                        if(mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars) && mc.field_71474_y.field_74334_X != originalFOV && sType == 0 && (mc.field_71474_y.field_74341_c != originalMouseSensitivity || mc.field_71474_y.field_74334_X != originalFOV || hideTime != 0)) {
                            hideTime = 0;
                            mc.field_71474_y.field_74341_c = originalMouseSensitivity;
                            mc.field_71474_y.field_74334_X = originalFOV;
                        }
                    } else {
                        sType = 0;
                        hideTime = 0;
                        mc.field_71474_y.field_74341_c = originalMouseSensitivity;
                        mc.field_71474_y.field_74334_X = originalFOV;
                    }
                } else if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions) {
                    originalMouseSensitivity = mc.field_71474_y.field_74341_c;
                    originalFOV = mc.field_71474_y.field_74334_X;
                }
                // Riding counts only while the gun's gunner has the player's UUID and the gun
                // carries mgItem. The bipod and sight mode are set once and sent. Otherwise a
                // ridden gun older than 10 ticks of field_70173_aa is left with PacketMGServer 3
                // then 1.
                if(mg != null && mg.gunner != null && mg.gunner.func_110124_au().equals(mc.field_71439_g.func_110124_au()) && mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null && mc.field_71439_g.func_71124_b(0).field_77990_d.func_74767_n("mgItem")) {
                    if(p.bipodOut != 1) {
                        p.setBipod(1);
                        sType = 1;
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                    }
                } else if(mg != null && mg.field_70173_aa > 10) {
                    WWII.ww2Channel.sendToServer(new PacketMGServer(mc.field_71439_g, 3, mg.func_145782_y()));
                    mg.gunner = null;
                    mg = null;
                    WWII.ww2Channel.sendToServer(new PacketMGServer(mc.field_71439_g, 1));
                    p.setBipod(0);
                    sType = 0;
                    WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                }
                // A fresh press of the sights key, down now but not last tick, leaves the gun with
                // the same packets as above.
                if(Settings.sightsPressed() && !prevRDown && mg != null) {
                    WWII.ww2Channel.sendToServer(new PacketMGServer(mc.field_71439_g, 3, mg.func_145782_y()));
                    mg.gunner = null;
                    mg = null;
                    WWII.ww2Channel.sendToServer(new PacketMGServer(mc.field_71439_g, 1));
                    p.setBipod(0);
                    sType = 0;
                    WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                }
                prevRDown = Settings.sightsPressed();
                if(p.getStance() == 2 && mc.field_71439_g.func_70051_ag())
                    mc.field_71439_g.func_70031_b(false);
                // rideTries is zeroed here, so the ten-try limit in rideMG is counted per tick.
                if(p.bipodOut == 1 && FMLClientHandler.instance().getClient().field_71462_r == null) {
                    rideTries = 0;
                    rideMG(mc, p);
                }
                // jumping resets the stance and folds the bipod
                if(mc.field_71474_y.field_74314_A.func_151470_d() && mc.field_71462_r == null) {
                    if(p.getStance() != 0) {
                        p.setStance(0);
                        // Stance packets are sent only when the world's field_72995_K is true;
                        // jumping sends PacketStance 3.
                        if(mc.field_71439_g.field_70170_p.field_72995_K)
                            WWII.ww2Channel.sendToServer(new PacketStance(mc.field_71439_g, 3));
                    }
                    if(p.bipodOut == 1) {
                        p.setBipod(0);
                        sType = 0;
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                        WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
                    }
                }
                if(mg != null && p.getStance() != 0) {
                    p.setStance(0);
                    if(mc.field_71439_g.field_70170_p.field_72995_K)
                        WWII.ww2Channel.sendToServer(new PacketStance(mc.field_71439_g, p.stance));
                }
                // Any stance change with the bipod out and no gun ridden folds it, telling the
                // server with PacketWW2Player and PacketGunServer 9.
                if(p.bipodOut == 1 && p.getStance() != prevStance && mg == null) {
                    sType = 0;
                    p.setBipod(0);
                    WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                    WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
                }
                prevStance = p.getStance();
                // The decrement comes before the check, so a timer set to 5 plays the sound on the
                // fourth tick.
                if(bipodSoundTime > 0)
                    bipodSoundTime--;
                if(bipodSoundTime == 1) {
                    WWII.ww2Channel.sendToServer(new PacketSound("ww2:bipodDeploy", mc.field_71439_g));
                }
                if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null) {
                    ItemStack stack = mc.field_71439_g.func_71124_b(0);
                    ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                    // The first branch covers not killing and either in fire position or not a
                    // rocket. It eases the kh values back, but only while field_70725_aQ is 0 or
                    // less. Out of fire position khRotZ climbs by 3 with no cap, so 6 becomes 9.
                    // Killing in fire position drives khRotY to 42 by 8 in six ticks from 0.
                    if(!killing && (gun.inFirePos(mc.field_71439_g) || gun.gtype != Type.rocket)) {
                        if(mc.field_71439_g.field_70725_aQ <= 0) {
                            if(khRotX < 0F)
                                khRotX += 2F;
                            else
                                khRotX = 0F;
                            if(gun.gtype == Type.rocket)
                                kRotY = 0f;
                            if(khRotY > 0F) {
                                khRotY -= 8F;
                            }
                            if(khRotY < 0F) {
                                khRotY = 0F;
                            }
                            if(khRotZ > 0F) {
                                khRotZ -= 4F;
                            }
                            if(khRotZ < 0F) {
                                khRotZ = 0F;
                            }
                        }
                    } else if(!gun.inFirePos(mc.field_71439_g)) {
                        if(khRotZ < 8F)
                            khRotZ += 3F;
                    } else {
                        if(khRotX < 0F)
                            khRotX += 2F;
                        if(khRotY < 42F)
                            khRotY += 8F;
                        if(khRotY > 42F)
                            khRotY = 42F;
                        if(khRotZ < 20F)
                            khRotZ += 4F;
                        if(khRotZ > 20F)
                            khRotZ = 20F;
                    }
                    // Not killing in fire position returns the k values to rest. kRotZ is stepped
                    // down twice in one tick: 8 + 8 for a pistol, 14 + 14 for other guns and 14 +
                    // 12 for a rocket. Out of fire position, rockets raise kRotZ to 52 and other
                    // guns lower kRotY to −70.
                    if(!killing && gun.inFirePos(mc.field_71439_g)) {
                        if(gun.gtype == Type.pistol) {
                            if(kPosY > 0F) {
                                kPosY -= 0.02F;
                            }
                            if(kPosY < 0F) {
                                kPosY = 0F;
                            }
                            if(kPosZ > 0F) {
                                kPosZ -= 0.02F;
                            } else if(kPosZ != 0F) {
                                kPosZ = 0F;
                            }
                        } else {
                            if(kPosY > 0F) {
                                kPosY -= 0.06F;
                            } else if(kPosY != 0F) {
                                kPosY = 0F;
                            }
                            if(kPosZ < 0F) {
                                kPosZ += 0.05F;
                            } else if(kPosZ != 0F) {
                                kPosZ = 0F;
                            }
                        }
                        if(kRotZ > 0F) {
                            kRotZ -= (gun.gtype == Type.pistol ? 8F : 14F);
                        }
                        if(kRotZ < 0F) {
                            kRotZ = 0F;
                        }
                        if(gun.gtype == Type.rocket) {
                            if(kRotZ > 0F) {
                                kRotZ -= 12F;
                            }
                            if(kRotZ < 0F) {
                                kRotZ = 0F;
                            }
                        } else {
                            if(kRotZ > 0F) {
                                kRotZ -= (gun.gtype == Type.pistol ? 8F : 14F);
                            }
                            if(kRotZ < 0F) {
                                kRotZ = 0F;
                            }
                            if(kRotY < 0F) {
                                kRotY += (killing ? 12F : 14F);
                            }
                            if(kRotY > 0F) {
                                kRotY = 0F;
                            }
                        }
                        if(kRotX > 0F) {
                            kRotX -= 5F;
                        } else if(kRotX != 0F) {
                            kRotX = 0F;
                        }
                    } else if(!gun.inFirePos(mc.field_71439_g)) {
                        if(gun.gtype == Type.rocket) {
                            if(kRotZ < 52F) {
                                kRotZ += 6F;
                            } else
                                kRotZ = 52F;
                        } else {
                            if(kRotY > -70F) {
                                kRotY -= gun.heavy ? 12F : 14F;
                            }
                            if(kRotY < -70F) {
                                kRotY = -70F;
                            }
                        }
                    } else {
                        if(gun.gtype == Type.pistol) {
                            if(kPosZ < 0.1F) {
                                kPosZ += 0.02F;
                            } else
                                kPosZ = 0.1F;
                            if(kPosY < 0.2F) {
                                kPosY += 0.02F;
                            } else
                                kPosY = 0.2F;
                        } else {
                            if(kPosZ > -0.5F) {
                                kPosZ -= 0.05F;
                            } else
                                kPosZ = -0.5F;
                            // Raise height by gun: 1.0 for mp40, trench, m1carbine and m2carbine,
                            // 0.9 for greasegun, 1.4 for sturmgewehr and 1.2 for the rest. kPosY
                            // climbs 0.06 a step with no clamp, so it can pass the target by less
                            // than one step.
                            float amY = gun == WWII.mp40 ? 1.0F : gun == WWII.trench ? 1.0F : gun == WWII.m1carbine ? 1.0F : gun == WWII.m2carbine ? 1.0F : gun == WWII.greasegun ? 0.9F : gun == WWII.sturmgewehr ? 1.4F : 1.2F;
                            if(kPosY < amY) {
                                kPosY += 0.06F;
                            }
                        }
                        if(gun.gtype == Type.pistol) {
                            if(kRotZ < 30F) {
                                kRotZ += 8F;
                            }
                            if(kRotZ > 30F)
                                kRotZ = 30F;
                            if(kRotY > -100F) {
                                kRotY -= 20F;
                            } else
                                kRotY = -100F;
                            if(kRotX < 60F) {
                                kRotX += 9F;
                            }
                            if(kRotX > 60F)
                                kRotX = 60F;
                        } else {
                            if(kRotZ < 110F) {
                                kRotZ += 20F;
                            }
                            if(kRotZ > 110F)
                                kRotZ = 110F;
                        }
                    }
                    // Leaving fire position ends killing, and the new value is sent with
                    // PacketWW2Player.
                    if(killing && !gun.inFirePos(mc.field_71439_g)) {
                        killing = false;
                        wwp.killing = killing;
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g, true));
                    }
                    // The off-hand revolver is forced to mode 1 and its timer runs only while
                    // dwdelay is 0 or less. With endTimeB 10 and dwcckTime 20 it steps 18, 16, 14,
                    // 13 and so on. At 9 it plays the hammer sound, and at 8 it cocks slot + 1
                    // through PacketGunServer 7, sets bolted and zeroes.
                    if(dualWieldGun != null && ((ItemGun) dualWieldGun.func_77973_b()).revov && dwdelay <= 0) {
                        ((ItemGun) dualWieldGun.func_77973_b()).setMode(dualWieldGun, 1);
                        if(dwcckTime > ((ItemGun) dualWieldGun.func_77973_b()).endTimeB + 4)
                            dwcckTime -= 2;
                        else if(dwcckTime > 0)
                            dwcckTime--;
                        if(dwcckTime == ((ItemGun) dualWieldGun.func_77973_b()).endTimeB - 1)
                            WWII.ww2Channel.sendToServer(new PacketSound("ww2:revHammer", mc.field_71439_g));
                        if(dwcckTime <= ((ItemGun) dualWieldGun.func_77973_b()).endTimeB - 2 && dwcckTime > 0) {
                            PacketGunServer pgs = new PacketGunServer(mc.field_71439_g, 7, true);
                            pgs.slot = mc.field_71439_g.field_71071_by.field_70461_c + 1;
                            WWII.ww2Channel.sendToServer(pgs);
                            dualWieldGun.field_77990_d.func_74757_a("bolted", true);
                            dwcckTime = 0;
                        }
                    }
                    if(gun.revov) {
                        // A nonzero mode, or the webley in western mode, uses the same countdown
                        // as the off-hand gun, gated by delay.
                        if(gun.getMode(stack) != 0 || (gun == WWII.webley && WWIIDataHandler.western)) {
                            if(delay <= 0) {
                                if(cckTime > gun.endTimeB + 4)
                                    cckTime -= 2;
                                else if(cckTime > 0)
                                    cckTime--;
                                if(cckTime == gun.endTimeB - 1)
                                    WWII.ww2Channel.sendToServer(new PacketSound("ww2:revHammer", mc.field_71439_g));
                                if(cckTime <= gun.endTimeB - 2 && cckTime > 0) {
                                    WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 7, true));
                                    stack.field_77990_d.func_74757_a("bolted", true);
                                    cckTime = 0;
                                }
                            }
                        } else {
                            // In mode 0 with an off-hand gun, both are forced to mode 1. Without
                            // one, sight mode ends and cckTime cycles. From 0 it jumps to endTimeB
                            // + 5, then counts down and cocks at endTimeB if not bolted. It then
                            // holds at endTimeB − 1, or endTimeB − 2 while the fire NBT is 5 to 7,
                            // which also cocks.
                            if(dualWieldGun != null) {
                                gun.setMode(stack, 1);
                                if(((ItemGun) dualWieldGun.func_77973_b()).revov)
                                    ((ItemGun) dualWieldGun.func_77973_b()).setMode(dualWieldGun, 1);
                            } else {
                                if(sType == 1) {
                                    sType = 0;
                                }
                                if(cckTime > gun.endTimeB - 1) {
                                    cckTime--;
                                    if(cckTime == gun.endTimeB && !stack.field_77990_d.func_74767_n("bolted")) {
                                        WWII.ww2Channel.sendToServer(new PacketSound("ww2:revHammer", mc.field_71439_g));
                                        WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 7, true));
                                        stack.field_77990_d.func_74757_a("bolted", true);
                                    }
                                } else if(cckTime <= 0) {
                                    cckTime = gun.endTimeB + 5;
                                } else {
                                    if(stack.field_77990_d.func_74762_e("fire") <= 7 && stack.field_77990_d.func_74762_e("fire") >= 5) {
                                        cckTime = gun.endTimeB - 2;
                                        if(!stack.field_77990_d.func_74767_n("bolted")) {
                                            WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 7, true));
                                            stack.field_77990_d.func_74757_a("bolted", true);
                                        }
                                    } else
                                        cckTime = gun.endTimeB - 1;
                                }
                            }
                        }
                    } else {
                        cckTime = 0;
                        dwcckTime = 0;
                    }
                } else {
                    cckTime = 0;
                    dwcckTime = 0;
                }
                // A deployed bipod keeps sight mode on every tick, whatever cleared it above.
                if(p.bipodOut == 1 && sType != 1) {
                    sType = 1;
                }
                if(killing && reloading) {
                    killing = false;
                    wwp.killing = killing;
                    WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g, true));
                }

                if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null) {
                    ItemStack stack = mc.field_71439_g.func_71124_b(0);
                    ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                    // hideTime only advances once it is 1 or more; updateScope or other code must
                    // start it.
                    if(sType == 1) {
                        if(gun.canUseSights) {
                            if(stack.field_77990_d.func_74762_e("usingGScope") == 1) {
                                if(hideTime < 15 && hideTime >= 1)
                                    hideTime++;
                            } else {
                                if(hideTime < 4 && hideTime >= 1)
                                    hideTime++;
                            }
                        } else {
                            if(hideTime < 20 && hideTime >= 1)
                                hideTime++;
                        }
                    } else
                        hideTime = 0;
                    // The FOV goes back to the original while any screen is open. It also does so
                    // during the last ticks of sightTime after leaving sights: 6 to 9 for scoped
                    // guns and 5 to 9 otherwise.
                    if(gun.hasScope(stack)) {
                        if(FMLClientHandler.instance().getClient().field_71462_r != null) {
                            mc.field_71474_y.field_74334_X = originalFOV;
                        }
                        if(sType != 1 && sightTime <= 9 && sightTime > 5) {
                            mc.field_71474_y.field_74334_X = originalFOV;
                        }
                    } else {
                        if(FMLClientHandler.instance().getClient().field_71462_r != null) {
                            mc.field_71474_y.field_74334_X = originalFOV;
                        }
                        if(sType != 1 && sightTime <= 9 && sightTime > 4) {
                            mc.field_71474_y.field_74334_X = originalFOV;
                        }
                    }
                }
                if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars) {
                    if(FMLClientHandler.instance().getClient().field_71462_r != null) {
                        mc.field_71474_y.field_74334_X = originalFOV;
                    }
                    if(sType != 1 && sightTime <= 9 && sightTime > 4) {
                        mc.field_71474_y.field_74334_X = originalFOV;
                    }
                }
                if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null) {
                    ItemStack stack = mc.field_71439_g.func_71124_b(0);
                    ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
                    ItemAttachment attach = null;
                    if(!WWIIDataHandler.fullWeight) {
                        weight = gun.getSpeed(stack);
                        if(weight != prevWeight) {
                            WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
                            prevWeight = weight;
                        }
                    }
                    // The sightAttach NBT string is looked up in the ww2 registry. A missing item
                    // leaves attach null, which still counts as a change from a previous
                    // attachment.
                    if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach")) != null)
                        attach = (ItemAttachment) GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
                    // A scoped gun in scope use that leaves fire position drops out of sight mode
                    // at once.
                    if(gun.hasScope(stack) && sType == 1 && stack.field_77990_d.func_74762_e("usingGScope") == 1 && !gun.inFirePos(mc.field_71439_g)) {
                        sType = 0;
                        hideTime = 0;
                        mc.field_71474_y.field_74341_c = originalMouseSensitivity;
                        mc.field_71474_y.field_74334_X = originalFOV;
                    }

                    // While a screen is open screenDelay stays at 2 and ItemGun.prevMouseDown is
                    // set. The delay counts down only while the fire key is released.
                    if(FMLClientHandler.instance().getClient().field_71462_r != null) {
                        screenDelay = 2;
                        ItemGun.prevMouseDown = true;
                    }
                    // update the off-hand gun with its own timers swapped in
                    if(dualWieldGun != null && dualWieldGun.func_77973_b() instanceof ItemGun) {
                        // Each shared timer is saved, replaced by its off-hand copy, and restored
                        // after the call. Whatever onUpdateClient writes to cckTime, revovTime,
                        // delay or heldTime is stored back into the dw fields.
                        int cck = cckTime;
                        cckTime = dwcckTime;
                        int rt = revovTime;
                        revovTime = dwrevovTime;
                        int del = delay;
                        delay = dwdelay;
                        int ht = heldTime;
                        heldTime = dwheldTime;
                        ((ItemGun) dualWieldGun.func_77973_b()).onUpdateClient(dualWieldGun, mc.field_71441_e, mc.field_71439_g, 0, true);
                        dwdelay = delay;
                        delay = del;
                        dwheldTime = heldTime;
                        heldTime = ht;
                        dwrevovTime = revovTime;
                        revovTime = rt;
                        dwcckTime = cckTime;
                        cckTime = cck;
                    }
                    // A change of slot or sight attachment resets all gun state, unless a reload
                    // is under way. prevSlot and prevSightAttach hold last tick's values.
                    if((prevSlot != mc.field_71439_g.field_71071_by.field_70461_c || attach != prevSightAttach) && stack.field_77990_d.func_74762_e("reloading") <= 0) {
                        prevGScope = 0;
                        hideTime = 0;
                        fire = 0;
                        fireAnim = 0;
                        reloading = false;
                        smokeTime = 0;
                        killing = false;
                        killTimer = 0;
                        mc.field_71474_y.field_74334_X = originalFOV;
                        recoil = 0;
                        recoil2 = 0;
                        dwrecoil = 0;
                        dwrecoil2 = 0;
                        revovTime = 0;
                        dwrevovTime = 0;
                        cckTime = 0;
                        dwcckTime = 0;
                        sType = 0;
                        // When the newly held item is the same as prevGun, field_78516_c.func_78441_a
                        // runs three times.
                        if(prevGun == stack.func_77973_b())
                            for(int i = 0; i < 3; i++)
                                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
                        prevGun = stack.func_77973_b();
                        if(wwp.killing != killing) {
                            wwp.killing = killing;
                            WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g, true));
                        }
                        // A deployed bipod is folded as part of the reset and the server is told.
                        if(p.bipodOut != 0) {
                            p.setBipod(0);
                            WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                            WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
                        }
                    }
                    // reloading turns on as soon as the reload NBT is positive. It stays on until
                    // reload is 0 or less, gunUp reaches 49 and gunDown is 0 or less, so it covers
                    // the raise after the reload.
                    if(stack.field_77990_d.func_74762_e("reload") > 0 && !reloading) {
                        reloading = true;
                    } else if(stack.field_77990_d.func_74762_e("reload") <= 0 && stack.field_77990_d.func_74762_e("gunUp") >= 49 && stack.field_77990_d.func_74762_e("gunDown") <= 0 && reloading) {
                        reloading = false;
                    }
                    prevSightAttach = attach;
                } else if(reloading) {
                    reloading = false;
                    revovTime = 0;
                    cckTime = 0;
                    dwcckTime = 0;
                    dwrevovTime = 0;
                    mc.field_71474_y.field_74334_X = originalFOV;
                    mc.field_71474_y.field_74341_c = originalMouseSensitivity;
                    killing = false;
                    wwp.killing = killing;
                    WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g, true));
                    if(p.bipodOut != 0) {
                        p.setBipod(0);
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                        WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
                    }
                    if(!WWIIDataHandler.fullWeight) {
                        weight = 0f;
                        if(weight != prevWeight) {
                            WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
                            prevWeight = weight;
                        }
                    }
                } else {
                    if(killing) {
                        killing = false;
                        wwp.killing = killing;
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g, true));
                    }
                    if(p.bipodOut != 0) {
                        p.setBipod(0);
                        WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
                        WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
                    }
                    if(!WWIIDataHandler.fullWeight) {
                        weight = 0f;
                        if(weight != prevWeight) {
                            WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
                            prevWeight = weight;
                        }
                    }
                }
                // Changing slots while holding a grenade resets the pin and fuse. Holding anything
                // else resets them every tick.
                if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGrenade) {
                    if(prevSlot != mc.field_71439_g.field_71071_by.field_70461_c) {
                        pinPulled = false;
                        fuse = 110;
                    }
                    prevSlot = mc.field_71439_g.field_71071_by.field_70461_c;
                } else {
                    pinPulled = false;
                    fuse = 110;
                }
                if(fuse > 110)
                    fuse--;
                if(sightTime > 0)
                    sightTime--;
                if(moveSPos > 0)
                    moveSPos--;
                // hitTime holds at 10 while the melee key is down, and resumes counting down on
                // release.
                if(hitTime > 0 && (!Settings.meleePressed() || hitTime != 10))
                    hitTime--;
                if(fire > 0)
                    fire--;
                if(fireAnim > 0)
                    fireAnim--;
                if(delay > 0)
                    delay--;
                if(dwdelay > 0)
                    dwdelay--;
                if(screenDelay > 0 && !Settings.firePressed())
                    screenDelay--;
                if(smokeTime > 0)
                    smokeTime--;
                if(grenadeDelay > 0)
                    grenadeDelay--;
                // For example, recoil 10 with heldTime 7 or less becomes 8. With heldTime above 7
                // it becomes 7.2.
                if(recoil > 0) {
                    recoil *= 0.8F;
                    if(heldTime > 7)
                        recoil *= 0.9F;
                }
                if(recoil < 0)
                    recoil = 0;
                if(dwrecoil > 0) {
                    dwrecoil *= 0.8F;
                    if(dwheldTime > 7)
                        dwrecoil *= 0.9F;
                }
                if(dwrecoil < 0)
                    dwrecoil = 0;
                // sRecoil first snaps to 0 inside ±0.2, then steps 0.2 toward zero: 0.5, 0.3, 0.1,
                // 0.
                if(sRecoil < 0.2F && sRecoil > -0.2F && sRecoil != 0)
                    sRecoil = 0;
                if(sRecoil > 0)
                    sRecoil -= 0.2F;
                if(sRecoil < 0)
                    sRecoil += 0.2F;
                if(dwsRecoil < 0.2F && dwsRecoil > -0.2F && dwsRecoil != 0)
                    dwsRecoil = 0;
                if(dwsRecoil > 0)
                    dwsRecoil -= 0.2F;
                if(dwsRecoil < 0)
                    dwsRecoil += 0.2F;
                if(recoil2 < 0)
                    recoil2 = 0;
                // Decayed recoil lifts pitch by recoil / 8.4, plus recoil / 15 in stance 0 or
                // recoil / 20 in stance 2. Recoil 8 in stance 0 lifts about 0.95 + 0.53 = 1.49
                // degrees.
                mc.field_71439_g.field_70125_A -= (recoil / 8.4F);
                if(p.stance == 0) {
                    mc.field_71439_g.field_70125_A -= (recoil / 15F);
                } else if(p.stance == 2) {
                    mc.field_71439_g.field_70125_A -= (recoil / 20F);
                }
                mc.field_71439_g.field_70177_z += (sRecoil / 5F);
                // recoil2 adds this tick's recoil and then decays, so 0 with recoil 8 becomes 6.4.
                recoil2 += recoil;
                recoil2 *= 0.8F;
                if(dwrecoil2 < 0)
                    dwrecoil2 = 0;
                // Off-hand recoil uses smaller shares: dwrecoil / 10, plus / 20 in stance 0 or /
                // 30 in stance 2.
                mc.field_71439_g.field_70125_A -= (dwrecoil / 10F);
                if(p.stance == 0) {
                    mc.field_71439_g.field_70125_A -= (dwrecoil / 20F);
                } else if(p.stance == 2) {
                    mc.field_71439_g.field_70125_A -= (dwrecoil / 30F);
                }
                mc.field_71439_g.field_70177_z += (dwsRecoil / 5F);
                dwrecoil2 += dwrecoil;
                dwrecoil2 *= 0.8F;

                // while a weapon is held the vanilla attack, use and pick keys are moved to placeholder codes
                if(mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemMelee && (!(mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBayonet) || ((ItemBayonet) mc.field_71439_g.func_71124_b(0).func_77973_b()).usable))) && mc.field_71462_r == null) {
                    if(mc.field_71474_y.field_74312_F.func_151463_i() == -100) {
                        mc.field_71474_y.field_74312_F.func_151462_b(0);
                        KeyBinding.func_74508_b();
                    }
                    // field_74313_G stays at or returns to −99 while field_71476_x points at an
                    // EntityItemFrame. func_74506_a also runs if a gun is being ridden.
                    if(mc.field_71474_y.field_74313_G.func_151463_i() == -99 && (mc.field_71476_x == null || mc.field_71476_x.field_72308_g == null || !(mc.field_71476_x.field_72308_g instanceof EntityItemFrame))) {
                        mc.field_71474_y.field_74313_G.func_151462_b(0);
                        KeyBinding.func_74508_b();
                    } else if(mc.field_71474_y.field_74313_G.func_151463_i() == 0 && mc.field_71476_x != null && mc.field_71476_x.field_72308_g != null && mc.field_71476_x.field_72308_g instanceof EntityItemFrame) {
                        mc.field_71474_y.field_74313_G.func_151462_b(-99);
                        KeyBinding.func_74508_b();
                        if(mg != null)
                            KeyBinding.func_74506_a();
                    }
                    if(mc.field_71474_y.field_74322_I.func_151463_i() == -98) {
                        mc.field_71474_y.field_74322_I.func_151462_b(0);
                        KeyBinding.func_74508_b();
                    }
                    // field_74336_f is turned off while such an item is held and remembered in
                    // prevBob. It is turned back on only if prevBob recorded that it was on.
                    if(mc.field_71474_y.field_74336_f) {
                        prevBob = mc.field_71474_y.field_74336_f;
                        mc.field_71474_y.field_74336_f = false;
                    }
                } else {
                    if(mc.field_71474_y.field_74312_F.func_151463_i() == 0) {
                        mc.field_71474_y.field_74312_F.func_151462_b(-100);
                        KeyBinding.func_74508_b();
                    }
                    if(mc.field_71474_y.field_74313_G.func_151463_i() == 0) {
                        mc.field_71474_y.field_74313_G.func_151462_b(-99);
                        KeyBinding.func_74508_b();
                    }
                    if(mc.field_71474_y.field_74322_I.func_151463_i() == 0) {
                        mc.field_71474_y.field_74322_I.func_151462_b(-98);
                        KeyBinding.func_74508_b();
                    }
                    if(prevBob && !mc.field_71474_y.field_74336_f) {
                        prevBob = false;
                        mc.field_71474_y.field_74336_f = true;
                    }
                }
                // prevSlot is written last so every slot-change check this tick compared against
                // last tick's slot.
                prevSlot = mc.field_71439_g.field_71071_by.field_70461_c;
            }
        }
    }
}
