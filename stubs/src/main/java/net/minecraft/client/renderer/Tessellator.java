// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.renderer;

/**
 * Collects vertices between startDrawing and draw. Nothing reaches a screen; it only keeps the
 * drawing state, so draw without startDrawing fails as it does in the game.
 */
public class Tessellator
{
	/** instance */
	public static final Tessellator field_78398_a = new Tessellator();
	private boolean isDrawing;
	private int vertexCount;

	/** startDrawingQuads */
	public void func_78382_b()
	{
		func_78371_b(7);
	}

	/** startDrawing */
	public void func_78371_b(int mode)
	{
		if (isDrawing)
			throw new IllegalStateException("Already tesselating!");
		isDrawing = true;
		vertexCount = 0;
	}

	/** draw: returns the number of vertices */
	public int func_78381_a()
	{
		if (!isDrawing)
			throw new IllegalStateException("Not tesselating!");
		isDrawing = false;
		// This gives the vertex count, unlike Minecraft, which returns the byte size of the
		// buffer.
		int count = vertexCount;
		vertexCount = 0;
		return count;
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		func_78377_a(x, y, z);
	}

	/** addVertex */
	public void func_78377_a(double x, double y, double z)
	{
		vertexCount++;
	}

	/** setColorRGBA */
	public void func_78370_a(int red, int green, int blue, int alpha)
	{
	}

	/** setColorOpaque_I */
	public void func_78378_d(int color)
	{
	}

	/** setNormal */
	public void func_78375_b(float x, float y, float z)
	{
	}

	/** setColorRGBA_F */
	public void func_78369_a(float red, float green, float blue, float alpha)
	{
	}
}
