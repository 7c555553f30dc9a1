// Stand-in for Minecraft's PlayerEntity (Fabric name).
package net.minecraft;

import net.minecraft.entity.item.EntityItem;

public class class_1657 extends net.minecraft.entity.player.EntityPlayer {
    public class_1657(net.minecraft.world.World world) { super(world); }

    /**
     * Ignores retainOwnership and always records toString() as thrower.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        item.func_145799_b(toString());
        field_70170_p.spawnEntity(item);
    }
}
