// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.command;

import net.minecraft.entity.Entity;

/**
 * A filter for entity queries.
 */
public interface IEntitySelector
{
	/** Any living (not dead) entity. */
	IEntitySelector field_94557_a = new IEntitySelector()
	{
		@Override
		public boolean func_82704_a(Entity entity)
		{
			return entity.func_70089_S();
		}
	};

	/** isEntityApplicable */
	boolean func_82704_a(Entity entity);
}
