// Stand-in for Minecraft 1.20.1's Level, with Forge's markAndNotifyBlock: blocks, block entities, entities,
// scheduled ticks and the sounds played, kept in memory (SRG names where the mod calls them).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTicks;

public abstract class Level implements LevelAccessor {
    public static final int MIN_Y = -64, MAX_Y = 320;

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final LevelTicks<Block> blockTicks = new LevelTicks<>();
    private final LevelTicks<Fluid> fluidTicks = new LevelTicks<>();
    private final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /**
     * Only the height is checked, against fixed bounds; the game also checks the horizontal world
     * limit and takes heights from the dimension.
     */
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y; }

    /** Replaces the block; the old block's removal runs, the new one gets its block entity, and flag 1 tells the neighbours. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state || !m_46749_(pos)) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        // Only the old state's removal hook runs here; the game also runs the new state's
        // placement hook on the server.
        old.m_60753_(this, pos, state, false);
        if (state.m_155947_() && m_7702_(pos) == null) {
            BlockEntity blockEntity = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) Block.updateNeighbours(this, pos, state.m_60734_());
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, Block.UPDATE_ALL); }

    public void markAndNotifyBlock(BlockPos pos, @Nullable LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
        // Only neighbours are told here; the game also syncs clients and updates shapes, depending
        // on the flags.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0 && recursionLeft > 0) Block.updateNeighbours(this, pos, newState.m_60734_());
    }

    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this, new ChunkPos(pos)); }

    public boolean m_7740_(BlockPos pos, boolean dropBlock, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        FluidState fluid = m_6425_(pos);
        if (dropBlock) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return m_7731_(pos, fluid.m_76188_(), Block.UPDATE_ALL);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Puts a block entity made outside the level at its position. */
    public void setBlockEntity(BlockEntity blockEntity) {
        // Stored whatever block stands there; the game refuses a block entity whose position has
        // no entity block.
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /**
     * Dropped from the map only; the game also marks the block entity removed.
     */
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).filter(e -> area.intersects(e.getBoundingBox())).map(type::cast).toList();
    }

    public void m_186460_(BlockPos pos, Block block, int delay) { blockTicks.schedule(pos, block, delay); }

    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { fluidTicks.schedule(pos, fluid, delay); }

    public LevelTicks<Block> getBlockTicks() { return blockTicks; }

    public LevelTicks<Fluid> getFluidTicks() { return fluidTicks; }

    /** A sound reaches the listeners; here it is kept in the order played. */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public List<SoundEvent> getPlayedSounds() { return playedSounds; }
}
