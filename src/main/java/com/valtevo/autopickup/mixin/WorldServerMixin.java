/*
 * Intercepts entity spawning on the server world to divert drops to the player that
 * AutoPickupSessions attributes them to. Item entities go through a chain of owner lookups and, if
 * that player's toggles allow, into AutoPickupApi.tryPickup. A fully absorbed stack is never
 * spawned, while a partly absorbed one spawns carrying the leftover. Experience orbs are credited
 * to ExperienceCache instead of spawning. Other entity types pass through untouched.
 */
package com.valtevo.autopickup.mixin;

import com.valtevo.autopickup.AutoPickupApi;
import com.valtevo.autopickup.AutoPickupSessions;
import com.valtevo.autopickup.ExperienceCache;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldServer.class)
public abstract class WorldServerMixin {

    // Do everything in HEAD: cancel before it even spawns and return true
    @Inject(method = "spawnEntity", at = @At("HEAD"), cancellable = true)
    private void autopickup_interceptSpawns(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof EntityItem) {
            interceptItem((EntityItem) entity, cir);
        } else if (entity instanceof EntityXPOrb) {
            interceptExperience((EntityXPOrb) entity, cir);
        }
    }

    private static void interceptItem(EntityItem itemEntity, CallbackInfoReturnable<Boolean> cir) {
        // Respect custom thrower
        if (itemEntity.func_145800_j() != null) return;
        Vec3d pos = new Vec3d(itemEntity.field_70165_t, itemEntity.field_70163_u, itemEntity.field_70161_v);
        // Lookups run from most specific to broadest: an open drop context, then a same-tick
        // match, then the general owner search, then a right-click use context. The first non-null
        // result wins.
        EntityPlayer player = AutoPickupSessions.findOwnerInDropContext(pos);
        if (player == null) {
            player = AutoPickupSessions.findOwnerSameTickTight(pos);
        }
        if (player == null) {
            player = AutoPickupSessions.findOwner(pos);
        }
        if (player == null) {
            player = AutoPickupSessions.findOwnerInUseContext(pos);
        }
        if (player == null) return;
        // If func_175149_v is true, or the master or block toggle is off, the item spawns
        // normally.
        if (player.func_175149_v() || !AutoPickupApi.isMasterEnabled(player) || !AutoPickupApi.isBlocksEnabled(player)) return;

        List<ItemStack> remaining = AutoPickupApi.tryPickup(player, Collections.singletonList(itemEntity.func_92059_d()));
        if (remaining.isEmpty()) {
            // Cancel entity spawn
            cir.setReturnValue(Boolean.TRUE);
        } else {
            // Partial pickup: the entity still spawns but carries the first leftover stack in
            // place of the original.
            itemEntity.func_92058_a(remaining.get(0));
        }
    }

    private static void interceptExperience(EntityXPOrb orb, CallbackInfoReturnable<Boolean> cir) {
        Vec3d pos = new Vec3d(orb.field_70165_t, orb.field_70163_u, orb.field_70161_v);
        EntityPlayer player = AutoPickupSessions.findOwnerInDropContext(pos);
        if (player == null) {
            // Orbs use a break-position lookup instead of the same-tick and use-context lookups
            // used for items. There is also no func_145800_j check for orbs.
            player = AutoPickupSessions.findOwnerByBreakPos(pos);
        }
        if (player == null) {
            player = AutoPickupSessions.findOwner(pos);
        }
        if (player == null) return;
        if (!AutoPickupApi.isMasterEnabled(player) || !AutoPickupApi.isBlockXpEnabled(player)) return;

        // The orb's func_70526_d value is recorded in ExperienceCache for the player, and the
        // spawn is cancelled so no orb appears in the world.
        ExperienceCache.add(player, orb.func_70526_d());
        cir.setReturnValue(Boolean.TRUE);
    }
}
