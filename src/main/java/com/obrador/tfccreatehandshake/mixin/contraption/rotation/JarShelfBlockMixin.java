package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.simibubi.create.api.contraption.transformable.TransformableBlock;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blocks.JarShelfBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = JarShelfBlock.class)
public abstract class JarShelfBlockMixin implements TransformableBlock {

    @Shadow(remap = false) @Final public static DirectionProperty FACING;

    @Override
    public BlockState transform(BlockState state, StructureTransform transform)
    {
        // Rotated about the transform's axis, then mirrored, as the barrel transform does.
        Direction rotationResult = transform.mirrorFacing(transform.rotateFacing(state.m_61143_(FACING)));

        // The shelf only faces sideways: a result of UP or DOWN leaves the facing as it was.
        return rotationResult == Direction.UP || rotationResult == Direction.DOWN ? state : state.m_61124_(FACING, rotationResult);
    }


}
