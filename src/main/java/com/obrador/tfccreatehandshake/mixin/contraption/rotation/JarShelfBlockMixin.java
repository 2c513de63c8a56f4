package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.simibubi.create.api.contraption.transformable.TransformableBlock;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blocks.JarShelfBlock;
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
        // Uses the transform's rotation and mirror fields directly, rotating first, rather than
        // the rotateFacing and mirrorFacing helpers that the barrel transform calls.
        return state.m_61124_(FACING, transform.mirror.m_54848_(transform.rotation.m_55954_(state.m_61143_(FACING))) );
    }


}
