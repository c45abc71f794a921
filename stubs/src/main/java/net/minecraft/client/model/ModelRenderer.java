// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.model;

import net.minecraft.client.renderer.GLAllocation;

import org.lwjgl.opengl.GL11;

/**
 * A part of a model: boxes around a rotation point, turned by rotateAngleX/Y/Z (radians). render
 * draws nothing but skips the parts that do not show.
 */
public class ModelRenderer
{
	/** rotationPointX, rotationPointY, rotationPointZ */
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	/** rotateAngleX, rotateAngleY, rotateAngleZ */
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	/** mirror */
	public boolean field_78809_i;
	/** showModel */
	public boolean field_78806_j = true;
	/** isHidden */
	public boolean field_78807_k;
	private int displayList;

	/** u, v: where its boxes map into the model's texture (the stand-in maps none) */
	public ModelRenderer(ModelBase model, int u, int v)
	{
	}

	/** addBox: the stand-in keeps no boxes, as it draws none */
	public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale)
	{
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z)
	{
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/** render, unless hidden */
	public void func_78785_a(float scale)
	{
		if (field_78807_k || !field_78806_j)
			return;
		if (displayList == 0)
			displayList = GLAllocation.func_74526_a(1);
		GL11.glPushMatrix();
		// The rotate angles are never applied, unlike Minecraft, which turns the part by them
		// about its rotation point before calling its list.
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		GL11.glCallList(displayList);
		GL11.glPopMatrix();
	}

	/** postRender: moves the matrix to this part, for what it holds */
	public void func_78794_c(float scale)
	{
		if (field_78807_k || !field_78806_j)
			return;
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
	}
}
