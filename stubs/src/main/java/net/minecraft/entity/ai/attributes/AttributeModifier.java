// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * A change to an attribute. Operation 0 adds the amount to the base, 1 adds base * amount, 2 multiplies the
 * result by 1 + amount.
 */
public class AttributeModifier
{
	private final UUID id;
	private final String name;
	private final double amount;
	private final int operation;

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	/** getID */
	public UUID func_111167_a()
	{
		return id;
	}

	/** getOperation */
	public int func_111169_c()
	{
		return operation;
	}

	/** getAmount */
	public double func_111164_d()
	{
		return amount;
	}

	/** setSaved: whether the modifier is written with the entity (it never is in this stand-in) */
	public AttributeModifier func_111168_a(boolean value)
	{
		// The flag is dropped here; the host stores it and reports it through isSaved.
		return this;
	}

	@Override
	public String toString()
	{
		return "AttributeModifier[" + name + ", " + amount + ", op " + operation + "]";
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof AttributeModifier && ((AttributeModifier)o).id.equals(id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}
}
