// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * A listener a world tells about block changes, entities coming and going, sounds and effects (the host can
 * use one to carry them to the client).
 */
public interface IWorldAccess
{
	/** markBlockForUpdate: the block (or its tile entity) changed and clients should be told */
	void func_147586_a(int x, int y, int z);

	/** markBlockRangeForRenderUpdate */
	void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2);

	/** playSound */
	void func_72704_a(String name, double x, double y, double z, float volume, float pitch);

	/** playSoundToNearExcept */
	void func_85102_a(EntityPlayer except, String name, double x, double y, double z, float volume, float pitch);

	/** spawnParticle */
	void func_72708_a(String name, double x, double y, double z, double motionX, double motionY, double motionZ);

	/** onEntityCreate */
	void func_72703_a(Entity entity);

	/** onEntityDestroy */
	void func_72709_b(Entity entity);

	/** playAuxSFX */
	void func_72706_a(EntityPlayer player, int type, int x, int y, int z, int data);
}
