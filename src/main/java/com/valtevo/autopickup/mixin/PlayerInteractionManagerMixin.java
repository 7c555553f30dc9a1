/*
 * Hooks block harvesting and block right-clicks on the player's interaction manager so
 * AutoPickupSessions can attribute the resulting drops. tryHarvestBlock is bracketed by
 * enterPlayerBreak and exitPlayerBreak, with a session begun and the target position recorded in
 * between. processRightClickBlock is bracketed by openUseContext and closeUseContext. For
 * right-clicks on either of two specific block types, the matching run of that block on both sides
 * of the clicked position is also recorded as use positions.
 */
package com.valtevo.autopickup.mixin;

import com.valtevo.autopickup.AutoPickupSessions;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerInteractionManager.class)
public abstract class PlayerInteractionManagerMixin {

    /**
     * The player that owns this manager; the harvest hooks need it because tryHarvestBlock
     * receives only a position.
     */
    @Shadow public EntityPlayerMP field_73090_b;

    // Open/close player-break context around block harvesting
    @Inject(method = "tryHarvestBlock", at = @At("HEAD"))
    private void autopickup_onTryHarvestBlock(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        AutoPickupSessions.enterPlayerBreak(this.field_73090_b);
        AutoPickupSessions.begin(this.field_73090_b);
        AutoPickupSessions.addBreak(this.field_73090_b, pos);
    }

    @Inject(method = "tryHarvestBlock", at = @At("RETURN"))
    private void autopickup_onTryHarvestBlockReturn(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // exitPlayerBreak takes no player, so it relies on the state set up by the HEAD hook's
        // enterPlayerBreak call.
        AutoPickupSessions.exitPlayerBreak();
    }

    // Use context around right-clicking a block
    @Inject(method = "processRightClickBlock", at = @At("HEAD"))
    private void autopickup_openUseContext(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing face, float hx, float hy, float hz, CallbackInfoReturnable<EnumActionResult> cir) {
        AutoPickupSessions.openUseContext(player, pos);

        // Track column positions for stacked plant blocks
        Block b = world.func_180495_p(pos).func_177230_c();
        // Only these two block types get a column registered; the clicked position itself is
        // handled by openUseContext above.
        if (b == Blocks.field_150436_aH || b == Blocks.field_150434_aF) {
            registerColumn(player, world, pos, b);
        }
    }

    @Inject(method = "processRightClickBlock", at = @At("RETURN"))
    private void autopickup_closeUseContext(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing face, float hx, float hy, float hz, CallbackInfoReturnable<EnumActionResult> cir) {
        AutoPickupSessions.closeUseContext();
    }

    /**
     * Scans outward from clicked in each direction and stops at the first position whose block
     * differs from expect. For example, three matching blocks below and one above add four
     * positions. The clicked position itself is never added here.
     */
    private static void registerColumn(EntityPlayer player, World world, BlockPos clicked, Block expect) {
        // Down
        BlockPos p = clicked.func_177977_b();
        while (world.func_180495_p(p).func_177230_c() == expect) {
            AutoPickupSessions.addUsePos(player, p);
            p = p.func_177977_b();
        }
        // Up
        p = clicked.func_177984_a();
        while (world.func_180495_p(p).func_177230_c() == expect) {
            AutoPickupSessions.addUsePos(player, p);
            p = p.func_177984_a();
        }
    }
}
