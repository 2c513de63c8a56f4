// Stand-in for Minecraft 1.20.1's BlockState: a block with its property values (SRG names where the mod calls them).
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values, block::stateFor); }

    public Block m_60734_() { return owner; }

    public boolean m_60713_(Block block) { return owner == block; }

    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.f_256975_.isTagged(tag, owner); }

    public boolean m_155947_() { return owner instanceof EntityBlock; }

    /**
     * Only plain air counts as air in this stub, unlike Minecraft, where cave air and void air are
     * air too.
     */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }

    public FluidState m_60819_() { return owner.getFluidState(this); }

    public boolean m_247087_() { return owner.canBeReplaced(this); }

    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        owner.onRemove(this, level, pos, newState, movedByPiston);
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }
}
