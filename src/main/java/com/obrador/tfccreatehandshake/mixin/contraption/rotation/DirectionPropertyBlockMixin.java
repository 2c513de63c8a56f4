/*
 * Gives blocks implementing DirectionPropertyBlock a default Create transform that moves their six
 * per-direction boolean properties to their rotated and mirrored directions. getProperty is
 * shadowed from the target interface so this default method can look up the property for each
 * direction.
 */
package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.simibubi.create.api.contraption.transformable.TransformableBlock;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blocks.DirectionPropertyBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = DirectionPropertyBlock.class)
public interface DirectionPropertyBlockMixin extends TransformableBlock {

    @Shadow(remap = false) @NotNull
    static BooleanProperty getProperty(Direction direction) {
        throw new AssertionError("Mixin failed to shadow getProperty");
    }

    @Override
    default BlockState transform(BlockState state, StructureTransform transform)
    {
        BlockState currentState = state;

        for(Direction direction : Direction.values() )
        {

            Direction rotationResult = transform.mirrorFacing(transform.rotateFacing(direction));

            // Each value is read from the original state, not currentState, so a flag overwritten
            // earlier in the loop is still read with its old value. For example, if NORTH maps to
            // EAST, EAST's property takes NORTH's original flag.
            currentState = currentState.m_61124_(getProperty(rotationResult),state.m_61143_(getProperty(direction)));

        }

        return currentState;
    }

}
