// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.chunk.Chunk;

/**
 * Draws the world of the client: its blocks, a 16-block cube (section) at a time, each section
 * within the render distance when it is first seen and again after a block in it changed; its
 * entities (all but the camera's own in first person) and its tile entities with special
 * renderers, each frame.
 */
public class RenderGlobal
{
	/** mc */
	protected final Minecraft field_72777_q;
	/** theWorld: the world whose blocks are drawn */
	private WorldClient field_72769_h;
	/** renderBlocksRg: draws the blocks of the sections */
	public RenderBlocks field_147592_B = new RenderBlocks();
	/** The sections (x, y, z divided by 16) drawn since the world loaded or since they last changed. */
	private final Set<ChunkPosition> drawnSections = new HashSet<ChunkPosition>();

	public RenderGlobal(Minecraft mc)
	{
		field_72777_q = mc;
	}

	/** setWorldAndLoadRenderers: the world whose sections are all to be drawn anew */
	public void func_72732_a(WorldClient world)
	{
		field_72769_h = world;
		drawnSections.clear();
	}

	/** markBlockRangeForRenderUpdate: the sections holding the blocks are drawn again */
	public void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		for (int x = x1 >> 4; x <= x2 >> 4; x++)
			for (int y = y1 >> 4; y <= y2 >> 4; y++)
				for (int z = z1 >> 4; z <= z2 >> 4; z++)
					drawnSections.remove(new ChunkPosition(x, y, z));
	}

	/**
	 * updateRenderers: the sections within the render distance of the view that are not drawn
	 * yet are drawn now (empty ones have nothing to draw), each block by its render type.
	 */
	public void func_72716_a(EntityLivingBase view)
	{
		WorldClient world = field_72769_h;
		if (world == null)
			return;
		field_147592_B.field_147845_a = world;
		int range = field_72777_q.field_71474_y.field_151451_c;
		int viewX = MathHelper.func_76128_c(view.field_70165_t) >> 4;
		int viewZ = MathHelper.func_76128_c(view.field_70161_v) >> 4;
		for (int x = viewX - range; x <= viewX + range; x++)
		{
			for (int z = viewZ - range; z <= viewZ + range; z++)
			{
				Chunk chunk = null;
				for (int y = 0; y < 16; y++)
				{
					if (drawnSections.add(new ChunkPosition(x, y, z)))
					{
						// A section is tessellated once here and not drawn again each frame,
						// unlike Minecraft, which keeps it in a display list and culls and sorts
						// the lists.
						chunk = chunk != null ? chunk : world.func_72938_d(x << 4, z << 4);
						if (!chunk.func_76606_c(y << 4, (y << 4) + 15))
							drawSection(world, chunk, y << 4);
					}
				}
			}
		}
	}

	private void drawSection(WorldClient world, Chunk chunk, int y0)
	{
		Tessellator.field_78398_a.func_78382_b();
		for (int y = y0; y < y0 + 16; y++)
		{
			for (int z = 0; z < 16; z++)
			{
				for (int x = 0; x < 16; x++)
				{
					Block block = chunk.func_150810_a(x, y, z);
					int worldX = chunk.field_76635_g << 4 | x;
					int worldZ = chunk.field_76647_h << 4 | z;
					if (!block.isAir(world, worldX, y, worldZ))
						field_147592_B.func_147805_b(block, worldX, y, worldZ);
				}
			}
		}
		Tessellator.field_78398_a.func_78381_a();
	}

	/** renderEntities: the entities and tile entities of the client's world, for one frame */
	public void func_147589_a(EntityLivingBase view, ICamera camera, float partialTicks)
	{
		WorldClient world = field_72777_q.field_71441_e;
		if (world == null)
			return;
		TileEntityRendererDispatcher.field_147556_a.func_147542_a(world, field_72777_q.func_110434_K(), field_72777_q.field_71466_p, view, partialTicks);
		RenderManager.field_78727_a.func_147938_a(world, field_72777_q.func_110434_K(), field_72777_q.field_71466_p, view, field_72777_q.field_71474_y, partialTicks);
		// Dead entities and those outside the camera are skipped, but there is no distance check
		// or Forge render pass, unlike Minecraft, which also tests isInRangeToRender3d and
		// shouldRenderInPass.
		for (Object o : new ArrayList(world.field_72996_f))
		{
			Entity entity = (Entity) o;
			boolean sleeping = view instanceof EntityPlayer && ((EntityPlayer) view).func_70608_bn();
			boolean ownView = entity == view && field_72777_q.field_71474_y.field_74320_O == 0 && !sleeping;
			if (!ownView && !entity.field_70128_L && camera.func_78546_a(entity.field_70121_D))
				RenderManager.field_78727_a.func_147937_a(entity, partialTicks);
		}
		// Every tile entity is drawn, unlike Minecraft, which skips those outside the camera's
		// view or not in the current Forge render pass.
		for (Object o : new ArrayList(world.field_147482_g))
			TileEntityRendererDispatcher.field_147556_a.func_147544_a((TileEntity) o, partialTicks);
	}
}
