/*
 * Tests how TFC blocks behave when Create moves them as part of a contraption. One group asks
 * Create's movement checks which sides each block clings to and whether it is brittle. Another
 * runs TFC block states and block entities through structure transforms. It checks that facings,
 * connection flags, slot contents and per-slot angles turn with the structure. The last test
 * watches the order in which an assembled contraption takes its blocks out of the world.
 */
package com.obrador.tfccreatehandshake.feature.contraption;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.mixin.accessor.PlacedItemBlockEntityAccessor;
import com.obrador.tfccreatehandshake.mixin.accessor.SheetPileBlockEntityAccessor;
import com.simibubi.create.api.contraption.BlockMovementChecks;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.StructureTransform;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.dries007.tfc.common.blockentities.PlacedItemBlockEntity;
import net.dries007.tfc.common.blockentities.SheetPileBlockEntity;
import net.dries007.tfc.common.blocks.DirectionPropertyBlock;
import net.dries007.tfc.common.blocks.JarShelfBlock;
import net.dries007.tfc.common.blocks.JarsBlock;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.devices.LampBlock;
import net.dries007.tfc.common.blocks.devices.PlacedItemBlock;
import net.dries007.tfc.common.blocks.devices.SluiceBlock;
import net.dries007.tfc.common.blocks.rotation.CrankshaftBlock;
import net.dries007.tfc.common.blocks.wood.ToolRackBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContraptionTest {
    /**
     * A quarter turn clockwise about the origin, with no mirror and no axis given.
     */
    private static final StructureTransform CLOCKWISE = new StructureTransform(BlockPos.ZERO, Rotation.CLOCKWISE_90, Mirror.NONE);
    /**
     * A front to back mirror with no rotation.
     */
    private static final StructureTransform MIRRORED = new StructureTransform(BlockPos.ZERO, Rotation.NONE, Mirror.FRONT_BACK);
    /**
     * Fresh for each test method, so blocks placed at the origin by one test never reach another.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
    }

    /**
     * Every wood block in these tests is oak.
     */
    private static Block wood(Wood.BlockType type) {
        return TFCBlocks.WOODS.get(Wood.OAK).get(type).get();
    }

    /** The sides a contraption takes the block along with, as Create asks. */
    private Set<Direction> attached(BlockState state) {
        // Each of the six directions is asked separately, for the state at the origin, without
        // placing the state in the level.
        Set<Direction> sides = EnumSet.noneOf(Direction.class);
        for (Direction side : Direction.values())
            if (BlockMovementChecks.isBlockAttachedTowards(state, level, BlockPos.ZERO, side)) sides.add(side);
        return sides;
    }

    @Test
    void tfcBlocksClingToTheirSupportsAndAreBrittle() {
        // A jar shelf clings to the side it faces, while a tool rack facing north clings to the
        // south, the opposite side.
        assertEquals(Set.of(Direction.NORTH), attached(wood(Wood.BlockType.JAR_SHELF).m_49966_().m_61124_(JarShelfBlock.FACING, Direction.NORTH)));
        assertEquals(Set.of(Direction.SOUTH), attached(wood(Wood.BlockType.TOOL_RACK).m_49966_().m_61124_(ToolRackBlock.FACING, Direction.NORTH)));
        List<BlockState> standing = new ArrayList<>();
        // These blocks, plus a barrel facing north and a lamp that is not hanging, each cling only
        // to the block below.
        for (RegistryObject<Block> block : List.of(TFCBlocks.PLACED_ITEM, TFCBlocks.FIREPIT, TFCBlocks.LARGE_VESSEL, TFCBlocks.BARREL_RACK,
                TFCBlocks.WATTLE, TFCBlocks.UNSTAINED_WATTLE, TFCBlocks.PIT_KILN, TFCBlocks.CHARCOAL_PILE, TFCBlocks.CHARCOAL_FORGE))
            standing.add(block.get().m_49966_());
        standing.add(wood(Wood.BlockType.BARREL).m_49966_().m_61124_(BarrelBlock.FACING, Direction.NORTH));
        standing.add(TFCBlocks.METALS.get(Metal.COPPER).get(Metal.BlockType.LAMP).get().m_49966_().m_61124_(LampBlock.HANGING, false));
        // The state's text is the failure message, so a failure names the block that went wrong.
        standing.forEach(state -> assertEquals(Set.of(Direction.DOWN), attached(state), state.toString()));
        BlockState sluice = wood(Wood.BlockType.SLUICE).m_49966_().m_61124_(SluiceBlock.FACING, Direction.EAST);
        // A sluice facing east clings east when it is the upper part and west when it is not.
        assertEquals(Set.of(Direction.EAST), attached(sluice.m_61124_(SluiceBlock.UPPER, true)));
        assertEquals(Set.of(Direction.WEST), attached(sluice.m_61124_(SluiceBlock.UPPER, false)));
        BlockState barrelUp = wood(Wood.BlockType.BARREL).m_49966_().m_61124_(BarrelBlock.FACING, Direction.UP);
        // A barrel facing up clings to nothing, and a hanging lamp clings only to the block above.
        assertEquals(Set.of(), attached(barrelUp));
        BlockState hangingLamp = TFCBlocks.METALS.get(Metal.COPPER).get(Metal.BlockType.LAMP).get().m_49966_().m_61124_(LampBlock.HANGING, true);
        assertEquals(Set.of(Direction.UP), attached(hangingLamp));
        BlockState crankshaft = TFCBlocks.CRANKSHAFT.get().m_49966_().m_61124_(CrankshaftBlock.FACING, Direction.EAST);
        // A crankshaft base clings toward its facing and its shaft clings the other way.
        assertEquals(Set.of(Direction.EAST), attached(crankshaft.m_61124_(CrankshaftBlock.PART, CrankshaftBlock.Part.BASE)));
        assertEquals(Set.of(Direction.WEST), attached(crankshaft.m_61124_(CrankshaftBlock.PART, CrankshaftBlock.Part.SHAFT)));

        // Every state checked above counts as brittle, along with the default jar shelf, tool
        // rack, thatch bed and bloomery states.
        List<BlockState> brittle = new ArrayList<>(standing);
        brittle.addAll(List.of(sluice, barrelUp, hangingLamp, crankshaft, wood(Wood.BlockType.JAR_SHELF).m_49966_(), wood(Wood.BlockType.TOOL_RACK).m_49966_(),
                TFCBlocks.THATCH_BED.get().m_49966_(), TFCBlocks.BLOOMERY.get().m_49966_()));
        brittle.forEach(state -> assertTrue(BlockMovementChecks.isBrittle(state), state.toString()));

        // Blocks the mod does not know are left to Create: a candle stands on the block below and is brittle, stone is neither.
        assertEquals(Set.of(Direction.DOWN), attached(TFCBlocks.CANDLE.get().m_49966_()));
        assertTrue(BlockMovementChecks.isBrittle(TFCBlocks.CANDLE.get().m_49966_()));
        assertEquals(Set.of(), attached(Blocks.f_50069_.m_49966_()));
        assertFalse(BlockMovementChecks.isBrittle(Blocks.f_50069_.m_49966_()));
    }

    private static BlockState flags(BlockState state, BooleanProperty[] properties, boolean... values) {
        // Sets the first four properties to the first four values, so both arrays need at least
        // four entries; any beyond four are ignored.
        for (int i = 0; i < 4; i++) state = state.m_61124_(properties[i], values[i]);
        return state;
    }

    @Test
    void movedStructuresTurnTFCBlockStates() {
        Block barrel = wood(Wood.BlockType.BARREL);
        // Turned clockwise, a barrel facing north comes out facing east, and one facing down comes
        // out facing up.
        assertEquals(Direction.EAST, CLOCKWISE.apply(barrel.m_49966_().m_61124_(BarrelBlock.FACING, Direction.NORTH)).m_61143_(BarrelBlock.FACING));
        assertEquals(Direction.UP, CLOCKWISE.apply(barrel.m_49966_().m_61124_(BarrelBlock.FACING, Direction.DOWN)).m_61143_(BarrelBlock.FACING));
        for (Block block : List.of(TFCBlocks.STEEL_PIPE.get(), wood(Wood.BlockType.GEAR_BOX))) {
            // A pipe or gear box connected only north ends up connected only east; every other
            // side is checked to be false.
            BlockState turned = CLOCKWISE.apply(block.m_49966_().m_61124_(DirectionPropertyBlock.NORTH, true));
            for (Direction side : Direction.values()) assertEquals(side == Direction.EAST, turned.m_61143_(DirectionPropertyBlock.getProperty(side)));
        }
        for (Block block : List.of(TFCBlocks.JARS.get(), TFCBlocks.PLACED_ITEM.get())) {
            BooleanProperty[] items = block instanceof JarsBlock ? JarsBlock.ITEM_PROPERTIES : PlacedItemBlock.ITEM_PROPERTIES;
            // After the turn, new slot 0 takes old slot 2, 1 takes 0, 2 takes 3 and 3 takes 1. So
            // true, false, false, true becomes false, true, true, false.
            BlockState first = flags(block.m_49966_(), items, true, false, false, true);
            assertSame(flags(block.m_49966_(), items, false, true, true, false), CLOCKWISE.apply(first));
            // The front to back mirror leaves the flags unchanged, down to the same state
            // instance.
            assertSame(first, MIRRORED.apply(first));
        }
        BlockState shelf = wood(Wood.BlockType.JAR_SHELF).m_49966_().m_61124_(JarShelfBlock.FACING, Direction.NORTH);
        // A shelf facing north, turned clockwise and mirrored front to back, comes out facing
        // west.
        assertEquals(Direction.WEST, new StructureTransform(BlockPos.ZERO, Rotation.CLOCKWISE_90, Mirror.FRONT_BACK).apply(shelf).m_61143_(JarShelfBlock.FACING));
        // About a sideways axis: half a turn leaves a shelf facing along the axis, a quarter turn that would face it down keeps it.
        BlockState eastShelf = shelf.m_61124_(JarShelfBlock.FACING, Direction.EAST);
        assertSame(eastShelf, new StructureTransform(BlockPos.ZERO, Direction.Axis.X, Rotation.CLOCKWISE_180, Mirror.NONE).apply(eastShelf));
        assertSame(shelf, new StructureTransform(BlockPos.ZERO, Direction.Axis.X, Rotation.CLOCKWISE_90, Mirror.NONE).apply(shelf));
    }

    private BlockEntity placed(Block block) {
        // Overwrites whatever is at the origin and returns the block entity the level now holds
        // there.
        level.m_46597_(BlockPos.ZERO, block.m_49966_());
        return level.m_7702_(BlockPos.ZERO);
    }

    private static IItemHandlerModifiable slots(BlockEntity blockEntity) {
        // The cast assumes the handler is modifiable; with no handler present the result is null.
        return (IItemHandlerModifiable) blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
    }

    private static ItemStack[] items(IItemHandlerModifiable slots) {
        // Reads exactly the first four slots.
        return new ItemStack[] {slots.getStackInSlot(0), slots.getStackInSlot(1), slots.getStackInSlot(2), slots.getStackInSlot(3)};
    }

    /** Carries the block at the origin through a contraption turned clockwise, and gives the block entity it places. */
    private BlockEntity carriedClockwise() {
        Contraption contraption = new Contraption();
        // Assembling at the origin picks up the block there. Removing it and adding it back with
        // CLOCKWISE puts a turned copy back at the origin, since the transform's offset is zero.
        contraption.assemble(level, BlockPos.ZERO);
        contraption.removeBlocksFromWorld(level, BlockPos.ZERO);
        contraption.addBlocksToWorld(level, CLOCKWISE);
        // Callers work with this returned block entity rather than the one they held before the
        // move.
        return level.m_7702_(BlockPos.ZERO);
    }

    @Test
    void movedStructuresTurnTFCBlockEntities() {
        ItemStack[] four = {new ItemStack(new Item()), new ItemStack(new Item()), new ItemStack(new Item()), new ItemStack(new Item())};
        IItemHandlerModifiable jar = slots(placed(TFCBlocks.JARS.get()));
        for (int i = 0; i < 4; i++) jar.setStackInSlot(i, four[i]);
        // The transform is applied straight to the jar's block entity. Contents a, b, c, d move to
        // c, a, d, b, the same shuffle the block state flags get.
        CLOCKWISE.apply(level.m_7702_(BlockPos.ZERO));
        assertArrayEquals(new ItemStack[] {four[2], four[0], four[3], four[1]}, items(jar));
        // The mirror leaves the jar's contents where they are.
        MIRRORED.apply(level.m_7702_(BlockPos.ZERO));
        assertArrayEquals(new ItemStack[] {four[2], four[0], four[3], four[1]}, items(jar));

        ItemStack[] saved = {new ItemStack(Items.f_42398_), new ItemStack(Items.f_42414_), new ItemStack(TFCItems.STRAW.get()), new ItemStack(TFCItems.POT.get())};
        PlacedItemBlockEntity placedItems = (PlacedItemBlockEntity) placed(TFCBlocks.PLACED_ITEM.get());
        // Slot angles 0, 90, 180 and 270 are written into the placed item's rotation array before
        // any items go in.
        System.arraycopy(new float[] {0, 90, 180, 270}, 0, ((PlacedItemBlockEntityAccessor) placedItems).tfccreatehandshake$getRotations(), 0, 4);
        for (int i = 0; i < 4; i++) slots(placedItems).setStackInSlot(i, saved[i]);
        placedItems = (PlacedItemBlockEntity) carriedClockwise();
        // Each angle follows its item to the new slot and gains 90. The shuffle gives 180, 0, 270,
        // 90, and adding 90 with a wrap at 360 gives 270, 90, 0, 180.
        assertArrayEquals(new float[] {270, 90, 0, 180}, ((PlacedItemBlockEntityAccessor) placedItems).tfccreatehandshake$getRotations());
        Item[] turned = new Item[4];
        for (int i = 0; i < 4; i++) turned[i] = slots(placedItems).getStackInSlot(i).m_41720_();
        // The items move by the same shuffle as the angles.
        assertArrayEquals(new Item[] {saved[2].m_41720_(), saved[0].m_41720_(), saved[3].m_41720_(), saved[1].m_41720_()}, turned);
        // With a large item held, a second carry turns only slot 0's angle, 270 plus 90 wrapping
        // to 0. The other angles stay as they were, and slot 0 keeps its item.
        placedItems.isHoldingLargeItem = true;
        placedItems = (PlacedItemBlockEntity) carriedClockwise();
        assertArrayEquals(new float[] {0, 90, 0, 180}, ((PlacedItemBlockEntityAccessor) placedItems).tfccreatehandshake$getRotations());
        assertEquals(turned[0], slots(placedItems).getStackInSlot(0).m_41720_());

        SheetPileBlockEntity sheets = (SheetPileBlockEntity) placed(TFCBlocks.SHEET_PILE.get());
        // Copper goes on the north face and bismuth on the top face.
        sheets.addSheet(Direction.NORTH, new ItemStack(TFCItems.METAL_SHEETS.get(Metal.COPPER).get()), Metal.COPPER);
        sheets.addSheet(Direction.UP, new ItemStack(TFCItems.METAL_SHEETS.get(Metal.BISMUTH).get()), Metal.BISMUTH);
        SheetPileBlockEntityAccessor pile = (SheetPileBlockEntityAccessor) carriedClockwise();
        // After the quarter turn, the copper sheet and its cached metal sit at the east index and
        // north is empty, while the top face keeps bismuth. Indexes come from the pile's own face
        // mapping.
        assertEquals(TFCItems.METAL_SHEETS.get(Metal.COPPER).get(), pile.tfccreatehandshake$getStacks()[pile.tfccreatehandshake$faceToIndex(Direction.EAST)].m_41720_());
        assertSame(Metal.COPPER, pile.tfccreatehandshake$getCachedMetals()[pile.tfccreatehandshake$faceToIndex(Direction.EAST)]);
        assertTrue(pile.tfccreatehandshake$getStacks()[pile.tfccreatehandshake$faceToIndex(Direction.NORTH)].m_41619_());
        assertSame(Metal.BISMUTH, pile.tfccreatehandshake$getCachedMetals()[pile.tfccreatehandshake$faceToIndex(Direction.UP)]);
    }

    @Test
    void contraptionBlocksLeaveTheWorldInReverseOrder() {
        List<BlockPos> cleared = new ArrayList<>();
        // Records a position whenever the state being written passes the check, then carries on
        // with the normal write, so the list shows the order of those writes.
        ServerLevel watched = new ServerLevel() {
            @Override
            public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
                if (state.m_60795_()) cleared.add(pos);
                return super.m_7731_(pos, state, flags);
            }
        };
        // A base block with a firepit at y 65 and another at y 66 above it.
        BlockPos anchor = new BlockPos(0, 64, 0);
        watched.m_46597_(anchor, Blocks.f_50069_.m_49966_());
        watched.m_46597_(anchor.m_7494_(), TFCBlocks.FIREPIT.get().m_49966_());
        watched.m_46597_(anchor.m_7494_().m_7494_(), TFCBlocks.FIREPIT.get().m_49966_());
        Contraption contraption = new Contraption();
        contraption.assemble(watched, anchor);
        contraption.removeBlocksFromWorld(watched, anchor);
        // The expected order is top firepit, lower firepit, then the anchor: the reverse of
        // bottom-up, so each block leaves before the one it stands on.
        assertEquals(List.of(anchor.m_7494_().m_7494_(), anchor.m_7494_(), anchor), cleared);
    }
}
