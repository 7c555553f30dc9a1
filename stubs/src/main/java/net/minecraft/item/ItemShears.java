// Stand-in for Minecraft's ItemShears.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

public class ItemShears extends Item {
    public ItemShears() { super("shears"); }

    /**
     * Yields one item for any entity; Forge needs shearable targets.
     */
    public boolean itemInteractionForEntity(ItemStack stack, EntityPlayer player, EntityLivingBase entity, EnumHand hand) {
        Block.func_180635_a(entity.field_70170_p, new BlockPos(entity).func_177984_a(), new ItemStack(Blocks.field_150325_L.item, 1));
        return true;
    }
}
