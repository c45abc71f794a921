// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.eventhandler;

/**
 * The base of every event posted on an EventBus.
 */
public class Event
{
	public enum Result
	{
		DENY,
		DEFAULT,
		ALLOW
	}

	private boolean isCanceled = false;
	private Result result = Result.DEFAULT;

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

	public Result getResult()
	{
		return result;
	}

	public void setResult(Result value)
	{
		result = value;
	}
}
