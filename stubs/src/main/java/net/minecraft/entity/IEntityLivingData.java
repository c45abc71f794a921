// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity;

/**
 * Data handed from one spawned entity to the next of a group (onSpawnWithEgg).
 */
public interface IEntityLivingData
{
}
