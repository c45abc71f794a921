/*
 * Moves the player through the same inputs a user gives. aim places the server player and turns
 * the client player's yaw and pitch, then ticks once so each side hears of the other. click and
 * key press a mouse button or key, hold it for some ticks and release it, then wait for the game
 * to react.
 */
package ww2;

import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.Host;

/**
 * The player at the controls: where he stands and looks, and the mouse buttons and keys he presses.
 */
public class Controls
{
	/**
	 * The player stands at x, y, z (set on the server, which sends the client its position) and
	 * looks from his eyes at tx, ty, tz (set on the client, which sends the server its look); a
	 * tick lets each side hear of the other's.
	 */
	public static void aim(double x, double y, double z, double tx, double ty, double tz)
	{
		EntityPlayer player = Host.player();
		player.func_70634_a(x, y, z);
		double dx = tx - x;
		// Measured from the eyes, not the feet, so a target at eye height gives pitch 0.
		double dy = ty - y - player.func_70047_e();
		double dz = tz - z;
		EntityPlayer client = Host.client().field_71439_g;
		// Example: a target straight along +z gives yaw 0; one straight along -x gives atan2(1,
		// 0), which is 90 degrees.
		client.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
		// Negated, so a target below the eyes (dy < 0) gives a positive pitch, looking down; dy -1
		// at a horizontal distance of 1 gives 45.
		client.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		Host.tick(1);
	}

	/** Holds a mouse button (0 attack, 1 use) down for so many ticks, then lets go for three. */
	public static void click(int button, int ticks)
	{
		Mouse.setButtonDown(button, true);
		Host.tick(ticks);
		Mouse.setButtonDown(button, false);
		// The three idle ticks let the release be seen before the next action.
		Host.tick(3);
	}

	/** Presses a key for one tick, then lets go for three. */
	public static void key(int key)
	{
		Keyboard.setKeyDown(key, true);
		Host.tick(1);
		Keyboard.setKeyDown(key, false);
		Host.tick(3);
	}
}
