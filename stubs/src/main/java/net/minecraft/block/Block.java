// Stand-in for Minecraft's Block.
package net.minecraft.block;

import net.minecraft.class_2680;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    public final Item item;
    public final int xp;
    private final class_2680 state = new class_2680(this);

    public Block(String name, int xp) {
        this.item = new Item(name);
        this.xp = xp;
    }

    public class_2680 func_176223_P() { return state; }

    /**
     * Spawns at the exact centre, whereas Minecraft offsets the drop randomly.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        world.spawnEntity(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }
}
