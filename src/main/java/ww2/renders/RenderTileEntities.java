/*
 * Holds only a shared instance created when the class loads, with no other fields or methods.
 */
package ww2.renders;

/**
 * The object ClientProxy registers on the Forge bus for the mod's tile entities. Their drawing is
 * done by the TileEntitySpecialRenderers bound in ClientProxy (RenderItemS, RenderGraveWeapon,
 * RenderBase, RenderBuy), so it has no event handler of its own.
 */
public class RenderTileEntities {

	public static RenderTileEntities instance = new RenderTileEntities();
}
