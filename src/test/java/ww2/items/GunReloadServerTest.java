/*
 * Checks that on a dedicated-server host a reload takes as many ticks as the MP40 model's
 * animation length, and that no client class is loaded. ServerLoader defines the game and project
 * classes itself and records each name. Reload runs the whole scenario inside those classes, and
 * the test then inspects the recorded names. With no client in the run, Reload hands the server
 * the gun packets a remote client would send.
 */
package ww2.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.item.ItemStack;

import org.junit.Test;

import cpw.mods.fml.common.Host;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import ww2.WWII;
import ww2.models.smgs.ModelMP40;
import ww2.packet.PacketGunServer;

/**
 * The dedicated server runs in classes of its own (ServerLoader), so that what it loads can be seen; its host is
 * started and stopped there, by Reload.
 */
public class GunReloadServerTest
{
	/**
	 * Loads the project's own classes afresh (the JDK's and the libraries' come from the parent) and lists them.
	 */
	static class ServerLoader extends ClassLoader
	{
		/**
		 * Names are added in the order they are defined and cleared before the run, so only
		 * classes the run reaches are checked.
		 */
		final List<String> loaded = new ArrayList<String>();

		ServerLoader()
		{
			super(GunReloadServerTest.class.getClassLoader());
		}

		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
		{
			Class<?> c = findLoadedClass(name);
			// Names already defined here, and any outside the listed packages, take the normal
			// lookup. The listed ones are read from the parent's resources and defined here, so
			// the parent's copies are never reused.
			if (c != null || !name.matches("(ww2|net\\.minecraft|net\\.minecraftforge|cpw|codechicken|org\\.lwjgl)\\..*"))
			{
				return c != null ? c : super.loadClass(name, resolve);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try
			{
				InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class");
				if (in == null)
				{
					// A class file that can't be found is reported as ClassNotFoundException, as
					// the lookup contract expects.
					throw new ClassNotFoundException(name);
				}
				byte[] buffer = new byte[8192];
				// Reads until read returns no more bytes; 8192 is only the buffer size.
				for (int n; (n = in.read(buffer)) > 0;)
				{
					bytes.write(buffer, 0, n);
				}
				in.close();
			}
			catch (IOException e)
			{
				throw new ClassNotFoundException(name, e);
			}
			// The name is recorded only once its bytes have been read.
			loaded.add(name);
			return defineClass(name, bytes.toByteArray(), 0, bytes.size());
		}
	}

	/**
	 * An mp40 loads a magazine holding one round, fires it, then reloads from a full one. Returns the ticks of the
	 * second reload's countdown, from the tick it starts to the tick it ends, and the rounds then in the gun.
	 */
	public static class Reload implements Callable<int[]>
	{
		public int[] call()
		{
			Host.start(new File("target/run-reload-server"), false);
			try
			{
				ItemStack[] inventory = Host.player().field_71071_by.field_70462_a;
				inventory[0] = new ItemStack(WWII.mp40);
				inventory[1] = new ItemStack(WWII.mp40Mag);
				((ItemAmmo) WWII.mp40Mag).registerCompound(inventory[1], 1);
				inventory[2] = new ItemStack(WWII.mp40Mag);
				Host.tick(1);
				ItemStack gun = inventory[0];
				// The one-argument packet starts the reload that the Javadoc describes, and the 60
				// ticks let it finish.
				receive(new PacketGunServer(Host.player(), 1));
				Host.tick(60);
				// This packet fires the single loaded round.
				receive(new PacketGunServer(Host.player(), 0, 0, 0.0F, 0.0F, 0, false));
				receive(new PacketGunServer(Host.player(), 1));
				int ticks = 0;
				// The loop runs until the reload countdown has started and then run out. ticks ==
				// 0 keeps it going before the start. Counting begins on the first tick the
				// countdown reads above zero and includes the tick it reads zero; for example, 3,
				// 2, 1, 0 over four ticks gives 4.
				while (ticks == 0 || gun.field_77990_d.func_74762_e("reload") > 0)
				{
					Host.tick(1);
					if (ticks > 0 || gun.field_77990_d.func_74762_e("reload") > 0)
					{
						ticks++;
					}
				}
				// After the second reload from a full magazine, the gun should hold 32 rounds.
				return new int[] {ticks, gun.field_77990_d.func_74762_e("ammo")};
			}
			finally
			{
				Host.stop();
			}
		}

		/**
		 * A message from the player's (remote) client arrives.
		 */
		private void receive(PacketGunServer message)
		{
			// The message goes straight to the handler with the server side and the host's
			// connection, as if it had come off the network.
			new PacketGunServer.Handler().onMessage(message, new MessageContext(Host.connection(), Side.SERVER));
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aReloadTakesItsModelsTableLengthOnADedicatedServerWithoutClientClasses() throws Exception
	{
		ServerLoader server = new ServerLoader();
		// the host's own class holds the client's part of a run too, which linking it loads on either side
		Class.forName(Host.class.getName(), true, server);
		// Cleared so that classes loaded while linking the host don't count against the run.
		server.loaded.clear();
		// Reload is loaded and built through ServerLoader, so every class it reaches comes from
		// there too. The cast works because Callable lies outside the listed packages and is
		// shared with the parent.
		int[] reload = ((Callable<int[]>) server.loadClass(Reload.class.getName()).newInstance()).call();
		assertEquals(new ModelMP40().getAnimLength(), reload[0]);
		assertEquals(32, reload[1]);
		for (String name : server.loaded)
		{
			// No class under net.minecraft.client may have been defined by ServerLoader.
			assertFalse(name, name.startsWith("net.minecraft.client."));
		}
	}
}
