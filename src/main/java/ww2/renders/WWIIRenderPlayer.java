/*
 * Swaps the player renderer's models between per-player ModelWW2Player sets and fresh ModelBiped
 * instances around each player render, and steps two animation values that drive those models. The
 * RenderPlayerEvent.Pre handler lazily builds three models per player in the static models map and
 * calls setModel when a gun, stance, side 3 or a running animation needs them. setModel writes
 * them into four renderer fields through reflection, and the Post handler puts plain ModelBiped
 * instances back. doAnim decays fullRot and eq toward zero on each call and restarts them on
 * stance or held-item changes. The living-render Pre and Post handlers pair a GL matrix push and
 * pop and adjust eye height and name tag range.
 */
package ww2.renders;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.items.ItemWW2Armor;
import ww2.models.ModelWW2Player;

public class WWIIRenderPlayer {

	/**
	 * Reflective handles into the renderer's private model fields; the constructor fills them and
	 * setModel and removeModel write through them.
	 */
	public Field mainModelField;
	public Field bipedMainField;
	public Field chestplateField;
	public Field armorField;

	/**
	 * Inverts the boolean stored under the shown launch blackboard key; it picks which of the two
	 * name sets the constructor resolves.
	 */
	public boolean isObfuscated = !(Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");

	/**
	 * If any lookup throws, the stack trace is printed and the later handles stay null, so the
	 * first reflective get on them throws NullPointerException.
	 */
	public WWIIRenderPlayer() {
		try {
			if (isObfuscated) {
				mainModelField = ReflectionHelper.findField(RendererLivingEntity.class, new String[] { "field_77045_g" });
				bipedMainField = ReflectionHelper.findField(RenderPlayer.class, new String[] { "field_77109_a" });
				chestplateField = ReflectionHelper.findField(RenderPlayer.class, new String[] { "field_77108_b" });
				armorField = ReflectionHelper.findField(RenderPlayer.class, new String[] { "field_77111_i" });
			} else {
				mainModelField = ReflectionHelper.findField(RendererLivingEntity.class, new String[] { "mainModel" });
				bipedMainField = ReflectionHelper.findField(RenderPlayer.class, new String[] { "modelBipedMain" });
				chestplateField = ReflectionHelper.findField(RenderPlayer.class, new String[] { "modelArmorChestplate" });
				armorField = ReflectionHelper.findField(RenderPlayer.class, new String[] { "modelArmor" });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SubscribeEvent
	public void onRenderPlayerPre(RenderLivingEvent.Pre event) {
		if (event.entity instanceof EntityPlayer) {
			if (!WWIIDataHandler.nametags) {
				// These ranges are static, so they apply to every living entity rendered
				// afterwards, not only this player; 0 hides names, while 64 and 32 cover normal
				// and sneaking.
				RendererLivingEntity.NAME_TAG_RANGE = 0;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0;
			} else {
				RendererLivingEntity.NAME_TAG_RANGE = 64.0f;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32.0f;
			}
			// Matched by the glPopMatrix in onRenderPlayerPost for player entities.
			GL11.glPushMatrix();
			EntityPlayer entityPlayer = (EntityPlayer) event.entity;
			WW2Player p = WW2Player.get(entityPlayer);

			// Both stances restore the default eye height while rendering; the Post handler
			// applies the stance offset again afterwards.
			if (p.getStance() == 1) {
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight();
			} else if (p.getStance() == 2) {
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight();
			}
		}

		if (event.renderer instanceof RenderBiped) {
			if (!(event.entity instanceof EntityLivingBase)) {
				return;
			}
			EntityLivingBase elb = (EntityLivingBase) event.entity;
			RenderBiped rb = (RenderBiped) event.renderer;

			// Hide the headwear layer while a custom helmet is worn
			if (elb.func_71124_b(4) != null && elb.func_71124_b(4).func_77973_b() instanceof ItemWW2Armor) {
				// The else branch is needed because this model belongs to the renderer and is
				// shared by every entity it draws, so the flag must be cleared for entities
				// without the helmet.
				rb.field_77071_a.field_78114_d.field_78807_k = true;
			} else {
				rb.field_77071_a.field_78114_d.field_78807_k = false;
			}
		}
	}

	@SubscribeEvent
	public void onRenderPlayerPost(RenderLivingEvent.Post event) {
		if (event.entity instanceof EntityPlayer) {
			if (!WWIIDataHandler.nametags) {
				RendererLivingEntity.NAME_TAG_RANGE = 0;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0;
			} else {
				RendererLivingEntity.NAME_TAG_RANGE = 64.0f;
				RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32.0f;
			}
			EntityPlayer entityPlayer = (EntityPlayer) event.entity;
			WW2Player p = WW2Player.get(entityPlayer);
			if (p.getStance() == 1) {
				// Stance 1 lowers the eye height by field_70129_M / 2.05; for example a value of
				// 2.05 lowers it by exactly 1. Stance 2 raises it by 1.3.
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight() - (entityPlayer.field_70129_M / 2.05F);
			} else if (p.getStance() == 2) {
				entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight() + 1.3F;
			}
			GL11.glPopMatrix();
		}
	}

	@SubscribeEvent
	public void onRenderSpecial(RenderPlayerEvent.Specials.Pre event) {
		// This field holds a ModelWW2Player only while setModel's swap is in effect.
		if (event.renderer.field_77109_a instanceof ModelWW2Player) {
			ModelWW2Player m = (ModelWW2Player) event.renderer.field_77109_a;
			WW2Player wwp = WW2Player.get(event.entityPlayer);

			if (wwp.dualWield && wwp.dualWieldGun != null) {
				m.renderDualWield(wwp.dualWieldGun, event.entityPlayer, wwp);
			}
		}
	}

	@SubscribeEvent
	public void onEntityRender(RenderPlayerEvent.Post event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
		RenderPlayer renderer = event.renderer;

		// Restores plain models after each player render so the next player drawn by this shared
		// renderer starts from the plain models.
		if (hasCustomModel(renderer)) {
			removeModel(renderer);
		}
	}

	@SubscribeEvent
	public void onEntityRender(RenderPlayerEvent.Pre event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
		EntityPlayer player = event.entityPlayer;
		RenderPlayer renderer = event.renderer;

		// Index 0 is the main model, 1 (size 1.0) goes to the chestplate field and 2 (size 0.5) to
		// the armor field, matching the sizes removeModel uses.
		if (models.get(player) == null || models.get(player).length <= 0)
			models.put(player, new ModelWW2Player[] { new ModelWW2Player(), new ModelWW2Player(1.0F), new ModelWW2Player(0.5F) });

		WW2Player p = WW2Player.get(player);
		ModelWW2Player mainModel = WWIIRenderPlayer.models.get(player)[0];
		// Plain models are kept only when no animation is running and none of the setModel
		// triggers apply; a chest-slot ItemWW2Armor also leads to setModel.
		if (mainModel.fullRot == 0 && mainModel.eq == 0 && !player.func_82150_aj() && p.side != 3 && p.getStance() <= 0 && (player.func_71124_b(0) == null || !(player.func_71124_b(0).func_77973_b() instanceof ItemGun)) && (player.func_71124_b(3) == null || !(player.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor))) {
			if (hasCustomModel(renderer))
				removeModel(renderer);
		} else {
			//Set the model.
			setModel(player, renderer);
		}

		// Static, so it holds the model of the player rendered most recently.
		if (bipedMainField.get(renderer) instanceof ModelBiped)
			armMod = (ModelBiped) bipedMainField.get(renderer);

		if (player.func_71124_b(4) != null && player.func_71124_b(4).func_77973_b() instanceof ItemWW2Armor) {
			renderer.field_77109_a.field_78114_d.field_78807_k = true;
		} else {
			renderer.field_77109_a.field_78114_d.field_78807_k = false;
		}
	}

	/**
	 * Weak keys let an entry drop once its player object is no longer strongly reachable; callers
	 * index it 0 to 2.
	 */
	public static WeakHashMap<EntityPlayer, ModelWW2Player[]> models = new WeakHashMap<EntityPlayer, ModelWW2Player[]>();

	public void setModel(EntityPlayer player, RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
		// The exact-class checks leave renderers alone whose fields hold any other ModelBiped
		// subclass.
		if (hasCustomModel(renderer) || !(mainModelField.get(renderer).getClass().equals(ModelBiped.class) || mainModelField.get(renderer) instanceof ModelWW2Player) || !(bipedMainField.get(renderer).getClass().equals(ModelBiped.class) || bipedMainField.get(renderer) instanceof ModelWW2Player))
			return;
		ModelWW2Player model = models.get(player)[0];
		ModelWW2Player model1 = models.get(player)[1];
		WW2Player p = WW2Player.get(player);
		// Only these cases replace the main and armor models; otherwise only the chestplate model
		// is swapped, and it draws relative to model.
		if ((player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) || p.getStance() > 0 || p.side == 3 || model.fullRot != 0.0F || model.eq != 0.0F) {
			mainModelField.set(renderer, model);
			bipedMainField.set(renderer, model);
			ModelWW2Player model2 = models.get(player)[2];
			model2.armor = true;
			armorField.set(renderer, model2);

			model1.modelplayer = (ModelWW2Player) bipedMainField.get(renderer);
		} else
			model1.modelplayer = model;
		model1.armor = true;
		chestplateField.set(renderer, model1);
		// For func_82150_aj players both armor fields get model1.
		if (player.func_82150_aj()) {
			chestplateField.set(renderer, model1);
			armorField.set(renderer, model1);
		}
		if (player.func_71124_b(3) != null && player.func_71124_b(3).func_77973_b() == WWII.ssShirt)
			model1.needsExtraFixing = true;

		// Applies outside stance 2 when chest-slot ItemWW2Armor or side 3 is present and no gun is
		// held.
		if (p.stance != 2 && ((player.func_71124_b(3) != null && player.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor || p.side == 3) && (player.func_71124_b(0) == null || !(player.func_71124_b(0).func_77973_b() instanceof ItemGun)))) {
			model1.needsExtraExtraFixing = true;
		}
	}

	public static float ticks = 0.0f;

	public boolean isPlayerName(EntityPlayer player, String name) {
		// Plain equals, so the match is case-sensitive.
		return player.func_70005_c_().equals(name);
	}

	public boolean hasCustomModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
		// True if either field holds a custom model, so a partial swap still counts.
		return (mainModelField.get(renderer) instanceof ModelWW2Player) || bipedMainField.get(renderer) instanceof ModelWW2Player;
	}

	public void removeModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
		// New instances on every call, so no state from earlier renders carries over.
		ModelBiped playermodel = new ModelBiped();
		ModelBiped model1 = new ModelBiped(1.0F);
		ModelBiped model2 = new ModelBiped(0.5F);

		// Resets the right-arm pivot on all three models; only the main model's arm rotations are
		// zeroed.
		playermodel.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
		model1.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
		model2.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);

		playermodel.field_78112_f.field_78795_f = 0.0F;
		playermodel.field_78112_f.field_78796_g = 0.0F;
		playermodel.field_78112_f.field_78808_h = 0.0F;

		mainModelField.set(renderer, playermodel);
		bipedMainField.set(renderer, playermodel);
		chestplateField.set(renderer, model1);
		armorField.set(renderer, model2);
	}

	/**
	 * Returns early for players not yet rendered, since setEQ and setFullRot require an entry.
	 */
	public static void doAnim(EntityPlayer player) {
		if (models.get(player) == null || models.get(player).length <= 0)
			return;

		WW2Player p = WW2Player.get(player);

		ModelWW2Player mainModel = WWIIRenderPlayer.models.get(player)[0];

		float fullRot = mainModel.fullRot;
		if (fullRot > 0.0F) {
			// fullRot steps 25 toward zero and eq steps 20; for example fullRot 90 goes 65, 40,
			// 15, 0 and -90 goes -70, -50, -30, -10, 0.
			fullRot -= 25.0F;
			if (fullRot < 0.0F) {
				fullRot = 0.0F;
			}
		}
		if (fullRot < 0.0F) {
			fullRot += 20.0F;
			if (fullRot > 0.0F) {
				fullRot = 0.0F;
			}
		}

		float eq = mainModel.eq;
		if (eq > 0.0F) {
			eq -= 20.0F;
			if (eq < 0.0F) {
				eq = 0.0F;
			}
		}
		if (eq < 0.0F) {
			eq += 20.0F;
			if (eq > 0.0F) {
				eq = 0.0F;
			}
		}

		// Checked after the decay so a new swing starts at full ±90 this call; stance 0 to 1 gives
		// 90 and 1 to 0 gives -90.
		if (mainModel.prevStance != p.stance && p.stance == 1 && mainModel.prevStance == 0) {
			fullRot = 90.0F;
		}

		if (mainModel.prevStance != p.stance && p.stance == 0 && mainModel.prevStance == 1) {
			fullRot = -90.0F;
		}

		Item heldItem = null;
		if (player.func_71124_b(0) != null) {
			heldItem = player.func_71124_b(0).func_77973_b();
		}

		// A new item swing starts only once eq has reached zero; changes during a swing still
		// update prevItem, so they start no swing.
		if (eq == 0.0F && mainModel.prevItem != heldItem) {
			if(heldItem instanceof ItemGun) {
				eq = 90.0F;
			} else if(mainModel.prevItem instanceof ItemGun) {
				eq = -90.0F;
			} else {
				eq = 0.0F;
			}
		}

		// Written to all three models so the armor layers move with the main model.
		setEQ(player, eq);
		setFullRot(player, fullRot);
		// The previous stance and item are kept only on the main model, which is where this method
		// reads them.
		WWIIRenderPlayer.models.get(player)[0].prevStance = WW2Player.get(player).stance;
		WWIIRenderPlayer.models.get(player)[0].prevItem = heldItem;
	}

	private static void setEQ(EntityPlayer p, float eq) {
		for (ModelWW2Player model : models.get(p)) {
			model.eq = eq;
		}
	}

	private static void setFullRot(EntityPlayer p, float fullRot) {
		for (ModelWW2Player model : models.get(p)) {
			model.fullRot = fullRot;
		}
	}

	public static ModelBiped armMod;
}
