// Stand-in for Create's DisplayLinkContext: the level, source and target of one display link, and the source's settings.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class DisplayLinkContext {
    private final Level level;
    private final BlockPos sourcePos, targetPos;
    private final CompoundTag sourceConfig = new CompoundTag();

    public DisplayLinkContext(Level level, BlockPos sourcePos, BlockPos targetPos) {
        this.level = level;
        this.sourcePos = sourcePos;
        this.targetPos = targetPos;
    }

    public Level level() { return level; }

    public BlockPos getSourcePos() { return sourcePos; }

    public BlockPos getTargetPos() { return targetPos; }

    /** The settings made for the source in the link's screen, e.g. "Label". */
    public CompoundTag sourceConfig() { return sourceConfig; }
}
