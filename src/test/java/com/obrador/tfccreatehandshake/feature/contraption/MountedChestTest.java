/*
 * Tests that a TFC chest carried on a Create contraption keeps its items and its TFC slot rules.
 * Each test builds chests with the chest helper in the per-test level and assembles a contraption
 * anchored at one of them. It then reaches the mounted storage by contraption-local position,
 * where the anchor is BlockPos.ZERO. The open helper drives the storage's own interaction handler
 * and reads the menu the player is left with. The static setup runs once, so the OVERSIZED tag
 * entry is shared by every test.
 */
package com.obrador.tfccreatehandshake.feature.contraption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.feature.contraption.storage.TFCChestMountedStorage;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.StructureTransform;

import java.util.List;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blockentities.TFCChestBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.wood.TFCChestBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.container.TFCContainerTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.ChestType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MountedChestTest {
    /**
     * A plain item that counts as oversized only because start adds it to TFC's oversized item
     * tag; every refusal check in this class relies on that tag entry.
     */
    private static final Item OVERSIZED = new Item();
    /**
     * Each test gets a new instance under JUnit's default per-method lifecycle, so blocks and
     * played sounds from one test do not carry into the next.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
        BuiltInRegistries.ITEM.addToTag(TFCTags.Items.OVERSIZED, OVERSIZED);
    }

    /**
     * Builds an oak TFC chest state with the given facing and chest type and hands it to the level
     * at pos. It then casts what the level returns for pos to a chest block entity and puts first
     * in slot 0.
     */
    private TFCChestBlockEntity chest(BlockPos pos, Direction facing, ChestType type, ItemStack first) {
        level.m_46597_(pos, TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.CHEST).get().m_49966_()
                .m_61124_(TFCChestBlock.f_51478_, facing).m_61124_(TFCChestBlock.f_51479_, type));
        TFCChestBlockEntity chest = (TFCChestBlockEntity) level.m_7702_(pos);
        chest.setItem(0, first);
        return chest;
    }

    /**
     * Uses the anchor as the origin, so that block sits at BlockPos.ZERO in the contraption's
     * local coordinates, which is the key the tests use for storages and blocks.
     */
    private static Contraption assembled(ServerLevel level, BlockPos anchor) {
        Contraption contraption = new Contraption();
        contraption.assemble(level, anchor);
        return contraption;
    }

    /** Opens the chest at the contraption-local position, as a player using it on the contraption does. */
    private ChestMenu open(ServerPlayer player, Contraption contraption, BlockPos local) {
        // The cast fails if the chest at that local position was not mounted as a
        // TFCChestMountedStorage.
        TFCChestMountedStorage storage = (TFCChestMountedStorage) contraption.getStorage().getMountedItems().storages.get(local);
        // The handler must report the interaction as handled; the block info passed in is the
        // contraption's own entry for the same position.
        assertTrue(storage.handleInteraction(player, contraption, contraption.getBlocks().get(local)));
        // Assumes the handler left a ChestMenu open on the player.
        return (ChestMenu) player.containerMenu;
    }

    private ServerPlayer playerNear(BlockPos pos) {
        ServerPlayer player = new ServerPlayer(level);
        // A player placed 20 blocks above fails the menu's validity check in the double-chest
        // test, so this placement at pos is what lets that check pass.
        player.setPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        return player;
    }

    /** The menu's slots refuse an oversized item and take a stick, as a placed TFC chest's do. */
    private static void assertTakesWhatATFCChestTakes(ChestMenu menu) {
        assertFalse(menu.slots.get(1).m_5857_(new ItemStack(OVERSIZED)));
        assertTrue(menu.slots.get(1).m_5857_(new ItemStack(Items.f_42398_)));
    }

    @Test
    void assemblyMountsACopyAndMenuTakingWhatATFCChestTakesAndDisassemblyWritesItBack() {
        BlockPos anchor = new BlockPos(0, 64, 0);
        // Five of the f_42398_ item in slot 0 give a count to check both after mounting and after
        // disassembly.
        TFCChestBlockEntity chest = chest(anchor, Direction.NORTH, ChestType.SINGLE, new ItemStack(Items.f_42398_, 5));
        Contraption contraption = assembled(level, anchor);
        MountedItemStorage storage = contraption.getStorage().getMountedItems().storages.get(BlockPos.ZERO);
        assertInstanceOf(TFCChestMountedStorage.class, storage);
        // Emptying the placed chest after assembly shows that the storage holds its own contents:
        // the count of 5 below can only come from the mounted storage.
        chest.setItem(0, ItemStack.f_41583_);
        assertEquals(5, storage.getStackInSlot(0).m_41613_());
        ItemStack oversized = new ItemStack(OVERSIZED);
        // A refused insert hands back the very same stack object, hence assertSame rather than
        // assertEquals.
        assertSame(oversized, storage.insertItem(1, oversized, false));
        // An empty remainder means both items went into slot 1; this is the item checked after
        // disassembly.
        assertTrue(storage.insertItem(1, new ItemStack(Items.f_42414_, 2), false).m_41619_());
        ChestMenu menu = open(playerNear(anchor), contraption, BlockPos.ZERO);
        // A single chest opens with TFC's nine-by-two menu type.
        assertSame(TFCContainerTypes.CHEST_9x2.get(), menu.getType());
        assertTakesWhatATFCChestTakes(menu);

        // The world copy is removed before the contraption is put back four blocks east, so the
        // chest read at the new spot holds only what the mounted storage wrote back.
        contraption.removeBlocksFromWorld(level, anchor);
        contraption.addBlocksToWorld(level, new StructureTransform(anchor.offset(4, 0, 0), Rotation.NONE, Mirror.NONE));
        TFCChestBlockEntity moved = (TFCChestBlockEntity) level.m_7702_(anchor.offset(4, 0, 0));
        // Slot 0 keeps the 5 mounted at assembly even though the original chest was emptied, and
        // slot 1 holds the item inserted while mounted.
        assertEquals(5, moved.getItem(0).m_41613_());
        assertEquals(Items.f_42414_, moved.getItem(1).m_41720_());
    }

    @Test
    void doubleChestMenusShowTheRightHalfFirstTakeWhatATFCChestTakesAndPlayTheChestSounds() {
        // Facing north, a left half has its partner to the east.
        BlockPos left = new BlockPos(0, 64, 0);
        // The left half holds the f_42414_ item and its east partner holds the f_42398_ item, so
        // the slot reads below tell the halves apart.
        chest(left, Direction.NORTH, ChestType.LEFT, new ItemStack(Items.f_42414_));
        chest(left.m_121945_(Direction.EAST), Direction.NORTH, ChestType.RIGHT, new ItemStack(Items.f_42398_));
        Contraption contraption = assembled(level, left);
        ServerPlayer player = playerNear(left);
        // Both halves are opened in turn, and each must produce the same four-row menu.
        for (BlockPos half : List.of(BlockPos.ZERO, BlockPos.ZERO.m_121945_(Direction.EAST))) {
            ChestMenu menu = open(player, contraption, half);
            assertEquals(4, menu.getRowCount());
            assertSame(TFCContainerTypes.CHEST_9x4.get(), menu.getType());
            // Slot 0 shows the right half's item and slot 18, the first slot of the third row of
            // nine, shows the left half's, whichever half was opened.
            assertEquals(Items.f_42398_, menu.slots.get(0).getItem().m_41720_());
            assertEquals(Items.f_42414_, menu.slots.get(18).getItem().m_41720_());
            assertTakesWhatATFCChestTakes(menu);
            assertTrue(menu.m_6875_(player));
            // A player 20 blocks above the left chest fails the menu's validity check.
            assertFalse(menu.m_6875_(playerNear(left.offset(0, 20, 0))));
            // Closing before the next open gives each half its own open and close sound.
            player.closeContainer();
        }
        // Two iterations of one open and one close give four sounds, alternating in the order the
        // loop played them.
        assertEquals(List.of(SoundEvents.f_11749_, SoundEvents.f_11747_, SoundEvents.f_11749_, SoundEvents.f_11747_), level.getPlayedSounds());
    }

    @Test
    void halfWithoutItsMatchingPartnerShowsItselfAlone() {
        BlockPos lone = new BlockPos(0, 64, 0);
        // A right half with no neighbour at all opens as a two-row menu.
        chest(lone, Direction.NORTH, ChestType.RIGHT, new ItemStack(Items.f_42398_));
        assertEquals(2, open(playerNear(lone), assembled(level, lone), BlockPos.ZERO).getRowCount());

        BlockPos right = new BlockPos(10, 64, 0);
        chest(right, Direction.NORTH, ChestType.RIGHT, new ItemStack(Items.f_42398_));
        // The west neighbour is a left half but faces south, so it does not pair with the
        // north-facing right half.
        chest(right.m_121945_(Direction.WEST), Direction.SOUTH, ChestType.LEFT, new ItemStack(Items.f_42414_));
        Contraption mismatched = assembled(level, right);
        // Both chests were assembled, so the two-row result comes from the facing mismatch, not
        // from a missing block.
        assertEquals(2, mismatched.getBlocks().size());
        assertEquals(2, open(playerNear(right), mismatched, BlockPos.ZERO).getRowCount());
    }

    @Test
    void storageSurvivesItsCodec() {
        BlockPos pos = new BlockPos(0, 64, 0);
        chest(pos, Direction.NORTH, ChestType.SINGLE, new ItemStack(Items.f_42398_, 7));
        TFCChestMountedStorage storage = (TFCChestMountedStorage) assembled(level, pos).getStorage().getMountedItems().storages.get(BlockPos.ZERO);
        // Round trip: the storage is encoded and then parsed back through its own codec.
        TFCChestMountedStorage decoded = TFCChestMountedStorage.CODEC.parse(TFCChestMountedStorage.CODEC.encodeStart(storage));
        // 18 slots are a single chest's two rows of nine.
        assertEquals(18, decoded.getSlots());
        assertEquals(7, decoded.getStackInSlot(0).m_41613_());
        assertEquals(Items.f_42398_, decoded.getStackInSlot(0).m_41720_());
        // The TFC slot rule survives decoding, not only the contents.
        assertFalse(decoded.isItemValid(0, new ItemStack(OVERSIZED)));
    }
}
