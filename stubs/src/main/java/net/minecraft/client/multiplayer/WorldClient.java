// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

/**
 * The client's copy of a world (isRemote true). Its sounds play through the client's sound
 * handler, and its changed blocks are drawn again by the client's world renderer.
 */
public class WorldClient extends World
{
	public WorldClient(int dimension)
	{
		super(WorldProvider.func_76570_a(dimension), true);
	}

	/** Host side, from Minecraft's tick: the world's tick, then its entities and tile entities. */
	public void tickClient()
	{
		func_72835_b();
		func_72939_s();
	}

	/** markBlockForUpdate: the block and its neighbours are drawn again */
	@Override
	public void func_147471_g(int x, int y, int z)
	{
		func_147458_c(x, y, z, x, y, z);
	}

	/** markBlockRangeForRenderUpdate, with the neighbours of the range */
	@Override
	public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		Minecraft.func_71410_x().field_71438_f.func_147585_a(x1 - 1, y1 - 1, z1 - 1, x2 + 1, y2 + 1, z2 + 1);
	}

	/** playSound */
	@Override
	public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay)
	{
		// Volume, position and distanceDelay are ignored here, where Minecraft places the sound at
		// x, y, z with the volume and delays far sounds.
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(name), pitch));
	}

	/** playSoundAtEntity */
	@Override
	public void func_72956_a(Entity entity, String name, float volume, float pitch)
	{
		func_72980_b(entity.field_70165_t, entity.field_70163_u - entity.field_70129_M, entity.field_70161_v, name, volume, pitch, false);
	}
}
