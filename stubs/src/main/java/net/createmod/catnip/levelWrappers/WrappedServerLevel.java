// Stand-in for catnip's WrappedServerLevel: a server level that hands entities, ticks, sounds and chunks to the level it wraps;
// blocks are the subclass's (or, unless overridden, its own).
package net.createmod.catnip.levelWrappers;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTicks;

public class WrappedServerLevel extends ServerLevel {
    protected final ServerLevel level;

    public WrappedServerLevel(ServerLevel level) {
        super(level.m_7726_().m_8481_());
        this.level = level;
    }

    public ServerChunkCache m_7726_() { return level.m_7726_(); }

    public boolean m_7967_(Entity entity) { return level.m_7967_(entity); }

    public List<Entity> getEntities() { return level.getEntities(); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { return level.m_45976_(type, area); }

    public void m_186460_(BlockPos pos, Block block, int delay) { level.m_186460_(pos, block, delay); }

    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { level.m_186469_(pos, fluid, delay); }

    public LevelTicks<Block> getBlockTicks() { return level.getBlockTicks(); }

    public LevelTicks<Fluid> getFluidTicks() { return level.getFluidTicks(); }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        level.m_5594_(except, pos, sound, source, volume, pitch);
    }

    public List<SoundEvent> getPlayedSounds() { return level.getPlayedSounds(); }
}
