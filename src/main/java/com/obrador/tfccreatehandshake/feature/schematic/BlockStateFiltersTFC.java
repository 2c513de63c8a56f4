/*
 * Registers Create schematic state filters for TFC metal lamps, each wood's bookshelf, and the
 * bloomery, blast furnace, charcoal forge, firepit, pot and grill blocks. All registration runs in
 * the static initializer, so it happens once, when the class is first initialized; registerAll has
 * an empty body, and calling it is one way to cause that initialization. Each filter ignores the
 * block entity, which may be null. It hands the incoming state, one property and a fixed value to
 * m_61124_ and returns the result: false for the LIT properties and the bookshelf slot properties,
 * and 0 for the forge HEAT.
 */
package com.obrador.tfccreatehandshake.feature.schematic;

import com.simibubi.create.api.schematic.state.SchematicStateFilterRegistry;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BlastFurnaceBlock;
import net.dries007.tfc.common.blocks.devices.BloomeryBlock;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.dries007.tfc.common.blocks.devices.LampBlock;
import net.dries007.tfc.common.blocks.devices.PotBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.util.Metal;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class BlockStateFiltersTFC {

    static {
        // Only metal sets whose map holds a LAMP entry get a filter; metals without one are
        // skipped rather than looked up.
        TFCBlocks.METALS.values().forEach(blocks -> {
            if (blocks.containsKey(Metal.BlockType.LAMP))
                register(blocks.get(Metal.BlockType.LAMP).get(), new LampStateFilter());
        });
        TFCBlocks.WOODS.values().forEach(blocks -> {
            // This loop has no presence check, so it requires every wood entry to contain a
            // BOOKSHELF block.
            register(blocks.get(Wood.BlockType.BOOKSHELF).get(), new BookShelfStateFilter());
        });
        register(TFCBlocks.BLOOMERY.get(), new BloomeryStateFilter());
        register(TFCBlocks.BLAST_FURNACE.get(), new BlastFurnaceStateFilter());
        register(TFCBlocks.CHARCOAL_FORGE.get(), new CharcoalForgeStateFilter());
        register(TFCBlocks.FIREPIT.get(), new FirePitStateFilter());
        register(TFCBlocks.POT.get(), new PotStateFilter());
        register(TFCBlocks.GRILL.get(), new GrillStateFilter());
    }

    /**
     * Thin public wrapper over Create's shared registry, used by every registration in the static
     * block.
     */
    public static void register(Block block, SchematicStateFilterRegistry.StateFilter filter) {
        SchematicStateFilterRegistry.REGISTRY.register(block, filter);
    }

    public static void registerAll() {

    }

    public static class LampStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            return state.m_61124_(LampBlock.LIT, false);
        }
    }

    public static class BookShelfStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @SuppressWarnings("deprecation")
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            // Each pass feeds the previous result back in, so after the loop every property listed
            // in f_260698_ holds false, not just the last one.
            for (BooleanProperty p : ChiseledBookShelfBlock.f_260698_) state = state.m_61124_(p, false);
            return state;

        }
    }

    public static class BloomeryStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            return state.m_61124_(BloomeryBlock.LIT, false);
        }
    }

    public static class BlastFurnaceStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            return state.m_61124_(BlastFurnaceBlock.LIT, false);
        }
    }

    public static class CharcoalForgeStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            // HEAT is an integer property, so this filter passes 0 where the others pass a boolean
            // false.
            return state.m_61124_(CharcoalForgeBlock.HEAT, 0);
        }
    }

    public static class FirePitStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            return state.m_61124_(FirepitBlock.LIT, false);
        }
    }

    public static class PotStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            return state.m_61124_(PotBlock.LIT, false);
        }
    }

    public static class GrillStateFilter implements SchematicStateFilterRegistry.StateFilter {
        @Override
        public BlockState filterStates(@Nullable BlockEntity be, BlockState state) {
            return state.m_61124_(GrillBlock.LIT, false);
        }
    }
}
