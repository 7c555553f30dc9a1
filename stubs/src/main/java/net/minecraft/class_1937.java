// Stand-in for Minecraft's World (Fabric name).
package net.minecraft;

public class class_1937 extends net.minecraft.world.World {
    public class_1937(boolean isClient) { super(isClient); }

    public boolean method_8608() { return field_72995_K; }

    public Object method_8321(class_2338 pos) { return null; }

    public void method_20290(int event, class_2338 pos, int data) {
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return func_175656_a(pos, state); }
}
