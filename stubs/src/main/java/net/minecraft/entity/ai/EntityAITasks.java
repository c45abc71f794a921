// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity's AI tasks, run each tick: a running task stops when it no longer continues or a more important
 * task needs its mutex bits; an idle task starts when it should and nothing more important blocks it.
 */
public class EntityAITasks
{
	/** taskEntries */
	public List field_75782_a = new ArrayList();
	private final List<EntityAITaskEntry> executingTaskEntries = new ArrayList<EntityAITaskEntry>();

	/** addTask: a lower priority number is more important */
	public void func_75776_a(int priority, EntityAIBase task)
	{
		field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	/** onUpdateTasks */
	public void func_75774_a()
	{
		// Every call re-checks every task; the host re-checks start conditions only every third
		// tick.
		for (Object o : new ArrayList(field_75782_a))
		{
			EntityAITaskEntry entry = (EntityAITaskEntry)o;
			if (executingTaskEntries.contains(entry))
			{
				if (!canUse(entry) || !entry.field_75733_a.func_75253_b())
				{
					entry.field_75733_a.func_75251_c();
					executingTaskEntries.remove(entry);
				}
			}
			else if (canUse(entry) && entry.field_75733_a.func_75250_a())
			{
				for (EntityAITaskEntry other : new ArrayList<EntityAITaskEntry>(executingTaskEntries))
				{
					if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0)
					{
						// A clashing task is stopped at once here; the host stops it at its next
						// check, when canUse fails for it.
						other.field_75733_a.func_75251_c();
						executingTaskEntries.remove(other);
					}
				}
				entry.field_75733_a.func_75249_e();
				executingTaskEntries.add(entry);
			}
		}
		for (EntityAITaskEntry entry : new ArrayList<EntityAITaskEntry>(executingTaskEntries))
		{
			entry.field_75733_a.func_75246_d();
		}
	}

	private boolean canUse(EntityAITaskEntry entry)
	{
		for (EntityAITaskEntry other : executingTaskEntries)
		{
			if (other == entry || (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) == 0)
			{
				continue;
			}
			if (entry.field_75731_b >= other.field_75731_b || !other.field_75733_a.func_75252_g())
			{
				return false;
			}
		}
		return true;
	}

	public class EntityAITaskEntry
	{
		/** action */
		public EntityAIBase field_75733_a;
		/** priority */
		public int field_75731_b;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			field_75731_b = priority;
			field_75733_a = task;
		}
	}
}
