// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai;

/**
 * One AI behaviour. Tasks whose mutex bits overlap do not run at the same time; the one with the lower priority
 * number wins.
 */
public abstract class EntityAIBase
{
	private int mutexBits;

	/** shouldExecute */
	public abstract boolean func_75250_a();

	/** continueExecuting */
	public boolean func_75253_b()
	{
		return func_75250_a();
	}

	/** isInterruptible */
	public boolean func_75252_g()
	{
		return true;
	}

	/** startExecuting */
	public void func_75249_e()
	{
	}

	/** resetTask */
	public void func_75251_c()
	{
	}

	/** updateTask */
	public void func_75246_d()
	{
	}

	/** setMutexBits */
	public void func_75248_a(int bits)
	{
		mutexBits = bits;
	}

	/** getMutexBits */
	public int func_75247_h()
	{
		return mutexBits;
	}
}
