/*
 * Tells Create's schematic printing what items each TFC block costs, so the cost can match the
 * block's state or contents. The static initializer registers one requirement per block. Blocks
 * that stack or gain parts take their counts from state properties through sumProperties. Forges,
 * firepits, pots, grills and log piles can be turned off by server config, and then they return
 * ItemRequirement.INVALID. Log piles read their actual inventory through a mixin accessor. The
 * empty registerAll only exists to force class loading, and with it the registration.
 */
package com.obrador.tfccreatehandshake.feature.schematic;

import static com.simibubi.create.api.schematic.requirement.SchematicRequirementRegistries.BLOCKS;
import static com.simibubi.create.content.schematics.requirement.ItemRequirement.ItemUseType.CONSUME;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.mixin.accessor.InventoryBlockEntityAccessor;
import com.simibubi.create.api.schematic.requirement.SchematicRequirementRegistries.BlockRequirement;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.util.List;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blockentities.LogPileBlockEntity;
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
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;

public class BlockRequirementsTFC {

    static {

        // Each rock variant gets its own registration, with COUNT as the quantity for both the
        // loose and the mossy loose form.
        TFCBlocks.ROCK_BLOCKS.values().forEach(blocks -> {
            register(blocks.get(Rock.BlockType.LOOSE).get(), new SimpleRequirement(LooseRockBlock.COUNT));
            register(blocks.get(Rock.BlockType.MOSSY_LOOSE).get(), new SimpleRequirement(LooseRockBlock.COUNT));

        });

        TFCBlocks.SOIL.get(SoilBlockType.DRYING_BRICKS).values().forEach(block -> {
            register(block.get(), new SimpleRequirement(DryingBricksBlock.COUNT));
        });

        TFCBlocks.WOODS.values().forEach(blocks -> {
            register(blocks.get(Wood.BlockType.FALLEN_LEAVES).get(), new SimpleRequirement(FallenLeavesBlock.LAYERS));
            register(blocks.get(Wood.BlockType.BARREL).get(), new BarrelRequirement());
        });

        register(TFCBlocks.CHARCOAL_PILE.get(), new CharcoalPileRequirement());
        register(TFCBlocks.WATTLE.get(), new WattleRequirement());
        register(TFCBlocks.UNSTAINED_WATTLE.get(), new StainedWattleRequirement());
        TFCBlocks.STAINED_WATTLE.values().forEach(block -> {
            register(block.get(), new StainedWattleRequirement());
        });

        register(TFCBlocks.CANDLE.get(), new SimpleRequirement(TFCCandleBlock.f_152790_));
        TFCBlocks.DYED_CANDLE.values().forEach(block -> {
            register(block.get(), new SimpleRequirement(TFCCandleBlock.f_152790_));
        });
        // The plain candle cake needs the plain candle, and each dyed cake looks up the dyed
        // candle with the same dye key, so the two maps must share keys.
        register(TFCBlocks.CANDLE_CAKE.get(), new CandleCakeRequirement(TFCBlocks.CANDLE.get()));
        TFCBlocks.DYED_CANDLE_CAKES.keySet().forEach(dye -> {
            register(TFCBlocks.DYED_CANDLE_CAKES.get(dye).get(), new CandleCakeRequirement(TFCBlocks.DYED_CANDLE.get(dye).get()));
        });
        register(TFCBlocks.HAND_WHEEL_BASE.get(), new HandWheelBaseRequirement());

        register(TFCBlocks.SEA_PICKLE.get(), new SimpleRequirement(TFCSeaPickleBlock.PICKLES));
        // The vine uses five boolean face properties, so a vine with two faces set costs 2 of its
        // own item.
        register(TFCBlocks.PLANTS.get(Plant.JUNGLE_VINES).get(), new SimpleRequirement(new BooleanProperty[] {
                TFCVineBlock.f_57833_,
                TFCVineBlock.f_57834_,
                TFCVineBlock.f_57835_,
                TFCVineBlock.f_57836_,
                TFCVineBlock.f_57837_
        }));

        register(TFCBlocks.CHARCOAL_FORGE.get(), new CharcoalForgeRequirement());
        register(TFCBlocks.FIREPIT.get(), new FirepitRequirement());
        register(TFCBlocks.POT.get(), new PotRequirement());
        register(TFCBlocks.GRILL.get(), new GrillRequirement());

        register(TFCBlocks.LOG_PILE.get(), new LogPileRequirement());
    }

    static void register(Block block, BlockRequirement requirement) {
        BLOCKS.register(block, requirement);
    }

    static public void registerAll() {}

    /**
     * Integer properties add their value, boolean properties add 1 when true, and any other
     * property type adds nothing. For example, a loose rock state with COUNT 3 sums to 3.
     */
    protected static int sumProperties(BlockState state, Property<?>[] properties) {
        int n = 0;
        for (Property<?> p: properties) {
            if (p instanceof IntegerProperty i) {
                n += state.m_61143_(i);
            }
            else if (p instanceof BooleanProperty b) {
                n += state.m_61143_(b) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Charges the block's own item, once per unit counted across the given properties.
     */
    public static class SimpleRequirement implements BlockRequirement {

        final Property<?>[] properties;

        public SimpleRequirement(Property<?>[] properties) {
            this.properties = properties;
        }

        public SimpleRequirement(Property<?> property) {
            this.properties = new Property[] {property};
        }

        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            // If every listed property is zero or false, the stack is built with a count of 0.
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_(), sumProperties(state, properties));
            return new ItemRequirement(CONSUME, stack);
        }

    }

    public static class CandleCakeRequirement implements BlockRequirement {

        /**
         * Built once in the constructor, so the same ItemStack instance goes into every
         * requirement this object returns.
         */
        ItemStack candle;

        public CandleCakeRequirement(Block block) {
            candle = new ItemStack(block.m_5456_());
        }

        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            ItemStack stack = new ItemStack(TFCBlocks.CAKE.get().m_5456_());
            return new ItemRequirement(CONSUME, List.of(stack, candle));
        }

    }

    public static class StainedWattleRequirement implements BlockRequirement {

        /**
         * The four edge flags each count as one f_42398_ item, so a wattle with all four edges set
         * adds 4.
         */
        static final BooleanProperty[] STICK_STATES =
                new BooleanProperty[] {StainedWattleBlock.BOTTOM, StainedWattleBlock.TOP, StainedWattleBlock.RIGHT, StainedWattleBlock.LEFT};

        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            ItemStack sticks = new ItemStack(Items.f_42398_, sumProperties(state, STICK_STATES));
            return new ItemRequirement(CONSUME, List.of(stack, sticks));
        }

    }

    public static class WattleRequirement extends StainedWattleRequirement {

        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            int extra_sticks = 0;
            // A woven wattle adds a flat 4 on top of the edge count, so woven with two edges set
            // needs 6 f_42398_ items.
            if (state.m_61143_(WattleBlock.WOVEN)) extra_sticks = 4;
            ItemStack sticks = new ItemStack(Items.f_42398_, sumProperties(state, STICK_STATES) + extra_sticks);
            return new ItemRequirement(CONSUME, List.of(stack, sticks));
        }

    }

    public static class HandWheelBaseRequirement implements BlockRequirement {

        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            ItemStack hand_wheel = new ItemStack(TFCItems.HAND_WHEEL.get());
            // The hand wheel item is charged only when the base is showing a wheel, and the base
            // block is charged in both cases.
            if (state.m_61143_(HandWheelBlock.HAS_WHEEL)) {
                return new ItemRequirement(CONSUME, List.of(stack, hand_wheel));
            }
            else {
                return new ItemRequirement(CONSUME, stack);
            }
        }
    }

    public static class BarrelRequirement implements BlockRequirement {
        @Override
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
            ItemStack rack = new ItemStack(TFCBlocks.BARREL_RACK.get().m_5456_());
            // When the barrel stands on a rack, the rack block's item is charged as well.
            if (state.m_61143_(BarrelBlock.RACK)) {
                return new ItemRequirement(CONSUME, List.of(stack, rack));
            }
            else {
                return new ItemRequirement(CONSUME, stack);
            }
        }
    }

    public static class CharcoalPileRequirement implements BlockRequirement {
        final Property<?>[] properties = new Property[] {CharcoalPileBlock.LAYERS};
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            // The charge is the f_42414_ item, not the pile's own block item, with one per layer.
            ItemStack stack = new ItemStack(Items.f_42414_, sumProperties(state, properties));
            return new ItemRequirement(CONSUME, stack);
        }
    }

    public static class CharcoalForgeRequirement implements BlockRequirement {
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            // Returns INVALID while printableCharcoalForge is off, and the setting is read again
            // on every call.
            if (!AllConfigs.server().printableCharcoalForge.get()) {
                return ItemRequirement.INVALID;
            }
            // The forge's state is ignored, so every forge costs a fixed 7 f_42414_ items.
            ItemStack stack = new ItemStack(Items.f_42414_, 7);
            return new ItemRequirement(CONSUME, stack);
        }
    }

    public static class FirepitRequirement implements BlockRequirement {
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            if (!AllConfigs.server().printableFirePits.get()) {
                return ItemRequirement.INVALID;
            }
            // Any firepit costs one stick bundle, two f_42398_ items and ten straw, whatever its
            // state or contents.
            ItemStack logs = new ItemStack(TFCItems.STICK_BUNDLE.get().m_5456_());
            ItemStack stick = new ItemStack(Items.f_42398_, 2);
            ItemStack thatch = new ItemStack(TFCItems.STRAW.get().m_5456_(), 10);
            return new ItemRequirement(CONSUME, List.of(logs, stick, thatch));
        }
    }

    public static class PotRequirement extends FirepitRequirement {
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            // This check repeats the one in FirepitRequirement, so the pot is refused before any
            // item stack is built.
            if (!AllConfigs.server().printableFirePits.get()) {
                return ItemRequirement.INVALID;
            }
            ItemStack stack = new ItemStack(TFCItems.POT.get().m_5456_());
            // Pot and grill cost the whole firepit recipe from the superclass plus one device
            // item, joined with union.
            return super.getRequiredItems(state, be).union(new ItemRequirement(CONSUME, stack));
        }
    }

    public static class GrillRequirement extends FirepitRequirement {
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            if (!AllConfigs.server().printableFirePits.get())
                return ItemRequirement.INVALID;
            ItemStack stack = new ItemStack(TFCItems.WROUGHT_IRON_GRILL.get().m_5456_());
            return super.getRequiredItems(state, be).union(new ItemRequirement(CONSUME, stack));
        }
    }

    public static class LogPileRequirement implements BlockRequirement {
        public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity be) {
            // This setting comes first, so a disabled log pile is INVALID even when its block
            // entity is valid.
            if (!AllConfigs.server().printableLogPile.get())
                 return ItemRequirement.INVALID;
            // A null or foreign block entity fails the pattern match and yields INVALID, because
            // the cost depends on the pile's contents.
            if (!(be instanceof LogPileBlockEntity lp))
                return ItemRequirement.INVALID;
            // Starts from an empty requirement and merges in one entry per occupied slot.
            ItemRequirement requirements = new ItemRequirement(List.of());
            // The mixin accessor exposes the entity's inventory handler, which lets the loop read
            // each slot directly.
            IItemHandlerModifiable inventory = ((InventoryBlockEntityAccessor) lp).tfccreatehandshake$getInventory();
            for (int i = 0; i < inventory.getSlots(); i++) {
                ItemStack itemStack = inventory.getStackInSlot(i);
                // Slots that satisfy m_41619_ add nothing to the cost.
                if (itemStack.m_41619_())
                    continue;
                // A single stack outside LOG_PILE_LOGS, or one larger than its slot's limit, makes
                // the whole pile INVALID rather than just skipping that slot.
                if (!itemStack.m_204117_(TFCTags.Items.LOG_PILE_LOGS) || itemStack.m_41613_() > lp.getSlotStackLimit(i))
                    return ItemRequirement.INVALID;
                else
                    requirements = requirements.union(new ItemRequirement(CONSUME, itemStack.m_41777_()));
            }

            // A pile whose slots are all skipped returns the empty requirement built before the
            // loop.
            return requirements;

        }
    }



}
