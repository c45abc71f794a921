// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.player;

import java.util.UUID;

import com.google.common.base.Charsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

/**
 * A player: a name, an inventory (held item = the current hotbar slot, armour in equipment slots 1..4),
 * capabilities and food. posY is the bottom of the box plus yOffset (1.62 here, 0 for EntityPlayerMP).
 */
public abstract class EntityPlayer extends EntityLivingBase
{
	/** inventory */
	public InventoryPlayer field_71071_by;
	/** capabilities */
	public PlayerCapabilities field_71075_bZ;
	/** prevCameraYaw, cameraYaw */
	public float field_71107_bF;
	public float field_71109_bG;
	/** Forge: the eye height above posY */
	public float eyeHeight;
	private final String username;
	private FoodStats foodStats;
	private boolean sleeping;

	public EntityPlayer(World world, String name)
	{
		super(world);
		username = name;
		// offline players' id: the same for a name on both sides and after a respawn
		field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(Charsets.UTF_8));
		field_71071_by = new InventoryPlayer(this);
		field_71075_bZ = new PlayerCapabilities();
		foodStats = new FoodStats();
		field_70129_M = 1.62F;
		eyeHeight = getDefaultEyeHeight();
		func_70105_a(0.6F, 1.8F);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	}

	/** Forge: the normal eye height, which eyeHeight returns to */
	public float getDefaultEyeHeight()
	{
		return 0.12F;
	}

	@Override
	public float func_70047_e()
	{
		return eyeHeight;
	}

	/** getCommandSenderName */
	@Override
	public String func_70005_c_()
	{
		return username;
	}

	/** addChatMessage: nothing here; EntityPlayerMP prints it */
	public void func_145747_a(IChatComponent message)
	{
	}

	/** onLivingUpdate: the living update, then the inventory's (each stack's onUpdate) */
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		field_71071_by.func_70429_k();
	}

	/** getFoodStats */
	public FoodStats func_71024_bL()
	{
		return foodStats;
	}

	/** isPlayerSleeping */
	public boolean func_70608_bn()
	{
		return sleeping;
	}

	/** getCurrentEquippedItem */
	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	/** getEquipmentInSlot: 0 the current item, 1..4 the armour (boots first) */
	@Override
	public ItemStack func_71124_b(int slot)
	{
		return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
	}

	/** setCurrentItemOrArmor */
	@Override
	public void func_70062_b(int slot, ItemStack stack)
	{
		if (slot == 0)
		{
			field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
		}
		else
		{
			field_71071_by.field_70460_b[slot - 1] = stack;
		}
	}

	/** attackEntityFrom: players in creative mode take only out-of-world damage */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Tests the creative flag; the host tests disableDamage instead, and also wakes a sleeping
		// player and scales mob damage by difficulty.
		if (field_71075_bZ.field_75098_d && !source.func_76357_e())
		{
			return false;
		}
		return super.func_70097_a(source, amount);
	}

	/** interactWith: a use of the entity (right click), which its interactFirst takes or not */
	public boolean func_70998_m(Entity entity)
	{
		// Only interactFirst is asked; the host also posts Forge's EntityInteractEvent and tries
		// the held item on living targets.
		return entity.func_130002_c(this);
	}

	/**
	 * attackTargetEntityWithCurrentItem: unless the held item's Forge onLeftClickEntity takes the
	 * click, the target is hurt by the player's attack damage.
	 */
	public void func_71059_n(Entity target)
	{
		ItemStack held = func_71045_bC();
		if (held != null && held.func_77973_b().onLeftClickEntity(held, this, target))
		{
			return;
		}
		// Only the attribute counts; the host also posts AttackEntityEvent and adds critical hits,
		// enchantment damage, knockback and exhaustion.
		target.func_70097_a(DamageSource.func_76365_a(this), (float)func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
	}

	/**
	 * dropOneItem: one of the held stack (all of it with dropAll) is thrown ahead as an item entity
	 * that the player cannot take back for two seconds, unless Forge's ItemTossEvent is cancelled.
	 */
	public EntityItem func_71040_bB(boolean dropAll)
	{
		ItemStack held = func_71045_bC();
		if (held == null)
		{
			return null;
		}
		ItemStack stack = field_71071_by.func_70298_a(field_71071_by.field_70461_c, dropAll ? held.field_77994_a : 1);
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
		Vec3 look = func_70676_i(1.0F);
		item.field_70159_w = look.field_72450_a * 0.3D;
		item.field_70181_x = look.field_72448_b * 0.3D + 0.1D;
		item.field_70179_y = look.field_72449_c * 0.3D;
		item.field_145804_b = 40;
		if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item)))
		{
			return null;
		}
		field_70170_p.func_72838_d(item);
		return item;
	}

	/** onDeath: the inventory is dropped */
	@Override
	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		// No keepInventory check here; the host keeps the items when that game rule is on.
		if (!field_70170_p.field_72995_K && func_110143_aJ() <= 0.0F)
		{
			field_71071_by.func_70436_m();
		}
	}

	/**
	 * FML: opens a mod's GUI through the IGuiHandler it registered. On the client the screen is displayed; on the
	 * server the handler's server element is made and the client player opens the same GUI.
	 */
	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null)
		{
			return;
		}
		if (world.field_72995_K)
		{
			Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
			if (gui instanceof GuiScreen)
			{
				Minecraft.func_71410_x().func_147108_a((GuiScreen)gui);
			}
		}
		else
		{
			// No container is opened and no packet is sent; the local client player of the same
			// name opens the screen instead.
			handler.getServerGuiElement(id, this, world, x, y, z);
			Minecraft mc = Minecraft.func_71410_x();
			if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(username))
			{
				mc.field_71439_g.openGui(mod, id, mc.field_71439_g.field_70170_p, x, y, z);
			}
		}
	}
}
