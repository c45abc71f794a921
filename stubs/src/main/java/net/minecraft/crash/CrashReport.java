// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.crash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A description of a failure with its cause and named sections of details.
 */
public class CrashReport
{
	private final String description;
	private final Throwable cause;
	private final List<CrashReportCategory> crashReportSections = new ArrayList<CrashReportCategory>();

	public CrashReport(String description, Throwable cause)
	{
		this.description = description;
		this.cause = cause;
	}

	/** makeCrashReport */
	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		return new CrashReport(description, cause);
	}

	/** makeCategory */
	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory category = new CrashReportCategory(name);
		crashReportSections.add(category);
		return category;
	}

	/** getDescription */
	public String func_71501_a()
	{
		return description;
	}

	/** getCrashCause */
	public Throwable func_71505_b()
	{
		return cause;
	}

	/** getCompleteReport */
	public String func_71502_e()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("---- Crash report ----\n");
		sb.append("Description: ").append(description).append("\n\n");
		if (cause != null)
		{
			StringWriter trace = new StringWriter();
			cause.printStackTrace(new PrintWriter(trace));
			sb.append(trace).append('\n');
		}
		for (CrashReportCategory category : crashReportSections)
		{
			category.func_85072_a(sb);
			sb.append('\n');
		}
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return func_71502_e();
	}
}
