// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws players, between Forge's RenderPlayerEvent Pre (which may cancel it) and Post; what they
 * hold goes between RenderPlayerEvent.Specials Pre and Post. The two armour models are the
 * chestplate layer (1.0) and the leggings layer (0.5).
 */
public class RenderPlayer extends RendererLivingEntity
{
	/** modelBipedMain */
	public ModelBiped field_77109_a;
	/** modelArmorChestplate */
	public ModelBiped field_77108_b;
	/** modelArmor */
	public ModelBiped field_77111_i;

	public RenderPlayer()
	{
		super(new ModelBiped(0.0F), 0.5F);
		field_77109_a = (ModelBiped) field_77045_g;
		field_77108_b = new ModelBiped(1.0F);
		field_77111_i = new ModelBiped(0.5F);
	}

	@Override
	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityPlayer player = (EntityPlayer) entity;
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this)))
			return;
		ItemStack held = player.func_71045_bC();
		field_77108_b.field_78120_m = field_77111_i.field_78120_m = field_77109_a.field_78120_m = held != null ? 1 : 0;
		field_77108_b.field_78117_n = field_77111_i.field_78117_n = field_77109_a.field_78117_n = player.func_70093_af();
		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this));
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return entity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) entity).func_110306_p() : AbstractClientPlayer.field_110314_b;
	}

	/** shouldRenderPass: the armour pieces worn, slot 3 - pass (helmet first) */
	@Override
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
	{
		ItemStack armour = entity.func_71124_b(4 - pass);
		if (armour == null)
			return -1;
		// Any worn stack counts and no armour texture or part visibility is set, unlike Minecraft,
		// which needs an ItemArmor and binds its texture.
		func_77042_a(pass == 2 ? field_77111_i : field_77108_b);
		return 1;
	}

	@Override
	protected void func_77029_c(EntityLivingBase entity, float partialTicks)
	{
		EntityPlayer player = (EntityPlayer) entity;
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(player, this)))
			return;
		ItemStack held = player.func_71045_bC();
		if (held != null)
		{
			// Only the held item is drawn, with no transform, unlike Minecraft, which also draws
			// the cape and head item and places the held item by its kind.
			field_77109_a.field_78112_f.func_78794_c(0.0625F);
			field_76990_c.field_78721_f.func_78443_a(player, held, 0);
		}
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Post(player, this));
	}
}
