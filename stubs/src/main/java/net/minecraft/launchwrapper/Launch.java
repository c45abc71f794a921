// Part of the host stand-in for launchwrapper (see README).
package net.minecraft.launchwrapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Host;

/**
 * The start: boots the host with the mod, logs one player in, runs ticks and prints what happens.
 * Arguments: [run folder (default "run")] [--ticks N (default 200)] [--server (a dedicated server, no client)].
 * Exit code 0 on success, 1 on an error.
 */
public class Launch
{
	public static Map<String, Object> blackboard = new HashMap<String, Object>();

	static
	{
		blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
	}

	/**
	 * Launchwrapper's main builds a class loader and runs tweak classes. This one parses its own
	 * arguments and drives the host directly.
	 */
	public static void main(String[] args)
	{
		File runDir = new File("run");
		int ticks = 200;
		boolean client = true;
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("--ticks") && i + 1 < args.length)
			{
				ticks = Integer.parseInt(args[++i]);
			}
			else if (args[i].equals("--server"))
			{
				client = false;
			}
			else
			{
				runDir = new File(args[i]);
			}
		}
		Host.verbose = true;
		try
		{
			Host.start(runDir, client);
			System.out.println("[host] running " + ticks + " ticks");
			Host.tick(ticks);
			Host.stop();
			System.out.println("[host] done");
		}
		catch (Throwable t)
		{
			System.out.println("[host] error:");
			t.printStackTrace(System.out);
			System.out.flush();
			System.exit(1);
		}
		System.out.flush();
		System.exit(0);
	}
}
