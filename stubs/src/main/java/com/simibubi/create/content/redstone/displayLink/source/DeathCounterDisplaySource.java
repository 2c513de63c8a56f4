// Stand-in for Create's death counter display source: the number of deaths counted in the link's level.
package com.simibubi.create.content.redstone.displayLink.source;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import java.util.concurrent.atomic.AtomicInteger;

import net.createmod.catnip.data.WorldAttached;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.LevelAccessor;

public class DeathCounterDisplaySource extends SingleLineDisplaySource {
    /** Deaths per level; the game counts a death when a player dies in the level. */
    private static final WorldAttached<AtomicInteger> DEATHS = new WorldAttached<>(level -> new AtomicInteger());

    public static void countDeath(LevelAccessor level) { DEATHS.get(level).incrementAndGet(); }

    @Override
    protected MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats) {
        return Component.m_237113_(String.valueOf(DEATHS.get(context.level()).get()));
    }

    @Override
    protected String getTranslationKey() { return "death_counter"; }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) { return true; }
}
