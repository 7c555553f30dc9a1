/*
 * Drives whole interactions on the game classes and checks where drops and XP end up: with the
 * acting player, or left as entities in the world. The world is static and shared by every test,
 * while each test gets a new manager and player. The @Before method moves every earlier break out
 * of the session window and clears the entities, so that tests do not see each other's drops.
 */
package com.valtevo.autopickup;

import static org.junit.Assert.*;

import com.valtevo.autopickup.client.ClientSyncHandler;
import de.miraculixx.veinminer.VeinMinerEvent;
import java.util.*;
import net.minecraft.*;
import net.minecraft.block.Block;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.*;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import org.junit.*;

public class AutoPickupTest {
    private static final WorldServer world = new WorldServer();
    private static final Block REEDS = Blocks.field_150436_aH, ORE = Blocks.field_150365_q;
    private final PlayerInteractionManager manager = new PlayerInteractionManager(world);
    private final EntityPlayerMP player = manager.field_73090_b = new EntityPlayerMP(world);

    @Before
    public void leaveEarlierBreaksBehind() {
        // Runs WINDOW + 1 = 21 ticks, because a break aged exactly WINDOW still counts as recent.
        for (int i = 0; i <= AutoPickupSessions.WINDOW; i++) world.func_72835_b();
        world.field_72996_f.clear();
    }

    /**
     * Fills x 0, z 0 from `from` to `to` inclusive and returns the bottom position.
     */
    private static class_2338 column(World in, Block block, int from, int to) {
        for (int y = from; y <= to; y++) in.func_175656_a(new BlockPos(0, y, 0), block.func_176223_P());
        return new class_2338(0, from, 0);
    }

    private static int held(EntityPlayer p, Block block) {
        // Adds up the counts of the slots holding the block's item; empty slots hold a null item
        // and never match.
        return p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == block.item).mapToInt(ItemStack::func_190916_E).sum();
    }

    @Test
    public void harvestGoesToTheInventoryAndItsXpToThePlayer() {
        // Coal ore carries 2 XP, so one ore is expected in the inventory, 2 XP on the player and
        // no entity left over.
        manager.tryHarvestBlock(column(world, ORE, 64, 64));
        assertEquals(1, held(player, ORE));
        assertEquals(2, player.field_71067_cb);
        assertTrue(world.field_72996_f.isEmpty());
        player.func_184216_O().add("autopickup.blockxp.off");
        manager.tryHarvestBlock(column(world, ORE, 64, 64));
        // Item pickup is still on, so the single entity left is expected to be the XP orb.
        assertEquals(1, world.field_72996_f.size());
    }

    @Test
    public void shearingGivesTheWoolToTheShearer() {
        EntityLivingBase sheep = new EntityLivingBase(world);
        // The wool spawns above the sheep at (5, 65, 5), away from any break, so it must be
        // credited through the shearing itself.
        sheep.func_70107_b(5.5, 64, 5.5);
        new ItemShears().itemInteractionForEntity(null, player, sheep, null);
        assertEquals(1, held(player, Blocks.field_150325_L));
    }

    @Test
    public void aFallingColumnStaysTheBreakersTickAfterTick() {
        manager.tryHarvestBlock(column(world, REEDS, 64, 68));
        for (int y = 65; y <= 68; y++) {
            world.func_72835_b();
            // Each upper block breaks one tick after the one below it, up to four blocks above the
            // harvested one, so ownership has to carry from block to block; 5 reeds in all.
            world.destroyBlock(new BlockPos(0, y, 0), true);
        }
        assertEquals(5, held(player, REEDS));
    }

    @Test
    public void whatARightClickOnAColumnSpawnsGoesToTheClickerAndTheRestStays() {
        Item sickle = new Item("sickle") {
            @Override
            public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos) {
                for (int at = 64; at <= 67; at++) Block.func_180635_a(w, new BlockPos(0, at, 0), new ItemStack(REEDS.item, 8));
                return EnumActionResult.PASS;
            }
        };
        // Every slot holds 64 ore except slot 0, which holds 40 reeds, leaving room for just 24
        // reeds.
        Collections.fill(player.field_71071_by.field_70462_a, new ItemStack(ORE.item, 64));
        player.field_71071_by.field_70462_a.set(0, new ItemStack(REEDS.item, 40));
        // The sickle spawns four stacks of 8 reeds at y 64 to 67; three of them fill slot 0 up to
        // 64, and the fourth stays as a single entity of 8.
        manager.processRightClickBlock(player, world, new ItemStack(sickle, 1), null, column(world, REEDS, 64, 67).func_177984_a(), null, 0, 0, 0);
        assertEquals(64, held(player, REEDS));
        assertEquals(8, ((EntityItem) world.field_72996_f.get(0)).func_92059_d().func_190916_E());
    }

    @Test
    public void switchedOffSpectatingThrownClientAndStaleDropsStayInTheWorld() {
        // One player has everything switched off, one has blocks switched off, and a spectator has
        // no off tag; each leaves its single reed in the world.
        for (String off : new String[]{"autopickup.off", "autopickup.blocks.off", null}) {
            EntityPlayerMP other = manager.field_73090_b = new EntityPlayerMP(world);
            other.spectator = off == null;
            other.func_184216_O().add(off);
            manager.tryHarvestBlock(column(world, REEDS, 64, 64));
            world.func_72835_b();
        }
        manager.field_73090_b = player;
        // Only the bottom block is harvested, and its drop goes to the player; the block at y 65
        // stays for the stale break below.
        manager.tryHarvestBlock(column(world, REEDS, 64, 65));
        EntityItem thrown = new EntityItem(world, 0.5, 64.5, 0.5, new ItemStack(REEDS.item, 1));
        // A thrown item at the harvested spot must stay, since another thrower owns it.
        thrown.func_145799_b("someone");
        world.spawnEntity(thrown);
        for (int i = 0; i < AutoPickupSessions.WINDOW; i++) world.func_72835_b();
        World client = new World(true);
        // This break happens in a separate client world, so its drop never shows in the server's
        // entity list.
        client.destroyBlock(column(client, REEDS, 65, 65), true);
        world.func_72835_b();
        // This break comes 21 ticks after the player's harvest, one tick past the window, so its
        // drop stays.
        world.destroyBlock(new BlockPos(0, 65, 0), true);
        // The total is 5: three drops from the other players, the thrown item and the stale drop.
        assertEquals(5, world.field_72996_f.size());
    }

    @Test
    public void syncRepliesStayOutOfChatAndAreKept() {
        IngameGui gui = new IngameGui();
        // Only the first line is a sync reply; the plain, other-key and malformed lines must reach
        // chat unchanged.
        for (String line : new String[]{"{\"autopickup\":{\"master\":false}}", "hi", "{\"other\":1}", "{no"}) gui.handleChat(null, () -> line, null);
        assertEquals(List.of("hi", "{\"other\":1}", "{no"), gui.chat);
        assertFalse(ClientSyncHandler.settings.get("master").getAsBoolean());
    }

    @Test
    public void veinMinedBlocksGoToTheMinerWhileTheGameRuleIsOn() {
        class_3218 server = new class_3218();
        class_1657 miner = new class_1657(server);
        class_2338 pos = column(server, REEDS, 64, 66);
        VeinMinerEvent event = new VeinMinerEvent();
        // The first break fits in the inventory, leaving air and no entity behind.
        event.destroyBlock(REEDS.func_176223_P(), null, server, pos, miner, pos);
        assertEquals(1, held(miner, REEDS));
        assertTrue(server.func_175623_d(pos) && server.field_72996_f.isEmpty());
        Collections.fill(miner.field_71071_by.field_70462_a, new ItemStack(ORE.item, 64));
        class_2338 wet = new class_2338(0, 65, 0);
        class_2680 water = new Block("water", 0).func_176223_P();
        server.fluids.put(wet, water);
        // With the inventory full, the reed cannot fit; the block must come back as the stored
        // water rather than air.
        event.destroyBlock(REEDS.func_176223_P(), null, server, wet, miner, pos);
        assertSame(water, server.func_180495_p(wet));
        // With the game rule off, nothing is credited to the miner.
        server.method_64395().values.put(AutoPickup.AUTO_PICKUP_GAMERULE_KEY, false);
        event.destroyBlock(REEDS.func_176223_P(), null, server, new class_2338(0, 66, 0), miner, pos);
        // The reed that did not fit is expected to carry a thrower, while the drop made with the
        // rule off has none.
        assertNotNull(((EntityItem) server.field_72996_f.get(0)).func_145800_j());
        assertNull(((EntityItem) server.field_72996_f.get(1)).func_145800_j());
    }
}
