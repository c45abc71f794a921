// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Data a mod attaches to an entity (Entity.registerExtendedProperties); saved with the entity's NBT.
 */
public interface IExtendedEntityProperties
{
	void saveNBTData(NBTTagCompound compound);

	void loadNBTData(NBTTagCompound compound);

	void init(Entity entity, World world);
}
