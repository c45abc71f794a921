/*
 * Gun classes; toString returns the constant's name in lower case, such as lmg.
 */
package ww2.items;

/**
 * The class of a gun. Its name is also the stem of the gun's texture folder: a rifle's textures
 * are under "rifles/".
 */
public enum Type
{
	pistol,
	smg,
	rifle,
	lmg,
	shotgun,
	mg,
	rocket,
	flamethrower;
	
	@Override
	public String toString()
	{
		return name().toLowerCase();
	}
}
