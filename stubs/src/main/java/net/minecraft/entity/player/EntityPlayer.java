// Stand-in for Minecraft's EntityPlayer.
package net.minecraft.entity.player;

public class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public int field_71067_cb;
    public boolean spectator;

    public EntityPlayer(net.minecraft.world.World world) { super(world); }

    public boolean func_175149_v() { return spectator; }

    /**
     * Only adds to the total, unlike Minecraft.
     */
    public void func_71023_q(int amount) { field_71067_cb += amount; }
}
