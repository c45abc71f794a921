/*
 * Posing runs in two layers: the biped's own pose, then gun and prone changes on top. An armour
 * copy skips both and takes all seven parts' angles and pivots from modelplayer instead. Drawing
 * tilts and lifts the whole body by a stance angle from fullRot inside one pushed matrix, and
 * scales it when needsExtraFixing is set. renderDualWield places the second gun at the left arm
 * and hands it to that gun's registered renderer.
 */
package ww2.models;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.items.ItemGun;
import ww2.renders.RenderGun;

/**
 * The player model while a gun is held or a stance is taken: both arms hold the gun up, the body
 * lies down for prone (fullRot runs the change), and a drawn gun swings up into place (eq).
 * The armour layers are copies that follow the main model's pose (armor, modelplayer).
 */
public class ModelWW2Player extends ModelBiped
{
	/**
	 * Degrees feeding the body tilt worked out in the draw method.
	 */
	public float fullRot;
	/**
	 * Degrees added to both arms' pitch while a gun is held.
	 */
	public float eq;
	public boolean armor;
	public ModelWW2Player modelplayer;
	/** The SS shirt's layer sits a little further out. */
	public boolean needsExtraFixing;
	/** A uniform with no gun in hand keeps the arms down. */
	public boolean needsExtraExtraFixing;
	public int prevStance;
	public Item prevItem;

	public ModelWW2Player()
	{
		super();
	}

	public ModelWW2Player(float scale)
	{
		super(scale);
	}

	@Override
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
	{
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		// An armour copy poses only by copying, so the gun and prone branches run on the main
		// model alone; pointing modelplayer at this same model makes it pose itself.
		if (armor && modelplayer != null && modelplayer != this)
		{
			copyAngles(modelplayer.field_78116_c, field_78116_c);
			copyAngles(modelplayer.field_78114_d, field_78114_d);
			copyAngles(modelplayer.field_78115_e, field_78115_e);
			copyAngles(modelplayer.field_78112_f, field_78112_f);
			copyAngles(modelplayer.field_78113_g, field_78113_g);
			copyAngles(modelplayer.field_78123_h, field_78123_h);
			copyAngles(modelplayer.field_78124_i, field_78124_i);
			return;
		}
		// Non-players, and models with needsExtraExtraFixing set, keep the biped pose from super.
		if (!(entity instanceof EntityPlayer) || needsExtraExtraFixing)
		{
			return;
		}
		EntityPlayer player = (EntityPlayer) entity;
		ItemStack held = player.func_71124_b(0);
		if (held != null && held.func_77973_b() instanceof ItemGun)
		{
			// Both arms point along the look, lowered by the equip swing.
			float pitch = f4 / (180F / (float) Math.PI);
			float swing = eq / (180F / (float) Math.PI);
			field_78112_f.field_78795_f = -1.5F + pitch + swing;
			field_78112_f.field_78796_g = -0.1F;
			field_78113_g.field_78795_f = -1.5F + pitch + swing;
			field_78113_g.field_78796_g = 0.5F;
		}
		if (WW2Player.get(player).getStance() == 1)
		{
			// Prone: the arms reach forward over the head and the legs lie still.
			field_78123_h.field_78795_f = 0.0F;
			field_78124_i.field_78795_f = 0.0F;
		}
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		GL11.glPushMatrix();
		float angle = 0.0F;
		if (entity instanceof EntityPlayer)
		{
			// Prone gives 90 minus fullRot, counting a negative fullRot as 0, so fullRot 30 gives
			// 60. Otherwise it is -fullRot when fullRot is negative, so -45 gives 45.
			angle = WW2Player.get((EntityPlayer) entity).getStance() == 1 ? 90.0F - Math.max(fullRot, 0.0F) : Math.max(-fullRot, 0.0F);
		}
		if (angle != 0.0F)
		{
			// The lift grows with the tilt, 1.4 per 90 degrees, so 60 degrees lifts about 0.93.
			GL11.glTranslatef(0.0F, 1.4F * angle / 90.0F, 0.0F);
			GL11.glRotatef(angle, 1.0F, 0.0F, 0.0F);
		}
		if (needsExtraFixing)
		{
			GL11.glScalef(1.02F, 1.02F, 1.02F);
		}
		super.func_78088_a(entity, f, f1, f2, f3, f4, scale);
		// The pop undoes tilt and scale, so they never reach later draws.
		GL11.glPopMatrix();
	}

	/**
	 * The second gun in the left hand, drawn by that gun's own renderer.
	 */
	public void renderDualWield(ItemStack gun, EntityPlayer player, WW2Player wwp)
	{
		if (!(gun.func_77973_b() instanceof ItemGun) || !RenderGun.renders.containsKey(gun.func_77973_b()))
		{
			return;
		}
		GL11.glPushMatrix();
		// Follows field_78113_g at 0.0625 per pixel, then shifts 1, 7 and 1 pixels before the
		// gun's renderer draws.
		field_78113_g.func_78794_c(0.0625F);
		GL11.glTranslatef(0.0625F, 0.4375F, 0.0625F);
		RenderGun.renders.get(gun.func_77973_b()).renderItem(ItemRenderType.EQUIPPED, gun, null, player);
		GL11.glPopMatrix();
	}

	private static void copyAngles(ModelRenderer from, ModelRenderer to)
	{
		// Copies three angles and the three pivot values; anything else on the part stays the
		// target's own.
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;
		to.field_78800_c = from.field_78800_c;
		to.field_78797_d = from.field_78797_d;
		to.field_78798_e = from.field_78798_e;
	}
}
