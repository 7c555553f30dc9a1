// Stand-in for Minecraft's Block (Fabric name).
package net.minecraft;

import java.util.List;

public class class_2248 extends net.minecraft.block.Block {
    public class_2248(String name, int xp) { super(name, xp); }

    public static List<class_1799> method_9609(class_2680 state, class_1937 world, class_2338 pos, Object blockEntity, class_1657 entity, class_1799 tool) {
        // Always one block item, whereas Minecraft uses the loot table.
        return List.of(new class_1799(state.func_177230_c().item, 1));
    }

    public static int method_9507(class_2680 state) { return 0; }
}
