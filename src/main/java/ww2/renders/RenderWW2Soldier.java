/*
 * Draws a soldier in three layers. First the parent biped draw with the side's skin from
 * func_110775_a, then renderWorn for each armour piece on the overlay model, then the held item. A
 * gun with a registered RenderGun replaces the parent's held-item drawing. renderWorn is static,
 * so RenderWW2Zombie uses it with its own overlay.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntitySoldier;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.models.entities.ModelWW2Soldier;

/**
 * Renderer of the soldiers: the skin of the soldier's side (the map's ally or axis country), the
 * worn uniform over it on the slightly larger second model, and the held gun drawn by that gun's
 * own RenderGun in the right hand.
 */
public class RenderWW2Soldier extends RenderBiped {

	/**
	 * The second model, 0.01 larger, for the worn uniform.
	 */
	public ModelWW2Soldier overlay;

	public RenderWW2Soldier(ModelWW2Soldier model, ModelWW2Soldier overlay, float shadow) {
		super(model, shadow);
		this.overlay = overlay;
	}

	/**
	 * Draws each worn armour piece (helmet, shirt, trousers, boots) on the overlay model with that
	 * piece's armour texture, showing only the parts the piece covers. The overlay copies the main
	 * model's swing, riding and age state so it moves with it.
	 */
	public static void renderWorn(ModelBiped overlay, ModelBase main, EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		if (overlay == null)
			return;
		overlay.field_78095_p = main.field_78095_p;
		overlay.field_78093_q = main.field_78093_q;
		overlay.field_78091_s = main.field_78091_s;
		// This value is copied only when the main model is a ModelBiped.
		if (main instanceof ModelBiped)
			overlay.field_78120_m = ((ModelBiped) main).field_78120_m;
		// Equipment slot 4 is the helmet and 1 the boots; the texture's slot counts the other way.
		for (int slot = 4; slot >= 1; slot--) {
			ItemStack worn = entity.func_71124_b(slot);
			if (worn == null)
				continue;
			// The texture slot is 4 - slot, so the helmet (slot 4) asks for texture slot 0 and the
			// boots (slot 1) for 3. A null texture skips the piece.
			String tex = worn.func_77973_b().getArmorTexture(worn, entity, 4 - slot, null);
			if (tex == null)
				continue;
			// Each part is shown for a fixed set of slots: the first two parts for slot 4 only,
			// the third for 3 and 2, the next two for 3 only, and the last two for 2 and 1.
			overlay.field_78116_c.field_78806_j = slot == 4;
			overlay.field_78114_d.field_78806_j = slot == 4;
			overlay.field_78115_e.field_78806_j = slot == 3 || slot == 2;
			overlay.field_78112_f.field_78806_j = slot == 3;
			overlay.field_78113_g.field_78806_j = slot == 3;
			overlay.field_78123_h.field_78806_j = slot == 2 || slot == 1;
			overlay.field_78124_i.field_78806_j = slot == 2 || slot == 1;
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(tex));
			// The overlay is drawn once per worn piece, each time with only that piece's parts
			// visible.
			overlay.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		}
		// Colour is reset to opaque white after the loop, whether or not any piece was drawn.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		// The uniform is drawn after the main model, so it lies over the skin.
		renderWorn(overlay, field_77045_g, entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
	}

	/**
	 * A held gun is drawn by its RenderGun (its third-person view) from the right hand; anything
	 * else is left to the biped renderer.
	 */
	@Override
	protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
		ItemStack held = entity.func_71124_b(0);
		// Set from whether anything is held, before deciding which branch draws it.
		field_77071_a.field_78120_m = held != null ? 1 : 0;
		RenderGun rg = held != null && held.func_77973_b() instanceof ItemGun ? RenderGun.renders.get(held.func_77973_b()) : null;
		if (rg == null) {
			super.func_77029_c(entity, partialTicks);
			return;
		}
		GL11.glPushMatrix();
		// Moves to the arm part's pivot and then by a fixed offset into the hand, all inside its
		// own matrix.
		field_77071_a.field_78112_f.func_78794_c(0.0625F);
		GL11.glTranslatef(-0.0625F, 0.4375F, 0.0625F);
		// The soldier goes in data[1], so the gun renderer sees its holder.
		rg.renderItem(ItemRenderType.EQUIPPED, held, field_147909_c, entity);
		GL11.glPopMatrix();
	}

	/**
	 * The skin of the soldier's side: the map's ally icon for side 1, its axis icon for side 2,
	 * and a plain soldier otherwise.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		int side = entity instanceof EntitySoldier ? ((EntitySoldier) entity).getSide() : 0;
		// Any entity that is not an EntitySoldier counts as side 0 and gets soldier.png. Side 1
		// gives the path built from allyIcon.
		String name = side == 1 ? WWIIDataHandler.allyIcon : side == 2 ? WWIIDataHandler.axisIcon : "soldier";
		return new ResourceLocation("ww2:textures/entity/soldiers/" + name + ".png");
	}
}
