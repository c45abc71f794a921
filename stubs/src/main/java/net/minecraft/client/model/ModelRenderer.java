// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GLAllocation;

import org.lwjgl.opengl.GL11;

/**
 * A part of a model: boxes around a rotation point, turned by rotateAngleX/Y/Z (radians). render
 * draws nothing but skips the parts that do not show.
 */
public class ModelRenderer
{
	/** textureWidth, textureHeight */
	public float field_78801_a;
	public float field_78799_b;
	/** textureOffsetX, textureOffsetY */
	private int field_78803_o;
	private int field_78813_p;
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
	/** cubeList */
	public List field_78804_l = new ArrayList();
	private int displayList;

	public ModelRenderer(ModelBase model)
	{
		model.field_78092_r.add(this);
		func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(ModelBase model, int u, int v)
	{
		this(model);
		func_78784_a(u, v);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int u, int v)
	{
		field_78803_o = u;
		field_78813_p = v;
		return this;
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
	{
		field_78804_l.add(new ModelBox(this, field_78803_o, field_78813_p, x, y, z, width, height, depth, 0.0F));
		return this;
	}

	/** addBox, grown by scale on every side */
	public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale)
	{
		field_78804_l.add(new ModelBox(this, field_78803_o, field_78813_p, x, y, z, width, height, depth, scale));
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z)
	{
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int width, int height)
	{
		field_78801_a = width;
		field_78799_b = height;
		return this;
	}

	/** render, unless hidden */
	public void func_78785_a(float scale)
	{
		if (field_78807_k || !field_78806_j)
			return;
		if (displayList == 0)
			displayList = GLAllocation.func_74526_a(1);
		GL11.glPushMatrix();
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		GL11.glCallList(displayList);
		GL11.glPopMatrix();
	}

	/** renderWithRotation */
	public void func_78791_b(float scale)
	{
		func_78785_a(scale);
	}

	/** postRender: moves the matrix to this part, for what it holds */
	public void func_78794_c(float scale)
	{
		if (field_78807_k || !field_78806_j)
			return;
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
	}
}
