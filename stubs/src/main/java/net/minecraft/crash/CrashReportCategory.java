// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A named section of a crash report: lines of "name: value".
 */
public class CrashReportCategory
{
	private final String field_85076_b;
	private final List<String[]> field_85077_c = new ArrayList<String[]>();

	/**
	 * Takes only the name here; Minecraft's constructor also takes the owning CrashReport.
	 */
	public CrashReportCategory(String name)
	{
		field_85076_b = name;
	}

	/** addCrashSectionCallable: the value is the callable's result, or the error it throws. */
	public void func_71500_a(String name, Callable callable)
	{
		try
		{
			func_71507_a(name, callable.call());
		}
		catch (Throwable t)
		{
			func_71499_a(name, t);
		}
	}

	/** addCrashSection */
	public void func_71507_a(String name, Object value)
	{
		field_85077_c.add(new String[] {name, String.valueOf(value)});
	}

	/** addCrashSectionThrowable */
	public void func_71499_a(String name, Throwable t)
	{
		func_71507_a(name, "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage());
	}

	/** The name and the "name: value" lines. */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("-- ").append(field_85076_b).append(" --");
		for (String[] entry : field_85077_c)
		{
			sb.append("\n\t").append(entry[0]).append(": ").append(entry[1]);
		}
		return sb.toString();
	}
}
