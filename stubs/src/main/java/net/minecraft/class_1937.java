// Stand-in for Minecraft's World (Fabric name).
package net.minecraft;

public class class_1937 extends net.minecraft.world.World {
    public class_1937(boolean isClient) { super(isClient); }

    public boolean method_8608() { return field_72995_K; }

    /**
     * Always returns null, whereas Minecraft returns any block entity at that position.
     */
    public Object method_8321(class_2338 pos) { return null; }

    public void method_20290(int event, class_2338 pos, int data) {
    }

    public boolean method_8650(class_2338 pos, boolean move) { return func_175656_a(pos, fluids.getOrDefault(pos, net.minecraft.init.Blocks.field_150350_a.func_176223_P())); }
}
