// Stand-in for Minecraft's InventoryPlayer.
package net.minecraft.entity.player;

import java.util.*;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, new ItemStack(null, 0)));

    /**
     * Fills slots in order, capped at 64, whereas Minecraft tops up matching stacks first.
     */
    public boolean func_70441_a(ItemStack stack) {
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack slot = field_70462_a.get(i);
            if (slot.func_190926_b()) field_70462_a.set(i, slot = new ItemStack(stack.func_77973_b(), 0));
            if (slot.func_77973_b() != stack.func_77973_b()) continue;
            int moved = Math.min(64 - slot.func_190916_E(), stack.func_190916_E());
            slot.func_190920_e(slot.func_190916_E() + moved);
            stack.func_190920_e(stack.func_190916_E() - moved);
        }
        return stack.func_190926_b();
    }
}
