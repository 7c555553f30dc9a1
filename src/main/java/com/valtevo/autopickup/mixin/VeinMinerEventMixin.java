/*
 * Intercepts the vein miner's per-block destroy call so that, when the auto-pickup gamerule is on,
 * the block's drops go through AutoPickupApi.tryPickup instead of the vein miner's own handling.
 * The player is set as block breaker only while drops are computed and picked up.
 */
package com.valtevo.autopickup.mixin;

import com.valtevo.autopickup.AutoPickup;
import com.valtevo.autopickup.AutoPickupApi;

import de.miraculixx.veinminer.VeinMinerEvent;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VeinMinerEvent.class, remap = false)
public abstract class VeinMinerEventMixin {

    @Inject(
        method = "destroyBlock(Lnet/minecraft/class_2680;Lnet/minecraft/class_1799;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_2338;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void autopickup_hijackVeinminerBlockDestroy(class_2680 blockState, class_1799 item, class_1937 world, class_2338 position, class_1657 player, class_2338 initialSource, CallbackInfo ci) {
        // Returning without cancelling lets the original destroyBlock run unchanged, so the hook
        // acts only on a server-side class_3218 world.
        if (world.method_8608() || !(world instanceof class_3218 serverWorld)) return;
        if (!serverWorld.method_64395().method_8355(AutoPickup.AUTO_PICKUP_GAMERULE_KEY)) return;
        AutoPickupApi.setBlockBreaker(player);
        try {
            // Drops are computed while the block is still in place, before method_8650 removes it.
            List<class_1799> drops = class_2248.method_9609(blockState, serverWorld, position, world.method_8321(position), player, item);
            List<class_1799> remainingItems = AutoPickupApi.tryPickup(player, drops);
            // Whatever does not fit into the inventory is dropped by the player
            for (class_1799 stack : remainingItems) {
                player.method_7328(stack, true);
            }
            blockState.method_26180(serverWorld, position, item, true);
        } finally {
            // Done in finally so an exception cannot leave the breaker set for later breaks.
            AutoPickupApi.clearBlockBreaker();
        }
        // Break effect, then remove the block, leaving its fluid and updating its neighbours
        world.method_20290(2001, position, class_2248.method_9507(blockState));
        world.method_8650(position, false);
        // Cancelling at HEAD skips the original body, so the block is not broken or dropped twice.
        ci.cancel();
    }
}
