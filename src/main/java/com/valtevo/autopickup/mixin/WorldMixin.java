/*
 * Brackets World.destroyBlock with a linked drop context in AutoPickupSessions, so items dropped
 * while a block is destroyed can be tied to that destruction. Both hooks skip calls where
 * dropBlock is false or field_72995_K is set, so an open always has a matching close.
 */
package com.valtevo.autopickup.mixin;

import com.valtevo.autopickup.AutoPickupSessions;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(World.class)
public abstract class WorldMixin {

    // Open/close a linked drop context around server-side block destruction that drops items
    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void autopickup_openLinkedContext(BlockPos pos, boolean dropBlock, CallbackInfoReturnable<Boolean> cir) {
        World self = (World)(Object)this;
        if (!dropBlock || self.field_72995_K) return;
        Block block = self.func_180495_p(pos).func_177230_c();
        // Both values are read at HEAD, before destruction changes anything. As a result, the
        // block type and the func_175623_d result for the position below describe the world as it
        // was.
        boolean supportBelowGone = self.func_175623_d(pos.func_177977_b());
        AutoPickupSessions.openLinkedDropContextStrict(pos, block, supportBelowGone);
    }

    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void autopickup_closeLinkedContext(BlockPos pos, boolean dropBlock, CallbackInfoReturnable<Boolean> cir) {
        World self = (World)(Object)this;
        if (!dropBlock || self.field_72995_K) return;
        AutoPickupSessions.closeLinkedDropContext();
    }
}
