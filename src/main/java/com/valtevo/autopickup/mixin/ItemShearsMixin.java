/*
 * Wraps shears' itemInteractionForEntity so drops produced while a player shears an entity are
 * tied to that player. The HEAD hook starts a session and opens a drop context at the entity's
 * block position, and the RETURN hook closes that context. Both hooks return early when
 * field_72995_K is set on the entity's world.
 */
package com.valtevo.autopickup.mixin;

import com.valtevo.autopickup.AutoPickupSessions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemShears.class)
public abstract class ItemShearsMixin {

    // Drop context around shearing an entity
    @Inject(method = "itemInteractionForEntity", at = @At("HEAD"))
    private void autopickup_openShearContext(ItemStack stack, EntityPlayer player, EntityLivingBase entity, EnumHand hand, CallbackInfoReturnable<Boolean> cir) {
        if (entity.field_70170_p.field_72995_K) return;
        // The session is begun before the drop context is opened, the same order the block-harvest
        // hook uses before recording its position.
        AutoPickupSessions.begin(player);
        AutoPickupSessions.beginDropContext(player, new BlockPos(entity));
    }

    /**
     * Runs at each return of the method and repeats the HEAD check, so a context is only closed on
     * the side where one was opened.
     */
    @Inject(method = "itemInteractionForEntity", at = @At("RETURN"))
    private void autopickup_closeShearContext(ItemStack stack, EntityPlayer player, EntityLivingBase entity, EnumHand hand, CallbackInfoReturnable<Boolean> cir) {
        if (entity.field_70170_p.field_72995_K) return;
        AutoPickupSessions.endDropContext(player);
    }
}
