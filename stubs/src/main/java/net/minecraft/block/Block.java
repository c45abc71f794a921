// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A kind of block. One instance serves every position; the world keeps the block and a metadata value (0-15)
 * per position. The vanilla blocks are registered under "minecraft:<name>" with their ids when this class loads.
 */
public class Block
{
	/** blockRegistry: every block by id and by "domain:name" */
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
	/** soundTypeWood, soundTypeMetal */
	public static final Block.SoundType field_149766_f = new Block.SoundType();
	public static final Block.SoundType field_149777_j = new Block.SoundType();

	/** lightOpacity */
	protected int field_149786_r;
	/** lightValue */
	protected int field_149784_t;
	/** blockHardness */
	protected float field_149782_v;
	/** blockResistance */
	protected float field_149781_w;
	/** isBlockContainer */
	protected boolean field_149758_A;
	/** minX, minY, minZ, maxX, maxY, maxZ of the block's box inside its cell */
	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E;
	protected double field_149756_F;
	protected double field_149757_G;
	/** blockMaterial */
	protected final Material field_149764_J;
	private String field_149770_b;

	protected Block(Material material)
	{
		field_149764_J = material;
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		field_149786_r = func_149662_c() ? 255 : 0;
	}

	/** getIdFromBlock */
	public static int func_149682_b(Block block)
	{
		return field_149771_c.func_148757_b(block);
	}

	/** getBlockFromItem: the block whose item it is, air for other items */
	public static Block func_149634_a(Item item)
	{
		if (item != null)
		{
			for (Object o : field_149771_c)
			{
				if (Item.func_150898_a((Block)o) == item)
				{
					return (Block)o;
				}
			}
		}
		return (Block)field_149771_c.func_148754_a(0);
	}

	/** getMaterial */
	public Material func_149688_o()
	{
		return field_149764_J;
	}

	/** setStepSound: the stand-in plays no block sounds */
	protected Block func_149672_a(Block.SoundType sound)
	{
		return this;
	}

	/** setLightOpacity */
	protected Block func_149713_g(int opacity)
	{
		field_149786_r = opacity;
		return this;
	}

	/** setLightLevel: 0.0 to 1.0 */
	protected Block func_149715_a(float level)
	{
		field_149784_t = (int)(15.0F * level);
		return this;
	}

	/** setResistance */
	protected Block func_149752_b(float resistance)
	{
		field_149781_w = resistance * 3.0F;
		return this;
	}

	/** setHardness */
	protected Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		if (field_149781_w < hardness * 5.0F)
		{
			field_149781_w = hardness * 5.0F;
		}
		return this;
	}

	/** setBlockUnbreakable */
	protected Block func_149722_s()
	{
		func_149711_c(-1.0F);
		return this;
	}

	/** getBlockHardness */
	public float func_149712_f(World world, int x, int y, int z)
	{
		return field_149782_v;
	}

	/** getPlayerRelativeBlockHardness: the share of the block broken per tick of digging (0 for unbreakable) */
	public float func_149737_a(EntityPlayer player, World world, int x, int y, int z)
	{
		// Vanilla divides the player's dig speed for the block (tool, enchantments, effects) by
		// the hardness. This stub ignores the player and uses 1 over the hardness over 30 or 100,
		// picked by the material's func_76229_l. Stone, at hardness 1.5, gives 1/1.5/100 ≈ 0.0067
		// on the 100 branch, or 150 ticks of digging.
		float hardness = func_149712_f(world, x, y, z);
		if (hardness < 0.0F)
		{
			return 0.0F;
		}
		if (hardness == 0.0F)
		{
			return 1.0F;
		}
		return 1.0F / hardness / (field_149764_J.func_76229_l() ? 30.0F : 100.0F);
	}

	/** setTickRandomly: the stand-in ticks no block at random */
	protected Block func_149675_a(boolean value)
	{
		return this;
	}

	/** setBlockBounds */
	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	/** getBlockBoundsMinX ... MaxZ */
	public final double func_149704_x()
	{
		return field_149759_B;
	}

	public final double func_149753_y()
	{
		return field_149755_E;
	}

	public final double func_149665_z()
	{
		return field_149760_C;
	}

	public final double func_149669_A()
	{
		return field_149756_F;
	}

	public final double func_149706_B()
	{
		return field_149754_D;
	}

	public final double func_149693_C()
	{
		return field_149757_G;
	}

	/** setBlockBoundsBasedOnState: lets a block shape its box from the world before it is used */
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	/** getLightOpacity */
	public int func_149717_k()
	{
		return field_149786_r;
	}

	/** getLightValue */
	public int func_149750_m()
	{
		return field_149784_t;
	}

	/** Forge: the light at a position */
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return func_149750_m();
	}

	/** isOpaqueCube */
	public boolean func_149662_c()
	{
		return true;
	}

	/** renderAsNormalBlock */
	public boolean func_149686_d()
	{
		return true;
	}

	/** getRenderType: 0 is a plain cube, -1 none */
	public int func_149645_b()
	{
		return 0;
	}

	/** getCollisionBoundingBoxFromPool: the box that stops entities, null for none */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	/** addCollisionBoxesToList: adds this block's boxes that meet the mask */
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB box = func_149668_a(world, x, y, z);
		if (box != null && mask.func_72326_a(box))
		{
			list.add(box);
		}
	}

	/** isCollidable: false for blocks a ray passes through (air) */
	public boolean func_149703_v()
	{
		return true;
	}

	/** canCollideCheck */
	public boolean func_149678_a(int meta, boolean hitIfLiquid)
	{
		return func_149703_v();
	}

	/** collisionRayTrace: where the segment hits this block's box, or null */
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		func_149719_a(world, x, y, z);
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
		MovingObjectPosition hit = box.func_72327_a(start, end);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	/** onBlockAdded */
	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	/** breakBlock: the block at the position is being replaced */
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		if (hasTileEntity(meta) && !(this instanceof BlockContainer))
		{
			world.func_147475_p(x, y, z);
		}
	}

	/** onNeighborBlockChange */
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
	}

	/** updateTick */
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
	}

	/** onBlockActivated: right click; true when it did something */
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** onBlockPlacedBy */
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	/** onEntityCollidedWithBlock: an entity's box is inside the block */
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	/** getExplosionResistance */
	public float func_149638_a(Entity exploder)
	{
		return field_149781_w / 5.0F;
	}

	/** onBlockDestroyedByExplosion */
	public void func_149723_a(World world, int x, int y, int z, Explosion explosion)
	{
	}

	/** canDropFromExplosion */
	public boolean func_149659_a(Explosion explosion)
	{
		return true;
	}

	/** getItemDropped: the ItemBlock of this block */
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	/** quantityDropped */
	public int func_149745_a(Random rand)
	{
		return 1;
	}

	/** quantityDropped with fortune */
	public int func_149679_a(int fortune, Random rand)
	{
		return func_149745_a(rand);
	}

	/** damageDropped */
	public int func_149692_a(int meta)
	{
		return 0;
	}

	/** Forge: what breaking the block drops */
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int count = func_149679_a(fortune, world.field_73012_v);
		for (int i = 0; i < count; i++)
		{
			Item item = func_149650_a(meta, world.field_73012_v, fortune);
			if (item != null)
			{
				drops.add(new ItemStack(item, 1, func_149692_a(meta)));
			}
		}
		return drops;
	}

	/** dropBlockAsItem */
	public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
	{
		func_149690_a(world, x, y, z, meta, 1.0F, fortune);
	}

	/** dropBlockAsItemWithChance: on the server, each drop with the given chance */
	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		// Forge fires a HarvestDropsEvent here that can change both the drops and the chance. This
		// stub fires none, so getDrops and the chance argument decide alone.
		if (world.field_72995_K)
		{
			return;
		}
		for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
		{
			if (world.field_73012_v.nextFloat() <= chance)
			{
				func_149642_a(world, x, y, z, stack);
			}
		}
	}

	/** dropBlockAsItem_do: spawns the stack as an item entity in the cell */
	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
	{
		// Vanilla also drops nothing while the doTileDrops game rule is off. This stub has no such
		// check.
		if (!world.field_72995_K)
		{
			double dx = world.field_73012_v.nextFloat() * 0.7D + 0.15D;
			double dy = world.field_73012_v.nextFloat() * 0.7D + 0.15D;
			double dz = world.field_73012_v.nextFloat() * 0.7D + 0.15D;
			EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack);
			item.field_145804_b = 10;
			world.func_72838_d(item);
		}
	}

	/** Forge: whether the block has a tile entity for this metadata */
	public boolean hasTileEntity(int meta)
	{
		return field_149758_A;
	}

	/** Forge: a new tile entity for the block */
	public TileEntity createTileEntity(World world, int meta)
	{
		if (this instanceof ITileEntityProvider)
		{
			return ((ITileEntityProvider)this).func_149915_a(world, meta);
		}
		return null;
	}

	/** Forge */
	public boolean isAir(IBlockAccess world, int x, int y, int z)
	{
		return field_149764_J == Material.field_151579_a;
	}

	/** setBlockName */
	public Block func_149663_c(String name)
	{
		field_149770_b = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_149739_a()
	{
		return "tile." + field_149770_b;
	}

	/** setBlockTextureName: the stand-in loads no textures */
	public Block func_149658_d(String name)
	{
		return this;
	}

	/** setCreativeTab: the stand-in has no creative inventory */
	public Block func_149647_a(CreativeTabs tab)
	{
		return this;
	}

	/** getIcon for a side and metadata: the stand-in loads no icons */
	public IIcon func_149691_a(int side, int meta)
	{
		return null;
	}

	@Override
	public String toString()
	{
		String name = field_149771_c.func_148750_c(this);
		return name != null ? name : getClass().getSimpleName() + "{" + field_149770_b + "}";
	}

	/** registerBlocks: the vanilla blocks, under their ids and names */
	public static void func_149671_p()
	{
		// In the game, Bootstrap builds this table once. Here the static block below calls it when
		// the class loads, and the check on id 0 turns any later call into a no-op.
		if (field_149771_c.func_148753_b(0))
		{
			return;
		}
		// Only these vanilla blocks exist here, so many ids from 0 to 175 that the game fills (6,
		// 10, 11 and others) stay empty.
		field_149771_c.func_148756_a(0, "air", new BlockAir().func_149663_c("air"));
		field_149771_c.func_148756_a(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F).func_149663_c("stone"));
		field_149771_c.func_148756_a(2, "grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149663_c("grass"));
		field_149771_c.func_148756_a(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149663_c("dirt"));
		field_149771_c.func_148756_a(4, "cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149663_c("stonebrick"));
		field_149771_c.func_148756_a(5, "planks", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149752_b(5.0F).func_149663_c("wood"));
		field_149771_c.func_148756_a(7, "bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F).func_149663_c("bedrock"));
		field_149771_c.func_148756_a(8, "flowing_water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3).func_149663_c("water"));
		field_149771_c.func_148756_a(9, "water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3).func_149663_c("water"));
		field_149771_c.func_148756_a(12, "sand", new Block(Material.field_151595_p).func_149711_c(0.5F).func_149663_c("sand"));
		field_149771_c.func_148756_a(18, "leaves", new BlockLeaves().func_149711_c(0.2F).func_149713_g(1).func_149663_c("leaves"));
		field_149771_c.func_148756_a(51, "fire", new BlockFire().func_149711_c(0.0F).func_149715_a(1.0F).func_149663_c("fire"));
		field_149771_c.func_148756_a(20, "glass", new BlockGlass(Material.field_151592_s).func_149711_c(0.3F).func_149663_c("glass"));
		field_149771_c.func_148756_a(78, "snow_layer", new BlockSnow().func_149711_c(0.1F).func_149663_c("snow").func_149713_g(0));
		field_149771_c.func_148756_a(79, "ice", new BlockGlass(Material.field_151588_w).func_149711_c(0.5F).func_149713_g(3).func_149663_c("ice"));
		field_149771_c.func_148756_a(80, "snow", new Block(Material.field_151596_z).func_149711_c(0.2F).func_149663_c("snow"));
		field_149771_c.func_148756_a(95, "stained_glass", new BlockGlass(Material.field_151592_s).func_149711_c(0.3F).func_149663_c("stainedGlass"));
		field_149771_c.func_148756_a(102, "glass_pane", new BlockPane(Material.field_151592_s).func_149711_c(0.3F).func_149663_c("thinGlass"));
		field_149771_c.func_148756_a(160, "stained_glass_pane", new BlockPane(Material.field_151592_s).func_149711_c(0.3F).func_149663_c("thinStainedGlass"));
		field_149771_c.func_148756_a(174, "packed_ice", new Block(Material.field_151598_x).func_149711_c(0.5F).func_149663_c("icePacked"));
	}

	static
	{
		func_149671_p();
	}

	/** The sounds of a block: dig, step and place (the stand-in plays none). */
	public static class SoundType
	{
	}
}
