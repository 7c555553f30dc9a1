/*
 * Gives other code the per-player switches and a direct way to put stacks into a player's
 * inventory. A switch is on unless the player's tags hold its off tag. setBlockBreaker and
 * clearBlockBreaker mark a player's break in the sessions and must pair up in nested order,
 * because clearing ends the newest break.
 */
package com.valtevo.autopickup;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Per-player switches, on unless the player has the matching tag (vanilla /tag). */
public final class AutoPickupApi {
    public static boolean isMasterEnabled(EntityPlayer player) {
        return !player.func_184216_O().contains("autopickup.off");
    }

    public static boolean isBlocksEnabled(EntityPlayer player) {
        return !player.func_184216_O().contains("autopickup.blocks.off");
    }

    public static boolean isBlockXpEnabled(EntityPlayer player) {
        return !player.func_184216_O().contains("autopickup.blockxp.off");
    }

    /**
     * A stack is kept only if it is still non-empty after the inventory insert. The same stack
     * objects are returned, with their counts as the insert left them, so a stack that fully fit
     * is simply missing from the result.
     */
    public static <T extends ItemStack> List<T> tryPickup(EntityPlayer player, List<T> stacks) {
        List<T> remaining = new ArrayList<>();
        for (T stack : stacks) {
            player.field_71071_by.func_70441_a(stack);
            if (!stack.func_190926_b()) remaining.add(stack);
        }
        return remaining;
    }

    public static void setBlockBreaker(EntityPlayer player) {
        AutoPickupSessions.enterPlayerBreak(player);
    }

    /**
     * Ends the newest break and pays out the XP held for that player. Without a matching
     * setBlockBreaker, the pop inside throws NoSuchElementException.
     */
    public static void clearBlockBreaker() {
        AutoPickupSessions.exitPlayerBreak();
    }
}
