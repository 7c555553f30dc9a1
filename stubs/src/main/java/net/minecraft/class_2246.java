// Stand-in for Minecraft's Blocks (Fabric name).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = (class_2248) net.minecraft.init.Blocks.field_150350_a;
}
