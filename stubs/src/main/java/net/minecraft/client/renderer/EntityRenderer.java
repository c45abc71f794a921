// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.culling.Frustrum;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;

/**
 * Makes each frame: the world seen from the view entity (its blocks and entities, Forge's
 * RenderWorldLastEvent, the held item), then the HUD and the open screen. Each tick it also finds
 * what the crosshair points at.
 */
public class EntityRenderer
{
	/** mc */
	private final Minecraft field_78531_r;
	/** itemRenderer */
	public final ItemRenderer field_78516_c;
	/** rendererUpdateCount: ticks run */
	private int field_78529_t;
	/** renderEndNanoTime: when the last frame ended */
	private long field_78510_Z;
	/** rainSoundCounter */
	private int field_78534_ac;

	public EntityRenderer(Minecraft mc, IResourceManager manager)
	{
		field_78531_r = mc;
		field_78516_c = new ItemRenderer(mc);
	}

	/** updateRenderer: once a tick */
	public void func_78464_a()
	{
		field_78529_t++;
		field_78516_c.func_78441_a();
	}

	/**
	 * getMouseOver: sets objectMouseOver to the nearer of the block and the entity on the view
	 * entity's line of sight within reach (5 in creative, else 4.5), or null.
	 */
	public void func_78473_a(float partialTicks)
	{
		EntityLivingBase view = field_78531_r.field_71451_h;
		if (view == null || field_78531_r.field_71441_e == null)
			return;
		double reach = view instanceof EntityPlayer && ((EntityPlayer) view).field_71075_bZ.field_75098_d ? 5.0D : 4.5D;
		double x = view.field_70169_q + (view.field_70165_t - view.field_70169_q) * partialTicks;
		double y = view.field_70167_r + (view.field_70163_u - view.field_70167_r) * partialTicks - view.field_70129_M + 1.62D;
		double z = view.field_70166_s + (view.field_70161_v - view.field_70166_s) * partialTicks;
		Vec3 look = view.func_70676_i(partialTicks);
		Vec3 end = Vec3.func_72443_a(x + look.field_72450_a * reach, y + look.field_72448_b * reach, z + look.field_72449_c * reach);
		MovingObjectPosition hit = field_78531_r.field_71441_e.func_72933_a(Vec3.func_72443_a(x, y, z), Vec3.func_72443_a(end.field_72450_a, end.field_72448_b, end.field_72449_c));
		Vec3 eye = Vec3.func_72443_a(x, y, z);
		// Entities count up to the full reach here; Minecraft limits them to 3 blocks outside
		// creative and extends creative's to 6.
		double nearest = hit != null ? hit.field_72307_f.func_72438_d(eye) : reach;
		Entity pointed = null;
		AxisAlignedBB around = view.field_70121_D.func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(1.0D, 1.0D, 1.0D);
		List list = field_78531_r.field_71441_e.func_72839_b(view, around);
		for (int i = 0; i < list.size(); i++)
		{
			Entity entity = (Entity) list.get(i);
			if (!entity.func_70067_L())
				continue;
			AxisAlignedBB box = entity.field_70121_D.func_72314_b(0.1D, 0.1D, 0.1D);
			if (box.func_72318_a(eye))
			{
				pointed = entity;
				nearest = 0.0D;
				continue;
			}
			MovingObjectPosition through = box.func_72327_a(eye, end);
			if (through != null)
			{
				double distance = eye.func_72438_d(through.field_72307_f);
				if (distance < nearest)
				{
					pointed = entity;
					nearest = distance;
				}
			}
		}
		field_78531_r.field_71476_x = pointed != null ? new MovingObjectPosition(pointed) : hit;
	}

	/**
	 * updateCameraAndRender: the world (when there is one) and the HUD unless hidden, then the
	 * open screen.
	 */
	public void func_78480_b(float partialTicks)
	{
		// The camera is not turned by mouse movement here, unlike Minecraft, which turns the
		// player by the mouse delta while the game has focus.
		ScaledResolution resolution = new ScaledResolution(field_78531_r, field_78531_r.field_71443_c, field_78531_r.field_71440_d);
		int width = resolution.func_78326_a();
		int height = resolution.func_78328_b();
		int mouseX = Mouse.getX() * width / field_78531_r.field_71443_c;
		int mouseY = height - Mouse.getY() * height / field_78531_r.field_71440_d - 1;
		if (field_78531_r.field_71441_e != null)
		{
			int fps = Math.max(30, field_78531_r.field_71474_y.field_74350_i);
			func_78471_a(partialTicks, field_78510_Z + 1000000000L / fps);
			field_78510_Z = System.nanoTime();
			if (!field_78531_r.field_71474_y.field_74319_N || field_78531_r.field_71462_r != null)
				field_78531_r.field_71456_v.func_73830_a(partialTicks, field_78531_r.field_71462_r != null, mouseX, mouseY);
		}
		if (field_78531_r.field_71462_r != null)
			field_78531_r.field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * renderWorld: from the view entity (the player when none is set), until finishTime: its
	 * blocks, entities and tile entities, RenderWorldLastEvent, then the held item in first
	 * person.
	 */
	public void func_78471_a(float partialTicks, long finishTime)
	{
		if (field_78531_r.field_71451_h == null)
			field_78531_r.field_71451_h = field_78531_r.field_71439_g;
		EntityLivingBase view = field_78531_r.field_71451_h;
		if (view == null || field_78531_r.field_71441_e == null)
			return;
		func_78473_a(partialTicks);
		Frustrum frustrum = new Frustrum();
		field_78531_r.field_71438_f.func_72716_a(view);
		// Sky, particles, weather, clouds and the block breaking and selection outlines are not
		// drawn, where Minecraft draws them between the blocks and RenderWorldLastEvent.
		field_78531_r.field_71438_f.func_147589_a(view, frustrum, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
		boolean sleeping = view instanceof EntityPlayer && ((EntityPlayer) view).func_70608_bn();
		if (!field_78531_r.field_71474_y.field_74319_N && field_78531_r.field_71474_y.field_74320_O == 0 && !sleeping)
			field_78516_c.func_78440_a(partialTicks);
	}
}
