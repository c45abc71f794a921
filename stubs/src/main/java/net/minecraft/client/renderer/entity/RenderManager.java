// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Finds the Render of an entity by its class (or the nearest superclass that has one) and draws
 * entities relative to the camera, whose place and look it keeps for the frame.
 */
public class RenderManager
{
	/** entityRenderMap: RenderingRegistry puts the mods' renderers here */
	public final Map<Class, Render> field_78729_o = new HashMap<Class, Render>();
	/** instance */
	public static RenderManager field_78727_a = new RenderManager();
	/** renderPosX, renderPosY, renderPosZ: the camera */
	public static double field_78725_b;
	public static double field_78726_c;
	public static double field_78723_d;
	/** renderEngine */
	public TextureManager field_78724_e;
	/** playerViewY, playerViewX: the camera's yaw and pitch */
	public float field_78735_i;
	public float field_78732_j;
	/** itemRenderer: draws what entities hold */
	public ItemRenderer field_78721_f;

	private RenderManager()
	{
		// Only players and dropped items get a Render here, unlike Minecraft, which registers one
		// for every entity kind.
		field_78729_o.put(EntityPlayer.class, new RenderPlayer());
		field_78729_o.put(EntityItem.class, new RenderItem());
		for (Render render : field_78729_o.values())
			render.func_76976_a(this);
	}

	/** getEntityClassRenderObject */
	public Render func_78715_a(Class entityClass)
	{
		Render render = field_78729_o.get(entityClass);
		if (render == null && entityClass != Entity.class && entityClass.getSuperclass() != null)
			render = func_78715_a(entityClass.getSuperclass());
		return render;
	}

	/** getEntityRenderObject */
	public Render func_78713_a(Entity entity)
	{
		return func_78715_a(entity.getClass());
	}

	/** cacheActiveRenderInfo: the camera for this frame */
	public void func_147938_a(World world, TextureManager textures, FontRenderer font, EntityLivingBase view, GameSettings settings, float partialTicks)
	{
		field_78721_f = Minecraft.func_71410_x().field_71460_t.field_78516_c;
		field_78724_e = textures;
		field_78735_i = view.field_70126_B + (view.field_70177_z - view.field_70126_B) * partialTicks;
		field_78732_j = view.field_70127_C + (view.field_70125_A - view.field_70127_C) * partialTicks;
		if (settings.field_74320_O == 2)
			field_78735_i += 180.0F;
		field_78725_b = view.field_70142_S + (view.field_70165_t - view.field_70142_S) * partialTicks;
		field_78726_c = view.field_70137_T + (view.field_70163_u - view.field_70137_T) * partialTicks;
		field_78723_d = view.field_70136_U + (view.field_70161_v - view.field_70136_U) * partialTicks;
	}

	/** renderEntitySimple: at its place between last tick and this one */
	public boolean func_147937_a(Entity entity, float partialTicks)
	{
		if (entity.field_70173_aa == 0)
		{
			entity.field_70142_S = entity.field_70165_t;
			entity.field_70137_T = entity.field_70163_u;
			entity.field_70136_U = entity.field_70161_v;
		}
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		return func_147939_a(entity, x - field_78725_b, y - field_78726_c, z - field_78723_d, yaw, partialTicks, false);
	}

	/** func_147939_a: renderEntityWithPosYaw; false when the entity has no Render */
	public boolean func_147939_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox)
	{
		Render render = func_78713_a(entity);
		if (render == null || field_78724_e == null)
			return false;
		// Only doRender runs, unlike Minecraft, which also draws the shadow and fire and turns
		// errors into crash reports.
		render.func_76986_a(entity, x, y, z, yaw, partialTicks);
		return true;
	}
}
