// Stand-in for Minecraft's EntityLivingBase.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    public EntityLivingBase(net.minecraft.world.World world) { super(world); }
}
