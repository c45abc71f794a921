/*
 * Each pose table holds ANIM_LENGTH rows of three floats, read back to front by a countdown tick.
 * reloadAnimation takes handPos into pose, fireAnimation takes firePos, render translates by pose
 * times scale, and fixAnimation zeroes pose and clears empty. renderNormal resets first, so a
 * plain draw carries no leftover reload or fire offset. Smoke puffs live in a private list of this
 * instance that createSmoke fills and updateSmoke ages and culls.
 */
package ww2.models;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.items.ItemGun;

/**
 * The base of every gun model. It holds the pose tables and picks each frame's pose from them; it
 * extends no client class, because ItemLoader builds the models on a dedicated server too and
 * ItemGun reads getAnimLength there. The models have no geometry of their own: their art is not
 * part of this tree, so the parts they draw are only placed.
 */
public class ModelGunBase
{
	/**
	 * Frames in every pose table. A reload counts down from the table length, so every reload step
	 * of the guns (switch, sound, clip and round ticks, the highest being resTimeB + 8 = 49) falls
	 * inside it.
	 */
	public static final int ANIM_LENGTH = 50;

	/** A mud or blood overlay copy, drawn over the gun. */
	public boolean isCovered;
	public ItemStack stack;
	/** Held by something other than a player, so the animated parts keep still. */
	public boolean rl;
	public boolean hasBipod;
	/**
	 * The muzzle point: flames, the bayonet and new smoke puffs are placed here.
	 */
	public float flamePosX;
	public float flamePosY;
	public float flamePosZ;
	/** The fire tick at which a shell is ejected, and the reload tick at which a round shows. */
	public int spawnTime = 5;
	public int spawnTimeR = 10;
	public ResourceLocation texture;
	/**
	 * Each table is its own array from neutralFrames, so a subclass can fill one without touching
	 * the others.
	 */
	public float[][] handRot = neutralFrames();
	public float[][] handPos = neutralFrames();
	public float[][] fireRot = neutralFrames();
	public float[][] firePos = neutralFrames();
	public float[][] handRotC = neutralFrames();
	public float[][] handPosC = neutralFrames();
	/** This frame's offset of the moving parts, taken from the reload or fire table. */
	public float[] pose = new float[3];
	public boolean empty;
	private ArrayList<float[]> smoke = new ArrayList<float[]>();

	public static float[][] neutralFrames()
	{
		return new float[ANIM_LENGTH][3];
	}

	/**
	 * The reload time in ticks: one frame of the hand tables per tick.
	 */
	public int getAnimLength()
	{
		// Follows handRot, so a subclass that swaps in a longer table gets a longer reload.
		return handRot.length;
	}

	private void setPose(float[][] table, int tick)
	{
		// A tick outside 1..length leaves pose as it was, so tick 0 keeps the last frame until
		// fixAnimation runs.
		if (tick > 0 && tick <= table.length)
		{
			// Tick length reads row 0 and tick 1 reads the last row: with 50 rows, tick 50 gives
			// row 0 and tick 10 gives row 40.
			float[] frame = table[table.length - tick];
			pose[0] = frame[0];
			pose[1] = frame[1];
			pose[2] = frame[2];
		}
	}

	public void reloadAnimation(int reload, int ammo)
	{
		setPose(handPos, reload);
	}

	public void fireAnimation(int firean, EntityPlayer player)
	{
		if (!rl)
			setPose(firePos, firean);
	}

	/** The empty gun: the slide or bolt stays back. */
	public void renderEmpty()
	{
		empty = true;
	}

	public void fixAnimation()
	{
		pose[0] = pose[1] = pose[2] = 0.0F;
		empty = false;
	}

	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, int ammo, int reload)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(pose[0] * scale, pose[1] * scale, pose[2] * scale);
		GL11.glPopMatrix();
	}

	public void renderNormal(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, int ammo, ItemStack item)
	{
		fixAnimation();
		render(entity, f, f1, f2, f3, f4, scale, ammo, 1);
	}

	public void renderFlame(EntityPlayer player, ItemGun gun, ItemStack item)
	{
		// Only when field_77990_d is set and its fire entry is above zero.
		if (item.field_77990_d != null && item.field_77990_d.func_74762_e("fire") > 0)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(flamePosX, flamePosY, flamePosZ);
			GL11.glPopMatrix();
		}
	}

	/** A round shows at the given tick of the reload or fire countdown. */
	public void renderBullet(int tick, int spawn, int sType)
	{
		// One tick only: with spawnTimeR 10 the round appears at tick 10, and each sType step
		// raises it 0.1.
		if (tick == spawn)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(0.0F, sType * 0.1F, 0.0F);
			GL11.glPopMatrix();
		}
	}

	/** The spent case is thrown out from the spawn tick on. */
	public void renderShell(int tick, int spawn, int sType)
	{
		if (tick > 0 && tick <= spawn)
		{
			GL11.glPushMatrix();
			// The offset grows as the tick falls: spawn 5 and tick 2 move the case 0.3 back in x
			// and 0.15 up in y.
			GL11.glTranslatef(-(spawn - tick) * 0.1F, (spawn - tick) * 0.05F, 0.0F);
			GL11.glPopMatrix();
		}
	}

	/** The bayonet named by the barrel slot sits under the muzzle. */
	public void renderBayonet(String name)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(flamePosX, flamePosY, flamePosZ);
		GL11.glPopMatrix();
	}

	public void renderScope(ItemStack item)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0F, -0.1F, 0.0F);
		GL11.glPopMatrix();
	}

	/** A puff of smoke at the muzzle: x, y, z and its age in ticks. */
	public void createSmoke(ItemGun gun)
	{
		smoke.add(new float[] {flamePosX, flamePosY, flamePosZ, 0.0F});
	}

	/** Smoke rises and fades over 20 ticks, scaled by the time the last frame took. */
	public void updateSmoke(float scale, long time)
	{
		Iterator<float[]> it = smoke.iterator();
		while (it.hasNext())
		{
			float[] puff = it.next();
			// A frame of time 50 lowers y by 0.02 and ages the puff by one, so it lasts 20 such
			// frames or 40 frames of 25.
			puff[1] -= 0.02F * time / 50.0F;
			puff[3] += time / 50.0F;
			if (puff[3] >= 20.0F)
			{
				// Removed through the iterator, so the list can shrink while it is walked.
				it.remove();
				continue;
			}
			GL11.glPushMatrix();
			GL11.glTranslatef(puff[0] * scale, puff[1] * scale, puff[2] * scale);
			GL11.glPopMatrix();
		}
	}
}
