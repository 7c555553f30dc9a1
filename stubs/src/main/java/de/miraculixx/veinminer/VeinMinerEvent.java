// Stand-in for VeinMiner's VeinMinerEvent.
package de.miraculixx.veinminer;

import net.minecraft.*;

public class VeinMinerEvent {
    public void destroyBlock(class_2680 blockState, class_1799 item, class_1937 world, class_2338 position, class_1657 player, class_2338 initialSource) {
        for (class_1799 stack : class_2248.method_9609(blockState, world, position, world.method_8321(position), player, item)) {
            net.minecraft.block.Block.func_180635_a(world, position, stack);
        }
        world.method_8650(position, false);
    }
}
