// Stand-in for Minecraft's World.
package net.minecraft.world;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.class_2680;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/**
 * Keeps block states in a map where unset positions read as Blocks.field_150350_a's default state,
 * plus an entity list, and a time counter that only func_72835_b advances.
 */
public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, class_2680> blocks = new HashMap<>();
    // The water left where a waterlogged block goes.
    public final Map<BlockPos, class_2680> fluids = new HashMap<>();
    private long time;

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    public class_2680 func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    public boolean func_175656_a(BlockPos pos, class_2680 state) { return blocks.put(pos, state) != state; }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    public long func_82737_E() { return time; }

    public void func_72835_b() { time++; }

    public boolean spawnEntity(Entity entity) { return field_72996_f.add(entity); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        Block block = func_180495_p(pos).func_177230_c();
        if (block == Blocks.field_150350_a) return false;
        if (dropBlock) Block.func_180635_a(this, pos, new ItemStack(block.item, 1));
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }
}
