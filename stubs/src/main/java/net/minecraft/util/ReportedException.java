// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

/**
 * Carries a crash report up to the host, which prints it: its message is the report, its cause the report's.
 */
public class ReportedException extends RuntimeException
{
	public ReportedException(CrashReport report)
	{
		// The message is the full report; Minecraft's getMessage gives only the report's
		// description.
		super(report.toString(), report.cause);
	}
}
