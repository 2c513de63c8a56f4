/*
 * Keeps the items in a TFC jar block entity in step with a contraption rotation. For any quarter
 * or half turn, the four-slot inventory is passed to RotationHelper.rotateFourGridInventory
 * together with the rotation's ordinal. Extending InventoryBlockEntity gives the mixin access to
 * the inherited inventory field.
 */
package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.obrador.tfccreatehandshake.util.RotationHelper;
import com.simibubi.create.api.contraption.transformable.TransformableBlockEntity;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.blockentities.JarsBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = JarsBlockEntity.class)
public abstract class JarsBlockEntityMixin extends InventoryBlockEntity<ItemStackHandler> implements TransformableBlockEntity {

    public JarsBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryBlockEntity.InventoryFactory<ItemStackHandler> inventoryFactory, Component defaultName) {
        super(type, pos, state, inventoryFactory, defaultName);
    }

    @Override
    public void transform(BlockEntity blockEntity, StructureTransform transform) {
        // Rotation ordinals are 0 for NONE, 1 for CLOCKWISE_90, 2 for CLOCKWISE_180 and 3 for
        // COUNTERCLOCKWISE_90. NONE leaves the inventory as it is, and the other cases pass 1 to
        // 3. PlacedItemBlockMixin, which also targets JarsBlock, uses the same ordinals for the
        // block's item flags.
        switch (transform.rotation){
            case NONE:break;
            case CLOCKWISE_90:
            case CLOCKWISE_180:
            case COUNTERCLOCKWISE_90: {
                RotationHelper.rotateFourGridInventory(this.inventory,transform.rotation.ordinal());
                break;
            }
        }
    }
}
