// Stand-in for Minecraft's ItemStack (Fabric name).
package net.minecraft;

public class class_1799 extends net.minecraft.item.ItemStack {
    public class_1799(net.minecraft.item.Item item, int count) { super(item, count); }
}
