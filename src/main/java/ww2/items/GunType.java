/*
 * KeyBindings lets the fire mode change only on autosingle guns.
 */
package ww2.items;

/**
 * How a gun fires: single shots only, single or automatic (switched with the fire mode), or
 * automatic only.
 */
public enum GunType
{
	single,
	autosingle,
	auto;
}
