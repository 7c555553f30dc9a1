// Stand-in for Minecraft's block state (Fabric name).
package net.minecraft;

import net.minecraft.block.Block;

public class class_2680 {
    private final Block block;

    public class_2680(Block block) { this.block = block; }

    public Block func_177230_c() { return block; }

    // The stand-in drops no XP here.
    public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
    }
}
