// Stand-in for Create's DisplaySource: what a display link reads, as lines of text, from the block at its source.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.Block;

public abstract class DisplaySource {
    /** The sources a display link may pick from for each source block. */
    public static final SimpleRegistry.Multi<Block, DisplaySource> BY_BLOCK = new SimpleRegistry.Multi<>();

    public abstract List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats);

    /** One display link update: the target's stats, this source's text for them, written into the target from the line on. */
    public void transferData(DisplayLinkContext context, DisplayTarget target, int line) {
        DisplayTargetStats stats = target.provideStats(context);
        target.acceptText(line, provideText(context, stats), context);
    }
}
