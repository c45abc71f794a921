/*
 * Each instance serves one ItemMelee: createModel borrows the item's model and registers the
 * instance in renders. renderItem binds the weapon texture and draws the model for three views,
 * applying the per-weapon hand offset and, when reversed, a half turn. In first person the whole
 * view follows the stroke from swing. The weapon's own offset is kept in an inner matrix, so the
 * hand is not shifted by it.
 */
package ww2.renders;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ww2.WWIIClientTicker;
import ww2.gui.GuiChooseSpawn;
import ww2.items.ItemMelee;
import ww2.models.ModelGunBase;
import ww2.models.ModelHand;

/**
 * Item renderer for one melee weapon (knives, bayonets, the katana and the entrenching tools). It
 * draws the weapon's model in the holder's hand, in first person with the player's right hand,
 * and dropped on the ground. The first-person swing follows WWIIClientTicker.hitTime.
 */
public class RenderWeapon implements IItemRenderer {

	/**
	 * Maps each melee weapon to its renderer; createModel fills it.
	 */
	public static HashMap<ItemMelee, RenderWeapon> renders = new HashMap<ItemMelee, RenderWeapon>();
	/**
	 * Null until createModel runs, and renderItem then draws nothing.
	 */
	public ModelGunBase model;
	private ModelHand modelhand = new ModelHand();
	Minecraft mc = Minecraft.func_71410_x();
	/**
	 * Texture name under ww2:textures/model/melee/.
	 */
	String texture;
	/**
	 * Offset of the weapon in the hand, in blocks.
	 */
	float xPos;
	float yPos;
	float zPos;
	/**
	 * The blade is turned over in the hand (point toward the holder), as for the trench bayonet.
	 */
	boolean reversed;

	public RenderWeapon(String tex, float x, float y, float z) {
		this(tex, x, y, z, false);
	}

	public RenderWeapon(String tex, float x, float y, float z, boolean reversed) {
		texture = tex;
		xPos = x;
		yPos = y;
		zPos = z;
		this.reversed = reversed;
	}

	/**
	 * Takes the melee weapon's own model and records this renderer for it.
	 */
	public void createModel(ItemMelee melee) {
		model = melee.model;
		// Keyed by item, so registering a second renderer for the same weapon replaces the first.
		renders.put(melee, this);
	}

	public ResourceLocation getTexture() {
		return new ResourceLocation("ww2:textures/model/melee/" + texture + ".png");
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		// The inventory keeps the item's icon.
		return type != ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	/**
	 * Swing of the first-person stroke for hitTime: 0 at rest, rising to 1 half way through the
	 * 10-tick stroke and back to 0. hitTime 10 is the wind-up held while the melee key is down.
	 */
	public static float swing(int hitTime) {
		if (hitTime <= 0 || hitTime >= 10)
			return 0.0F;
		// At hitTime 5 the angle is 0.5π and the swing is 1. At hitTime 8 the angle is 0.2π and
		// the swing is about 0.59.
		return MathHelper.func_76126_a((10 - hitTime) / 10.0F * (float) Math.PI);
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		if (model == null || item == null)
			return;
		// The holder is read from data[1], where RenderItemS.renderStack puts its temporary item
		// entity.
		Entity holder = data.length > 1 && data[1] instanceof Entity ? (Entity) data[1] : null;
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_NORMALIZE);
		if (type == ItemRenderType.EQUIPPED) {
			mc.field_71446_o.func_110577_a(getTexture());
			GL11.glRotatef(-170F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(15F, 1.0F, 0.0F, 0.0F);
			// The per-weapon offset adds to the fixed hand placement. The reversal then turns the
			// model about its own axis after it is placed.
			GL11.glTranslatef(-0.35F + xPos, -0.19F + yPos, -0.1F + zPos);
			if (reversed)
				GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
			model.rl = !(holder instanceof EntityPlayer);
			model.renderNormal(holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, item);
		} else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
			// Nothing is held up while the spawn screen is open.
			if (mc.field_71462_r instanceof GuiChooseSpawn) {
				// The matrix pushed above is popped before returning, which keeps the GL stack
				// balanced.
				GL11.glPopMatrix();
				return;
			}
			float stroke = swing(WWIIClientTicker.hitTime);
			// A wind-up pulls the weapon back, the stroke thrusts it forward and across.
			if (WWIIClientTicker.hitTime == 10)
				GL11.glTranslatef(0.0F, 0.0F, -0.1F);
			// At full stroke (1) the weapon moves by 0.6, 0.2 and 0.3 and yaws -40°. Both scale
			// with the stroke and are zero at rest.
			GL11.glTranslatef(stroke * 0.6F, stroke * 0.2F, stroke * 0.3F);
			GL11.glRotatef(-stroke * 40F, 0.0F, 1.0F, 0.0F);
			// The inner matrix keeps the weapon's offset and reversal off the hand drawn below,
			// which still follows the stroke.
			GL11.glPushMatrix();
			mc.field_71446_o.func_110577_a(getTexture());
			GL11.glTranslatef(xPos, yPos, zPos);
			if (reversed)
				GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
			model.rl = false;
			model.renderNormal(holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, item);
			GL11.glPopMatrix();
			// The right hand that grips it, in the player's skin.
			if (mc.field_71439_g != null) {
				GL11.glPushMatrix();
				GL11.glScalef(2F, 2F, 2F);
				ResourceLocation handSkin = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
				AbstractClientPlayer.func_110304_a(handSkin, mc.field_71439_g.func_70005_c_());
				mc.field_71446_o.func_110577_a(handSkin);
				modelhand.render(holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0.0F, 3.1F, -1.4F, -0.1F);
				GL11.glPopMatrix();
			}
		} else if (type == ItemRenderType.ENTITY) {
			mc.field_71446_o.func_110577_a(getTexture());
			// On the ground the weapon is laid on its side with a quarter turn, with no per-weapon
			// offset or reversal.
			GL11.glRotatef(-90F, 0.0F, 0.0F, 1.0F);
			GL11.glTranslatef(0.1F, 0.0F, 0.0F);
			model.rl = true;
			model.renderNormal(holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, item);
		}
		GL11.glPopMatrix();
	}
}
