/*
 * Draws a gun item in three Forge render contexts: held by an entity (EQUIPPED), in the local
 * player's own view together with both arms (EQUIPPED_FIRST_PERSON), and as an ENTITY. A renderer
 * is built with base offsets, then createModel or createObjModel must run before any drawing,
 * because they fill every model copy and register the renderer in the static renders map.
 * renderItem picks the path by render type; the first-person path calls renderGun for the gun's
 * transforms and animations, then renderLeftHand and renderHand for the arms. Poses come from
 * static WWIIClientTicker state and from values stored on the stack under keys such as "reload",
 * "firean", "gunUp" and "gunDown". Each call measures its own duration into estimatedTime, which
 * scales the per-frame animation steps of the next call.
 */
package ww2.renders;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.gui.GuiChooseSpawn;
import ww2.handlers.Position;
import ww2.items.AmmoType;
import ww2.items.GunType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemWW2Armor;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.models.ModelGunBase;
import ww2.models.ModelHand;
import ww2.models.ModelLeftHand;
import ww2.models.ObjModelPlaceholder;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelFG42;
import ww2.models.rifles.ModelM1Carbine;
import ww2.models.smgs.ModelGreaseGun;
import ww2.models.smgs.ModelThompsonM1;

/**
 * Forge item renderer: handleRenderType accepts every render type except INVENTORY, and refuses
 * stacks for which func_77952_i returns 1005; shouldUseRenderHelper is always false, so no helper
 * transforms are applied before renderItem.
 */
public class RenderGun implements IItemRenderer {

	/**
	 * Filled by createModel and createObjModel, keyed by gun instance; a second registration for
	 * the same gun replaces the earlier renderer. The dual-wield step at the end of renderItem
	 * reads it to find the off-hand gun's renderer.
	 */
	public static HashMap<ItemGun, RenderGun> renders = new HashMap<ItemGun, RenderGun>();
	/**
	 * First-person mud and blood overlays; they are drawn over the gun with their own textures and
	 * are replaced by fresh instances when mud or blood first appears on the stack.
	 */
	public ModelGunBase modelMud;
	public ModelGunBase modelBlood;
	/**
	 * Third-person counterparts of the two overlays above, kept apart so their animation state
	 * does not mix with the first-person copies.
	 */
	public ModelGunBase modelMud3P, modelBlood3P;
	/**
	 * Swapped in as model while this renderer draws the off-hand gun, then swapped back, so the
	 * off-hand gun animates separately.
	 */
	public ModelGunBase dwmodel;
	/**
	 * First-person model; renderGun animates and draws it, and renderLeftHand and renderHand read
	 * its handRot, handPos, fireRot and firePos tables.
	 */
	public ModelGunBase model;
	/**
	 * Used by the EQUIPPED path. Its rl flag also selects the display-list route and turns off
	 * flashes, casings, bayonets and overlays for non-player holders.
	 */
	private ModelGunBase modelNormal;
	/**
	 * Used only by the ENTITY path.
	 */
	private ModelGunBase modelNormalI;
	private ModelHand modelhand = new ModelHand();
	private ModelLeftHand modellhand = new ModelLeftHand();
	/**
	 * Armor variants are built with 0.1F and drawn a second time over the plain arm with the armor
	 * texture bound.
	 */
	private ModelLeftHand modellhandArmor = new ModelLeftHand(0.1F);
	private ModelHand modelhandArmor = new ModelHand(0.1F);
	Minecraft mc = Minecraft.func_71410_x();
	Random rand = new Random();
	/**
	 * Base aim offsets that handleMove scales by the aim progress; the constructor's zoom offsets
	 * are added on top for each gun.
	 */
	float xZoom = -0.543F;
	float yZoom = -0.28F;
	float zZoom = -0.4F;
	/**
	 * Current aim offsets written by handleMove and handleBack. renderGun applies them before
	 * recomputing them, so each frame uses the previous frame's values.
	 */
	float cxZoom;
	float cyZoom;
	float czZoom;
	/**
	 * Targets handed to handleMove while sType is 2.
	 */
	float xHead = -0.55F;
	float yHead = -1F;
	float zHead = -0.4F;
	/**
	 * Always set to the same value as cyZoom; the arm paths use it when not aiming.
	 */
	float hyZoom;
	/**
	 * Largest roll cyRot climbs to while sType is 2.
	 */
	float yRot = 25;
	float cyRot;
	/**
	 * Recomputed from moveSPos every first-person frame and added to some left-hand poses.
	 */
	float pPos;
	/**
	 * Model offset. For non-OBJ models, renderGun cancels it and applies it again several times,
	 * so it decides the pivot of the small aim roll.
	 */
	float xPos;
	float yPos;
	float zPos;
	/**
	 * Subtracted from z in the third-person translation.
	 */
	float x3Offset;
	/**
	 * Random walk that steps back toward zero by 1 or 2 on about half the frames and moves by ±1
	 * when exactly zero. The third-person and first-person paths share it, and it is divided by
	 * 300 before use as an offset.
	 */
	float shake;
	/**
	 * Subtracted from y in the third-person translation.
	 */
	public float yOff;
	String texture;
	/**
	 * Right-arm offsets that are eased toward a target a little each first-person frame, rather
	 * than jumping.
	 */
	float khPosX;
	float khPosY;
	float khPosZ;
	/**
	 * Reload tilt built up and decayed in renderGun by steps scaled with estimatedTime.
	 */
	float reRotY;
	float reRotZ;
	/**
	 * Only ever reduced here, by 2.5 × estimatedTime per arm pass, and clamped at zero.
	 */
	float reRotHY;
	Animations animations = new Animations();
	/**
	 * Per-gun aim offsets set by the longer constructors; any that are not passed stay 0.
	 */
	float xZOffset;
	float yZOffset;
	float zZOffset;
	float yZZOffset;
	float xZZOffset;
	float zZZOffset;
	/**
	 * Fire-animation frame from the previous call; renderGun lowers it by one when "firean"
	 * repeats, as traced there.
	 */
	int prevFire = 0;
	/**
	 * Set by createObjModel; selects the OBJ casts and skips the smoke, casing and overlay drawing
	 * for these guns.
	 */
	boolean obj = false;
	/**
	 * Set by either setHandOff so that the default rifle offsets in createModel and createObjModel
	 * do not overwrite a value chosen earlier.
	 */
	boolean setOff = false;
	/**
	 * Last gunUp or gunDown angle applied to the gun; the right-arm pass reuses it so the arm
	 * follows the raised or lowered gun.
	 */
	int rotate;
	/**
	 * Muzzle-flash position copied into the models every frame before renderFlame; the setFlamePos
	 * overloads replace it.
	 */
	float flamePosZ = 22;
	float flamePosY = -5;
	float flamePosX = 0;
	/**
	 * Left and right arm shifts used while sType is 1; they are applied with their components in
	 * the order (y, z, x).
	 */
	Position handPos = new Position();
	Position rhandPos = new Position();

	/**
	 * Returns this so it can be chained after a constructor.
	 */
	public RenderGun setHandPos(Position pos, Position pos2) {
		handPos = pos;
		rhandPos = pos2;
		return this;
	}

	/**
	 * Base constructor; all longer constructors chain down to it, and the offsets they don't take
	 * stay 0.
	 */
	public RenderGun(float x, float y, float z, String tex, float x3Offset) {
		xPos = x;
		yPos = y;
		zPos = z;
		texture = tex;
		this.x3Offset = x3Offset;
	}

	/**
	 * Sets up a renderer for an ObjModelPlaceholder gun. Separate instances serve the off-hand,
	 * third-person and dropped views, so each keeps its own animation state. The mud and blood
	 * models are made too, though these overlays are not drawn on OBJ guns.
	 */
	public void createObjModel(ItemGun gun) {
		model = new ObjModelPlaceholder();
		obj = true;
		// Must come after model is assigned, because each copy is a new instance of model's class;
		// the casts below need the copies to have been made.
		createCopies();
		((ObjModelPlaceholder) model).setGun(gun);
		((ObjModelPlaceholder) modelNormal).setGun(gun);
		((ObjModelPlaceholder) modelNormalI).setGun(gun);
		// Rifles get default hand offsets. If setHandOff was called before this, setOff skips the
		// default; if it is called afterwards, it overwrites the default. Either way the explicit
		// value is kept.
		if (gun.gtype == Type.rifle && !setOff) {
			setHandOff(-0.35F, -0.2F, 0F, 0F, 0F, 0F);
		}
		// Registration makes this renderer reachable when its gun is the off-hand gun of a dual
		// wield.
		renders.put(gun, this);
	}

	/**
	 * Uses gun.model as the first-person model and writes this renderer's texture name onto the
	 * gun. Each copy that createCopies makes is a fresh instance of the same class, so animation
	 * state set on one view doesn't leak into another.
	 */
	public void createModel(ItemGun gun) {
		model = gun.model;

		// Writes the renderer's texture name onto the shared gun instance; the last renderer
		// created for a gun decides the value.
		gun.texName = texture;
		createCopies();
		if (gun.gtype == Type.rifle && !setOff) {
			setHandOff(-0.35F, -0.2F, 0F, 0F, 0F, 0F);
		}
		renders.put(gun, this);
	}

	/**
	 * Makes the other views' models, each a fresh instance of the model's class. Reflection needs
	 * a public no-argument constructor on the model class. If it fails, the stack trace is printed
	 * and the fields keep their previous values.
	 */
	private void createCopies() {
		// Instances are made in order, so a failure part-way through leaves the earlier fields
		// replaced and the later ones unchanged.
		try {
			dwmodel = model.getClass().newInstance();
			modelNormal = model.getClass().newInstance();
			modelNormalI = model.getClass().newInstance();
			modelMud = model.getClass().newInstance();
			modelBlood = model.getClass().newInstance();
			modelMud3P = model.getClass().newInstance();
			modelBlood3P = model.getClass().newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds x and y aim offsets; zZOffset and the second-level offsets stay 0.
	 */
	public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff) {
		this(x, y, z, tex, x3Offset);
		xZOffset = xZOff;
		yZOffset = yZOff;
	}

	public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff, float zZOff) {
		this(x, y, z, tex, x3Offset, xZOff, yZOff);
		zZOffset = zZOff;
	}

	/**
	 * The second-level offsets are used only for scoped aiming through the gun's own scope.
	 */
	public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff, float zZOff, float yZZOff, float xZZOff) {
		this(x, y, z, tex, x3Offset, xZOff, yZOff, zZOff);
		yZZOffset = yZZOff;
		xZZOffset = xZZOff;
	}

	public RenderGun(float x, float y, float z, String tex, float x3Offset, float xZOff, float yZOff, float zZOff, float yZZOff, float xZZOff, float zZZOff) {
		this(x, y, z, tex, x3Offset, xZOff, yZOff, zZOff, yZZOff, xZZOff);
		zZZOffset = zZZOff;
	}

	/**
	 * Indices 0–2 shift the right arm in renderHand and 3–5 the left arm in renderLeftHand;
	 * renderItem also compares index 3 with thresholds to pick the left arm's scale.
	 */
	public float[] handOff = new float[6];

	/**
	 * One triple is used for both arms.
	 */
	public RenderGun setHandOff(float x, float y, float z) {
		handOff = new float[] { x, y, z, x, y, z };
		setOff = true;
		return this;
	}

	public RenderGun setHandOff(float x, float y, float z, float x2, float y2, float z2) {
		handOff = new float[] { x, y, z, x2, y2, z2 };
		setOff = true;
		return this;
	}

	/**
	 * Keeps the default y of -5 and sets x to 0.
	 */
	public RenderGun setFlamePos(float z) {
		setFlamePos(z, -5);
		return this;
	}

	public RenderGun setFlamePos(float z, float y) {
		setFlamePos(z, y, 0);
		return this;
	}

	public RenderGun setFlamePos(float z, float y, float x) {
		flamePosZ = z;
		flamePosY = y;
		flamePosX = x;
		return this;
	}

	/**
	 * Once the display list has been compiled, every later non-player third-person render of this
	 * renderer replays it, so the list keeps the state captured when it was compiled.
	 */
	public boolean compiled = false;
	private int displayList;

	/**
	 * True in aim mode (sType 1), or when the gun is out of fire position and not heavy;
	 * renderItem uses it to choose cyZoom or hyZoom for the left arm.
	 */
	public boolean renderSights(ItemGun gun) {
		return WWIIClientTicker.sType == 1 || (!gun.inFirePos(mc.field_71439_g) && !gun.heavy);
	}

	/**
	 * Cleared only while this renderer draws as the off-hand gun. In that case renderLeftHand
	 * draws nothing, renderHand shifts back slightly, and the dual-wield step does not run again.
	 */
	boolean firstRender = true;
	Timer timer = new Timer(20);

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// The overlay models are flagged as covered on every call. All four must already exist,
		// which createModel and createObjModel ensure.
		modelMud.isCovered = true;
		modelBlood.isCovered = true;
		modelMud3P.isCovered = true;
		modelBlood3P.isCovered = true;
		// The model reads the stack while it draws, so it is set before any path renders.
		model.stack = item;
		GL11.glPushMatrix();
		// Milliseconds at the start of the call, compared with the end to size the next frame's
		// animation steps.
		long startTime = System.nanoTime() / 1000000;
		float scale = 1.5F;
		boolean pistol = false;
		if (type.equals(ItemRenderType.EQUIPPED)) {

			// Draws nothing for stacks without a tag or stacks flagged "mgItem".
			if (item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null && !item.field_77990_d.func_74767_n("mgItem")) {

				ItemGun gun = (ItemGun) item.func_77973_b();

				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glPushMatrix();
				GL11.glScalef(scale, scale, scale);
				// The texture name gets "S" and the skin number only when the stack is special and
				// "sSkin" is not 0; for example sSkin 2 turns "<texture>.png" into
				// "<texture>S2.png".
				mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png"));
				// data[1] is the entity holding the gun; a player holder whose gun is out of fire
				// position gets an extra 40° yaw.
				if (data[1] instanceof EntityPlayer && !gun.inFirePos((EntityPlayer) data[1])) {
					GL11.glRotatef(40, 0F, 1F, 0F);

				}
				GL11.glRotatef(15, 1F, 0F, 0F);
				GL11.glRotatef(15, 0F, 1F, 0F);

				GL11.glRotatef(-170F, 0.0F, 0.0F, 1.0F);
				if (item.field_77990_d.func_74762_e("sType") == 1) {
					GL11.glRotatef(28, 0, 1, 0);
					GL11.glTranslatef(-0.1F, 0, 0);
				}
				// While the holder's WW2Player is killing, the shake walk advances and the gun is
				// turned around and raised into the killing pose.
				if (data[1] instanceof EntityPlayer && WW2Player.get((EntityPlayer) data[1]).killing) {
					if (rand.nextInt(2) == 0) {
						if (shake > 0F) {
							shake -= (rand.nextInt(2) + 1);
						} else if (shake < 0F) {
							shake += (rand.nextInt(2) + 1);
						} else {
							shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
						}
					}
					GL11.glRotatef(-165F, 0, 1, 0);
					GL11.glRotatef(40F, 1, 0, 0);
					GL11.glTranslatef(0.60F, 0F, 0.1F);
				}
				// rl is false only for player holders, which lets the overlay branches below cast
				// data[1] to EntityPlayer.
				if (data[1] instanceof EntityPlayer) {
					modelNormal.rl = false;
					modelMud3P.rl = false;
					modelBlood3P.rl = false;
				} else {
					modelNormal.rl = true;
					modelMud3P.rl = true;
					modelBlood3P.rl = true;
				}
				if (item.field_77990_d.func_74762_e("sType") == 2) {
					GL11.glRotatef(23, 0, 1, 0);
					GL11.glRotatef(-55, 0, 0, 1);
					GL11.glRotatef(-70, 1, 0, 0);
					GL11.glTranslatef(-0.2F, -0.1F, 0);
				}
				// OBJ guns are drawn at three quarters size and told they are not in first person.
				if (obj) {
					GL11.glScalef(0.75F, 0.75F, 0.75F);
					((ObjModelPlaceholder) modelNormal).firstPerson = false;
					((ObjModelPlaceholder) modelNormal).stack = item;
				}
				// Non-player holders replay the compiled list and skip the animation, flash and
				// overlay steps.
				if (modelNormal.rl && compiled) {

					GL11.glCallList(displayList);
				} else {
					// Guns not held by a player are compiled once into a display list
					if (modelNormal.rl) {
						compiled = true;
						// Allocates one list id; the drawing below, up to glEndList, is recorded
						// into it.
						displayList = GLAllocation.func_74526_a(1);
						GL11.glNewList(displayList, GL11.GL_COMPILE);
					}

					if (gun.hasBipod(item)) {
						modelNormal.hasBipod = true;
					} else {
						modelNormal.hasBipod = false;
					}
					// Animations run only outside a reload: the fire animation while "firean" is
					// positive, the empty pose at zero ammo, otherwise the reset pose.
					if (item.field_77990_d.func_74762_e("reload") <= 0) {
						if (item.field_77990_d.func_74762_e("firean") > 0) {
							modelNormal.fireAnimation(item.field_77990_d.func_74762_e("firean"), data[1] instanceof EntityPlayer ? (EntityPlayer) data[1] : null);
						} else if (gun.getAmmo(item) == 0) {
							modelNormal.renderEmpty();
						} else {
							modelNormal.fixAnimation();
						}
					}

					GL11.glTranslatef(-0.35F, -0.19F + yPos - yOff, -0.1F - x3Offset);
					GL11.glPushMatrix();
					// Copied into both models because the flash below is drawn through model, not
					// modelNormal.
					modelNormal.flamePosZ = flamePosZ;
					modelNormal.flamePosY = flamePosY;
					modelNormal.flamePosX = flamePosX;
					model.flamePosZ = flamePosZ;
					model.flamePosY = flamePosY;
					model.flamePosX = flamePosX;
					// The flash is drawn only for player holders and never for flamethrowers or
					// rockets; it is passed mc.field_71439_g rather than data[1].
					if (!modelNormal.rl) {
						if (gun.gtype != Type.flamethrower && gun.gtype != Type.rocket) {
							model.renderFlame(mc.field_71439_g, gun, item);
						}
					}
					if (!modelNormal.rl && !obj) {
						// Casings: during a reload with "prevammo" left, a bullet is drawn at the
						// reload step; shotguns outside a reload draw a shell; other guns draw the
						// ejected bullet from "firean", except revolvers, rockets, shotguns and
						// fp45. Automatic guns with delay ≤ 1 use spawnTime + 1.
						if (item.field_77990_d.func_74762_e("reload") > 0 && item.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun) {
							modelNormal.renderBullet(item.field_77990_d.func_74762_e("reload"), modelNormal.spawnTimeR, 0);
						} else if ((gun.gtype == Type.shotgun && item.field_77990_d.func_74762_e("reload") <= 0)) {
							modelNormal.renderShell(item.field_77990_d.func_74762_e("firean"), modelNormal.spawnTime, 0);
						} else {

							if (!gun.revov && gun.gtype != Type.rocket && gun.gtype != Type.shotgun && gun != WWII.fp45) {
								modelNormal.renderBullet(item.field_77990_d.func_74762_e("firean"), gun.delay <= 1 && gun.type != GunType.single ? modelNormal.spawnTime + 1 : modelNormal.spawnTime, 0);
							}
						}
					}
					// The bayonet is found by looking up the name stored under "barrelAttach" in
					// the "ww2" registry domain.
					if (!modelNormal.rl && GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
						modelNormal.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
					}

					// Binds the gun texture again, because the flash and bayonet may have bound
					// other textures.
					mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png"));
					modelNormal.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item);
					GL11.glPopMatrix();
					// Culling stays off for the overlays and is turned back on after the
					// display-list block.
					GL11.glDisable(GL11.GL_CULL_FACE);
					GL11.glPushMatrix();
					// The mud overlay is drawn only for player holders and non-OBJ guns, and only
					// when mud is enabled in Settings. It animates by the same rules as the gun so
					// the layers stay aligned.
					if (!modelNormal.rl && !obj && item.field_77990_d.func_74762_e("mudamount") > 0 && Settings.mud) {
						if (item.field_77990_d.func_74762_e("reload") <= 0) {
							if (item.field_77990_d.func_74762_e("firean") > 0) {
								modelMud3P.fireAnimation(item.field_77990_d.func_74762_e("firean"), (EntityPlayer) data[1]);
							} else if (gun.getAmmo(item) == 0) {
								modelMud3P.renderEmpty();
							} else {
								modelMud3P.fixAnimation();
							}
						}
						// When mud has just appeared ("prevmudamount" ≤ 0), a fresh instance
						// starts the overlay's animation state from scratch.
						if (item.field_77990_d.func_74762_e("mudamount") > 0 && item.field_77990_d.func_74762_e("prevmudamount") <= 0) {
							try {
								modelMud3P = model.getClass().newInstance();
								modelMud3P.isCovered = true;
							} catch (InstantiationException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							}
						}

						if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
							modelMud3P.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
						}
						// One texture per mud level: mudamount 3 binds mud3.png.
						modelMud3P.texture = new ResourceLocation("ww2:textures/particle/mud/mud" + item.field_77990_d.func_74762_e("mudamount") + ".png");
						mc.field_71446_o.func_110577_a(modelMud3P.texture);

						// Wetness darkens the mud: wetness 40 gives a colour of 0.6 on each
						// channel; the colour is reset to white right after drawing.
						GL11.glColor4f(1.0F - item.field_77990_d.func_74762_e("wetness") / 100F, 1.0F - item.field_77990_d.func_74762_e("wetness") / 100F, 1.0F - item.field_77990_d.func_74762_e("wetness") / 100F, 1.0F);
						modelMud3P.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					}
					GL11.glPopMatrix();
					// The blood overlay also needs both blood settings on; "bloodtime" is read as
					// a float, so bloodtime 25 darkens to 0.75.
					if (!modelNormal.rl && !obj && item.field_77990_d.func_74762_e("bloodamount") > 0 && Settings.blood && Settings.bloodWeap) {
						if (item.field_77990_d.func_74762_e("reload") <= 0) {
							if (item.field_77990_d.func_74762_e("firean") > 0) {
								modelBlood3P.fireAnimation(item.field_77990_d.func_74762_e("firean"), (EntityPlayer) data[1]);
							} else if (gun.getAmmo(item) == 0) {
								modelBlood3P.renderEmpty();
							} else {
								modelBlood3P.fixAnimation();
							}
						}
						if (item.field_77990_d.func_74762_e("bloodamount") > 0 && item.field_77990_d.func_74762_e("prevbloodamount") <= 0) {
							try {
								modelBlood3P = model.getClass().newInstance();
								modelBlood3P.isCovered = true;
							} catch (InstantiationException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							}
						}

						modelBlood3P.texture = new ResourceLocation("ww2:textures/particle/blood/blood" + item.field_77990_d.func_74762_e("bloodamount") + ".png");
						mc.field_71446_o.func_110577_a(modelBlood3P.texture);

						GL11.glColor4f(1.0F - item.field_77990_d.func_74760_g("bloodtime") / 100F, 1.0F - item.field_77990_d.func_74760_g("bloodtime") / 100F, 1.0F - item.field_77990_d.func_74760_g("bloodtime") / 100F, 1.0F);
						// The bayonet is drawn twice, first with the blood level texture and then
						// with bloodbayo.png, before the level texture is bound again for the
						// body.
						if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
							modelBlood3P.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
						}
						mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/particle/blood/bloodbayo.png"));
						if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
							modelBlood3P.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
						}
						modelBlood3P.texture = new ResourceLocation("ww2:textures/particle/blood/blood" + item.field_77990_d.func_74762_e("bloodamount") + ".png");
						mc.field_71446_o.func_110577_a(modelBlood3P.texture);
						modelBlood3P.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					}
					if (modelNormal.rl) {
						GL11.glEndList();
					}
				}
				// Restores culling, blending and colour for whatever Minecraft draws next.
				GL11.glEnable(GL11.GL_CULL_FACE);
				GL11.glPopMatrix();
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				RenderHelper.func_74519_b();
			}
		} else if (type.equals(ItemRenderType.EQUIPPED_FIRST_PERSON)) {
			// While the spawn-choice screen is open, this sets field_70461_c of the player's
			// field_71071_by to 0 and draws nothing. The matrix pushed above must be popped here
			// because the shared pop at the end is skipped.
			if (mc.field_71462_r instanceof GuiChooseSpawn) {
				if (mc.field_71439_g.field_71071_by.field_70461_c != 0) {
					mc.field_71439_g.field_71071_by.field_70461_c = 0;
				}
				GL11.glPopMatrix();
				return;
			}

			// The partial tick rpt comes from this renderer's own time field.
			float rpt = time.field_74281_c;
			EntityPlayer player = mc.field_71439_g;
			// The walked distance is interpolated between its previous and current values by the
			// partial tick rpt.
			float walked = player.field_70140_Q;
			float prevWalked = player.field_70141_P;
			float walkedDelta = walked - prevWalked;

			// View bob: swayAngle feeds a sine and cosine and swayDist scales them, so when
			// swayDist is 0 the translation and the first two rotations all vanish.
			float swayAngle = -(walked + (walkedDelta * rpt));
			float swayDist = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * rpt;
			float swingAmount = player.field_70727_aS + (player.field_70726_aT - player.field_70727_aS) * rpt;
			GL11.glTranslatef(((MathHelper.func_76126_a(swayAngle * (float) Math.PI) * swayDist * 0.5F) / 2.0F), -Math.abs(((MathHelper.func_76134_b(swayAngle * (float) Math.PI) * swayDist / 2.0F))), (MathHelper.func_76126_a(swayAngle * (float) Math.PI) * swayDist * 0.5F) / 2.0F);
			GL11.glRotatef(MathHelper.func_76126_a(swayAngle * (float) Math.PI) * swayDist * 3.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(Math.abs(MathHelper.func_76134_b(swayAngle * (float) Math.PI - 0.2F) * swayDist) * 5.0F, 1.0F, 0.0F, 0.0F);
			// The extra pitch is half the interpolated swing amount.
			GL11.glRotatef(swingAmount / 2.0F, 1.0F, 0.0F, 0.0F);
			// Advances the timer so the next frame gets a fresh partial tick.
			time.func_74275_a();
			WW2Player p = WW2Player.get(mc.field_71439_g);
			if (item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null) {

				final ItemGun gun = (ItemGun) item.func_77973_b();
				// With simple scopes and the gun's own scope in use while aiming, the gun and arms
				// are not drawn; only the aim offsets are updated, then the matrix is popped and
				// the call returns before estimatedTime is updated.
				if (!Settings.fancyScopes && gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && WWIIClientTicker.sType == 1) {
					if (gun.hasScope(item) && gun.inFirePos(mc.field_71439_g)) {
						if (item.field_77990_d.func_74762_e("usingGScope") == 1) {
							if (gun == WWII.garandC) {
								handleMove(xZoom + 0.065F + xZZOffset, yZoom + 0.01F + yZZOffset, zZoom - 0.355F + zZZOffset, estimatedTime);
							} else if (gun == WWII.sturmgewehr && gun.getScope(item) == WWII.zf4scope) {
								handleMove(xZoom + 0.01F + xZZOffset, yZoom + 0.1F + yZZOffset - 0.015F, zZoom - 0.295F + zZZOffset, estimatedTime);
							} else if (obj) {
								ItemAttachment att = gun.getScope(item);
								// OBJ guns take their sight offsets from the attachment's sightOff
								// row that matches the gun's index in att.guns; for example, index
								// 2 adds sightOff[2]. A gun that is not listed falls back to the
								// plain offsets.
								int index = Arrays.asList(att.guns).indexOf(gun);
								if (index != -1) {
									handleMove(xZoom + xZOffset + att.sightOff[index][0], yZoom + yZOffset + att.sightOff[index][1], zZoom + zZOffset + att.sightOff[index][2], estimatedTime);
								} else {
									handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
								}
							} else {
								// The zf41scope pushes the view further along z: 0.2 for the
								// sturmgewehr and 0.1 for other guns.
								handleMove((xZoom + 0.005F) + xZZOffset, (yZoom + 0.1F) + yZZOffset, (zZoom - 0.295F) + zZZOffset - ((gun.getScope(item) == WWII.zf41scope ? (gun == WWII.sturmgewehr ? 0.2F : 0.1F) : 0)), estimatedTime);
							}
						} else {
							if (gun == WWII.svt40) {
								handleMove(xZoom + 0.0015F, yZoom + yZOffset + 0.01F, zZoom + zZOffset, estimatedTime);
							} else if (gun == WWII.kar98) {
								handleMove(xZoom + 0.0015F, yZoom - 0.007F, zZoom + zZOffset, estimatedTime);
							} else {
								handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
							}
						}
					} else {
						handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
					}
					GL11.glPopMatrix();
					return;
				}
				// Pistols scale estimatedTime by 2.1 instead of 1.9 at the end of the call.
				pistol = gun.gtype == Type.pistol;
				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				model.texture = new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png");
				mc.field_71446_o.func_110577_a(model.texture);
				if (obj) {
					((ObjModelPlaceholder) model).firstPerson = true;
					((ObjModelPlaceholder) model).stack = item;
				}
				// Draws the gun in its own pushed matrix; the arms are drawn afterwards in
				// separate pushes so they can move apart from it.
				renderGun(item, gun, scale, p, (Entity) data[1]);
				GL11.glPushMatrix();
				if (WWIIClientTicker.sType != 1) {
					// The left arm's scale follows the left hand offset: the default rifle value
					// -0.35 is below -0.3 and gets scale 1 with a shift, a value of -0.2 gets
					// scale 1.5, and anything else gets 2.
					if (handOff[3] < -0.3F && WWIIClientTicker.sType == 0 && gun.inFirePos(mc.field_71439_g)) {
						GL11.glTranslatef(0.55F, 0.35F, -0.1F);
						GL11.glScalef(1F, 1F, 1F);
					} else if (handOff[3] < -0.1F && WWIIClientTicker.sType == 0 && gun.inFirePos(mc.field_71439_g)) {
						GL11.glTranslatef(0.1F, 0.1F, -0.1F);
						GL11.glScalef(1.5F, 1.5F, 1.5F);
					} else {
						GL11.glScalef(2F, 2F, 2F);
					}
				} else {
					GL11.glScalef(2F, 2F, 2F);

				}
				// Lowers and pushes the arms with the gun's raise offsets; one-handed pistols, or
				// any pistol while aiming, use 1.5 times offGun.
				GL11.glTranslatef(0F, -WWIIClientTicker.offGunY, WWIIClientTicker.offGun * (gun.gtype.equals(Type.pistol) && (!gun.twoHands || WWIIClientTicker.sType == 1) ? 1.5F : 1));
				// Binds the player's own skin so the arms match the body.
				ResourceLocation handSkin = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
				AbstractClientPlayer.func_110304_a(handSkin, mc.field_71439_g.func_70005_c_());
				Minecraft.func_71410_x().field_71446_o.func_110577_a(handSkin);
				if (gun.gtype.equals(Type.pistol) && (!gun.twoHands || WWIIClientTicker.sType == 1)) {
					GL11.glTranslatef((WWIIClientTicker.sType == 1 ? (cyZoom - 0.25F) : (hyZoom * 1.2F)), WWIIClientTicker.sType == 1 ? -0.25F : 0, (WWIIClientTicker.sType == 1 ? 0.1F : 0.0F));
				} else {
					GL11.glTranslatef(renderSights(gun) ? (cyZoom - (gun == WWII.bazookaA1 ? 0.25F : 0)) : hyZoom, 0, cxZoom);
				}
				// Examples: with sType non-zero, moveSPos 0 gives 10 and moveSPos 3 gives 0; with
				// sType 0, moveSPos 3 gives about 10.
				if (WWIIClientTicker.sType != 0) {
					pPos = -(WWIIClientTicker.moveSPos - 3) * 3.3333F;
				} else {
					pPos = WWIIClientTicker.moveSPos * 3.3333F;
				}
				// cyRot moves by one degree here and by one more in the right-arm pass, so it
				// changes by up to 2° per frame toward yRot while sType is 2 and toward 0
				// otherwise.
				GL11.glRotatef(cyRot, 0, 0, 1);
				if (WWIIClientTicker.sType == 2) {
					if (cyRot < yRot) {
						cyRot += 1;
					}
				} else {
					if (cyRot > 0) {
						cyRot -= 1;
					}
				}
				// Reload tilt for magazine guns, used only when sType is 0. With pst 30, reload 49
				// gives 2.5°, 46 gives 10°, and 45 down to 28 hold 12.5°; 27 and below add
				// nothing. The value 25 for getCurrentAmmo is tested as it stands.
				if (gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && ((gun.ammos.length > 0 && (gun.ammos[0].type != AmmoType.bullet))) && p.bipodOut != 1 && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren && WWIIClientTicker.sType == 0 && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag)) {
					if (item.field_77990_d.func_74762_e("reload") > (gun.pst - 7) && item.field_77990_d.func_74762_e("reload") < gun.pst + 20) {
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 19) {
							GL11.glRotatef(2.5F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 18) {
							GL11.glRotatef(5.0F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 17) {
							GL11.glRotatef(7.5F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 16) {
							GL11.glRotatef(10.0F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15 && item.field_77990_d.func_74762_e("reload") >= gun.pst - 2) {
							GL11.glRotatef(12.5F, 0.0F, 1.0F, 0.0F);
						}
					}
				}
				if (reRotHY != 0) {
					if (reRotHY > 0) {
						reRotHY -= (2.5F * estimatedTime);
					}
					if (reRotHY < 0) {
						reRotHY = 0;
					}
					GL11.glRotatef(reRotHY, 0, 1, 0);
				}
				// Recoil is applied unless an off-hand gun is set, in which case only the gun
				// whose "fire" value is positive kicks.
				if (WWIIClientTicker.dualWieldGun == null || (item.field_77990_d.func_74762_e("fire") > 0)) {
					GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.4F : 2F)) / 2F, 0.0F, 0.0F, 1.0F);
					GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)) / 2F, 1.0F, 0.0F, 0.0F);
				}
				// Without a bayonet (and apart from the fg42) the arm does a melee swing;
				// otherwise it does a bayonet stab.
				if (WWIIClientTicker.hitTime > 0) {
					if (!(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && gun != WWII.fg42) {
						melee(1, WWIIClientTicker.hitTime);
					} else {
						bayonetStab(1, WWIIClientTicker.hitTime, item.field_77990_d.func_74762_e("sType"));
					}
				}
				if (gun.gtype == Type.rocket) {
					GL11.glTranslatef(0.0F, 0.0F, 0.2F);
				}
				GL11.glTranslatef(0.0F, -WWIIClientTicker.kPosY, 0.0F);
				// The plain arm is drawn first; the armor layer is drawn over it when
				// func_71124_b(3) holds an ItemWW2Armor, and the ssShirt uses its own sleeve
				// texture.
				renderLeftHand(modellhand, item, gun, data);
				if (mc.field_71439_g.func_71124_b(3) != null && mc.field_71439_g.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor) {
					final ItemArmor armor = (ItemArmor) mc.field_71439_g.func_71124_b(3).func_77973_b();
					if (mc.field_71439_g.func_71124_b(3).func_77973_b() == WWII.ssShirt) {
						Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_3.png"));
					} else {
						Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(armor.getArmorTexture(item, mc.field_71439_g, 3, null)));
					}
					modellhandArmor.armor = armor;
					modellhandArmor.armorStack = mc.field_71439_g.func_71124_b(3);
					renderLeftHand(modellhandArmor, item, gun, data);
				}
				// For side 3 a zombie overlay texture is drawn over the arm, with blending on.
				if (p != null) {
					if (p.side == 3) {
						GL11.glEnable(GL11.GL_NORMALIZE);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
						Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));
						renderLeftHand(modellhand, item, gun, data);
						GL11.glDisable(GL11.GL_BLEND);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					}
				}
				GL11.glPopMatrix();
				GL11.glPushMatrix();
				// The right arm follows the gun's raise or lower angle: rotate 20 rolls it 20° and
				// moves it by 0.1 in x and -0.33 in y.
				if (gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun != WWII.mg42 && gun != WWII.browning) {
					GL11.glRotatef(rotate, 0.0F, 0.0F, 1.0F);

					GL11.glTranslatef(rotate / 200F, -rotate / 60F, 0F);
				}
				GL11.glTranslatef(0.0F, -WWIIClientTicker.offGunY, WWIIClientTicker.offGun * 1.5F);
				// Taken before the arm poses so renderHand can pick the reload pose and the SMG
				// magazine-swap motion.
				float reloadTime = item.field_77990_d.func_74762_e("reload");
				ResourceLocation handSkin2 = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
				AbstractClientPlayer.func_110304_a(handSkin2, mc.field_71439_g.func_70005_c_());
				Minecraft.func_71410_x().field_71446_o.func_110577_a(handSkin2);
				if (gun.inFirePos(mc.field_71439_g)) {
					// While aiming, bullet-fed guns other than rockets and shotguns also lift the
					// arm by zZOffset.
					GL11.glTranslatef((WWIIClientTicker.sType == 1 ? cyZoom : hyZoom), 0.0F + ((WWIIClientTicker.sType == 1 ? ((gun.ammos.length > 0 && gun.ammos[0].type == AmmoType.bullet && gun.gtype != Type.rocket && gun.gtype != Type.shotgun) ? zZOffset : 0) : 0)), cxZoom);
				}
				if (gun.gtype == Type.pistol && (!gun.twoHands || WWIIClientTicker.sType == 1)) {
					GL11.glTranslatef(WWIIClientTicker.sType == 1 ? -0.4f : 0, 0, WWIIClientTicker.sType == 1 ? -0.2F : 0);
				}
				// The right arm eases back to rest by 0.02 in x and z and 0.03 in y per frame; for
				// example, khPosX goes from 0.2 to zero in about 10 frames. The easing and the
				// shake run only while field_70725_aQ ≤ 0.
				if (!WWIIClientTicker.killing && (gun.inFirePos(mc.field_71439_g) || gun.gtype != Type.rocket)) {
					if (mc.field_71439_g.field_70725_aQ <= 0) {
						if (khPosX > 0) {
							khPosX -= 0.02F;
						}
						if (khPosY < 0) {
							khPosY += 0.03F;
						}
						if (khPosZ > 0) {
							khPosZ -= 0.02F;
						}
						GL11.glTranslatef(khPosX, khPosY, khPosZ);
						GL11.glRotatef(WWIIClientTicker.khRotX, 1F, 0F, 0F);
						GL11.glRotatef(WWIIClientTicker.khRotY, 0F, 1F, 0F);
						GL11.glRotatef(WWIIClientTicker.khRotZ, 0F, 0F, 1F);
						if (rand.nextInt(2) == 0) {
							if (shake > 0F) {
								shake -= (rand.nextInt(2) + 1);
							} else if (shake < 0F) {
								shake += (rand.nextInt(2) + 1);
							} else {
								shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
							}
						}
					}
				} else {
					// Killing pose: the arm eases toward (0.2, -0.59, 0.1), or -0.39 in y for
					// pistols; from 0, y passes -0.59 after 20 steps of 0.03 and stops there.
					if (gun.inFirePos(mc.field_71439_g)) {
						if (khPosX < 0.2F) {
							khPosX += 0.02F;
						}
						if (gun.gtype == Type.pistol) {
							if (khPosY > -0.39F) {
								khPosY -= 0.03F;
							}
						} else {
							if (khPosY > -0.59F) {
								khPosY -= 0.03F;
							}
						}
						if (khPosZ < 0.1F) {
							khPosZ += 0.02F;
						}
						GL11.glTranslatef(khPosX - shake / 300F, khPosY, khPosZ);
					}
					GL11.glRotatef(WWIIClientTicker.khRotX, 1F, 0F, 0F);
					GL11.glRotatef(WWIIClientTicker.khRotY, 0F, 1F, 0F);
					GL11.glRotatef(WWIIClientTicker.khRotZ, 0F, 0F, 1F);
					if (rand.nextInt(2) == 0) {
						if (shake > 0F) {
							shake -= (rand.nextInt(2) + 1);
						} else if (shake < 0F) {
							shake += (rand.nextInt(2) + 1);
						} else {
							shake += (rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1 : 1;
						}
					}
				}
				// The same reload tilt as the left arm, but it also applies when sType is not 0.
				if (gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && p.bipodOut != 1 && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag)) {
					if (item.field_77990_d.func_74762_e("reload") > (gun.pst - 7) && item.field_77990_d.func_74762_e("reload") < gun.pst + 20) {
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 19) {
							GL11.glRotatef(2.5F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 18) {
							GL11.glRotatef(5.0F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 17) {
							GL11.glRotatef(7.5F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") == gun.pst + 16) {
							GL11.glRotatef(10.0F, 0.0F, 1.0F, 0.0F);
						}
						if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15 && item.field_77990_d.func_74762_e("reload") >= gun.pst - 2) {
							GL11.glRotatef(12.5F, 0.0F, 1.0F, 0.0F);
						}
					}
				}
				if (reRotHY != 0) {
					if (reRotHY > 0) {
						reRotHY -= (2.5F * estimatedTime);
					}
					if (reRotHY < 0) {
						reRotHY = 0;
					}
					GL11.glRotatef(reRotHY, 0, 1, 0);
				}
				// The right arm rolls twice as far as the left for the same cyRot.
				GL11.glRotatef((cyRot * 2), 0.0F, 0.0F, 1.0F);
				if (WWIIClientTicker.dualWieldGun == null || (item.field_77990_d.func_74762_e("fire") > 0)) {
					GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.4F : 3F)) / 2F, 0.0F, 0.0F, 1.0F);
					GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)) / 2F, 1.0F, 0.0F, 0.0F);
					// The right arm also slides with the recoil: sRecoil/200 in x and -recoil/40
					// in y.
					GL11.glTranslatef(WWIIClientTicker.sRecoil / 200F, -WWIIClientTicker.recoil / 40F, 0F);
				}

				if (WWIIClientTicker.sType == 2) {
					if (cyRot < yRot) {
						cyRot += 1;
					}
				} else {
					if (cyRot > 0) {
						cyRot -= 1;
					}
				}
				if (gun.gtype == Type.rocket) {
					GL11.glTranslatef(0.0F, 0.0F, 0.2F);
				}
				// Unlike the left arm, the right arm always uses the stab motion during a hit.
				if (WWIIClientTicker.hitTime > 0) {
					bayonetStab(1, WWIIClientTicker.hitTime, item.field_77990_d.func_74762_e("sType"));
				}
				// Plain arm, then an armor sleeve layer, then the zombie overlay for side 3, in
				// the same order as the left arm.
				renderHand(modelhand, item, p, gun, reloadTime, data);
				if (mc.field_71439_g.func_71124_b(3) != null && mc.field_71439_g.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor) {
					final ItemArmor armor = (ItemArmor) mc.field_71439_g.func_71124_b(3).func_77973_b();
					if (mc.field_71439_g.func_71124_b(3).func_77973_b() == WWII.ssShirt) {
						Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_4.png"));
					} else {
						Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(armor.getArmorTexture(item, mc.field_71439_g, 3, null)));
					}
					modelhandArmor.armor = armor;
					modelhandArmor.armorStack = mc.field_71439_g.func_71124_b(3);
					renderHand(modelhandArmor, item, p, gun, reloadTime, data);
				}
				if (p.side == 3) {
					GL11.glEnable(GL11.GL_NORMALIZE);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));
					renderHand(modelhand, item, p, gun, reloadTime, data);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				}
				// Restores blending and culling after the arm passes.
				GL11.glPopMatrix();
				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

				GL11.glEnable(GL11.GL_CULL_FACE);
			}
		} else if (type.equals(ItemRenderType.ENTITY)) {
			if (item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null) {

				ItemGun gun = (ItemGun) item.func_77973_b();
				Random rand = new Random(mc.field_71439_g.func_145782_y());
				float scale2 = 1.0F;

				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glPushMatrix();

				mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png"));
				if (RenderItem.field_82407_g) {
					float iconScale = 0.8F;
					GL11.glScalef(iconScale, iconScale, iconScale);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(-90F, 0, 1, 0);
					GL11.glRotatef(180F, 0, 0, 1);
					GL11.glTranslatef(-0.15F, -0.7F, -0.1F);

				} else {
					GL11.glScalef(scale2, scale2, scale2);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(rand.nextInt(360), 0F, 1F, 0F);
					GL11.glRotatef(-90F, 0, 0, 1);
					GL11.glTranslatef(0.1F, 0.0F, 0.0F);
				}
				if (obj) {
					((ObjModelPlaceholder) modelNormalI).stack = item;
					((ObjModelPlaceholder) modelNormalI).firstPerson = false;
				}
				modelNormalI.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item);
				if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
					modelNormalI.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
				}
				GL11.glPopMatrix();
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			} else {

				ItemGun gun = (ItemGun) item.func_77973_b();
				Random rand = new Random(mc.field_71439_g.func_145782_y());
				float scale2 = 1.0F;

				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glPushMatrix();

				mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ".png"));
				if (RenderItem.field_82407_g) {
					float iconScale = 0.8F;
					GL11.glScalef(iconScale, iconScale, iconScale);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(-90F, 0, 1, 0);
					GL11.glRotatef(180F, 0, 0, 1);
					GL11.glTranslatef(-0.15F, -0.7F, -0.1F);

				} else {
					GL11.glScalef(scale2, scale2, scale2);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(rand.nextInt(360), 0F, 1F, 0F);
					GL11.glRotatef(-90F, 0, 0, 1);
					GL11.glTranslatef(0.1F, 0.0F, 0.0F);
				}
				if (obj) {
					((ObjModelPlaceholder) modelNormalI).stack = new ItemStack(gun);
					((ObjModelPlaceholder) modelNormalI).firstPerson = false;
				}
				modelNormalI.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, item);
				GL11.glPopMatrix();
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
		// Elapsed milliseconds are stretched so that animation steps keep up: 3 ms becomes 5 (3 ×
		// 1.9 = 5.7), or 6 for pistols (6.3), and 0 stays 0. When mc.field_71474_y.field_74352_v
		// is set, it is pinned to 1.
		estimatedTime = System.nanoTime() / 1000000 - startTime;
		if (estimatedTime >= 1) {
			estimatedTime = (long) (estimatedTime * (pistol ? 2.1F : 1.9F));
		}
		if (mc.field_71474_y.field_74352_v) {
			estimatedTime = 1;
		}
		GL11.glPopMatrix();

		// Only the primary first-person call draws the off-hand gun, through that gun's registered
		// renderer with firstRender cleared, so the nested call neither draws a left arm nor
		// recurses again.
		if (firstRender && type.equals(ItemRenderType.EQUIPPED_FIRST_PERSON) && WWIIClientTicker.dualWieldGun != null && WWIIClientTicker.dualWieldGun.func_77973_b() instanceof ItemGun) {
			RenderGun rg = renders.get(WWIIClientTicker.dualWieldGun.func_77973_b());
			if (rg != null) {
				GL11.glPushMatrix();
				rg.firstRender = false;
				// The drop uses integer division: during a reload it is -(49)/10 = -4, gunUp 25
				// gives -2, and there is always a -1.5 shift along z.
				GL11.glTranslatef(0F, -(item.field_77990_d.func_74762_e("reload") > 0 ? 49 : (item.field_77990_d.func_74762_e("gunUp") < 49 ? item.field_77990_d.func_74762_e("gunUp") : (item.field_77990_d.func_74762_e("gunDown") > 0 ? item.field_77990_d.func_74762_e("gunDown") : 0))) / 10, -1.5F);
				float savedSRecoil = WWIIClientTicker.sRecoil;
				float savedRecoil = WWIIClientTicker.recoil;
				// The off-hand recoil values and dwmodel are swapped in only for the nested call
				// and restored right after it, so the primary gun's state is unchanged.
				WWIIClientTicker.recoil = WWIIClientTicker.dwrecoil;
				WWIIClientTicker.sRecoil = WWIIClientTicker.dwsRecoil;
				ModelGunBase savedModel = rg.model;
				rg.model = rg.dwmodel;
				rg.renderItem(type, WWIIClientTicker.dualWieldGun, data);
				rg.model = savedModel;
				rg.firstRender = true;
				WWIIClientTicker.recoil = savedRecoil;
				WWIIClientTicker.sRecoil = savedSRecoil;
				GL11.glPopMatrix();
			}
		}
	}

	/**
	 * Draws nothing while rendering as the off-hand gun, so only one left arm appears.
	 */
	private void renderLeftHand(ModelLeftHand hand, ItemStack item, ItemGun gun, Object... data) {
		if (!firstRender) {
			return;
		}
		GL11.glPushMatrix();
		// In aim mode the arm takes handPos, except while cckTime is running.
		if (WWIIClientTicker.sType == 1 && WWIIClientTicker.cckTime <= 0) {
			GL11.glTranslated(handPos.y, handPos.z, handPos.x);
		}
		if (WWIIClientTicker.sType != 1 && gun.inFirePos(mc.field_71439_g)) {
			GL11.glTranslatef(handOff[3], handOff[4], handOff[5]);
		}
		// Breathing sway moves the arm along x by cBreathe/5; all three branches apply the same
		// amount.
		if (WWIIClientTicker.cBreathe != 0.0F && WWIIClientTicker.sType == 1 && (item.field_77990_d.func_74762_e("firean") < 2 || gun.delay < 10)) {
			if (gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)) {
				GL11.glTranslatef(-(WWIIClientTicker.cBreathe / 5.0F), 0.0F, 0.0F);
			} else if ((gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope) && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)) {
				GL11.glTranslatef(-(WWIIClientTicker.cBreathe / 5.0F), 0.0F, 0.0F);
			} else {
				GL11.glTranslatef(-(WWIIClientTicker.cBreathe / 5.0F), 0.0F, 0.0F);
			}
		}
		// Poses are chosen in order: raised magazine gun, reload, cckTime, fire, pistol, default.
		// Table poses are read from the end: with a handRot length of 60, reload 60 reads row 0
		// and reload 1 reads row 59, so reload must not exceed the table length.
		if (item.field_77990_d.func_74762_e("gunUp") < 49 && (gun.getCurrentAmmo(item) == 25 && item.field_77990_d.func_74762_e("reload") <= 0) && (gun.ammos[0].type != AmmoType.bullet) && gun != WWII.garand && gun != WWII.garandC && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren) {
			hand.render2((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.9F, 3.0F, -5.5F, 12.8F, -4.6F, -4.8F);
		} else if (item.field_77990_d.func_74762_e("reload") > 0 && (gun.ammos[0].type != AmmoType.bullet || gun.gtype == Type.pistol || gun.gtype == Type.rocket) && gun != WWII.garand && gun != WWII.garandC && (gun.ammos[0].type == AmmoType.bullet || gun.ammos.length <= 0 || (gun.getCurrentAmmo(item) == 25 || (!((gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip) || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.bullet))))) {
			hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][0], model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][1], model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][2], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][0], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][1], model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][2]);
		} else if (WWIIClientTicker.cckTime > 0) {
			// The cckTime pose keeps x at 9, adds half of pPos to y, and uses z -12.8 while aiming
			// or -7 otherwise.
			hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, model.handRot[model.handRot.length - WWIIClientTicker.cckTime][0], model.handRot[model.handRot.length - WWIIClientTicker.cckTime][1], model.handRot[model.handRot.length - WWIIClientTicker.cckTime][2], 9F, model.handPos[model.handPos.length - WWIIClientTicker.cckTime][1] + pPos / 2F, WWIIClientTicker.sType == 1 ? -12.8F : -7.0F);
		} else if (item.field_77990_d.func_74762_e("firean") > 0 && gun.ammos.length > 0 && ((gun.ammos[0].type == AmmoType.bullet && gun.gtype == Type.shotgun) || gun == WWII.welrod) && item.field_77990_d.func_74762_e("firean") < model.fireRot.length) {
			if (WWIIClientTicker.sType == 1 && gun == WWII.welrod) {
				GL11.glTranslatef(0, 0.2F, -0.6F);
			}
			hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][0], model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][1], model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][2], model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][0], model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][1], model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][2]);
		} else if (gun.gtype == Type.pistol && (!gun.twoHands || WWIIClientTicker.dualWieldGun != null || WWIIClientTicker.sType == 1)) {
			if (WWIIClientTicker.dualWieldGun == null && WWIIClientTicker.sType != 0) {
				hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.7F, 3.3F, -4.1F, 12.8F, -8.6F + pPos, WWIIClientTicker.sType == 2 ? -14.8F : -12.8F);
			}
		} else {
			// The default pose is skipped while dual wielding, because the off-hand gun takes the
			// left side.
			if (WWIIClientTicker.dualWieldGun == null) {
				hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.7F, 3.3F, -4.1F, 12.8F, 0.6F, -4.8F);
			}
		}
		GL11.glPopMatrix();
	}

	/**
	 * Draws the right arm with one pose chosen from the fire, reload, SMG magazine and default
	 * cases, after the aim, hand-offset and breathing shifts.
	 */
	private void renderHand(ModelHand hand, ItemStack item, WW2Player p, ItemGun gun, float reloadProgress, Object... data) {
		GL11.glPushMatrix();
		// The off-hand copy sits 0.075 further back.
		if (!firstRender) {
			GL11.glTranslatef(0, 0, -0.075F);
		}
		if (WWIIClientTicker.sType == 1) {
			GL11.glTranslated(rhandPos.y, rhandPos.z, rhandPos.x);
		}
		if (WWIIClientTicker.sType != 1 && gun.inFirePos(mc.field_71439_g)) {
			GL11.glTranslatef(handOff[0], handOff[1], handOff[2]);
		}
		// Breathing for the springfieldS1 scope is a third of the usual cBreathe/5 sway.
		if (WWIIClientTicker.cBreathe != 0.0F && WWIIClientTicker.sType == 1 && (item.field_77990_d.func_74762_e("firean") < 2 || gun.delay < 10)) {
			if (gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)) {
				GL11.glTranslatef(-(WWIIClientTicker.cBreathe / 5.0F) / 3F, 0.0F, 0.0F);
			} else if ((gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope) && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)) {
				GL11.glTranslatef(-(WWIIClientTicker.cBreathe / 5.0F), 0.0F, 0.0F);
			} else {
				GL11.glTranslatef(-(WWIIClientTicker.cBreathe / 5.0F), 0.0F, 0.0F);
			}
		}
		// Passed as the last pose value for the pistol and default poses, with its sign flipped
		// for the off-hand copy.
		float ry = firstRender ? -0.1F : 0.1F;
		if (item.field_77990_d.func_74762_e("firean") > 0 && (gun.ammos.length > 0 && (gun.ammos[0].type == AmmoType.bullet  && gun.gtype == Type.rifle))) {
			if (WWIIClientTicker.sType != 2) {
				if (item.field_77990_d.func_74762_e("firean") < model.fireRot.length) {

					// Bolt-action rifle fire pose, skipped when sType is 2. Outside sType 0 and
					// for non-OBJ guns, x is reduced by a step from "firean": 1 gives 1, 2 or 34
					// give 2, 3 or 33 give 3, 4 or 32 give 4, and 5 to 31 give 5. In y, mosins add
					// 2 when sType is not 0, while with sType 0 firean 5–30 adds 2 and other
					// values add 1. In z, aiming with a non-OBJ gun uses -1.4.
					hand.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][0] , model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][1] , model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][2] + (WWIIClientTicker.sType == 1 ? 0.5F : 0), model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][0] - (WWIIClientTicker.sType == 0 ? 0 : (obj ? 0 : (item.field_77990_d.func_74762_e("firean") <= 34
							&& item.field_77990_d.func_74762_e("firean") >= 2 ? (item.field_77990_d.func_74762_e("firean") <= 33
									&& item.field_77990_d.func_74762_e("firean") >= 3 ? (item.field_77990_d.func_74762_e("firean") <= 32
									&& item.field_77990_d.func_74762_e("firean") >= 4 ? (item.field_77990_d.func_74762_e("firean") <= 31
									&& item.field_77990_d.func_74762_e("firean") >= 5 ? 5
									: 4)
									: 3)
									: 2)
									: 1))), model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][1] + (WWIIClientTicker.sType != 0 ? ((gun == WWII.mosin || gun == WWII.mosinCb) ? 2 : 0) : (item.field_77990_d.func_74762_e("firean") <= 30
									&& item.field_77990_d.func_74762_e("firean") >= 5) ? 2 : 1), WWIIClientTicker.sType == 1 && !obj ? -1.4F : model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][2]);

				}
			}

		} else if (reloadProgress > 0 && (gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC
				|| (gun.getCurrentAmmo(item) != 25 && (gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip || (gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.bullet)))) && gun.gtype != Type.pistol && gun.gtype != Type.rocket) {
			// Reloads of bullet-fed guns, garands or clip loads (but not pistols or rockets)
			// arrive here; stripper-clip loads use the handRotC and handPosC tables.
			if (gun.getCurrentAmmo(item) != 25 && gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip) {

				hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 
						model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][0], 
						model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][1], 
						model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][2], 
						model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][0], 
						model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][1], 
						model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][2]);
			} else if (gun.getCurrentAmmo(item) != 25 && gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.bullet && gun.ammos[0].type != AmmoType.bullet) { //Bolt Action Prime
				// Loading single bullets into a magazine gun uses the shared ReloadAnimations bolt
				// tables, indexed from the end by the reload value.
				hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 
						ReloadAnimations.boltRifleHandRot[ReloadAnimations.boltRifleHandRot.length - item.field_77990_d.func_74762_e("reload")][0], 
						ReloadAnimations.boltRifleHandRot[ReloadAnimations.boltRifleHandRot.length - item.field_77990_d.func_74762_e("reload")][1], 
						ReloadAnimations.boltRifleHandRot[ReloadAnimations.boltRifleHandRot.length - item.field_77990_d.func_74762_e("reload")][2], 
						ReloadAnimations.boltRifleHandPos[ReloadAnimations.boltRifleHandPos.length - item.field_77990_d.func_74762_e("reload")][0], 
						ReloadAnimations.boltRifleHandPos[ReloadAnimations.boltRifleHandPos.length - item.field_77990_d.func_74762_e("reload")][1], 
						ReloadAnimations.boltRifleHandPos[ReloadAnimations.boltRifleHandPos.length - item.field_77990_d.func_74762_e("reload")][2]);
			} else {

				// Other reloads use the model's own tables, so "reload" must stay within their
				// length.
				hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 
						model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][0], 
						model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][1], 
						model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][2], 
						model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][0], 
						model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][1], 
						model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][2]);
			}
		} else if (reloadProgress > 0 && (model instanceof ModelThompsonM1 || model instanceof ModelGreaseGun || model instanceof ModelM1Carbine || model instanceof ModelFG42 || model instanceof ModelBren) && item.field_77990_d.func_74762_e("prevammo") == 0 && p.bipodOut != 1) {
			// For the listed SMG and carbine models after an empty magazine, hand.turn and turn2
			// drive the magazine swap, and turn2 gets an extra 0.9 while reload is between 3 and
			// 24.
			hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, item.field_77990_d.func_74760_g("x"), hand.turn((int) reloadProgress), hand.turn2((int) reloadProgress) + ((reloadProgress <= 24 && reloadProgress > 2) ? 0.9F : 0.0F), 0.0F);
		} else if (gun.gtype == Type.pistol) {
			// The pistol and default poses take their first value from the stack's "x" float.
			hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, item.field_77990_d.func_74760_g("x"), 3.1F, -1.4F, ry);
		} else {
			hand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, item.field_77990_d.func_74760_g("x"), 3.1F, -1.4F, ry);
		}
		GL11.glPopMatrix();
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return !(type == ItemRenderType.INVENTORY || item.func_77952_i() == 1005);
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	/**
	 * Pushes the gun (part 0, along z) or the arm (part 1, along x and y/3) through a stab keyed
	 * by hitTime + 10. hitTime 10 and 9 pull back by 0.1 and 0.2 (halved when sType is 1), 7 gives
	 * 0.3, the peak at 6 is 0.6, and it returns to 0 at 3. Other times give 0.
	 */
	public void bayonetStab(int part, int time, int sType) {
		float offset = 0;
		time += 10;
		if (time == 20) {
			offset = -0.1F / (sType == 1 ? 2 : 1);
		}
		if (time == 19) {
			offset = -0.2F / (sType == 1 ? 2 : 1);
		}
		if (time == 18) {
			offset = 0F;
		}
		if (time == 17) {
			offset = 0.3F;
		}
		if (time == 16) {
			offset = 0.6F;
		}
		if (time == 15) {
			offset = 0.4F;
		}
		if (time == 14) {
			offset = 0.2F;
		}
		if (time == 13) {
			offset = 0F;
		}
		if (part == 1) {

			GL11.glTranslatef(offset, offset / 3F, 0F);
		} else {
			GL11.glTranslatef(0F, 0, offset);
		}
	}

	/**
	 * Butt swing: the offset rises from 0.3 at hitTime 10 to 1.7 at 6 and falls to 0 at 1. The arm
	 * (part 1) moves back by offset/3; the gun moves offset/2 along z and yaws by -offset × 100,
	 * which is -170° at the peak.
	 */
	public void melee(int part, int time) {
		float offset = 0;
		time += 10;
		if (time == 20) {
			offset = 0.3F;
		}
		if (time == 19) {
			offset = 0.6F;
		}
		if (time == 18) {
			offset = 0.9F;
		}
		if (time == 17) {
			offset = 1.3F;
		}
		if (time == 16) {
			offset = 1.7F;
		}
		if (time == 15) {
			offset = 1.3F;
		}
		if (time == 14) {
			offset = 0.9F;
		}
		if (time == 13) {
			offset = 0.6F;
		}
		if (time == 12) {
			offset = 0.3F;
		}
		if (time == 11) {
			offset = 0F;
		}
		if (part == 1) {
			GL11.glTranslatef(0F, 0F, -offset / 3F);
		} else {
			GL11.glTranslatef(0F, 0F, offset / 2F);
			GL11.glRotatef(-offset * 100F, 0F, 1F, 0F);
		}
	}

	/**
	 * Scales the target by the aim progress sT = (3 - moveSPos)/3: moveSPos 0 gives the full
	 * target and 3 gives zero. For example, xZoom -0.543 at moveSPos 1 gives cxZoom of about
	 * -0.362.
	 */
	public void handleMove(float x, float y, float z, float t) {
		float sT = ((-(WWIIClientTicker.moveSPos - 2.0F) + 1.0F) / 3);
		cxZoom = x * (sT);
		hyZoom = cyZoom = y * sT;
		czZoom = z * (sT);
	}

	/**
	 * Scales the current offsets rather than a target, so they shrink frame after frame unless
	 * moveSPos is 3; moveSPos 1.5 halves them each frame.
	 */
	public void handleBack(float t) {
		float sT = (WWIIClientTicker.moveSPos / 3);
		cxZoom *= (sT);
		hyZoom = cyZoom = cyZoom * sT;
		czZoom *= (sT);
	}

	/**
	 * Supplies the partial tick for the first-person view bob and is advanced once per frame
	 * there.
	 */
	Timer time = new Timer(20);
	/**
	 * Starts at 1 so the first frame's steps are not zero.
	 */
	long estimatedTime = 1;

	public void renderGun(ItemStack item, ItemGun gun, float scale, WW2Player p, Entity entity) {
		boolean minus = false;
		// A "firean" value that repeats drops prevFire by one, so a value of 5 held over frames
		// gives 5, 4, 5, 4; the animations below read prevFire rather than the raw value.
		if (item.field_77990_d.func_74762_e("firean") == prevFire && prevFire != 0) {
			minus = true;
		}
		prevFire = item.field_77990_d.func_74762_e("firean");
		if (minus) {
			prevFire--;
		}
		GL11.glPushMatrix();
		GL11.glScalef(scale, scale, scale);
		// Base first-person pose; the offGun and offGunY raise offsets are folded into the
		// translation, with offGunY divided by 1.5 when not aiming or for flamethrowers.
		GL11.glRotatef(-78.0F, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(65.0F, 0.0F, 1.0F, 0.0F);

		GL11.glRotatef(-100.0F, 0.0F, 0.0F, 1.0F);
		GL11.glTranslatef(-0.20F + WWIIClientTicker.offGun + (gun == WWII.garand ? 0.0002F : 0), -0.2F + WWIIClientTicker.offGunY / (WWIIClientTicker.sType != 0 && gun.gtype != Type.flamethrower ? 1F : 1.5F), 0.6F);
		// For non-OBJ models the offset is cancelled right away, so the kick and recoil rotations
		// below pivot at the unshifted origin; OBJ models keep it.
		GL11.glTranslatef(xPos, yPos, zPos);
		if (!obj) {
			GL11.glTranslatef(-xPos, -yPos, -zPos);
		}
		// Panzerfaust range sight while aiming: adjustRange 1 tilts by 5° and lifts by 0.14, and 2
		// tilts by 10° and lifts by 0.28.
		if (WWIIClientTicker.sType == 1 && gun == WWII.panzerfaust) {
			if (item.field_77990_d.func_74762_e("adjustRange") == 1) {
				GL11.glRotatef(5F, 1F, 0F, 0F);
				GL11.glTranslatef(0F, 0.14F, 0F);
			} else if (item.field_77990_d.func_74762_e("adjustRange") == 2) {
				GL11.glRotatef(10F, 1F, 0F, 0F);
				GL11.glTranslatef(0F, 0.28F, 0F);
			} else {
				GL11.glTranslatef(-0.004F, 0, 0);
			}
		}

		// Kick transforms from the ticker, skipped while field_70725_aQ is between 1 and 9.
		if (!WWIIClientTicker.killing && gun.inFirePos(mc.field_71439_g)) {
			if (mc.field_71439_g.field_70725_aQ <= 0 || mc.field_71439_g.field_70725_aQ >= 10) {
				GL11.glTranslatef(WWIIClientTicker.kPosZ, WWIIClientTicker.kPosY, 0);
				GL11.glRotatef(WWIIClientTicker.kRotZ, 1F, 0F, 0F);
				GL11.glRotatef(WWIIClientTicker.kRotX, 0F, 0F, 1F);
				GL11.glRotatef(WWIIClientTicker.kRotY, 0F, 1F, 0F);
			}
		} else {
			// A lowered gun shifts aside, unless it is heavy or a rocket.
			if (!gun.inFirePos(mc.field_71439_g)) {
				if (!gun.heavy) {
					if (gun.gtype != Type.rocket) {
						GL11.glTranslatef(-0.3F, 0.1f, 0.3f);
					}
				}
			} else {
				// Killing pose pushes the gun forward: 0 for pistols, 0.4 for the sturmgewehr,
				// 0.15 otherwise, plus shake/300.
				GL11.glTranslatef(WWIIClientTicker.kPosZ, WWIIClientTicker.kPosY, (gun.gtype == Type.pistol ? 0.0F : (gun == WWII.sturmgewehr ? 0.4F : 0.15F)) + shake / 300F);
			}
			GL11.glRotatef(WWIIClientTicker.kRotZ, 1F, 0F, 0F);
			GL11.glRotatef(WWIIClientTicker.kRotX, 0F, 0F, 1F);
			GL11.glRotatef(WWIIClientTicker.kRotY, 0F, 1F, 0F);
		}
		// Recoil weight while aiming grows with heldTime: 0.4/0.15 below 8, 0.6/0.25 at 8, and
		// 1/0.4 above 8; outside aim mode it is always 2/0.8.
		if (WWIIClientTicker.dualWieldGun == null || item.field_77990_d.func_74762_e("fire") > 0) {
			if (WWIIClientTicker.heldTime > 8) {
				GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 1F : 2F)), 1F, 0F, 0F);
				GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.4F : 0.8F)), 0F, 1F, 0F);
			} else if (WWIIClientTicker.heldTime == 8) {
				GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.6F : 2F)), 1F, 0F, 0F);
				GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.25F : 0.8F)), 0F, 1F, 0F);
			} else {
				GL11.glRotatef((WWIIClientTicker.recoil * (WWIIClientTicker.sType == 1 ? 0.4F : 2F)), 1F, 0F, 0F);
				GL11.glRotatef((WWIIClientTicker.sRecoil * (WWIIClientTicker.sType == 1 ? 0.15F : 0.8F)), 0F, 1F, 0F);
			}
		}
		// Smoke is skipped for OBJ guns, rockets and aiming through the gun's own scope; a new
		// puff starts while smokeTime is positive, and existing smoke advances by estimatedTime.
		if (!obj) {
			if (!gun.hasScope(item) || WWIIClientTicker.sType != 1 || item.field_77990_d.func_74762_e("usingGScope") == 0) {
				if (gun.gtype != Type.rocket) {
					if (WWIIClientTicker.smokeTime > 0.0F) {
						model.createSmoke(gun);
					}
					model.updateSmoke(0.0625F, estimatedTime);
				}
			}
		}
		model.texture = new ResourceLocation("ww2:textures/model/guns/" + gun.gtype.toString() + "s/" + gun.tpath + "/" + texture + ((item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin") != 0) ? "S" + item.field_77990_d.func_74762_e("sSkin") : "") + ".png");
		mc.field_71446_o.func_110577_a(model.texture);
		if (!obj) {
			// The non-OBJ offset brackets the next translation and the small roll, so the roll
			// pivots at (xPos, yPos, zPos).
			GL11.glTranslatef(xPos, yPos, zPos);
		}
		// Applies the offsets computed in the previous call; the handleMove and handleBack calls
		// below prepare the next frame's values.
		GL11.glTranslatef(cxZoom, cyZoom, czZoom);
		// In fire position with sType 2 the view eases toward the head target, with shotguns
		// pulled back 0.25; with sType 0 handleBack shrinks the offsets.
		if (WWIIClientTicker.sType != 1 && (gun.inFirePos(mc.field_71439_g) || gun.gtype == Type.rocket)) {
			if (WWIIClientTicker.sType == 2) {
				handleMove(xHead, yHead, zHead, estimatedTime);
				if (gun.gtype == Type.shotgun) {
					GL11.glTranslatef(0, 0, -0.25F);
				}
				GL11.glRotatef(-0.77F, 0.0F, 0.0F, 1.0F);
			} else {
				handleBack(estimatedTime);
			}
		} else {
			if (gun.gtype == Type.shotgun) {
				GL11.glTranslatef(0, 0, -0.07F);
			}
			// Aim targets: the gun's own scope selects per-gun scope offsets; otherwise the plain
			// aim offsets plus the constructor offsets are used.
			if (gun.hasScope(item) && gun.inFirePos(mc.field_71439_g)) {
				if (item.field_77990_d.func_74762_e("usingGScope") == 1) {
					if (gun == WWII.garandC) {
						handleMove(xZoom + 0.065F + xZZOffset, yZoom + 0.01F + yZZOffset, zZoom - 0.355F + zZZOffset, estimatedTime);
					} else if (gun == WWII.sturmgewehr && gun.getScope(item) == WWII.zf4scope) {
						handleMove(xZoom + 0.01F + xZZOffset, yZoom + 0.1F + yZZOffset - 0.015F , zZoom - 0.295F + zZZOffset, estimatedTime);
					} else if (obj) {
						ItemAttachment att = gun.getScope(item);
						int index = Arrays.asList(att.guns).indexOf(gun);
						if (index != -1) {
							handleMove(xZoom + xZOffset + att.sightOff[index][0], yZoom + yZOffset + att.sightOff[index][1], zZoom + zZOffset + att.sightOff[index][2], estimatedTime);
						} else {
							handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
						}
					} else {
						handleMove((xZoom + 0.005F) + xZZOffset, (yZoom + 0.1F) + yZZOffset, (zZoom - 0.295F) + zZZOffset - ((gun.getScope(item) == WWII.zf41scope ? (gun == WWII.sturmgewehr ? 0.2F : 0.1F) : 0)), estimatedTime);
					}
				} else {
					if (gun == WWII.svt40) {
						handleMove(xZoom + 0.0015F, yZoom + yZOffset + 0.01F, zZoom + zZOffset, estimatedTime);
					} else if (gun == WWII.kar98) {
						handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
					} else {
						handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
					}
				}
			} else {
				handleMove(xZoom + xZOffset, yZoom + yZOffset, zZoom + zZOffset, estimatedTime);
			}
			GL11.glRotatef(-0.77F, 0.0F, 0.0F, 1.0F);
		}
		if (!obj) {

			GL11.glTranslatef(-xPos, -yPos, -zPos);
		}
		if (gun.ammos.length > 0) {

			// Magazine guns tip up by "gunUp" while it is below 49, otherwise down by "gunDown".
			// The reising uses gunUp only when reload is above 18 or zero.
			if ((gun.ammos[0].type != AmmoType.bullet) && gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && p.bipodOut != 1 && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren) {
				if (item.field_77990_d.func_74762_e("gunUp") < 49 && (gun != WWII.reising || item.field_77990_d.func_74762_e("reload") > 18 || item.field_77990_d.func_74762_e("reload") == 0)) {
					rotate = item.field_77990_d.func_74762_e("gunUp");
					GL11.glRotatef(item.field_77990_d.func_74762_e("gunUp"), 1F, 0F, 0F);
				} else {
					rotate = item.field_77990_d.func_74762_e("gunDown");
					GL11.glRotatef(item.field_77990_d.func_74762_e("gunDown"), 1F, 0F, 0F);
				}
			}
		}
		// Reload tilt builds up while reload is in (pst+16, pst+18], by 5 × estimatedTime per
		// frame and clamped at ±25; for example, estimatedTime 3 adds 15 and reaches the clamp on
		// the second frame. From pst+15 down to pst-2 a fixed 25° tilt is applied instead.
		if (gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && ((gun.ammos.length > 0 && (gun.ammos[0].type != AmmoType.bullet)) && p.bipodOut != 1 && WWIIClientTicker.sType == 0 && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag))) {
			if (item.field_77990_d.func_74762_e("reload") > (gun.pst - 7) && item.field_77990_d.func_74762_e("reload") < gun.pst + 20) {
				if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 18 && item.field_77990_d.func_74762_e("reload") > gun.pst + 16 && reRotY < 25) {
					if (reRotY < 25) {
						if (reRotY + (5L * estimatedTime) > 25) {
							reRotY = 25;
						} else {
							reRotY += (5L * estimatedTime);
						}
					}
					if (reRotZ > -25) {
						if (reRotZ - (5L * estimatedTime) < -25) {
							reRotZ = -25;
						} else {
							reRotZ -= (5L * estimatedTime);
						}
					}
				} else if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15 && item.field_77990_d.func_74762_e("reload") >= gun.pst - 2) {
					GL11.glRotatef(25.0F, 0.0F, 0.0F, 1.0F);
					GL11.glRotatef(-25.0F, 0.0F, 1.0F, 0.0F);
				}
			}
		}
		// Once reload is at or below pst+15, the built-up tilt decays by the same step; a value
		// that overshoots past zero is set to zero on the next frame.
		if (reRotY != 0 || reRotZ != 0) {
			if (item.field_77990_d.func_74762_e("reload") <= gun.pst + 15) {
				if (reRotY > 0) {
					reRotY -= (5L * estimatedTime);
				} else {
					reRotY = 0;
				}
				if (reRotZ < 0) {
					reRotZ += (5L * estimatedTime);
				} else {
					reRotZ = 0;
				}
			}
			GL11.glRotatef(reRotY, 0, 0, 1);
			GL11.glRotatef(reRotZ, 0, 1, 0);
		}
		// SMG and carbine magazine swaps after an empty magazine also turn the gun through
		// rotateM1A1.
		if (item.field_77990_d.func_74762_e("reload") > 0 && (model instanceof ModelThompsonM1 || model instanceof ModelGreaseGun || model instanceof ModelM1Carbine || model instanceof ModelFG42 || model instanceof ModelBren) && item.field_77990_d.func_74762_e("prevammo") == 0 && p.bipodOut != 1) {
			animations.rotateM1A1(item.field_77990_d.func_74762_e("reload"));
		}
		if (WWIIClientTicker.hitTime > 0) {
			if (!(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && gun != WWII.fg42) {
				melee(0, WWIIClientTicker.hitTime);
			} else {
				bayonetStab(0, WWIIClientTicker.hitTime, item.field_77990_d.func_74762_e("sType"));
			}
		}
		// Breathing moves the gun along z by cBreathe/15, divided further for the scoped cases,
		// and zoomDown guns also bob in y.
		if (WWIIClientTicker.cBreathe != 0.0F && WWIIClientTicker.sType == 1 && (item.field_77990_d.func_74762_e("firean") < 2 || gun.delay < 10)) {
			if (gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)) {
				GL11.glTranslatef(0.0F, 0.0F, -(WWIIClientTicker.cBreathe / 15.0F) / 3F);
			} else if ((gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope) && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)) {
				GL11.glTranslatef(0.0F, 0.0F, -(WWIIClientTicker.cBreathe / 15.0F) / (gun == WWII.garand ? 2.5F : 3.3F));
			} else {
				GL11.glTranslatef(0.0F, (gun.zoomDown ? (WWIIClientTicker.cBreathe / 200.0F) : 0), -(WWIIClientTicker.cBreathe / 15.0F));
			}
		}
		if (!obj) {
			GL11.glTranslatef(xPos, yPos, zPos);
		}
		model.flamePosZ = flamePosZ;
		model.flamePosY = flamePosY;
		model.flamePosX = flamePosX;

		if (gun.gtype != Type.flamethrower && gun.gtype != Type.rocket) {
			model.renderFlame(mc.field_71439_g, gun, item);
		}
		mc.field_71446_o.func_110577_a(model.texture);
		GL11.glPushMatrix();
		// Animation priority: reload, then fire with prevFire, then the empty or reset pose, the
		// last only while WWIIClientTicker.reloading is off.
		if (item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet
				|| gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning)) {
			model.reloadAnimation(item.field_77990_d.func_74762_e("reload"), gun.getCurrentAmmo(item));
		} else if (prevFire > 0) {
			model.fireAnimation(prevFire, mc.field_71439_g);
		} else if (!WWIIClientTicker.reloading) {
			if (gun.getAmmo(item) == 0) {
				model.renderEmpty();
			} else {
				model.fixAnimation();
			}
		}
		if (gun.hasBipod(item)) {
			model.hasBipod = true;
		} else {
			model.hasBipod = false;
		}
		// The last argument is the reload step, or 1 when not reloading.
		model.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
		GL11.glPushMatrix();
		if (gun.hasScope(item)) {
			model.renderScope(item);
		}
		GL11.glPopMatrix();
		// Same casing rules as the third-person path, but with the current sType passed in.
		if (!obj) {
			if (item.field_77990_d.func_74762_e("reload") > 0 && item.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun) {
				model.renderBullet(item.field_77990_d.func_74762_e("reload"), model.spawnTimeR, WWIIClientTicker.sType);
			} else if ((gun.gtype == Type.shotgun && item.field_77990_d.func_74762_e("reload") <= 0)) {
				model.renderShell(item.field_77990_d.func_74762_e("firean"), model.spawnTime, WWIIClientTicker.sType);
			} else {

				if (!gun.revov && gun.gtype != Type.rocket && gun.gtype != Type.shotgun && gun != WWII.fp45) {
					model.renderBullet(item.field_77990_d.func_74762_e("firean"), model.spawnTime, WWIIClientTicker.sType);
				}
			}
		}
		if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
			model.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
		}
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glPushMatrix();
		// First-person mud overlay for non-OBJ guns, animated with the same priority so it stays
		// on the gun.
		if (!obj && item.field_77990_d.func_74762_e("mudamount") > 0 && Settings.mud) {

			if (item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet
					|| gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning)) {

				modelMud.reloadAnimation(item.field_77990_d.func_74762_e("reload"), gun.getCurrentAmmo(item));
			} else if (prevFire > 0) {
				modelMud.fireAnimation(prevFire, mc.field_71439_g);
			} else if (!WWIIClientTicker.reloading) {
				if (gun.getAmmo(item) == 0) {
					modelMud.renderEmpty();
				} else {
					modelMud.fixAnimation();
				}
			}
			if (gun.hasBipod(item)) {
				modelMud.hasBipod = true;
			} else {
				modelMud.hasBipod = false;
			}
			if (!obj) {
				// When mud has just appeared, the overlay model is replaced by a fresh instance of
				// model's class.
				if (item.field_77990_d.func_74762_e("mudamount") > 0 && item.field_77990_d.func_74762_e("prevmudamount") <= 0) {
					try {
						modelMud = model.getClass().newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
			modelMud.texture = new ResourceLocation("ww2:textures/particle/mud/mud" + item.field_77990_d.func_74762_e("mudamount") + ".png");
			mc.field_71446_o.func_110577_a(modelMud.texture);
			modelMud.isCovered = true;
			// Wetness darkens the mud: 40 gives 0.6 on each channel.
			GL11.glColor4f(1.0F - item.field_77990_d.func_74762_e("wetness") / 100F, 1.0F - item.field_77990_d.func_74762_e("wetness") / 100F, 1.0F - item.field_77990_d.func_74762_e("wetness") / 100F, 1.0F);
			modelMud.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
			if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
				modelMud.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
			}
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
		GL11.glPopMatrix();
		// The first-person blood overlay starts from 0.9, so bloodtime 30 gives 0.6.
		if (!obj && item.field_77990_d.func_74762_e("bloodamount") > 0 && Settings.blood && Settings.bloodWeap) {
			if (item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet
					|| gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning)) {

				modelBlood.reloadAnimation(item.field_77990_d.func_74762_e("reload"), gun.getCurrentAmmo(item));
			} else if (prevFire > 0) {
				modelBlood.fireAnimation(prevFire, mc.field_71439_g);
			} else if (!WWIIClientTicker.reloading) {
				if (gun.getAmmo(item) == 0) {
					modelBlood.renderEmpty();
				} else {
					modelBlood.fixAnimation();
				}
			}
			if (gun.hasBipod(item)) {
				modelBlood.hasBipod = true;
			} else {
				modelBlood.hasBipod = false;
			}
			if (!obj) {
				if (item.field_77990_d.func_74762_e("bloodamount") > 0 && item.field_77990_d.func_74762_e("prevbloodamount") <= 0) {
					try {
						modelBlood = model.getClass().newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
			modelBlood.texture = new ResourceLocation("ww2:textures/particle/blood/blood" + item.field_77990_d.func_74762_e("bloodamount") + ".png");
			mc.field_71446_o.func_110577_a(modelBlood.texture);

			GL11.glColor4f(0.9F - item.field_77990_d.func_74760_g("bloodtime") / 100F, 0.9F - item.field_77990_d.func_74760_g("bloodtime") / 100F, 0.9F - item.field_77990_d.func_74760_g("bloodtime") / 100F, 1.0F);
			modelBlood.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, gun.getCurrentAmmo(item), item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
			if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
				modelBlood.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
			}
			// The bayonet gets a second pass with the bloodbayo texture.
			mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/particle/blood/bloodbayo.png"));
			if (GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) {
				modelBlood.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
			}

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}

		// Restores culling, blending and colour, and pops the matrix pushed at the start of
		// renderGun.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

}
