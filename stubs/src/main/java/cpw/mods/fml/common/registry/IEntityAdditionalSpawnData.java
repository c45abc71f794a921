// Part of the host stand-in for Minecraft 1.7.10 / Forge (see README).
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

/**
 * A mod entity whose spawn on the client carries more data: the server's entity writes it, the client's copy
 * reads it.
 */
public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
