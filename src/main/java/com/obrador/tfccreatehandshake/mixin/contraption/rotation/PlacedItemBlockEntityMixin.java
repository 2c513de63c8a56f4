/*
 * Keeps a placed-item block entity's items and their per-slot angles consistent after a
 * contraption rotation. A block holding one large item has only its first angle turned. Otherwise
 * each of the four angles is turned, and the four angles and the inventory slots are both moved
 * with the same RotationHelper ordinal. PlacedItemBlockMixin moves the block's flags with that
 * same ordinal.
 */
package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.obrador.tfccreatehandshake.util.RotationHelper;
import com.simibubi.create.api.contraption.transformable.TransformableBlockEntity;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.blockentities.PlacedItemBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = PlacedItemBlockEntity.class)
public abstract class PlacedItemBlockEntityMixin extends InventoryBlockEntity<ItemStackHandler> implements TransformableBlockEntity {


    /**
     * Shadowed final array from the target; transform writes into it in place, since the reference
     * itself can't be replaced.
     */
    @Shadow(remap = false) @Final private float[] rotations;

    @Shadow(remap = false) public boolean isHoldingLargeItem;

    public PlacedItemBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryBlockEntity.InventoryFactory<ItemStackHandler> inventoryFactory, Component defaultName) {
        super(type, pos, state, inventoryFactory, defaultName);
    }

    @Override
    public void transform(BlockEntity blockEntity, StructureTransform transform) {

        switch (transform.rotation){
            case NONE:break;
            case CLOCKWISE_180:
            case COUNTERCLOCKWISE_90:
            case CLOCKWISE_90:{

                // With a large item only rotations[0] is changed here, and the inventory is not
                // rearranged.
                if (isHoldingLargeItem){
                    rotations[0] = RotationHelper.rotateAngle(rotations[0],transform.rotation.ordinal());
                }else{
                    // Angles are turned first and then moved between slots, so each angle follows
                    // its item. The value written to each slot is the turned angle of whichever
                    // slot rotateFourGrid moves there.
                    RotationHelper.FourGrid<Float> fourGrid = RotationHelper.rotateFourGrid(
                            RotationHelper.rotateAngle(rotations[0],transform.rotation.ordinal()),
                            RotationHelper.rotateAngle(rotations[1],transform.rotation.ordinal()),
                            RotationHelper.rotateAngle(rotations[2],transform.rotation.ordinal()),
                            RotationHelper.rotateAngle(rotations[3],transform.rotation.ordinal()),
                            transform.rotation.ordinal()
                    );

                    rotations[0] = fourGrid.e0();
                    rotations[1] = fourGrid.e1();
                    rotations[2] = fourGrid.e2();
                    rotations[3] = fourGrid.e3();

                    RotationHelper.rotateFourGridInventory(this.inventory,transform.rotation.ordinal());
                }

                break;
            }
        }

    }

}
