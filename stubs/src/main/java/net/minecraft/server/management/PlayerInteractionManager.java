// Stand-in for Minecraft's PlayerInteractionManager.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.*;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World world) { this.field_73092_a = world; }

    /**
     * Always breaks the block and drops one item plus an orb of the block's XP, whereas Minecraft
     * checks the game mode, the tool and events first.
     */
    public boolean tryHarvestBlock(BlockPos pos) {
        World world = field_73092_a;
        Block block = world.func_180495_p(pos).func_177230_c();
        if (block == Blocks.field_150350_a) return false;
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        Block.func_180635_a(world, pos, new ItemStack(block.item, 1));
        if (block.xp > 0) world.spawnEntity(new EntityXPOrb(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, block.xp));
        return true;
    }

    public EnumActionResult processRightClickBlock(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return stack.func_77973_b().func_180614_a(player, world, pos);
    }
}
