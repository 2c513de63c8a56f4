/*
 * Decides whether TFC blocks count as attached in a given direction when Create gathers blocks for
 * a moving contraption. The callback sits at the end of isBlockAttachedTowardsFallback and sees
 * that method's local Block. For a matched block type it replaces whatever result the fallback
 * computed, while unmatched blocks keep that result. Most cases attach only downward; jar shelves,
 * tool racks, sluices, barrels and lamps depend on a property of their state.
 */
package com.obrador.tfccreatehandshake.mixin.contraption.attachment;

import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.impl.contraption.BlockMovementChecksImpl;

import net.dries007.tfc.common.blocks.JarShelfBlock;
import net.dries007.tfc.common.blocks.LargeVesselBlock;
import net.dries007.tfc.common.blocks.StainedWattleBlock;
import net.dries007.tfc.common.blocks.WattleBlock;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.devices.BarrelRackBlock;
import net.dries007.tfc.common.blocks.devices.BottomSupportedDeviceBlock;
import net.dries007.tfc.common.blocks.devices.LampBlock;
import net.dries007.tfc.common.blocks.devices.PitKilnBlock;
import net.dries007.tfc.common.blocks.devices.PlacedItemBlock;
import net.dries007.tfc.common.blocks.devices.SluiceBlock;
import net.dries007.tfc.common.blocks.wood.ToolRackBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockMovementChecksImpl.class)
public class BlockMovementChecksImplMixin {

    @Inject(method = "isBlockAttachedTowardsFallback", at = @At(value = "TAIL"), cancellable = true, remap = false)
    private static void tfccreatehandshake$isAttached(BlockState state, Level world, BlockPos pos, Direction direction, CallbackInfoReturnable<Boolean> cir, @Local Block block)
    {
        if (block instanceof JarShelfBlock) {
            cir.setReturnValue(state.m_61143_(JarShelfBlock.FACING) == direction);
        }else if (block instanceof ToolRackBlock) {
            cir.setReturnValue(state.m_61143_(ToolRackBlock.FACING) == direction.m_122424_());
        }else if (block instanceof PlacedItemBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }else if (block instanceof BottomSupportedDeviceBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }else if (block instanceof SluiceBlock) {
            // An upper sluice half is attached when FACING equals direction, and a lower half when
            // FACING equals direction.m_122424_(), so the two halves answer to different
            // directions for the same FACING.
            cir.setReturnValue(state.m_61143_(SluiceBlock.UPPER) ? (state.m_61143_(SluiceBlock.FACING) == direction) : (state.m_61143_(SluiceBlock.FACING) == direction.m_122424_()));
        }else if (block instanceof BarrelBlock) {
            // A barrel whose FACING is UP is never attached in any direction; any other barrel is
            // attached only when direction is DOWN.
            cir.setReturnValue((state.m_61143_(BarrelBlock.FACING) != Direction.UP) && (direction == Direction.DOWN));
        }else if (block instanceof LargeVesselBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }else if (block instanceof BarrelRackBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }else if (block instanceof LampBlock) {
            // With HANGING true the lamp is attached only for UP; otherwise only for DOWN.
            cir.setReturnValue(direction == (state.m_61143_(LampBlock.HANGING) ? Direction.UP : Direction.DOWN));
        }else if (block instanceof WattleBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }else if (block instanceof StainedWattleBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }else if (block instanceof PitKilnBlock) {
            cir.setReturnValue(direction == Direction.DOWN);
        }

    }

}
