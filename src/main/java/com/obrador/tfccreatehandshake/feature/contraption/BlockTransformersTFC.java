/*
 * Rewrites the block states of TFC blocks when Create rotates or mirrors them on a contraption,
 * with one transformer per block registered in Create's BLOCK_TRANSFORMERS registry from the
 * static initializer. Blocks with a property per face copy each face's value to the face the
 * transform turns it into. Barrels and jar shelves update a single FACING. Jars and placed items
 * move four item flags with RotationHelper.rotateFourGrid, the same call the block entity
 * transformers use for their contents.
 */
package com.obrador.tfccreatehandshake.feature.contraption;

import com.obrador.tfccreatehandshake.util.RotationHelper;
import com.simibubi.create.api.contraption.transformable.MovedBlockTransformerRegistries;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blocks.DirectionPropertyBlock;
import net.dries007.tfc.common.blocks.JarShelfBlock;
import net.dries007.tfc.common.blocks.JarsBlock;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.devices.PlacedItemBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockTransformersTFC {

    static {
        // Each wood type has its own gear box, barrel and jar shelf block, so each one is
        // registered separately.
        TFCBlocks.WOODS.forEach((wood, blocks) -> {
            register(blocks.get(Wood.BlockType.GEAR_BOX).get(), new DirectionPropertyBlockTransformer());
            register(blocks.get(Wood.BlockType.BARREL).get(), new BarrelBlockTransformer());
            register(blocks.get(Wood.BlockType.JAR_SHELF).get(), new JarShelfBlockTransformer());
        });
        register(TFCBlocks.JARS.get(), new JarsBlockTransformer());
        register(TFCBlocks.PLACED_ITEM.get(), new PlacedItemBlockTransformer());
        register(TFCBlocks.STEEL_PIPE.get(), new DirectionPropertyBlockTransformer());
        register(TFCBlocks.SHEET_PILE.get(), new DirectionPropertyBlockTransformer());
        TFCBlocks.PLANTS.forEach((type, block) -> {
            // Only plants that are DirectionPropertyBlocks get the per-face transformer, because
            // it reads a property for each of the six faces.
            if (block.get() instanceof DirectionPropertyBlock) {
                register(block.get(), new DirectionPropertyBlockTransformer());
            }
        });
    }

    private static void register(Block block, MovedBlockTransformerRegistries.BlockTransformer transformer) {
        MovedBlockTransformerRegistries.BLOCK_TRANSFORMERS.register(block, transformer);
    }

    /**
     * Calling it initializes the class, which runs the static registrations.
     */
    public static void registerAll() {

    }

    public static class DirectionPropertyBlockTransformer implements MovedBlockTransformerRegistries.BlockTransformer {
        @Override
        public BlockState transform(BlockState state, StructureTransform transform) {
            // Handle all cases of rotation
            BlockState result = state;
            // Values are always read from the unchanged input state and written into result, so an
            // overwritten face is never read again; if NORTH turns into EAST, EAST gets NORTH's
            // old value even while EAST's own value moves elsewhere.
            for (Direction from : Direction.values()) {
                Direction to = transform.mirrorFacing(transform.rotateFacing(from));

                result = result
                    .m_61124_(DirectionPropertyBlock.getProperty(to), state.m_61143_(DirectionPropertyBlock.getProperty(from)));
            }
            return result;
        }
    }

    public static class BarrelBlockTransformer implements MovedBlockTransformerRegistries.BlockTransformer {
        @Override
        public BlockState transform(BlockState state, StructureTransform transform) {
            // FACING is rotated and then mirrored; a result of DOWN is stored as UP, so a barrel
            // turned upside down ends up facing UP, while sideways results are kept.
            final Direction direction = transform.mirrorFacing(transform.rotateFacing(state.m_61143_(BarrelBlock.FACING)));
            return state.m_61124_(BarrelBlock.FACING, direction == Direction.DOWN ? Direction.UP : direction);
        }
    }

    public static class JarsBlockTransformer implements MovedBlockTransformerRegistries.BlockTransformer {
        @Override
        public BlockState transform(BlockState state, StructureTransform transform) {
            // Only the rotation's ordinal is used, so a transform that only mirrors leaves the
            // four flags as they were.
            if (transform.rotation.ordinal() == 0) return state; // no rotation
            // Same grid move and ordinal that JarBlockEntityTransformer applies to slots 0 to 3,
            // so the flags move in the same way as the slots.
            final RotationHelper.FourGrid<Boolean> values = RotationHelper.rotateFourGrid(
                state.m_61143_(JarsBlock.ITEM_PROPERTIES[0]),
                state.m_61143_(JarsBlock.ITEM_PROPERTIES[1]),
                state.m_61143_(JarsBlock.ITEM_PROPERTIES[2]),
                state.m_61143_(JarsBlock.ITEM_PROPERTIES[3]),
                transform.rotation.ordinal()
            );
            return state
                .m_61124_(JarsBlock.ITEM_PROPERTIES[0], values.e0())
                .m_61124_(JarsBlock.ITEM_PROPERTIES[1], values.e1())
                .m_61124_(JarsBlock.ITEM_PROPERTIES[2], values.e2())
                .m_61124_(JarsBlock.ITEM_PROPERTIES[3], values.e3());
        }
    }

    public static class JarShelfBlockTransformer extends JarsBlockTransformer {
        @Override
        public BlockState transform(BlockState state, StructureTransform transform) {
            // The super call returns the state unchanged when there is no rotation. FACING below
            // is still rotated about the transform's axis first and then mirrored.
            state = super.transform(state, transform);
            final Direction direction = transform.mirrorFacing(transform.rotateFacing(state.m_61143_(JarShelfBlock.FACING)));
            // The shelf only faces sideways, so a facing of UP or DOWN leaves it as it was.
            return direction == Direction.UP || direction == Direction.DOWN ? state : state.m_61124_(JarShelfBlock.FACING, direction);
        }
    }

    /**
     * The same flag rearrangement as JarsBlockTransformer, applied to
     * PlacedItemBlock.ITEM_PROPERTIES and paired with PlacedItemsBlockEntityTransformer.
     */
    public static class PlacedItemBlockTransformer implements MovedBlockTransformerRegistries.BlockTransformer {
        @Override
        public BlockState transform(BlockState state, StructureTransform transform) {
            if (transform.rotation.ordinal() == 0) return state; // no rotation
            final RotationHelper.FourGrid<Boolean> values = RotationHelper.rotateFourGrid(
                state.m_61143_(PlacedItemBlock.ITEM_PROPERTIES[0]),
                state.m_61143_(PlacedItemBlock.ITEM_PROPERTIES[1]),
                state.m_61143_(PlacedItemBlock.ITEM_PROPERTIES[2]),
                state.m_61143_(PlacedItemBlock.ITEM_PROPERTIES[3]),
                transform.rotation.ordinal()
            );
            return state
                .m_61124_(PlacedItemBlock.ITEM_PROPERTIES[0], values.e0())
                .m_61124_(PlacedItemBlock.ITEM_PROPERTIES[1], values.e1())
                .m_61124_(PlacedItemBlock.ITEM_PROPERTIES[2], values.e2())
                .m_61124_(PlacedItemBlock.ITEM_PROPERTIES[3], values.e3());
        }
    }
}
