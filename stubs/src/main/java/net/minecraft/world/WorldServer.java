// Stand-in for Minecraft's WorldServer.
package net.minecraft.world;

/**
 * A non-remote World whose spawnEntity just appends the entity.
 */
public class WorldServer extends World {
    public WorldServer() { super(false); }

    @Override
    public boolean spawnEntity(net.minecraft.entity.Entity entity) { return super.spawnEntity(entity); }
}
