// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * Draws the world of the client: here its entities (all but the camera's own in first person)
 * and its tile entities with special renderers. Terrain shows nothing.
 */
public class RenderGlobal
{
	/** mc */
	protected final Minecraft field_72777_q;

	public RenderGlobal(Minecraft mc)
	{
		field_72777_q = mc;
	}

	/** setWorldAndLoadRenderers: the stand-in has no terrain renderers to load */
	public void func_72732_a(WorldClient world)
	{
	}

	/** renderEntities: the entities and tile entities of the client's world, for one frame */
	public void func_147589_a(EntityLivingBase view, ICamera camera, float partialTicks)
	{
		WorldClient world = field_72777_q.field_71441_e;
		if (world == null)
			return;
		TileEntityRendererDispatcher.field_147556_a.func_147542_a(world, field_72777_q.func_110434_K(), field_72777_q.field_71466_p, view, partialTicks);
		RenderManager.field_78727_a.func_147938_a(world, field_72777_q.func_110434_K(), field_72777_q.field_71466_p, view, field_72777_q.field_71474_y, partialTicks);
		for (Object o : new ArrayList(world.field_72996_f))
		{
			Entity entity = (Entity) o;
			boolean sleeping = view instanceof EntityPlayer && ((EntityPlayer) view).func_70608_bn();
			boolean ownView = entity == view && field_72777_q.field_71474_y.field_74320_O == 0 && !sleeping;
			if (!ownView && !entity.field_70128_L && camera.func_78546_a(entity.field_70121_D))
				RenderManager.field_78727_a.func_147937_a(entity, partialTicks);
		}
		for (Object o : new ArrayList(world.field_147482_g))
			TileEntityRendererDispatcher.field_147556_a.func_147544_a((TileEntity) o, partialTicks);
	}
}
