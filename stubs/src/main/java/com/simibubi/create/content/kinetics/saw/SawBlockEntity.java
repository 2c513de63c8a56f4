// Stand-in for Create's SawBlockEntity: only which blocks a saw cuts down (its processing is left out).
package com.simibubi.create.content.kinetics.saw;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SawBlockEntity extends SmartBlockEntity {
    public static final TagKey<Block> LOGS = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "logs"));

    public SawBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** A saw fells logs. */
    public static boolean isSawable(BlockState stateToBreak) { return stateToBreak.m_204336_(LOGS); }
}
