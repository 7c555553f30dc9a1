// Stand-in for Minecraft's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block("air", 0);
    /**
     * Fixed at 2 XP, whereas Minecraft rolls 0 to 2.
     */
    public static final Block field_150365_q = new Block("coal_ore", 2);
    public static final Block field_150436_aH = new Block("reeds", 0);
    public static final Block field_150434_aF = new Block("cactus", 0);
    public static final Block field_150325_L = new Block("wool", 0);
}
