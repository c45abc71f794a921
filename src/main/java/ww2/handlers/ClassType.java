/*
 * Enumerates player classes and maps each to a fixed integer code and back, where any unknown code
 * reads as normal; toString capitalises the constant name.
 */
package ww2.handlers;

import org.apache.commons.lang3.text.WordUtils;

public enum ClassType
{
	normal,
	medic,
	commander,
	technician,
	rifle;
	public static ClassType getClassType(int i)
	{
		return i == 1 ? medic : i == 2 ? commander : i == 3 ? technician : i == 4 ? rifle : normal;
	}
	
	public static int getValue(ClassType type)
	{
		return type == medic ? 1 : type == commander ? 2 : type == technician ? 3 : type == rifle ? 4 : 0;
	}
	
	@Override
	public String toString()
	{
		return WordUtils.capitalize(super.toString());
	}
}
