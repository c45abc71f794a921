// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.event;

/**
 * The last loading event, once every mod is initialised.
 */
public class FMLPostInitializationEvent
{
}
