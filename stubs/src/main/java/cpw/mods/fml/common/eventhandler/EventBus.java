// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Host;

/**
 * Dispatches posted events to the @SubscribeEvent methods of registered objects whose parameter type is the
 * event's class or one of its superclasses, by priority (registration order within a priority).
 */
public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final EventPriority priority;
		final boolean receiveCanceled;

		Listener(Object target, Method method, SubscribeEvent sub)
		{
			this.target = target;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
			this.priority = sub.priority();
			this.receiveCanceled = sub.receiveCanceled();
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Object> registered = new ArrayList<Object>();

	/**
	 * Forge's bus also has unregister; an object registered here stays until clear().
	 */
	public void register(Object target)
	{
		for (Object o : registered)
		{
			if (o == target)
			{
				return;
			}
		}
		registered.add(target);
		Host.log("[handler] " + target.getClass().getName() + " on the " + (this == FMLCommonHandler.instance().bus() ? "FML" : "Forge") + " bus");
		for (Method m : target.getClass().getMethods())
		{
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null)
			{
				continue;
			}
			Class<?>[] params = m.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			{
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
			}
			m.setAccessible(true);
			listeners.add(new Listener(target, m, sub));
		}
	}

	// Host stand-in: forgets every handler, so that Host can start again after stop().
	public void clear()
	{
		listeners.clear();
		registered.clear();
	}

	/**
	 * Posts the event; returns true when it was cancelled.
	 */
	public boolean post(Event event)
	{
		List<Listener> matching = new ArrayList<Listener>();
		for (Listener l : listeners)
		{
			if (l.eventType.isInstance(event))
			{
				matching.add(l);
			}
		}
		for (EventPriority priority : EventPriority.values())
		{
			for (Listener l : matching)
			{
				if (l.priority != priority || (event.isCanceled() && !l.receiveCanceled))
				{
					continue;
				}
				try
				{
					l.method.invoke(l.target, event);
				}
				catch (InvocationTargetException e)
				{
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException)
					{
						throw (RuntimeException) cause;
					}
					if (cause instanceof Error)
					{
						throw (Error) cause;
					}
					throw new RuntimeException(cause);
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
