// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    private final Set<String> tags = new HashSet<>();

    public Entity(World world) { this.field_70170_p = world; }

    /**
     * Unlike Minecraft, the bounding box is not moved.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public Set<String> func_184216_O() { return tags; }
}
