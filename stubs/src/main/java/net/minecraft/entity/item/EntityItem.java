// Stand-in for Minecraft's EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item;
    private String thrower;

    /**
     * Unlike Minecraft, this sets no random motion or spin.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        func_70107_b(x, y, z);
        this.item = item;
    }

    public ItemStack func_92059_d() { return item; }

    public void func_92058_a(ItemStack item) { this.item = item; }

    public String func_145800_j() { return thrower; }

    public void func_145799_b(String thrower) { this.thrower = thrower; }
}
