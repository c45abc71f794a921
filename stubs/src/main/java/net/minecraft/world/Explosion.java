// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * An explosion of a given size at a point. func_77278_a finds the blocks it can break and hurts and pushes
 * the entities within twice its size (less behind cover); func_77279_a breaks those blocks when isSmoking is set.
 */
public class Explosion
{
	/** isSmoking: whether blocks are broken */
	public boolean field_82755_b = true;
	public double field_77284_b;
	public double field_77285_c;
	public double field_77282_d;
	/** exploder */
	public Entity field_77283_e;
	/** explosionSize */
	public float field_77280_f;
	/** affectedBlockPositions (ChunkPosition) */
	public List field_77281_g = new ArrayList();
	private final Random field_77290_i = new Random();
	private final World field_77287_j;

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		field_77287_j = world;
		field_77283_e = exploder;
		field_77280_f = size;
		field_77284_b = x;
		field_77285_c = y;
		field_77282_d = z;
	}

	/** doExplosionA: collects the blocks and hurts the entities */
	public void func_77278_a()
	{
		int r = MathHelper.func_76123_f(field_77280_f);
		int cx = MathHelper.func_76128_c(field_77284_b);
		int cy = MathHelper.func_76128_c(field_77285_c);
		int cz = MathHelper.func_76128_c(field_77282_d);
		// No rays are cast: each block in the cube is judged alone, so nearer blocks shield
		// nothing, unlike Minecraft, whose rays lose strength through each block they cross.
		for (int x = cx - r; x <= cx + r; x++)
		{
			for (int y = cy - r; y <= cy + r; y++)
			{
				for (int z = cz - r; z <= cz + r; z++)
				{
					double dx = x + 0.5D - field_77284_b;
					double dy = y + 0.5D - field_77285_c;
					double dz = z + 0.5D - field_77282_d;
					double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
					// what is left of the blast at the block: size, give or take 30%, less the distance
					double power = field_77280_f * (0.7D + field_77290_i.nextDouble() * 0.6D) - distance;
					if (power <= 0.0D || y < 0 || y >= 256)
					{
						continue;
					}
					Block block = field_77287_j.func_147439_a(x, y, z);
					if (block.func_149688_o() == Material.field_151579_a)
					{
						continue;
					}
					float resistance = block.func_149638_a(field_77283_e);
					if (power > (resistance + 0.3D) * 0.3D)
					{
						field_77281_g.add(new ChunkPosition(x, y, z));
					}
				}
			}
		}
		double reach = field_77280_f * 2.0D;
		AxisAlignedBB area = AxisAlignedBB.func_72330_a(field_77284_b - reach - 1.0D, field_77285_c - reach - 1.0D, field_77282_d - reach - 1.0D, field_77284_b + reach + 1.0D, field_77285_c + reach + 1.0D, field_77282_d + reach + 1.0D);
		List entities = field_77287_j.func_72839_b(field_77283_e, area);
		Vec3 centre = Vec3.func_72443_a(field_77284_b, field_77285_c, field_77282_d);
		for (Object o : entities)
		{
			Entity e = (Entity)o;
			double dx = e.field_70165_t - field_77284_b;
			double dy = e.field_70163_u + e.func_70047_e() - field_77285_c;
			double dz = e.field_70161_v - field_77282_d;
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double nearness = 1.0D - Math.sqrt(e.func_70092_e(field_77284_b, field_77285_c, field_77282_d)) / reach;
			if (nearness <= 0.0D)
			{
				continue;
			}
			double impact = nearness * field_77287_j.func_72842_a(centre, e.field_70121_D);
			// Minecraft's damage is (impact² + impact) / 2 * 8 * size + 1, cut to a whole number.
			float damage = (float)(1.0D + impact * 6.0D * field_77280_f);
			e.func_70097_a(DamageSource.func_94539_a(this), damage);
			// pushed away from the centre by the impact
			double push = distance == 0.0D ? 0.0D : impact / distance;
			// No blast-protection cut to the push here, and an entity at the very centre is still
			// hurt, unlike Minecraft, which skips it.
			e.field_70159_w += dx * push;
			e.field_70181_x += dy * push;
			e.field_70179_y += dz * push;
		}
	}

	/** doExplosionB: breaks the collected blocks (isSmoking) */
	public void func_77279_a(boolean spawnParticles)
	{
		if (field_82755_b)
		{
			for (Object o : field_77281_g)
			{
				ChunkPosition p = (ChunkPosition)o;
				Block block = field_77287_j.func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c);
				if (block.func_149688_o() == Material.field_151579_a)
				{
					continue;
				}
				if (block.func_149659_a(this))
				{
					block.func_149690_a(field_77287_j, p.field_151329_a, p.field_151327_b, p.field_151328_c, field_77287_j.func_72805_g(p.field_151329_a, p.field_151327_b, p.field_151328_c), 1.0F / field_77280_f, 0);
				}
				field_77287_j.func_147468_f(p.field_151329_a, p.field_151327_b, p.field_151328_c);
				block.func_149723_a(field_77287_j, p.field_151329_a, p.field_151327_b, p.field_151328_c, this);
			}
		}
	}

	/** getExplosivePlacedBy: the living entity to blame, if any */
	public EntityLivingBase func_94613_c()
	{
		return field_77283_e instanceof EntityLivingBase ? (EntityLivingBase)field_77283_e : null;
	}
}
