// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.eventhandler;

/**
 * The base of every event posted on an EventBus.
 */
public class Event
{
	/**
	 * Forge's Event also carries a Result, with getResult and setResult, which this stub has
	 * neither of.
	 */
	private boolean isCanceled = false;

	/**
	 * True when this class or one of its superclasses carries @Cancelable.
	 */
	public boolean isCancelable()
	{
		for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass())
		{
			if (c.isAnnotationPresent(Cancelable.class))
			{
				return true;
			}
		}
		return false;
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable())
		{
			throw new IllegalArgumentException("Attempted to cancel an uncancelable event " + getClass().getName());
		}
		isCanceled = cancel;
	}
}
