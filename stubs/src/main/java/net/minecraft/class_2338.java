// Stand-in for Minecraft's BlockPos (Fabric name).
package net.minecraft;

public class class_2338 extends net.minecraft.util.math.BlockPos {
    public class_2338(int x, int y, int z) { super(x, y, z); }
}
