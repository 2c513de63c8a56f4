/*
 * Turns a TFC barrel's FACING when Create rotates or mirrors the contraption carrying it: the
 * facing is rotated, then mirrored, and written back.
 */
package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.simibubi.create.api.contraption.transformable.TransformableBlock;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = BarrelBlock.class)
public abstract class BarrelBlockMixin implements TransformableBlock {

    @Shadow(remap = false) public static EnumProperty<Direction> FACING;

    @Override
    public BlockState transform(BlockState state, StructureTransform transform)
    {
        Direction rotationResult = transform.mirrorFacing(transform.rotateFacing(state.m_61143_(FACING)));

        // A result of DOWN is stored as UP, so FACING never ends as DOWN. For example, a result of
        // NORTH is kept, while DOWN becomes UP.
        return state.m_61124_(FACING, rotationResult == Direction.DOWN ? Direction.UP : rotationResult);
    }

}
