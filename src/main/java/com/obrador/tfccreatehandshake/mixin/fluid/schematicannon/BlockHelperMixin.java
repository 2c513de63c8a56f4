/*
 * When the schematicannon option is on, Create's schematic placement strips the fluid from TFC
 * blocks that carry the helper's fluid property, so those blocks are placed with no fluid in them.
 */
package com.obrador.tfccreatehandshake.mixin.fluid.schematicannon;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.FluidPropertyHelper;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.simibubi.create.foundation.utility.BlockHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockHelper.class)
public abstract class BlockHelperMixin {
    /**
     * Fires at the first read of Blocks.COMPOSTER in placeSchematicBlock. It rewrites the method's
     * BlockState local, so the code after that point uses the emptied state.
     */
    @Inject(
            method = "placeSchematicBlock",
        at = @At(
                value = "FIELD",
                target = "Lnet/minecraft/world/level/block/Blocks;COMPOSTER:Lnet/minecraft/world/level/block/Block;",
                ordinal = 0
        ))
    private static void tfccreatehandshake$emptyTFCFluidState(Level world, BlockState state, BlockPos target, ItemStack stack, CompoundTag data, CallbackInfo ci, @Local LocalRef<BlockState> stateRef) {
        if (AllConfigs.server().fluids.schematicannon.get()) {
            BlockState blockState = stateRef.get();
            // Blocks without the property keep their state unchanged.
            if (FluidPropertyHelper.hasProperty(blockState)) {
                stateRef.set(FluidPropertyHelper.empty(blockState));
            }
        }
    }
}
