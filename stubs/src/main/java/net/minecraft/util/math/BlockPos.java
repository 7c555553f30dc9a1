// Stand-in for Minecraft's BlockPos.
package net.minecraft.util.math;

import java.util.Objects;

import net.minecraft.entity.Entity;

/**
 * Immutable integer block position with up/down neighbours, squared distance to its centre and
 * value equality; building one from an entity floors the entity's coordinates.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(Entity e) { this((int) Math.floor(e.field_70165_t), (int) Math.floor(e.field_70163_u), (int) Math.floor(e.field_70161_v)); }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }

    public BlockPos func_177984_a() { return new BlockPos(x, y + 1, z); }

    public double func_177957_d(double px, double py, double pz) {
        double dx = x + 0.5 - px, dy = y + 0.5 - py, dz = z + 0.5 - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return Objects.hash(x, y, z); }
}
