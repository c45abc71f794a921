/*
 * Drives the stance keys through the host and checks three things each time: that client and
 * server agree on the stance, that the server player's hitbox height follows it, and that the
 * camera offset and eye height drop with it. Both tests share one host started once for the class.
 * Each test assumes the player starts standing at stance 0, and each ends at stance 0 again.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Host;
import ww2.handlers.KeyBindings;
import ww2.renders.WWIICameraRenderer;

public class StanceTest
{
	@BeforeClass
	public static void start()
	{
		Host.start(new File("target/run-stance"), true);
	}

	@AfterClass
	public static void stop()
	{
		Host.stop();
	}

	/** Asserts the stance on both sides and the server player's hitbox height. */
	static void stance(int stance, double height)
	{
		EntityPlayer p = Host.player();
		assertEquals(stance, WW2Player.get(Host.client().field_71439_g).getStance());
		assertEquals(stance, WW2Player.get(p).getStance());
		// Height is the box's top minus its bottom, checked within 1e-6: 1.8 at stance 0, 1.3 at
		// stance 2 and 0.6 at stance 1.
		assertEquals(height, p.field_70121_D.field_72337_e - p.field_70121_D.field_72338_b, 1.0E-6D);
	}

	/** How far the client's camera is lowered. */
	static float camera()
	{
		return ((WWIICameraRenderer) Host.client().field_71460_t).offsetY;
	}

	@Test
	public void theStanceKeysSetTheHitboxAndLowerTheEye()
	{
		EntityPlayer c = Host.client().field_71439_g;
		float standing = c.func_70047_e();
		Controls.key(KeyBindings.crouch.func_151463_i());
		stance(2, 1.3D);
		// The camera offset is compared with no tolerance, so 0.4 at stance 2 and 0.85 at stance 1
		// must match exactly.
		assertEquals(0.4F, camera(), 0.0F);
		Controls.key(KeyBindings.prone.func_151463_i());
		stance(1, 0.6D);
		assertEquals(0.85F, camera(), 0.0F);
		assertTrue(c.func_70047_e() < standing);
		// A second prone press from stance 1 goes back to stance 0, so the key toggles rather than
		// sets.
		Controls.key(KeyBindings.prone.func_151463_i());
		stance(0, 1.8D);
		assertEquals(standing, c.func_70047_e(), 0.0F);
	}

	@Test
	public void aJumpStandsThePlayerUp()
	{
		Controls.key(KeyBindings.prone.func_151463_i());
		stance(1, 0.6D);
		// Presses the key bound to field_74314_A in the client's settings; the test name calls it
		// the jump.
		Controls.key(Host.client().field_71474_y.field_74314_A.func_151463_i());
		stance(0, 1.8D);
	}
}
