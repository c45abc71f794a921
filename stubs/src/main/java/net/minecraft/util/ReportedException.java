// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

/**
 * Carries a crash report up to the host, which prints it.
 */
public class ReportedException extends RuntimeException
{
	private final CrashReport theReportedExceptionCrashReport;

	public ReportedException(CrashReport report)
	{
		theReportedExceptionCrashReport = report;
	}

	@Override
	public Throwable getCause()
	{
		return theReportedExceptionCrashReport.func_71505_b();
	}

	@Override
	public String getMessage()
	{
		return theReportedExceptionCrashReport.func_71501_a();
	}
}
