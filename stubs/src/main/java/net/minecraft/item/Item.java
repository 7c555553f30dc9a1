// Stand-in for Minecraft's Item.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item {
    private final String name;

    public Item(String name) { this.name = name; }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos) { return EnumActionResult.PASS; }

    @Override
    public String toString() { return name; }
}
