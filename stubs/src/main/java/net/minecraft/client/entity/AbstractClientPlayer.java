// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package net.minecraft.client.entity;

import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A player as the client knows it, with its skin. Skins are not downloaded here: every player
 * wears the default one, under its own name.
 */
public abstract class AbstractClientPlayer extends EntityPlayer
{
	/** locationStevePng: the default skin */
	public static final ResourceLocation field_110314_b = new ResourceLocation("textures/entity/steve.png");
	/** locationSkin */
	private final ResourceLocation field_110312_d;

	public AbstractClientPlayer(World world, String name)
	{
		super(world, name);
		field_110312_d = func_110311_f(name);
	}

	/** getLocationSkin: this player's skin */
	public ResourceLocation func_110306_p()
	{
		return field_110312_d;
	}

	/** getDownloadImageSkin: the texture of a player's skin; it is the default skin */
	public static ThreadDownloadImageData func_110304_a(ResourceLocation location, String name)
	{
		// Nothing is downloaded or registered with the texture manager here. Minecraft fetches the
		// named player's skin into this texture.
		return new ThreadDownloadImageData();
	}

	/** getLocationSkin: where a player's skin is kept */
	public static ResourceLocation func_110311_f(String name)
	{
		return new ResourceLocation("skins/" + name);
	}
}
