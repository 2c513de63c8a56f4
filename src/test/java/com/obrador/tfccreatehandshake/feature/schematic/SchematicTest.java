/*
 * Checks the mod's schematic support for TerraFirmaCraft blocks in Create. It covers the items
 * charged to print a block state, the state filter that stores devices unlit and bookshelves
 * empty, and the safe NBT writer for log piles. cost turns an ItemRequirement into "count item"
 * strings in the order the requirement lists them, so each expectation compares a whole ordered
 * list. start tags one vanilla item as a log pile log, and the log pile tests fill piles with that
 * item. Each Host.with block gives a print option false and expects INVALID.
 */
package com.obrador.tfccreatehandshake.feature.schematic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.api.schematic.nbt.SafeNbtWriterRegistry;
import com.simibubi.create.api.schematic.state.SchematicStateFilterRegistry;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.util.List;

import net.createmod.catnip.nbt.NBTProcessors;
import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.CharcoalPileBlock;
import net.dries007.tfc.common.blocks.StainedWattleBlock;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.WattleBlock;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.plant.Plant;
import net.dries007.tfc.common.blocks.plant.TFCVineBlock;
import net.dries007.tfc.common.blocks.rock.LooseRockBlock;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.common.blocks.rotation.HandWheelBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SchematicTest {
    /**
     * A new level for each test, so both log pile tests can place at the same position without
     * seeing each other's pile.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
        // Adds Items.f_42398_ to LOG_PILE_LOGS, so a log pile holding it counts as holding logs.
        BuiltInRegistries.ITEM.addToTag(TFCTags.Items.LOG_PILE_LOGS, Items.f_42398_);
    }

    /** What printing the state costs, as "count item" lines; INVALID when it cannot be printed. */
    private static List<String> cost(BlockState state, BlockEntity be) {
        ItemRequirement requirement = ItemRequirement.of(state, be);
        // An invalid requirement returns before any items are listed, so INVALID never appears
        // beside item lines.
        if (requirement.isInvalid()) return List.of("INVALID");
        return requirement.getRequiredItems().stream().map(r -> r.stack().m_41613_() + " " + r.stack().m_41720_()).toList();
    }

    private static List<String> cost(BlockState state) {
        // No block entity, for blocks whose cost depends only on their state.
        return cost(state, null);
    }

    private static BlockState state(Block block) {
        return block.m_49966_();
    }

    @Test
    void tfcBlocksCostTheirParts() {
        // Counted blocks cost one item per unit. COUNT 3 gives three loose rocks, LAYERS 5 gives
        // five charcoal, and f_57833_ plus f_57836_ both true give two vines.
        assertEquals(List.of("3 tfc:rock/loose/gabbro"), cost(state(TFCBlocks.ROCK_BLOCKS.get(Rock.GABBRO).get(Rock.BlockType.LOOSE).get()).m_61124_(LooseRockBlock.COUNT, 3)));
        assertEquals(List.of("5 minecraft:charcoal"), cost(state(TFCBlocks.CHARCOAL_PILE.get()).m_61124_(CharcoalPileBlock.LAYERS, 5)));
        assertEquals(List.of("2 tfc:plant/jungle_vines"), cost(state(TFCBlocks.PLANTS.get(Plant.JUNGLE_VINES).get()).m_61124_(TFCVineBlock.f_57833_, true).m_61124_(TFCVineBlock.f_57836_, true)));
        BlockState barrel = state(TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.BARREL).get());
        assertEquals(List.of("1 tfc:wood/barrel/oak"), cost(barrel));
        // The rack is charged as its own item after the barrel.
        assertEquals(List.of("1 tfc:wood/barrel/oak", "1 tfc:barrel_rack"), cost(barrel.m_61124_(BarrelBlock.RACK, true)));
        BlockState wattle = state(TFCBlocks.WATTLE.get()).m_61124_(StainedWattleBlock.TOP, true).m_61124_(StainedWattleBlock.LEFT, true);
        // TOP and LEFT each cost one stick, 2 in all. WOVEN raises this to 6, and a stained wattle
        // with only BOTTOM costs 1.
        assertEquals(List.of("1 tfc:wattle", "2 minecraft:stick"), cost(wattle));
        assertEquals(List.of("1 tfc:wattle", "6 minecraft:stick"), cost(wattle.m_61124_(WattleBlock.WOVEN, true)));
        assertEquals(List.of("1 tfc:wattle/red", "1 minecraft:stick"), cost(state(TFCBlocks.STAINED_WATTLE.get(DyeColor.RED).get()).m_61124_(StainedWattleBlock.BOTTOM, true)));
        // A candle cake costs the cake plus the candle of the matching dye.
        assertEquals(List.of("1 tfc:cake", "1 tfc:candle/blue"), cost(state(TFCBlocks.DYED_CANDLE_CAKES.get(DyeColor.BLUE).get())));
        // f_152790_ set to 2 costs two plain candles.
        assertEquals(List.of("2 tfc:candle"), cost(state(TFCBlocks.CANDLE.get()).m_61124_(CandleBlock.f_152790_, 2)));
        // With HAS_WHEEL true, the wheel is charged after the base.
        assertEquals(List.of("1 tfc:hand_wheel_base", "1 tfc:hand_wheel"), cost(state(TFCBlocks.HAND_WHEEL_BASE.get()).m_61124_(HandWheelBlock.HAS_WHEEL, true)));
        // A charcoal forge costs only charcoal, 7 of it.
        assertEquals(List.of("7 minecraft:charcoal"), cost(state(TFCBlocks.CHARCOAL_FORGE.get())));
        // The firepit's three lines are the base cost. The pot and the grill each append one item
        // after them.
        List<String> firepit = List.of("1 tfc:stick_bundle", "2 minecraft:stick", "10 tfc:straw");
        assertEquals(firepit, cost(state(TFCBlocks.FIREPIT.get())));
        assertEquals(List.of(firepit.get(0), firepit.get(1), firepit.get(2), "1 tfc:ceramic/pot"), cost(state(TFCBlocks.POT.get())));
        assertEquals(List.of(firepit.get(0), firepit.get(1), firepit.get(2), "1 tfc:wrought_iron_grill"), cost(state(TFCBlocks.GRILL.get())));
        // With printableCharcoalForge false the forge is INVALID, and with printableFirePits false
        // so are the firepit, pot and grill.
        Host.with(AllConfigs.server().printableCharcoalForge, false, () -> assertEquals(List.of("INVALID"), cost(state(TFCBlocks.CHARCOAL_FORGE.get()))));
        Host.with(AllConfigs.server().printableFirePits, false, () -> {
            for (Block device : List.of(TFCBlocks.FIREPIT.get(), TFCBlocks.POT.get(), TFCBlocks.GRILL.get())) assertEquals(List.of("INVALID"), cost(state(device)));
        });
    }

    @Test
    void logPilesCostTheLogsInThem() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, state(TFCBlocks.LOG_PILE.get()));
        BlockEntity pile = level.m_7702_(pos);
        // The pile's logs are reached through its Forge item handler capability, with a null side.
        IItemHandlerModifiable logs = (IItemHandlerModifiable) pile.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        logs.setStackInSlot(0, new ItemStack(Items.f_42398_, 3));
        logs.setStackInSlot(2, new ItemStack(Items.f_42398_, 4));
        // Slots 0 and 2 give separate lines of 3 and 4, in slot order, instead of one merged line
        // of 7. The empty slot 1 adds nothing.
        assertEquals(List.of("3 minecraft:stick", "4 minecraft:stick"), cost(state(TFCBlocks.LOG_PILE.get()), pile));
        // With printableLogPile false, the same pile is INVALID.
        Host.with(AllConfigs.server().printableLogPile, false, () -> assertEquals(List.of("INVALID"), cost(state(TFCBlocks.LOG_PILE.get()), pile)));
        // Without a block entity, a log pile is INVALID.
        assertEquals(List.of("INVALID"), cost(state(TFCBlocks.LOG_PILE.get()), null));
        // Adding a stack of 5 in slot 1 makes the pile INVALID. Replacing that stack with a
        // different item, f_42414_, does too.
        logs.setStackInSlot(1, new ItemStack(Items.f_42398_, 5));
        assertEquals(List.of("INVALID"), cost(state(TFCBlocks.LOG_PILE.get()), pile));
        logs.setStackInSlot(1, new ItemStack(Items.f_42414_));
        assertEquals(List.of("INVALID"), cost(state(TFCBlocks.LOG_PILE.get()), pile));
    }

    private static BlockState filtered(BlockState state) {
        // Looks up the filter registered for the state's block and applies it, passing null as the
        // first argument.
        return SchematicStateFilterRegistry.REGISTRY.get(state.m_60734_()).filterStates(null, state);
    }

    @Test
    void schematicsStoreDevicesUnlitAndBookshelvesEmpty() {
        // For each device, f_61443_ true is stored as the same state with it false. assertSame
        // holds because Minecraft keeps one shared state object per property combination.
        for (Block block : List.of(TFCBlocks.METALS.get(Metal.COPPER).get(Metal.BlockType.LAMP).get(), TFCBlocks.BLOOMERY.get(), TFCBlocks.BLAST_FURNACE.get(),
                TFCBlocks.FIREPIT.get(), TFCBlocks.POT.get(), TFCBlocks.GRILL.get()))
            assertSame(state(block).m_61124_(BlockStateProperties.f_61443_, false), filtered(state(block).m_61124_(BlockStateProperties.f_61443_, true)));
        // The charcoal forge's HEAT 5 is stored as 0.
        assertEquals(0, filtered(state(TFCBlocks.CHARCOAL_FORGE.get()).m_61124_(CharcoalForgeBlock.HEAT, 5)).m_61143_(CharcoalForgeBlock.HEAT));
        Block bookshelf = TFCBlocks.WOODS.get(Wood.ACACIA).get(Wood.BlockType.BOOKSHELF).get();
        BlockState full = state(bookshelf), empty = state(bookshelf);
        // Every slot property in ChiseledBookShelfBlock.f_260698_ is set true in full and false in
        // empty, so a full shelf must be stored as the empty one.
        for (var slot : ChiseledBookShelfBlock.f_260698_) {
            full = full.m_61124_(slot, true);
            empty = empty.m_61124_(slot, false);
        }
        assertSame(empty, filtered(full));
    }

    @Test
    void logPileDataIsKeptOnlyWithoutItemTagsAndWrittenSafely() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, state(TFCBlocks.LOG_PILE.get()));
        BlockEntity pile = level.m_7702_(pos);
        IItemHandlerModifiable logs = (IItemHandlerModifiable) pile.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        // Slot 0 holds an untagged stack of 3. Slot 1 holds a stack of 2 whose tag has only an
        // empty display compound.
        ItemStack named = new ItemStack(Items.f_42398_, 2);
        named.getOrCreateTag().m_128365_("display", new CompoundTag());
        logs.setStackInSlot(0, new ItemStack(Items.f_42398_, 3));
        logs.setStackInSlot(1, named);

        CompoundTag safe = new CompoundTag();
        // The writer is looked up by the pile's block entity type, and it fills safe.
        SafeNbtWriterRegistry.REGISTRY.get(pile.getType()).writeSafe(pile, safe);
        // Both stacks are written: the Items list of compound tags (NBT type 10) under inventory
        // has two entries.
        assertEquals(2, safe.m_128469_("inventory").m_128437_("Items", 10).size());
        // process returns the very same tag object, so the written data is kept as it is.
        assertSame(safe, NBTProcessors.process(pile, safe, true));

        // Once the named stack also carries a Damage value, processing freshly written data
        // returns null.
        named.getOrCreateTag().m_128405_("Damage", 1);
        CompoundTag tagged = new CompoundTag();
        SafeNbtWriterRegistry.REGISTRY.get(pile.getType()).writeSafe(pile, tagged);
        assertNull(NBTProcessors.process(pile, tagged, true));

        // pile still refers to the log pile's block entity, so its type still selects the log pile
        // writer, even though pos now holds a firepit.
        level.m_46597_(pos, state(TFCBlocks.FIREPIT.get()));
        CompoundTag other = new CompoundTag();
        SafeNbtWriterRegistry.REGISTRY.get(pile.getType()).writeSafe(level.m_7702_(pos), other);
        // Given the firepit's block entity, the log pile writer writes nothing.
        assertTrue(other.isEmpty());
    }
}
