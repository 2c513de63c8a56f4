/*
 * Keeps the contents of TFC jars, placed items and sheet piles lined up with their blocks when
 * Create rotates them on a contraption. The static initializer registers one transformer per block
 * entity type in Create's BLOCK_ENTITY_TRANSFORMERS registry, and each one edits the entity
 * through mixin accessor interfaces. Jar and placed-item contents form a four-cell grid that
 * RotationHelper.rotateFourGrid rearranges by the rotation's ordinal, so mirroring does not touch
 * them. Sheet piles instead map each of the six faces through rotation and then mirroring.
 */
package com.obrador.tfccreatehandshake.feature.contraption;

import com.obrador.tfccreatehandshake.mixin.accessor.InventoryBlockEntityAccessor;
import com.obrador.tfccreatehandshake.mixin.accessor.PlacedItemBlockEntityAccessor;
import com.obrador.tfccreatehandshake.mixin.accessor.SheetPileBlockEntityAccessor;
import com.obrador.tfccreatehandshake.util.RotationHelper;
import com.simibubi.create.api.contraption.transformable.MovedBlockTransformerRegistries;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blockentities.PlacedItemBlockEntity;
import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.items.IItemHandlerModifiable;

public class BlockEntityTransformersTFC {

    static {
        register(TFCBlockEntities.JARS.get(), new JarBlockEntityTransformer());
        register(TFCBlockEntities.PLACED_ITEM.get(), new PlacedItemsBlockEntityTransformer());
        register(TFCBlockEntities.SHEET_PILE.get(), new SheetPileBlockEntityTransformer());
    }

    private static void register(BlockEntityType<?> block, MovedBlockTransformerRegistries.BlockEntityTransformer transformer) {
        MovedBlockTransformerRegistries.BLOCK_ENTITY_TRANSFORMERS.register(block, transformer);
    }

    /**
     * Calling it initializes the class and so runs the static registrations.
     */
    public static void registerAll() {
    }

    // instead of facing, rotates the items to match world rotation and direction
    public static class JarBlockEntityTransformer implements MovedBlockTransformerRegistries.BlockEntityTransformer {
        @Override
        public void transform(BlockEntity blockEntity, StructureTransform transform) {
            // Ordinal of the transform's rotation; only nonzero values reach the grid code, and
            // the same value tells rotateFourGrid how far to turn.
            final int rotation = transform.rotation.ordinal();
            if (rotation == 0) return; // no rotation
            if (blockEntity instanceof final InventoryBlockEntityAccessor<?> ib) {
                final IItemHandlerModifiable inventory = ib.tfccreatehandshake$getInventory();
                // All four slots are read before any is written, so no stack is lost or duplicated
                // by the rearrangement; the inventory must have at least slots 0 to 3.
                final RotationHelper.FourGrid<ItemStack> items = RotationHelper.rotateFourGrid(
                    inventory.getStackInSlot(0),
                    inventory.getStackInSlot(1),
                    inventory.getStackInSlot(2),
                    inventory.getStackInSlot(3),
                    rotation
                );
                inventory.setStackInSlot(0, items.e0());
                inventory.setStackInSlot(1, items.e1());
                inventory.setStackInSlot(2, items.e2());
                inventory.setStackInSlot(3, items.e3());
            }
        }
    }

    // also change the rotations list
    public static class PlacedItemsBlockEntityTransformer extends JarBlockEntityTransformer {
        /**
         * Turns and rearranges the per-item angles, then lets super move the stacks with the same
         * grid move, so each angle travels with its item.
         */
        @Override
        public void transform(BlockEntity blockEntity, StructureTransform transform) {
            final int rotation = transform.rotation.ordinal();
            if (rotation == 0) return; // no rotation
            if (blockEntity instanceof final PlacedItemBlockEntity pi) {
                final float[] rotations = ((PlacedItemBlockEntityAccessor) pi).tfccreatehandshake$getRotations();
                // A large item uses only index 0: its angle turns but no cell moves, and the
                // return also skips super, so the inventory slots stay where they are.
                if (pi.isHoldingLargeItem) {
                    rotations[0] = RotationHelper.rotateAngle(rotations[0], rotation);
                    return;
                }
                // Each angle is turned first, then the four turned angles are moved between cells
                // like the stacks.
                final RotationHelper.FourGrid<Float> values = RotationHelper.rotateFourGrid(
                    RotationHelper.rotateAngle(rotations[0], rotation),
                    RotationHelper.rotateAngle(rotations[1], rotation),
                    RotationHelper.rotateAngle(rotations[2], rotation),
                    RotationHelper.rotateAngle(rotations[3], rotation),
                    rotation
                );
                rotations[0] = values.e0();
                rotations[1] = values.e1();
                rotations[2] = values.e2();
                rotations[3] = values.e3();
            }

            // Also reached for entities that are not PlacedItemBlockEntity; super then acts only
            // if the entity implements the inventory accessor.
            super.transform(blockEntity, transform);
        }
    }

    /**
     * Moves each sheet stack and its cached metal from a face's index to the index of the face
     * that the transform, rotation then mirroring, turns it into.
     */
    public static class SheetPileBlockEntityTransformer implements MovedBlockTransformerRegistries.BlockEntityTransformer {
        @Override
        public void transform(BlockEntity blockEntity, StructureTransform transform) {
            if (blockEntity instanceof final SheetPileBlockEntityAccessor be) {
                final ItemStack[] items = be.tfccreatehandshake$getStacks();
                final Metal[] metals = be.tfccreatehandshake$getCachedMetals();

                // The copies keep the old layout to read from; without them an entry already
                // written to another face's index could be read again and moved twice.
                final ItemStack[] items_clone = items.clone();
                final Metal[] metal_clone = metals.clone();

                for (Direction d : Direction.values()) {
                    int from = be.tfccreatehandshake$faceToIndex(d);
                    // Example: if the transform turns NORTH into EAST, the entry at NORTH's index
                    // is written to EAST's index.
                    int to = be.tfccreatehandshake$faceToIndex(transform.mirrorFacing(transform.rotateFacing(d)));

                    // rotate the direction of the items
                    items[to] = items_clone[from];
                    metals[to] = metal_clone[from];
                }
            }
        }
    }
}
