// The start: the host's part in one harvest, run under the mod-loader agent.
package example;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class Start {
    public static void main(String[] args) {
        WorldServer world = new WorldServer();
        PlayerInteractionManager manager = new PlayerInteractionManager(world);
        EntityPlayerMP player = manager.field_73090_b = new EntityPlayerMP(world);
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, Blocks.field_150365_q.func_176223_P());
        manager.tryHarvestBlock(pos);
        System.out.println("inventory: " + player.field_71071_by.field_70462_a.get(0) + ", xp: " + player.field_71067_cb
                + ", items in the world: " + world.field_72996_f.size());
    }
}
