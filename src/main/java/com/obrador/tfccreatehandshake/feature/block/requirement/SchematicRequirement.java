/*
 * Tells Create's schematic system which items TFC blocks consume by registering a BlockRequirement
 * for each block in SchematicRequirementRegistries.BLOCKS. registerAll() walks TFC's block maps
 * and pairs each block with a requirement class. Each requirement reads only the BlockState and
 * ignores the block entity. Item counts come from sumProperties, which folds integer and boolean
 * state properties into one number. The other classes add a fixed companion item, such as a cake,
 * a rack or a hand wheel, depending on boolean properties.
 */
package com.obrador.tfccreatehandshake.feature.block.requirement;

import com.simibubi.create.api.schematic.requirement.SchematicRequirementRegistries;
import com.simibubi.create.api.schematic.requirement.SchematicRequirementRegistries.BlockRequirement;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.util.List;

import net.dries007.tfc.common.blocks.CharcoalPileBlock;
import net.dries007.tfc.common.blocks.StainedWattleBlock;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.TFCCandleBlock;
import net.dries007.tfc.common.blocks.WattleBlock;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.devices.DryingBricksBlock;
import net.dries007.tfc.common.blocks.plant.Plant;
import net.dries007.tfc.common.blocks.plant.TFCVineBlock;
import net.dries007.tfc.common.blocks.plant.coral.TFCSeaPickleBlock;
import net.dries007.tfc.common.blocks.rock.LooseRockBlock;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.common.blocks.rotation.HandWheelBlock;
import net.dries007.tfc.common.blocks.soil.SoilBlockType;
import net.dries007.tfc.common.blocks.wood.FallenLeavesBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public class SchematicRequirement {

    /**
     * Integer properties add their value, boolean ones add 1 when true, and other property types
     * are skipped; an empty array gives 0. Example: a loose rock with COUNT 3 gives 3, and jungle
     * vines with two of their five listed properties true give 2.
     */
    protected static int sumProperties(BlockState state, Property<?>[] properties) {
        int n = 0;
        for (Property<?> p : properties) {
            if (p instanceof IntegerProperty i) {
                n += state.m_61143_(i);
            } else if (p instanceof BooleanProperty b) {
                n += state.m_61143_(b) ? 1 : 0;
            }
        }

        return n;
    }

    static void register(Block block, BlockRequirement requirement) {
        SchematicRequirementRegistries.BLOCKS.register(block, requirement);
    }

    public static void registerAll() {
        // Each rock entry registers both its loose and its mossy loose variant with the same
        // COUNT-based requirement.
        TFCBlocks.ROCK_BLOCKS.values().forEach(blocks -> {
            register(blocks.get(Rock.BlockType.LOOSE).get(), new SimpleRequirement(LooseRockBlock.COUNT));
            register(blocks.get(Rock.BlockType.MOSSY_LOOSE).get(), new SimpleRequirement(LooseRockBlock.COUNT));
        });

        TFCBlocks.SOIL.get(SoilBlockType.DRYING_BRICKS).values().forEach(block
                -> register(block.get(), new SimpleRequirement(DryingBricksBlock.COUNT)));

        TFCBlocks.WOODS.values().forEach(blocks -> {
            register(blocks.get(Wood.BlockType.FALLEN_LEAVES).get(), new SimpleRequirement(FallenLeavesBlock.LAYERS));
            register(blocks.get(Wood.BlockType.BARREL).get(), new BarrelRequirement());
        } );
        register(TFCBlocks.CHARCOAL_PILE.get(), new SimpleRequirement(CharcoalPileBlock.LAYERS));
        // Plain wattle gets WattleRequirement, which adds the woven extra, while the unstained and
        // stained variants use StainedWattleRequirement without it.
        register(TFCBlocks.WATTLE.get(), new WattleRequirement());
        register(TFCBlocks.UNSTAINED_WATTLE.get(), new StainedWattleRequirement());
        TFCBlocks.STAINED_WATTLE.values().forEach(block -> register(block.get(), new StainedWattleRequirement()));

        register(TFCBlocks.CANDLE.get(), new SimpleRequirement(TFCCandleBlock.f_152790_));
        TFCBlocks.DYED_CANDLE.values().forEach(block ->
                register(block.get(), new SimpleRequirement(TFCCandleBlock.f_152790_)));

        register(TFCBlocks.CANDLE_CAKE.get(), new CandleCakeRequirement(TFCBlocks.CANDLE.get()));
        // Each dye's candle cake is paired with the candle of the same dye, so DYED_CANDLE must
        // hold an entry for every key of DYED_CANDLE_CAKES.
        TFCBlocks.DYED_CANDLE_CAKES.keySet().forEach(dye ->
                register(TFCBlocks.DYED_CANDLE_CAKES.get(dye).get(), new CandleCakeRequirement(TFCBlocks.DYED_CANDLE.get(dye).get())));


        register(TFCBlocks.HAND_WHEEL_BASE.get(), new HandWheelBaseRequirement());
        register(TFCBlocks.SEA_PICKLE.get(), new SimpleRequirement(TFCSeaPickleBlock.PICKLES));


        // Vines require one item for each true property among these five.
        register(TFCBlocks.PLANTS.get(Plant.JUNGLE_VINES).get(), new SimpleRequirement(new BooleanProperty[]{TFCVineBlock.f_57833_, TFCVineBlock.f_57834_, TFCVineBlock.f_57835_, TFCVineBlock.f_57836_, TFCVineBlock.f_57837_}));


    }

    public static class SimpleRequirement implements BlockRequirement {
        /**
         * Kept as given rather than copied, so later changes to the caller's array change the
         * counts.
         */
        final Property<?>[] properties;

        public SimpleRequirement(Property<?>[] properties) {
            this.properties = properties;
        }
        public SimpleRequirement(Property<?> property) {
            this.properties = new Property[]{property};
        }


        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
            // Consumes the state's own m_5456_ item in the summed amount; a sum of 0 produces a
            // zero-count stack.
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_(), sumProperties(state, properties));
            return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, stack);
        }
    }

    public static class CandleCakeRequirement implements BlockRequirement {
        /**
         * Built once per requirement with a count of one and returned inside every result, so all
         * calls share the same ItemStack instance.
         */
        ItemStack candle;
        public CandleCakeRequirement(Block block) {
            this.candle = new ItemStack(block.m_5456_());
        }
        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
            ItemStack stack = new ItemStack(TFCBlocks.CAKE.get().m_5456_());
            // Requires one cake plus one candle of the registered colour; the state is not read.
            return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, List.of(stack, candle));
        }
    }

    public static class StainedWattleRequirement implements BlockRequirement {
        /**
         * Four side flags, each costing one Items.f_42398_ when true.
         */
        final static BooleanProperty[] STICK_STATES = new BooleanProperty[]{
                StainedWattleBlock.BOTTOM, StainedWattleBlock.TOP, StainedWattleBlock.RIGHT, StainedWattleBlock.LEFT
        };

        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            // Example: with BOTTOM and LEFT true and TOP and RIGHT false, the result is one block
            // item plus 2 of Items.f_42398_.
            ItemStack sticks = new ItemStack(Items.f_42398_, sumProperties(state, STICK_STATES));
            return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, List.of(stack, sticks));
        }
    }

    /**
     * Extends the stained requirement only to reuse STICK_STATES, and overrides the whole
     * calculation.
     */
    public static class WattleRequirement extends StainedWattleRequirement {

        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            // woven wattle needs four more sticks
            int extra_sticks = state.m_61143_(WattleBlock.WOVEN) ? 4 : 0;
            // Example: a woven wattle with all four side flags true needs 4 + 4 = 8.
            ItemStack sticks = new ItemStack(Items.f_42398_, sumProperties(state, STICK_STATES) + extra_sticks);
            return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, List.of(stack, sticks));
        }
    }

    public static class HandWheelBaseRequirement implements BlockRequirement {
        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            ItemStack handWheel = new ItemStack(TFCItems.HAND_WHEEL.get());
            // The hand wheel stack is built on every call but added only when HAS_WHEEL is true;
            // otherwise the base item alone is required.
            if (state.m_61143_(HandWheelBlock.HAS_WHEEL))
                return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, List.of(stack, handWheel));
            return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, stack);

        }
    }

    public static class BarrelRequirement implements BlockRequirement {
        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            ItemStack rack = new ItemStack(TFCBlocks.BARREL_RACK.get().m_5456_());
            // A barrel with RACK true also consumes one BARREL_RACK block item; without it, only
            // the barrel item is required.
            if (state.m_61143_(BarrelBlock.RACK))
                return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, List.of(stack, rack));
            return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, stack);

        }
    }
}
