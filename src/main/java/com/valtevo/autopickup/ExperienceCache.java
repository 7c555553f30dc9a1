package com.valtevo.autopickup;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

/** XP claimed for a player, held until the player's break ends. */
public final class ExperienceCache {
    private static final Map<EntityPlayer, Integer> cache = new HashMap<>();

    public static void add(EntityPlayer player, int xp) {
        cache.merge(player, xp, Integer::sum);
    }

    static void payOut(EntityPlayer player) {
        Integer xp = cache.remove(player);
        if (xp != null) player.func_71023_q(xp);
    }
}
