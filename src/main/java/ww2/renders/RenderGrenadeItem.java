/*
 * Each instance serves one ItemGrenade: createModel borrows that item's model and registers the
 * instance in renders, where RenderGrenade finds it. renderItem handles every view but the
 * inventory. It sets the model's rl flag for the view, applies the view's placement and calls
 * renderModel, which binds the texture and adds the optional offset. The first-person view also
 * draws the local player's hand.
 */
package ww2.renders;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ww2.WWIIClientTicker;
import ww2.gui.GuiChooseSpawn;
import ww2.items.ItemGrenade;
import ww2.models.ModelGunBase;
import ww2.models.ModelHand;

/**
 * Item renderer for one grenade (or the satchel charge). It draws the grenade's model in the hand,
 * in first person with the player's right hand (raised to throw once the pin is pulled), and
 * dropped on the ground. RenderGrenade reuses it for the thrown grenade.
 */
public class RenderGrenadeItem implements IItemRenderer {

	/**
	 * Maps each grenade item to its renderer; createModel fills it.
	 */
	public static HashMap<Item, RenderGrenadeItem> renders = new HashMap<Item, RenderGrenadeItem>();
	/**
	 * Null until createModel runs, and both draw methods then return at once.
	 */
	public ModelGunBase model;
	private ModelHand modelhand = new ModelHand();
	Minecraft mc = Minecraft.func_71410_x();
	/**
	 * Texture name under ww2:textures/model/grenades/.
	 */
	String texture;
	/**
	 * When set, the model is moved by xOff, yOff, zOff in every view.
	 */
	boolean offset;
	float xOff;
	float yOff;
	float zOff;

	public RenderGrenadeItem(String tex) {
		this(tex, false, 0.0F, 0.0F, 0.0F);
	}

	public RenderGrenadeItem(String tex, boolean offset, float x, float y, float z) {
		texture = tex;
		this.offset = offset;
		xOff = x;
		yOff = y;
		zOff = z;
	}

	/**
	 * Takes the grenade's own model and records this renderer for it.
	 */
	public void createModel(ItemGrenade grenade) {
		model = grenade.model;
		// Keyed by item, so a second renderer created for the same grenade replaces the first.
		renders.put(grenade, this);
	}

	public ResourceLocation getTexture() {
		return new ResourceLocation("ww2:textures/model/grenades/" + texture + ".png");
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		// The inventory is left to the item's icon.
		return type != ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	/**
	 * Draws the model at the current matrix, with the offset when one is set. The thrown grenade
	 * (RenderGrenade) comes through here too.
	 */
	public void renderModel(Entity entity, ItemStack item) {
		if (model == null)
			return;
		// The texture is bound on every call, so a texture bound earlier, such as the hand's skin,
		// never carries over.
		mc.field_71446_o.func_110577_a(getTexture());
		GL11.glPushMatrix();
		if (offset)
			GL11.glTranslatef(xOff, yOff, zOff);
		model.renderNormal(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, item);
		GL11.glPopMatrix();
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		if (model == null)
			return;
		// The holder is read from data[1]. RenderItemS.renderStack passes its shared RenderBlocks
		// in data[0] and a temporary item entity in data[1].
		Entity holder = data.length > 1 && data[1] instanceof Entity ? (Entity) data[1] : null;
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_NORMALIZE);
		if (type == ItemRenderType.EQUIPPED) {
			// Set for each view because the model object is shared with the item and with
			// RenderGrenade.
			model.rl = !(holder instanceof EntityPlayer);
			GL11.glRotatef(-170F, 0.0F, 0.0F, 1.0F);
			GL11.glTranslatef(-0.35F, -0.19F, -0.1F);
			renderModel(holder, item);
		} else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
			if (mc.field_71462_r instanceof GuiChooseSpawn) {
				// The matrix pushed above is popped before this early return, which keeps the GL
				// stack balanced.
				GL11.glPopMatrix();
				return;
			}
			model.rl = false;
			// With the pin pulled the grenade is drawn back over the shoulder, ready to throw.
			if (WWIIClientTicker.pinPulled) {
				GL11.glTranslatef(0.0F, 0.3F, 0.4F);
				GL11.glRotatef(-30F, 0.0F, 0.0F, 1.0F);
			}
			renderModel(holder, item);
			// The hand is drawn only when there is a local player, scaled twice over in its own
			// matrix. Its skin is bound after renderModel, so the grenade texture does not cover
			// it.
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
			model.rl = true;
			// On the ground the model is lifted a tenth of a block.
			GL11.glTranslatef(0.0F, 0.1F, 0.0F);
			renderModel(holder, item);
		}
		GL11.glPopMatrix();
	}
}
