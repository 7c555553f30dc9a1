/*
 * Remembers which player caused which drops, so that a spawn position can be traced back to a
 * player. Breaks are kept per player with their world tick and aged against that player's world
 * time. Stacks hold the players currently breaking and the linked contexts, while drop contexts
 * and one use context tie positions to an action. The findOwner lookups each test a spawn point
 * against one of these sources, differing in how close and how recent a match must be.
 */
package com.valtevo.autopickup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Who caused which drops: players' breaks and open contexts, on the server thread. */
public final class AutoPickupSessions {
    /**
     * A break whose age is above this is pruned and ignored, while an age of exactly 20 still
     * matches.
     */
    static final int WINDOW = 20;

    private record Break(BlockPos pos, Block block, long tick) {}

    /**
     * Old breaks are pruned only when that player begins or records again, which is why every
     * lookup also checks age.
     */
    private static final Map<EntityPlayer, List<Break>> sessions = new HashMap<>();
    private static final Deque<EntityPlayer> breakers = new ArrayDeque<>();
    /**
     * Holds one position per player, and a second beginDropContext for the same player replaces
     * the first.
     */
    private static final Map<EntityPlayer, BlockPos> dropContexts = new HashMap<>();
    // Innermost last; null where no player was linked.
    private static final List<Map.Entry<EntityPlayer, BlockPos>> linkedContexts = new ArrayList<>();
    private static final Set<BlockPos> usePositions = new HashSet<>();
    private static EntityPlayer usePlayer;

    public static void begin(EntityPlayer player) {
        long now = player.field_70170_p.func_82737_E();
        // Example: at tick 100, a break from tick 79 (age 21) is removed and one from tick 80 (age
        // 20) stays.
        sessions.computeIfAbsent(player, p -> new ArrayList<>()).removeIf(b -> now - b.tick() > WINDOW);
    }

    public static void addBreak(EntityPlayer player, BlockPos pos) {
        record(player, pos, player.field_70170_p.func_180495_p(pos).func_177230_c());
    }

    private static void record(EntityPlayer player, BlockPos pos, Block block) {
        // begin creates the list on first use, so the get below does not return null.
        begin(player);
        sessions.get(player).add(new Break(pos, block, player.field_70170_p.func_82737_E()));
    }

    public static void enterPlayerBreak(EntityPlayer player) {
        breakers.push(player);
    }

    public static void exitPlayerBreak() {
        // Pops the newest breaker and pays out that player's XP; if no breaker was pushed, pop
        // throws NoSuchElementException.
        ExperienceCache.payOut(breakers.pop());
    }

    public static void beginDropContext(EntityPlayer player, BlockPos pos) {
        dropContexts.put(player, pos);
    }

    public static void endDropContext(EntityPlayer player) {
        dropContexts.remove(player);
    }

    /** The linked block counts as its owner's break, so a falling column keeps its owner. */
    public static void openLinkedDropContextStrict(BlockPos pos, Block block, boolean supportBelowGone) {
        EntityPlayer owner = breakers.peek();
        // For a falling column, a recent break of the same block directly below names the owner,
        // so a break at y 64 claims y 65.
        if (owner == null && supportBelowGone) {
            owner = findBreak((b, age) -> age <= WINDOW && b.block() == block && b.pos().equals(pos.func_177977_b()));
        }
        if (owner == null && usePositions.contains(pos)) owner = usePlayer;
        // Recording the linked block as a break lets the next block up chain on in turn, so y 65
        // then vouches for y 66.
        if (owner != null) record(owner, pos, block);
        // A null entry is still added, so that each close removes the entry of its own open.
        linkedContexts.add(owner == null ? null : Map.entry(owner, pos));
    }

    public static void closeLinkedDropContext() {
        // Removes the newest entry and throws IndexOutOfBoundsException when none is open.
        linkedContexts.remove(linkedContexts.size() - 1);
    }

    public static void openUseContext(EntityPlayer player, BlockPos pos) {
        usePlayer = player;
        usePositions.add(pos);
    }

    public static void addUsePos(EntityPlayer player, BlockPos pos) {
        if (player == usePlayer) usePositions.add(pos);
    }

    public static void closeUseContext() {
        usePlayer = null;
        usePositions.clear();
    }

    public static EntityPlayer findOwnerInDropContext(Vec3d v) {
        // Drop contexts are checked first, in HashMap order, then linked contexts oldest first,
        // and the first one near v wins.
        List<Map.Entry<EntityPlayer, BlockPos>> contexts = new ArrayList<>(dropContexts.entrySet());
        contexts.addAll(linkedContexts);
        for (Map.Entry<EntityPlayer, BlockPos> c : contexts) {
            if (c != null && near(c.getValue(), v)) return c.getKey();
        }
        return null;
    }

    public static EntityPlayer findOwnerSameTickTight(Vec3d v) {
        // Age 0 means the block was broken on the current tick, and v must lie inside that block.
        return findBreak((b, age) -> age == 0 && holds(b.pos(), v));
    }

    public static EntityPlayer findOwner(Vec3d v) {
        return findBreak((b, age) -> age <= WINDOW && near(b.pos(), v));
    }

    public static EntityPlayer findOwnerInUseContext(Vec3d v) {
        // The result is usePlayer, which is null when no use context is open.
        return usePositions.stream().anyMatch(pos -> holds(pos, v)) ? usePlayer : null;
    }

    public static EntityPlayer findOwnerByBreakPos(Vec3d v) {
        return findBreak((b, age) -> age <= WINDOW && holds(b.pos(), v));
    }

    private static EntityPlayer findBreak(BiPredicate<Break, Long> test) {
        // When several players match, HashMap iteration order decides which one is returned.
        for (Map.Entry<EntityPlayer, List<Break>> session : sessions.entrySet()) {
            long now = session.getKey().field_70170_p.func_82737_E();
            for (Break b : session.getValue()) {
                if (test.test(b, now - b.tick())) return session.getKey();
            }
        }
        return null;
    }

    private static boolean near(BlockPos pos, Vec3d v) {
        // The squared distance must be at most 4, that is, a distance of at most 2.
        return pos.func_177957_d(v.field_72450_a, v.field_72448_b, v.field_72449_c) <= 4;
    }

    private static boolean holds(BlockPos pos, Vec3d v) {
        double x = v.field_72450_a - pos.func_177958_n(), y = v.field_72448_b - pos.func_177956_o(), z = v.field_72449_c - pos.func_177952_p();
        // Faces count as inside: for pos (0,64,0), v (0.5,65,0.5) has y offset 1 and matches,
        // while (0.5,65.5,0.5) has 1.5 and does not.
        return x >= 0 && x <= 1 && y >= 0 && y <= 1 && z >= 0 && z <= 1;
    }
}
