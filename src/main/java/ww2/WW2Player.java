/*
 * Per-player game state, attached to the player entity through Forge extended properties and found
 * or created with get. One pair, writeToNBT and readFromNBT, backs both the world save and the
 * sync packets, so a new field must be added to both. saveNBTData and loadNBTData nest that data
 * under NAME. setMoney is the only setter here that pushes the whole state to the owning client.
 */
package ww2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

import ww2.packet.PacketWW2PlayerClient;

/**
 * Each player's own state, kept on the player as Forge extended properties under NAME.
 * Sides: 0 none, 1 allies, 2 axis, 3 out (a zombie in ZombieSurv). Stances: 0 stand, 1 prone,
 * 2 crouch.
 */
public class WW2Player implements IExtendedEntityProperties
{
	public static final String NAME = "WW2Player";

	public EntityPlayer player;
	public int stance = 0;
	public int side = 0;
	public float blood = 100.0F;
	public int money = 0;
	public int kills = 0;
	public int lives = 0;
	public int armsLevel = 0;
	/** Registry names (mod id "ww2") of the chosen primary and secondary weapons. */
	public String selPrim = "";
	public String selSeco = "";
	/** The chosen class; -1 while none is chosen. */
	public int selClas = -1;
	public boolean dualWield = false;
	/**
	 * Null while no second gun is held. It is written only when set and is read back as null when
	 * absent.
	 */
	public ItemStack dualWieldGun;
	/** 1 while a bipod or a mounted gun is deployed. */
	public int bipodOut = 0;
	/** Light at the player when the last shot was fired, 0 to 1. */
	public float light = 0.0F;
	public boolean killing = false;

	public WW2Player(EntityPlayer player)
	{
		this.player = player;
	}

	/**
	 * Never null: a player without the properties gets them registered here.
	 */
	public static WW2Player get(EntityPlayer player)
	{
		WW2Player wwp = (WW2Player) player.getExtendedProperties(NAME);
		if (wwp == null)
		{
			wwp = new WW2Player(player);
			// Registering here means the first get on a player attaches default state: side 0,
			// blood 100 and selClas -1.
			player.registerExtendedProperties(NAME, wwp);
		}
		return wwp;
	}

	@Override
	public void init(Entity entity, World world)
	{
		if (entity instanceof EntityPlayer)
		{
			// Points player at the entity the properties are attached to. A non-player entity
			// leaves the constructor's player in place.
			player = (EntityPlayer) entity;
		}
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound tag = new NBTTagCompound();
		writeToNBT(tag);
		// All fields go into one compound under NAME, so their keys cannot clash with other keys
		// in the player's tag.
		compound.func_74782_a(NAME, tag);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		// A player saved without this data keeps the constructor defaults.
		if (compound.func_74764_b(NAME))
		{
			readFromNBT(compound.func_74775_l(NAME));
		}
	}

	/**
	 * Writes every field; the save and the sync packets both use this pair.
	 */
	public void writeToNBT(NBTTagCompound tag)
	{
		tag.func_74768_a("stance", stance);
		tag.func_74768_a("side", side);
		tag.func_74776_a("blood", blood);
		tag.func_74768_a("money", money);
		tag.func_74768_a("kills", kills);
		tag.func_74768_a("lives", lives);
		tag.func_74768_a("armsLevel", armsLevel);
		tag.func_74778_a("selPrim", selPrim);
		tag.func_74778_a("selSeco", selSeco);
		tag.func_74768_a("selClas", selClas);
		tag.func_74757_a("dualWield", dualWield);
		if (dualWieldGun != null)
		{
			tag.func_74782_a("dualWieldGun", dualWieldGun.func_77955_b(new NBTTagCompound()));
		}
		tag.func_74768_a("bipodOut", bipodOut);
		tag.func_74776_a("light", light);
		tag.func_74757_a("killing", killing);
	}

	public void readFromNBT(NBTTagCompound tag)
	{
		stance = tag.func_74762_e("stance");
		side = tag.func_74762_e("side");
		// Missing keys read as 0, false or an empty string. blood and selClas check for their key
		// first, so a missing value gives 100 and -1 rather than 0 (no blood, or class 0).
		blood = tag.func_74764_b("blood") ? tag.func_74760_g("blood") : 100.0F;
		money = tag.func_74762_e("money");
		kills = tag.func_74762_e("kills");
		lives = tag.func_74762_e("lives");
		armsLevel = tag.func_74762_e("armsLevel");
		selPrim = tag.func_74779_i("selPrim");
		selSeco = tag.func_74779_i("selSeco");
		selClas = tag.func_74764_b("selClas") ? tag.func_74762_e("selClas") : -1;
		dualWield = tag.func_74767_n("dualWield");
		// An absent key gives null, matching writeToNBT, which skips a null gun. A sync therefore
		// clears the second gun on the receiver.
		dualWieldGun = tag.func_74764_b("dualWieldGun") ? ItemStack.func_77949_a(tag.func_74775_l("dualWieldGun")) : null;
		bipodOut = tag.func_74762_e("bipodOut");
		light = tag.func_74760_g("light");
		killing = tag.func_74767_n("killing");
	}

	public int getStance()
	{
		return stance;
	}

	public void setStance(int stance)
	{
		this.stance = stance;
	}

	public void setBipod(int bipod)
	{
		bipodOut = bipod;
	}

	/**
	 * On the server the owner's client gets the new amount at once, since the HUD shows it.
	 */
	public void setMoney(int money)
	{
		this.money = money;
		// The packet goes only from a server-side player. Calling setMoney on the client changes
		// the local value alone.
		if (player instanceof EntityPlayerMP && !player.field_70170_p.field_72995_K)
		{
			WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(player), (EntityPlayerMP) player);
		}
	}
}
