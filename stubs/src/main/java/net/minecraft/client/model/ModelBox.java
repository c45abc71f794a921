// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.model;

/**
 * One box of a part: its corners, grown by the scale on every side.
 */
public class ModelBox
{
	/** posX1, posY1, posZ1, posX2, posY2, posZ2 */
	public final float field_78252_a;
	public final float field_78250_b;
	public final float field_78251_c;
	public final float field_78248_d;
	public final float field_78249_e;
	public final float field_78246_f;

	public ModelBox(ModelRenderer part, int u, int v, float x, float y, float z, int width, int height, int depth, float scale)
	{
		float x2 = x + width + scale;
		float y2 = y + height + scale;
		float z2 = z + depth + scale;
		x -= scale;
		y -= scale;
		z -= scale;
		if (part.field_78809_i)
		{
			float swap = x2;
			x2 = x;
			x = swap;
		}
		field_78252_a = x;
		field_78250_b = y;
		field_78251_c = z;
		field_78248_d = x2;
		field_78249_e = y2;
		field_78246_f = z2;
	}
}
