/*
 * Adjusts the block state Create's placeSchematicBlock works with. Just before that method's first
 * read of the composter block, the local state is replaced by the helper's emptied version
 * whenever the helper reports a fluid property on it. Because the swap goes through a LocalRef,
 * every later use of that local inside the method sees the replaced state.
 */
package com.obrador.tfccreatehandshake.mixin.fluids.schematicannon;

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

@Mixin(BlockHelper.class)
public abstract class BlockHelperMixin {

    /**
     * ordinal = 0 selects only the first COMPOSTER field access, so the swap lands before that
     * read and before all code that follows it.
     */
    @Inject(method = "placeSchematicBlock", at = @At(value = "FIELD", target = "Lnet/minecraft/world/level/block/Blocks;COMPOSTER:Lnet/minecraft/world/level/block/Block;", ordinal = 0))
    private static void tfccreatehandshake$emptyTFCFluidState(Level world, BlockState state, BlockPos target, ItemStack stack, CompoundTag data, CallbackInfo ci, @Local LocalRef<BlockState> stateRef) {
        // With the option off the method keeps the state it was given.
        if(AllConfigs.server().fluids.schematicannon.get()) {
            BlockState blockState = stateRef.get();

            // States without the property are left as they are, so ordinary blocks place
            // unchanged.
            if(FluidPropertyHelper.hasProperty(blockState)) {
                stateRef.set(FluidPropertyHelper.empty(blockState));
            }
        }
    }
}
