// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() { return item; }

    public int func_190916_E() { return count; }

    public void func_190920_e(int count) { this.count = count; }

    /**
     * Unlike Minecraft, air stacks count as nonempty here.
     */
    public boolean func_190926_b() { return item == null || count <= 0; }

    @Override
    public String toString() { return count + "x" + item; }
}
