/*
 * Declares the mod's client key bindings, registers them once with FML, and turns each key event
 * into client state changes and packets to the server. KeyInputHandler treats the held stack as a
 * gun only when it is an ItemGun with NBT data, then checks the bindings in a fixed order. Gun
 * actions are skipped while WWIIClientTicker.reloading is set, and stance and bipod changes are
 * skipped while WWIIClientTicker.mg is set. Stance, kill and bipod changes are written to
 * WW2Player or the ticker first and then sent, so the client shows them before the server answers.
 */
package ww2.handlers;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Keyboard;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.GunType;
import ww2.items.ItemGun;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketStance;
import ww2.packet.PacketWW2Player;

/**
 * The mod's keys. The fire and sight keys are the mouse buttons (see Settings); melee is held
 * and read through the binding.
 */
@SideOnly(Side.CLIENT)
public class KeyBindings
{
	public static final String CATEGORY = "key.categories.ww2";
	public static KeyBinding reload = new KeyBinding("key.ww2.reload", Keyboard.KEY_R, CATEGORY);
	public static KeyBinding fireMode = new KeyBinding("key.ww2.fireMode", Keyboard.KEY_B, CATEGORY);
	public static KeyBinding prone = new KeyBinding("key.ww2.prone", Keyboard.KEY_Z, CATEGORY);
	public static KeyBinding crouch = new KeyBinding("key.ww2.crouch", Keyboard.KEY_C, CATEGORY);
	public static KeyBinding melee = new KeyBinding("key.ww2.melee", Keyboard.KEY_V, CATEGORY);
	public static KeyBinding kill = new KeyBinding("key.ww2.kill", Keyboard.KEY_K, CATEGORY);
	public static KeyBinding dualWield = new KeyBinding("key.ww2.dualWield", Keyboard.KEY_H, CATEGORY);
	public static KeyBinding bipod = new KeyBinding("key.ww2.bipod", Keyboard.KEY_X, CATEGORY);
	public static KeyBinding tactView = new KeyBinding("key.ww2.tactView", Keyboard.KEY_G, CATEGORY);
	/**
	 * Guards init, so building more than one handler never registers a binding twice.
	 */
	private static boolean registered = false;
	
	public static void init()
	{
		if(registered)
			return;
		registered = true;
		// Only the bindings in this array are passed to ClientRegistry, so a new binding must be
		// added here as well as declared above.
		KeyBinding[] keys = {reload, fireMode, prone, crouch, melee, kill, dualWield, bipod, tactView};
		for(KeyBinding key : keys)
			ClientRegistry.registerKeyBinding(key);
	}
	
	/**
	 * Acts on each key press; registered on the FML bus by ClientProxy.
	 */
	public static class KeyInputHandler
	{
		public KeyInputHandler()
		{
			// Building the handler is enough to set up the bindings; the flag in init makes
			// repeated calls do nothing.
			KeyBindings.init();
		}
		
		@SubscribeEvent
		public void onKeyInput(InputEvent.KeyInputEvent event)
		{
			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer p = mc.field_71439_g;
			// With no player, or with field_71462_r set, the method ends before any binding is
			// read.
			if(p == null || mc.field_71462_r != null)
				return;
			WW2Player wwp = WW2Player.get(p);
			ItemStack stack = p.func_71124_b(0);
			// A stack without NBT data is not taken as a gun, because the reload check below reads
			// its tag directly.
			ItemGun gun = stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null ? (ItemGun)stack.func_77973_b() : null;
			
			if(reload.func_151468_f() && gun != null && !WWIIClientTicker.reloading && gun.ammos.length > 0)
			{
				// A gun that is already full does not reload.
				int current = gun.getCurrentAmmo(stack);
				// The reload target is the tag's bulletCount when positive, else the maxAmmo of
				// the current ammo type, else Integer.MAX_VALUE when that index is out of range,
				// so the request always goes. Example: bulletCount 0, current 1, ammos[1].maxAmmo
				// 30 gives 30, and a gun holding 30 sends nothing.
				int full = stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : current >= 0 && current < gun.ammos.length ? gun.ammos[current].maxAmmo : Integer.MAX_VALUE;
				if(gun.getAmmo(stack) < full)
					WWII.ww2Channel.sendToServer(new PacketGunServer(p, 1));
			}
			// Only autosingle guns and guns with revov set can change mode.
			if(fireMode.func_151468_f() && gun != null && !WWIIClientTicker.reloading && (gun.type == GunType.autosingle || gun.revov))
			{
				// The third value is the requested mode: 0 when the mode is 1, and 1 for any other
				// mode.
				WWII.ww2Channel.sendToServer(new PacketGunServer(p, 5, gun.getMode(stack) == 1 ? 0 : 1, 0));
			}
			if(prone.func_151468_f() && WWIIClientTicker.mg == null)
			{
				// Prone is stance 1 and toggles with 0; pressing it while crouched (2) goes
				// straight to 1.
				wwp.setStance(wwp.getStance() == 1 ? 0 : 1);
				WWII.ww2Channel.sendToServer(new PacketStance(p, wwp.getStance()));
			}
			if(crouch.func_151468_f() && WWIIClientTicker.mg == null)
			{
				// Crouch is stance 2 and toggles with 0; pressing it while prone goes straight to
				// 2.
				wwp.setStance(wwp.getStance() == 2 ? 0 : 2);
				WWII.ww2Channel.sendToServer(new PacketStance(p, wwp.getStance()));
			}
			// Kill can always be switched off, but it can be switched on only with a gun in hand,
			// while not reloading and with no mg.
			if(kill.func_151468_f() && (WWIIClientTicker.killing || (gun != null && !WWIIClientTicker.reloading && WWIIClientTicker.mg == null)))
			{
				// The ticker's flag and the WW2Player copy are kept equal before the state is
				// sent.
				WWIIClientTicker.killing = !WWIIClientTicker.killing;
				wwp.killing = WWIIClientTicker.killing;
				WWII.ww2Channel.sendToServer(new PacketWW2Player(p, true));
			}
			if(dualWield.func_151468_f())
			{
				// Dual wielding only flips a client flag; nothing is sent to the server.
				WWIIClientTicker.dualWielding = !WWIIClientTicker.dualWielding;
			}
			if(bipod.func_151468_f() && WWIIClientTicker.mg == null)
			{
				// A bipod that is out (1) is folded on any press, whatever is held.
				if(wwp.bipodOut == 1)
				{
					wwp.setBipod(0);
					WWIIClientTicker.sType = 0;
					WWII.ww2Channel.sendToServer(new PacketWW2Player(p));
					// The action 9 packet carries 0 when folding here and 1 when deploying below.
					WWII.ww2Channel.sendToServer(new PacketGunServer(p, 9, 0, 0));
				}
				else if(gun != null && gun.hasBipod(stack) && !WWIIClientTicker.reloading)
				{
					// The gun's axis is the way the player faces, in 90 degree steps (0 is +z).
					WWIIClientTicker.direction = MathHelper.func_76128_c(p.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
					// Example: a yaw of 100 gives 100 * 4 / 360 + 0.5 = 1.61, floored to 1. A yaw
					// of -90 gives -0.5, floored to -1, and & 3 maps it to 3, so negative yaws
					// still land in 0 to 3.
					wwp.setBipod(1);
					WWIIClientTicker.sType = 1;
					WWIIClientTicker.bipodSoundTime = 5;
					WWII.ww2Channel.sendToServer(new PacketWW2Player(p));
					WWII.ww2Channel.sendToServer(new PacketGunServer(p, 9, 1, 0));
				}
			}
			if(tactView.func_151468_f())
			{
				// The tactical view only flips a client flag; nothing is sent.
				WWIIClientTicker.tactView = !WWIIClientTicker.tactView;
			}
		}
	}
}
