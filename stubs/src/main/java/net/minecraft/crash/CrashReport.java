// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

/**
 * A description of a failure with its cause and named sections of details.
 */
public class CrashReport
{
	private final String description;
	/** Host side: what failed. */
	public final Throwable cause;
	private final List<CrashReportCategory> crashReportSections = new ArrayList<CrashReportCategory>();

	public CrashReport(String description, Throwable cause)
	{
		this.description = description;
		this.cause = cause;
	}

	/** makeCrashReport */
	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		// Always a new report here; Minecraft returns the report already carried when the cause is
		// a ReportedException.
		return new CrashReport(description, cause);
	}

	/** makeCategory */
	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory category = new CrashReportCategory(name);
		crashReportSections.add(category);
		return category;
	}

	/** The description and the sections of details. */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(description);
		for (CrashReportCategory category : crashReportSections)
		{
			sb.append('\n').append(category);
		}
		return sb.toString();
	}
}
